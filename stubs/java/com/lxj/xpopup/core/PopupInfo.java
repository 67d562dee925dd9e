// Stands in for XPopup's PopupInfo (library not served by any registry): the options a
// XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** Built-in list popups close after a pick. */
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean hasStatusBarShadow = false;
    public boolean isMoveUpToKeyboard = true;
    /** The popup takes focus, so it gets the back key. */
    public boolean isRequestFocus = true;
    /** The view an attached popup opens next to. */
    public View atView;
    public PopupPosition popupPosition;
    public SimpleCallback xPopupCallback;
    /** 0 means no limit beyond the popup's own. */
    public int maxHeight;
}
