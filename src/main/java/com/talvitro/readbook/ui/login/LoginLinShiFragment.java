package com.talvitro.readbook.ui.login;

import android.os.Bundle;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * Opened by LoginFragment after a temporary (seven-digit) account logs in. The bundle carries the
 * login answer under "data" and the account under "zhanghao"; for now it shows its title bar, and
 * back closes it.
 */
public class LoginLinShiFragment extends BaseFragment {

    public static LoginLinShiFragment newInstance(Bundle bundle) {
        LoginLinShiFragment fragment = new LoginLinShiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login_linshi;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        getView().findViewById(R.id.iv_back).setOnClickListener(v -> pop());
    }
}
