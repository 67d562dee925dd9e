package com.talvitro.readbook.ui.mine.dingdan;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * A page of orders. Only the component and PageModule name it; its layout is still empty.
 */
public class MyDdItemFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_dd_item;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }
}
