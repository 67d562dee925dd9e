// Stands in for XPopup's AttachPopupView (library not served by any registry): a popup placed by
// the builder's atView, below it when it fits there, otherwise above it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
    }

    /** The atView's bounds in this overlay's coordinates, or null without one. */
    protected Rect getAnchorRect() {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return null;
        }
        int[] at = new int[2];
        int[] me = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(me);
        int left = at[0] - me[0];
        int top = at[1] - me[1];
        return new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
    }

    /** Below the anchor when the content fits there or fits above no better. */
    protected int getContentTop(Rect anchor, int contentHeight, int height) {
        if (anchor.bottom + contentHeight <= height || anchor.top < contentHeight) {
            return anchor.bottom;
        }
        return anchor.top - contentHeight;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect anchor = getAnchorRect();
        if (anchor == null) {
            return;
        }
        View content = popupContentView;
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x = Math.max(0, Math.min(anchor.left, (right - left) - w));
        int y = getContentTop(anchor, h, bottom - top);
        content.layout(x, y, x + w, y + h);
    }
}
