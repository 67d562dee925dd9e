package com.talvitro.readbook.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the screens that use a generated view-binding class instead of ButterKnife. A subclass
 * names its binding class as the type argument and gives the matching layout in getLayoutId; the
 * layout is inflated and bound to viewBinding before initViewAndEvent runs. initInject runs once
 * in onCreate, as in BaseFragment.
 */
public abstract class BaseBindFragment<T extends ViewBinding> extends SupportFragment {

    protected T viewBinding;

    /**
     * The hosting activity, set in onAttach.
     */
    protected Context mContext;

    private final List<AnimatorSet> mPulseAnimators = new ArrayList<>();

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
        View view = inflater.inflate(getLayoutId(), container, false);
        viewBinding = bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndEvent();
    }

    @Override
    public void onDestroyView() {
        for (AnimatorSet set : mPulseAnimators) {
            set.cancel();
        }
        mPulseAnimators.clear();
        super.onDestroyView();
    }

    /**
     * Calls the static bind(View) of the binding class this subclass names as T.
     */
    @SuppressWarnings("unchecked")
    private T bind(View view) {
        Class<?> cls = getClass();
        while (cls.getSuperclass() != BaseBindFragment.class) {
            cls = cls.getSuperclass();
        }
        Type type = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (T) ((Class<?>) type).getMethod("bind", View.class).invoke(null, view);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot bind " + type + " to the layout of " + getClass().getName(), e);
        }
    }

    /**
     * Keeps a title bar clear of the status bar, which the app draws over.
     */
    protected void fitsLayoutOverlap(View titleBar) {
        ImmersionBar.setTitleBar(this, titleBar);
    }

    /**
     * The pull-to-refresh header of a list: only its state text, without the last-update line.
     */
    protected void initHeadView(SmartRefreshLayout refreshLayout, ClassicsHeader header) {
        header.setEnableLastTime(false);
    }

    /**
     * Ends a refresh (page 1) or a load-more whose answer failed, and returns the page the list
     * now holds: a failed load-more steps back, so the next one asks for the same page again.
     */
    protected int endFailedLoad(SmartRefreshLayout refreshLayout, int page) {
        if (page <= 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(false);
            }
            return page;
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
        return page - 1;
    }

    /**
     * Scales the view in from the size `from` to the size `to`.
     */
    protected void onEnterAnimation(View view, float from, float to) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", from, to),
                ObjectAnimator.ofFloat(view, "scaleY", from, to));
        set.setDuration(500);
        set.start();
    }

    /**
     * Pulses the view between its size and `scale` times it, one way per `duration`
     * milliseconds, until the view is gone.
     */
    protected void onScaleAnimation(View view, float scale, long duration) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, scale);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(duration);
        mPulseAnimators.add(set);
        set.start();
    }
}
