package com.talvitro.readbook.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's screens. A subclass gives its layout (getLayoutId), its injection
 * (initInject, run once in onCreate) and its set-up (initViewAndEvent, run once the layout is
 * inflated and its views are bound by ButterKnife). The bindings are cleared in onDestroyView,
 * together with every subscription handed to addDisposable, and the loading box is closed.
 */
public abstract class BaseFragment extends SupportFragment {

    /**
     * The hosting activity, set in onAttach.
     */
    protected Context mContext;

    /**
     * The layout's pull-to-refresh list (id layout_refresh), bound by BaseFragment_ViewBinding;
     * null for a layout without one.
     */
    @Nullable
    protected SmartRefreshLayout mRefreshLayout;

    /**
     * The loading box of showLoading and hidLoading; a subclass may title and show it itself.
     * Made with the view, in onViewCreated.
     */
    protected LoadingPopupView dialog;

    private Unbinder mUnBinder;
    private CompositeDisposable mDisposables;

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
        dialog = new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("");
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
     * Shows the loading box with the given text (none when empty) until hidLoading.
     */
    protected void showLoading(String msg) {
        dialog.setTitle(msg);
        dialog.show();
    }

    /**
     * Closes the loading box after delay milliseconds.
     */
    protected void hidLoading(long delay) {
        dialog.delayDismiss(delay);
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
        if (dialog != null) {
            dialog.dismiss();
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
