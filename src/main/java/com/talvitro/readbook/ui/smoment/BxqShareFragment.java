package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Invitation screen of a class. The bundle carries "bjName" and "bjBh" (the class number). It
 * shows the title bar with its back button.
 */
public class BxqShareFragment extends BaseFragment {
    public static BxqShareFragment newInstance(Bundle args) {
        BxqShareFragment fragment = new BxqShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_share;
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
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
}
