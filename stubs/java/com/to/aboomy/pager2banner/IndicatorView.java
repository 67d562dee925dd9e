// Stands in for pager2banner's IndicatorView (library not served by any registry): a row of dots,
// one per banner page, the current one in the selector colour and size.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    /** Rounded dots (circles, or pills when a ratio is over 1); any other style draws plain bars. */
    public static final int STYLE_ROUND = 0;

    private int indicatorColor = 0x88FFFFFF;
    private int selectorColor = Color.WHITE;
    /** Radii in dp; a ratio stretches a dot's width to ratio times its height. */
    private float radius = 3;
    private float ratio = 1;
    private float selectedRadius = 3;
    private float selectedRatio = 1;
    private int style = STYLE_ROUND;
    private int pageCount;
    private int current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setPageCount(int pageCount, int current) {
        this.pageCount = pageCount;
        this.current = current;
        requestLayout();
        invalidate();
    }

    void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private float dotWidth(boolean selected) {
        return selected ? px(selectedRadius) * 2 * selectedRatio : px(radius) * 2 * ratio;
    }

    private float dotHeight(boolean selected) {
        return selected ? px(selectedRadius) * 2 : px(radius) * 2;
    }

    private float spacing() {
        return px(radius) * 2;
    }

    private float contentWidth() {
        return pageCount <= 0 ? 0 : dotWidth(true) + (pageCount - 1) * (dotWidth(false) + spacing());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(Math.max(dotHeight(true), dotHeight(false))) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - contentWidth()) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            boolean selected = i == current;
            float w = dotWidth(selected);
            float h = dotHeight(selected);
            rect.set(x, cy - h / 2, x + w, cy + h / 2);
            paint.setColor(selected ? selectorColor : indicatorColor);
            if (style == STYLE_ROUND) {
                canvas.drawRoundRect(rect, h / 2, h / 2, paint);
            } else {
                canvas.drawRect(rect, paint);
            }
            x += w + spacing();
        }
    }

    public IndicatorView setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int selectorColor) {
        this.selectorColor = selectorColor;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorRadius(float radius) {
        this.radius = radius;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float selectedRadius) {
        this.selectedRadius = selectedRadius;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float selectedRatio) {
        this.selectedRatio = selectedRatio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
        return this;
    }
}
