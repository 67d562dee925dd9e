package com.talvitro.readbook.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's screens. A subclass gives its layout (getLayoutId), its injection
 * (initInject, run once in onCreate) and its set-up (initViewAndEvent, run once the layout is
 * inflated and its views are bound by ButterKnife). The bindings are cleared in onDestroyView,
 * together with every subscription handed to addDisposable.
 */
public abstract class BaseFragment extends SupportFragment {

    /**
     * The hosting activity, set in onAttach.
     */
    protected Context mContext;

    private Unbinder mUnBinder;
    private CompositeDisposable mDisposables;
    private Dialog mLoadingDialog;
    private TextView mLoadingText;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initViewAndEvent();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInject();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        initViewAndEvent();
    }

    /**
     * Called each time this screen comes into view. A subclass sets its status bar here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initImmersionBar();
    }

    /**
     * The status bar of this screen; the default leaves it as it is.
     */
    public void initImmersionBar() {
    }

    /**
     * Shows a modal loading indicator with the given text (none when empty) until hidLoading.
     */
    protected void showLoading(String msg) {
        if (mLoadingDialog == null) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (24 * mContext.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.setBackgroundColor(Color.parseColor("#CC000000"));
            layout.addView(new ProgressBar(mContext));
            mLoadingText = new TextView(mContext);
            mLoadingText.setTextColor(Color.WHITE);
            mLoadingText.setGravity(Gravity.CENTER);
            layout.addView(mLoadingText);
            mLoadingDialog = new Dialog(mContext);
            mLoadingDialog.setContentView(layout);
            mLoadingDialog.setCancelable(false);
            if (mLoadingDialog.getWindow() != null) {
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mLoadingText.setText(msg);
        mLoadingText.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Hides the loading indicator after delay milliseconds.
     */
    protected void hidLoading(long delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        }, delay);
    }

    /**
     * The subscription is disposed when this fragment's view is destroyed.
     */
    protected void addDisposable(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mDisposables != null) {
            mDisposables.clear();
            mDisposables = null;
        }
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }
}
