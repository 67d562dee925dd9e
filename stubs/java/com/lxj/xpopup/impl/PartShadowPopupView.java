// Stands in for XPopup's PartShadowPopupView (library not served by any registry): a full-width
// panel that drops down from under the builder's atView, shading only the window below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class PartShadowPopupView extends AttachPopupView {

    private final Paint shadowPaint = new Paint();

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        shadowPaint.setColor(SHADOW_COLOR);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected int getContentTop(Rect anchor, int contentHeight, int height) {
        return anchor.bottom;
    }

    @Override
    protected int getMaxHeight() {
        int max = super.getMaxHeight();
        Rect anchor = getAnchorRect();
        if (max > 0 || anchor == null) {
            return max;
        }
        return Math.max(0, XPopupUtils.getWindowHeight(getContext()) - anchor.bottom);
    }

    @Override
    protected void applyShadow() {
        setBackgroundColor(0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Rect anchor = getAnchorRect();
        if (popupInfo.hasShadowBg && anchor != null) {
            canvas.drawRect(0, anchor.bottom, getWidth(), getHeight(), shadowPaint);
        }
        super.dispatchDraw(canvas);
    }
}
