package com.talvitro.readbook.ui.xunlianying;

/**
 * Called by a popup when its user submits. The two strings are the popup's own values, in the
 * order that popup documents (for example a choice code and a text, or a class and a name).
 */
public interface OnSubmitClick {
    void onSubSuccess(String first, String second);
}
