package com.talvitro.readbook.ui.questionbank;

import butterknife.OnClick;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Mock test screen, opened from GrowFragment and the home entries once the usability check
 * passes. It shows the title bar with its back button.
 */
public class MockTestFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_mock_test;
    }

    @Override
    protected void initInject() {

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
