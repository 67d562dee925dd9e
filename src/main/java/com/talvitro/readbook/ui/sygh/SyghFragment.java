package com.talvitro.readbook.ui.sygh;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Screen of the home menu's entry 3, opened when that module is native: the title bar with its
 * back button.
 */
public class SyghFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sygh;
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
