package com.talvitro.readbook.ui.mine.youhui;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * A page of coupons. Only the component and PageModule name it; its layout is still empty.
 */
public class MyYouHuiItemFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_youhui_item;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }
}
