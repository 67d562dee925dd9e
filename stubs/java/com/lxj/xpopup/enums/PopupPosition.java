// Stands in for XPopup's PopupPosition (library not served by any registry): the side a drawer or
// positioned popup opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
