package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Cover screen of one class, opened for a result from BxqBjDetailFragment with the class id as
 * "bjId". It shows the title bar with its back button.
 */
public class BxqBjFmFragment extends BaseFragment {
    public static BxqBjFmFragment newInstance(String bjId) {
        Bundle bundle = new Bundle();
        bundle.putString("bjId", bjId);
        BxqBjFmFragment fragment = new BxqBjFmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_bj_fm;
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
