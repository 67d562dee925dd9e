/*
 * Supplies only a layout and dependency injection; initViewAndEvent is empty, so the page shows
 * whatever frag_bxq_share_item contains, with no data loaded.
 */
package com.talvitro.readbook.ui.smoment;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * One page of the invitation screen.
 */
public class BxqShareItemFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_share_item;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
    }
}
