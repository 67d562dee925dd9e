package com.talvitro.readbook.ui.login;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * Profile completion after a login whose profile lacks grade, school or class. LoginFragment and
 * LoginDXFragment replace themselves with it; for now it shows its title bar, and back closes it.
 */
public class LoginWanShanFragment extends BaseFragment {

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login_wanshan;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }
}
