/*
 * Shows the frag_bxq_zy_py layout with a back arrow that pops the fragment; setup only sets a dark
 * status bar font and keeps no state or requests.
 */
package com.talvitro.readbook.ui.smoment;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Homework review screen: the title bar with its back button.
 */
public class BxqZyPyFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_zy_py;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        // No request is sent, so onDestroyView has nothing to cancel.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
}
