/*
 * Shows frag_xue_qing_ls with dark status bar icons through ImmersionBar; the back button, wired
 * by its ViewBinding, calls the base fragment's pop.
 */
package com.talvitro.readbook.ui.xueqing;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Learning-situation history screen: the title bar with its back button.
 */
public class XueQingLsFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_xue_qing_ls;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * XueQingLsFragment_ViewBinding routes iv_back taps here.
     */
    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
}
