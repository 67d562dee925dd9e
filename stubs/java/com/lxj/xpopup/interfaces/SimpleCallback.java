// Stands in for XPopup's SimpleCallback (library not served by any registry): popup lifecycle
// callbacks, each empty until overridden.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {

    /** After the popup is on screen, on every show. */
    public void onShow() {
    }

    /** After the popup has been taken off the screen. */
    public void onDismiss() {
    }
}
