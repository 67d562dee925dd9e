package com.talvitro.readbook.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view in mView and the subscriptions of its requests. Every Disposable given
 * to registerRx is disposed on detachView, so a response that arrives after the view is gone is
 * never delivered to it.
 */
public abstract class AbsBasePresenter<V extends BaseView> implements BasePresenter {

    protected V mView;

    private CompositeDisposable mDisposables;

    /**
     * The view must be of the contract's View type; BaseMvpFragment passes itself.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        this.mView = (V) view;
    }

    /**
     * Disposes every registered subscription, lets the presenter release its data, then clears
     * mView.
     */
    @Override
    public void detachView() {
        if (mDisposables != null) {
            mDisposables.clear();
            mDisposables = null;
        }
        releaseData();
        this.mView = null;
    }

    protected void registerRx(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }
}
