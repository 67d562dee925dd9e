package com.talvitro.readbook.ui.login;

import android.os.Bundle;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseActivity;

/**
 * The sign-in screen: it hosts LoginFragment as its root, and the register, SMS and password
 * screens are started on top of it. Screens that need a user start it with
 * startActivity(new Intent(_mActivity, LoginActivity.class)); a successful login starts
 * MainActivity and finishes this one.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.login_container, new LoginFragment());
        }
    }
}
