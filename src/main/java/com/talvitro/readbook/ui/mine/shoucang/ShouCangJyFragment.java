package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;

import me.drakeet.multitype.Items;

/**
 * Collection page wired to ShouCangJyPresenter. Only the component and PageModule name it; its
 * presenter loads nothing yet, so the page shows its empty list.
 */
public class ShouCangJyFragment extends BaseMvpFragment<ShouCangJyPresenter> implements ShouCangContract.View {

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void initViewAndEvent() {

    }

    @Override
    public void onDataUpdated(Items items, int operationState) {

    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {

    }

    @Override
    public void showLoadFailed() {

    }
}
