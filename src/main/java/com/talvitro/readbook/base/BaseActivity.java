package com.talvitro.readbook.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities. One that implements IBaseActivity is set up here: its layout
 * becomes the content view, ButterKnife binds its views, then initInject and initViewAndEvent run.
 * Any other activity sets its content itself. The bindings are cleared in onDestroy.
 */
public abstract class BaseActivity extends SupportActivity {

    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof IBaseActivity) {
            IBaseActivity activity = (IBaseActivity) this;
            setContentView(activity.getLayoutId());
            mUnBinder = ButterKnife.bind(this);
            activity.initInject();
            activity.initViewAndEvent();
        }
    }

    /**
     * Shows the popup at the given edge of the window (Gravity.BOTTOM, ...), entering with the
     * animation style, and dims the window behind it. It takes focus, so its fields can be typed
     * into, and a touch outside closes it; whoever shows it restores the window with
     * backgroundAlpha(1.0f) when it is dismissed.
     */
    protected void showPopup(PopupWindow popupWindow, View contentView, int gravity, int animationStyle) {
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(animationStyle);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView.setFocusableInTouchMode(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), gravity, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Sets the window's alpha: below 1 dims it behind a popup, 1 restores it.
     */
    protected void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }
}
