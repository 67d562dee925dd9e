/*
 * Inflates frag_xly_item and does nothing further: it binds no views or clicks and sets no status
 * bar style.
 */
package com.talvitro.readbook.ui.xunlianying;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * One page of the training camp screens.
 */
public class XLYItemFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_xly_item;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Left empty, so the page shows only what its layout holds.
     */
    @Override
    protected void initViewAndEvent() {
    }
}
