package com.talvitro.readbook.ui.mine.kecheng;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.api.AuthorApis;

import javax.inject.Inject;

/**
 * Presenter of CardListFragment, built by the component with AuthorApis. It loads nothing yet.
 */
public class CardListPresenter extends AbsBasePresenter<BaseView> implements BasePresenter {

    @Inject
    AuthorApis mainApis;

    @Inject
    public CardListPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
