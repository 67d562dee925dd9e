// Stand-in for RxTool's loading-view Sprite (com.tamsiree.rxui.view.loadingview.sprite), a library
// no registry serves: an animated drawable that draws its style's simple shape in one colour.
package com.tamsiree.rxui.view.loadingview.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.tamsiree.rxui.view.loadingview.Style;

/**
 * The Style handed to the constructor picks one of five simple shapes, which a looping linear
 * ValueAnimator moves; SpinKit's Sprite, which this loading view follows, is abstract and has one
 * subclass per style with its own drawing and animation, so shapes and timing here are not the
 * library's.
 */
public class Sprite extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    private final Style style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator;
    /** Where the animation is within its cycle, 0 to 1. */
    private float fraction;
    private int color = 0xFFFFFFFF;
    private int alpha = 255;

    public Sprite(Style style) {
        this.style = style;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(style.duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
    }

    public Style getStyle() {
        return style;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float r = Math.min(b.width(), b.height()) / 2f;
        paint.setColor(color);
        paint.setAlpha(alpha * (color >>> 24) / 255);
        switch (style.shape) {
            case ARC: {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(r / 6f);
                float in = r - r / 12f;
                canvas.drawArc(new RectF(cx - in, cy - in, cx + in, cy + in), fraction * 360f, 270f, false, paint);
                break;
            }
            case PULSE:
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha((int) (paint.getAlpha() * (1f - fraction)));
                canvas.drawCircle(cx, cy, r * fraction, paint);
                break;
            case RING:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(r / 8f);
                paint.setAlpha((int) (paint.getAlpha() * (1f - fraction)));
                canvas.drawCircle(cx, cy, r * (0.2f + 0.7f * fraction), paint);
                break;
            case DOTS:
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < 3; i++) {
                    float dx = cx + (i - 1) * r * 0.66f;
                    canvas.drawCircle(dx, cy, r * 0.25f * swell(i), paint);
                }
                break;
            case BARS:
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < 3; i++) {
                    float dx = cx + (i - 1) * r * 0.6f;
                    float h = r * 0.9f * (0.3f + 0.7f * swell(i));
                    canvas.drawRect(dx - r * 0.18f, cy - h, dx + r * 0.18f, cy + h, paint);
                }
                break;
        }
    }

    /**
     * Size, 0 to 1, of the i-th of three items that swell in turn.
     */
    private float swell(int i) {
        float f = (fraction + 1f - i / 3f) % 1f;
        return f < 0.5f ? f * 2f : (1f - f) * 2f;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fraction = (float) animation.getAnimatedValue();
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
