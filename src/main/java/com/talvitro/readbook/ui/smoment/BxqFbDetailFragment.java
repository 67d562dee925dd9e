package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Detail of one issued homework. The bundle carries "issueId", "classId", "sfType" and "isOff".
 * It shows the title bar with its back button.
 */
public class BxqFbDetailFragment extends BaseFragment {
    public static BxqFbDetailFragment newInstance(Bundle args) {
        BxqFbDetailFragment fragment = new BxqFbDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_fb_detail;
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
