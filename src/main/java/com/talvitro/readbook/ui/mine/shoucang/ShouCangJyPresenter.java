package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.AuthorApis;

import javax.inject.Inject;

/**
 * Presenter of ShouCangJyFragment. Only the component wires it, and it loads nothing yet: no
 * request is made and the page keeps its empty list.
 */
public class ShouCangJyPresenter extends AbsBasePresenter<ShouCangContract.View> implements ShouCangContract.Presenter {

    @Inject
    AuthorApis mainApis;

    @Inject
    public ShouCangJyPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void pullToRefresh(long id, int page) {

    }

    @Override
    public void loadMore(long id, int page) {

    }

    @Override
    public void releaseData() {

    }
}
