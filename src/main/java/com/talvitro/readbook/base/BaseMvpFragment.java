package com.talvitro.readbook.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * A BaseFragment with a presenter. mPresenter is injected by the subclass's initInject (through
 * BaseMvpFragment_MembersInjector). The fragment attaches itself to the presenter before
 * initViewAndEvent, so a subclass may hand the presenter its arguments there; loadData runs right
 * after. The view is detached in onDestroyView, which disposes the presenter's pending requests.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    @Inject
    protected T mPresenter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
        mPresenter.loadData();
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }
}
