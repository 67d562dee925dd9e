package com.talvitro.readbook.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.util.PreferenceUtils;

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
}
