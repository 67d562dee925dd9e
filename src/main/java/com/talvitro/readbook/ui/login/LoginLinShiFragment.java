package com.talvitro.readbook.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Opened by LoginFragment after a temporary (seven-digit) account logs in, with its token stored.
 * The bundle carries the login answer under "data" and the account under "zhanghao". The account
 * takes a phone (its SMS code checked) and a new password through URL_DENGLU_LS; then the login
 * form shows again with the phone filled in.
 */
public class LoginLinShiFragment extends BaseFragment {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pass)
    EditText etPass;

    public static LoginLinShiFragment newInstance(Bundle bundle) {
        LoginLinShiFragment fragment = new LoginLinShiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @OnClick(R.id.btn_msg)
    void clickMsg() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            RxToast.warning("请输入手机号！");
            return;
        }
        OkGo.<String>post(UrlUtils.URL_SEND_DX + "/" + phone).tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (JSON.parseObject(response.body()).getIntValue("status") == 0) {
                    RxToast.success("验证码发送成功！");
                } else {
                    RxToast.error("验证码发送失败");
                }
            }
        });
    }

    /**
     * Phone, code and password must be given, the password by LoginFragment's rule.
     */
    @OnClick(R.id.btn_commit)
    void clickCommit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError("请输入电话号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            etCode.setError("请输入验证码");
            return;
        }
        String error = LoginHelper.passwordError(pass);
        if (error != null) {
            etPass.setError(error);
            return;
        }
        JSONObject param = new JSONObject();
        param.put("account", getArguments().getString("zhanghao"));
        param.put("phone", phone);
        param.put("msgCode", code);
        param.put("password", pass);
        OkGo.<String>post(UrlUtils.URL_DENGLU_LS).tag(this).upJson(param.toJSONString())
                .execute(LoginHelper.answer("绑定成功，请用手机号登录！", () -> LoginHelper.backToLogin(this, phone)));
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

    }
}
