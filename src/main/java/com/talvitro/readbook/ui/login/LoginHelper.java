package com.talvitro.readbook.ui.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Keeps the signed-in user from the login answer's data, so that the next start goes straight to
 * the main screen.
 */
public class LoginHelper {

    /**
     * phone is the account number sent as the Phone header from now on. pass is not stored here:
     * the login screen keeps it with the account in DaoLitepal.
     */
    public static void setAppProfile(JSONObject data, String pass, String phone) {
        PreferenceUtils.setUserId(Long.parseLong(phone));
        PreferenceUtils.setAppAuthorization(data.getString("Authorization"));
        PreferenceUtils.setId(data.getString("id"));
        PreferenceUtils.setUserName(data.getString("nickName"));
        PreferenceUtils.setUserAvatar(data.getString("photoUrl"));
        PreferenceUtils.setAppFlag(true);
    }

    /**
     * What is wrong with a new password by LoginFragment's rule (given, 6 to 24 characters), or
     * null.
     */
    static String passwordError(String pass) {
        if (TextUtils.isEmpty(pass)) {
            return "请输入密码";
        }
        if (pass.length() < 6 || pass.length() > 24) {
            return "密码必须大于6位小于24位";
        }
        return null;
    }

    /**
     * The answer of a form of the login screens: on status 0 it says done and runs then; else it
     * shows the answer's msg.
     */
    static JsonCallback answer(final String done, final Runnable then) {
        return new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                if (json.getIntValue("status") == 0) {
                    RxToast.success(done);
                    then.run();
                } else {
                    RxToast.error(json.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.error("网络连接中断，请检查网络！");
            }
        };
    }

    /**
     * Closes page, a screen started over the login form, and fills the form's phone field.
     */
    static void backToLogin(SupportFragment page, String phone) {
        LoginFragment login = ((SupportActivity) page.getActivity()).findFragment(LoginFragment.class);
        page.pop();
        if (login != null) {
            login.etPhone.setText(phone);
        }
    }
}
