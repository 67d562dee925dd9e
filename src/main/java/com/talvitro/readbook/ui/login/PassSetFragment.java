package com.talvitro.readbook.ui.login;

import android.os.Bundle;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * Password screen after a verified SMS code: RegisterFragment passes the phone, the code and mode
 * 0, FindMsgFragment mode 1. The arguments are kept under "phone", "msgCode" and "type"; for now it
 * shows its title bar, and back closes it.
 */
public class PassSetFragment extends BaseFragment {

    public static PassSetFragment newInstance(String phone, String msgCode, int type) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("msgCode", msgCode);
        args.putInt("type", type);
        PassSetFragment fragment = new PassSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_pass_set;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }
}
