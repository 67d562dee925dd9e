// Stands in for XPopup's BasePopupView (library not served by any registry): a full-window overlay
// put on the activity's decor view, holding the popup's own layout and running its callbacks.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {

    /** Half-black behind the popup when hasShadowBg is on. */
    protected static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;

    /** Holds the popup's own layout; a touch outside it is a touch outside the popup. */
    protected FrameLayout popupContentView;
    private boolean created;
    private boolean showing;
    private Runnable afterDismiss;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout inflated into the popup; 0 when a subclass builds its view itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the popup's own view; the default inflates getImplLayoutId(). */
    protected View onCreateImplView(ViewGroup parent) {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, parent, false);
    }

    /** Where the content sits in the full-window overlay. */
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /** Exact width of the content; 0 leaves it to the layout. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Exact height of the content; 0 leaves it to the layout. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Largest width of the content; 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the content; 0 means no limit. */
    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** Runs once, before the first show, with the popup's view in place. */
    protected void onCreate() {
    }

    /** Runs on every show, once the popup is on screen. */
    protected void onShow() {
    }

    /** Runs on every dismiss, once the popup is off screen. */
    protected void onDismiss() {
    }

    /** Builds the content once; the builder calls this, and show() does if nobody has. */
    public void initPopupContent() {
        if (popupContentView != null) {
            return;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        popupContentView = new ContentFrame(getContext());
        View implView = onCreateImplView(popupContentView);
        if (implView != null) {
            popupContentView.addView(implView);
        }
        addView(popupContentView, getContentLayoutParams());
    }

    /** Sets the overlay's background; a subclass may draw its shadow another way. */
    protected void applyShadow() {
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : 0);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        initPopupContent();
        ViewGroup decor = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        applyShadow();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            onCreate();
        }
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        handler.removeCallbacks(dismissTask);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
        Runnable r = afterDismiss;
        afterDismiss = null;
        if (r != null) {
            r.run();
        }
    }

    /** Dismisses, then runs r. */
    public void dismissWith(Runnable r) {
        afterDismiss = r;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, delay);
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The overlay takes every touch the popup's views leave, so nothing under it is reached.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside
                && !isInContent(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    private boolean isInContent(float x, float y) {
        View c = popupContentView;
        return c != null && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an activity context");
    }

    /** Measures the popup's view within getPopupWidth/Height and getMaxWidth/Height. */
    private class ContentFrame extends FrameLayout {

        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View impl = getChildCount() > 0 ? getChildAt(0) : null;
            ViewGroup.LayoutParams lp = impl == null ? null : impl.getLayoutParams();
            // A layout that asks for match_parent fills all the room the popup may take.
            boolean fillWidth = lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT;
            boolean fillHeight = lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT;
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth(), fillWidth),
                    limit(heightMeasureSpec, getPopupHeight(), getMaxHeight(), fillHeight));
        }

        private int limit(int spec, int exact, int max, boolean fill) {
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (exact > 0) {
                size = mode == MeasureSpec.UNSPECIFIED ? exact : Math.min(exact, size);
                mode = MeasureSpec.EXACTLY;
            }
            if (max > 0) {
                if (mode == MeasureSpec.UNSPECIFIED) {
                    mode = MeasureSpec.AT_MOST;
                    size = max;
                } else {
                    size = Math.min(size, max);
                }
            }
            if (fill && mode == MeasureSpec.AT_MOST) {
                mode = MeasureSpec.EXACTLY;
            }
            return MeasureSpec.makeMeasureSpec(size, mode);
        }
    }
}
