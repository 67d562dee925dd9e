package com.talvitro.readbook.ui.mine.userinfo;

import android.os.Bundle;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * The user's profile page. MineFragment passes the cached userSettingHx data as JSON text, kept
 * under "data"; for now it shows its title bar, and back closes it.
 */
public class UserInfoFragment extends BaseFragment {

    public static UserInfoFragment newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("data", data);
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_user_info;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }
}
