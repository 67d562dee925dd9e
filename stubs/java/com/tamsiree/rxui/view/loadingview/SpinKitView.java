// Stand-in for RxTool's loading view SpinKitView (com.tamsiree.rxui.view.loadingview), a library no
// registry serves: a ProgressBar whose spinner is a Sprite in one colour.
package com.tamsiree.rxui.view.loadingview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.tamsiree.rxui.view.loadingview.sprite.Sprite;

public class SpinKitView extends ProgressBar {

    private int mColor = 0xFFFFFFFF;
    private Sprite mSprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        setIndeterminateDrawable(SpriteFactory.create(Style.ARC));
    }

    /**
     * Colours the current sprite and any sprite set later.
     */
    public void setColor(int color) {
        mColor = color;
        if (mSprite != null) {
            mSprite.setColor(color);
        }
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        if (d instanceof Sprite) {
            mSprite = (Sprite) d;
            mSprite.setColor(mColor);
        }
        super.setIndeterminateDrawable(d);
        // a drawable set after layout gets no bounds from the ProgressBar until its size changes
        if (d != null && getWidth() > 0) {
            d.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
        }
        if (d instanceof Sprite && getVisibility() == VISIBLE && isAttachedToWindow()) {
            ((Sprite) d).start();
        }
    }
}
