package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Homework report of one issued item, opened for a result (request code 3). The bundle carries
 * "issueId", "classId" and "sfType". It shows the title bar with its back button.
 */
public class BxqZyTjFragment extends BaseFragment {
    public static BxqZyTjFragment newInstance(Bundle args) {
        BxqZyTjFragment fragment = new BxqZyTjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_zy_tj;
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
