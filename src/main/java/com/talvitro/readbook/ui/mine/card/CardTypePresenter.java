package com.talvitro.readbook.ui.mine.card;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.api.AuthorApis;

import javax.inject.Inject;

/**
 * Presenter of CardFragment, built by the component with AuthorApis. It loads nothing yet.
 */
public class CardTypePresenter extends AbsBasePresenter<BaseView> implements BasePresenter {

    @Inject
    AuthorApis mainApis;

    @Inject
    public CardTypePresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
