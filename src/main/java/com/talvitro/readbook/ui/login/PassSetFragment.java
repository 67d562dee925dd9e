package com.talvitro.readbook.ui.login;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;

/**
 * Password screen after a verified SMS code: RegisterFragment passes the phone, the code and mode
 * 0, FindMsgFragment mode 1. The arguments are kept under "phone", "msgCode" and "type". The
 * password, given twice, goes with phone and code to URL_ZHUCE (mode 0) or URL_FORGET_PASS (mode
 * 1); once accepted, the login form shows again with the phone filled in.
 */
public class PassSetFragment extends BaseFragment {

    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass2)
    EditText etPass2;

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

    @OnClick(R.id.btn_commit)
    void clickCommit() {
        if (!check()) {
            return;
        }
        hideSoftInput();
        String phone = getArguments().getString("phone");
        boolean register = getArguments().getInt("type") == 0;
        JSONObject param = new JSONObject();
        param.put("phone", phone);
        param.put("msgCode", getArguments().getString("msgCode"));
        param.put("password", etPass.getText().toString().trim());
        OkGo.<String>post(register ? UrlUtils.URL_ZHUCE : UrlUtils.URL_FORGET_PASS).tag(this)
                .upJson(param.toJSONString())
                .execute(LoginHelper.answer(register ? "注册成功，请登录！" : "密码已重置，请登录！",
                        () -> LoginHelper.backToLogin(this, phone)));
    }

    /**
     * The password as LoginFragment checks it (6 to 24 characters), and the same twice; the first
     * failure is marked on its field.
     */
    private boolean check() {
        String pass = etPass.getText().toString().trim();
        String error = LoginHelper.passwordError(pass);
        if (error != null) {
            etPass.setError(error);
            return false;
        }
        if (!pass.equals(etPass2.getText().toString().trim())) {
            etPass2.setError("两次输入的密码不一致");
            return false;
        }
        return true;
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
