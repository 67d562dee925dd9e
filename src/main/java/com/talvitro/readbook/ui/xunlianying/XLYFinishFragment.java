/*
 * Shows frag_xly_finish with dark status bar icons through ImmersionBar; the back button, wired by
 * its ViewBinding, calls the base fragment's pop.
 */
package com.talvitro.readbook.ui.xunlianying;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Training camp finish screen: the title bar with its back button.
 */
public class XLYFinishFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_xly_finish;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * XLYFinishFragment_ViewBinding routes iv_back taps here.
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
