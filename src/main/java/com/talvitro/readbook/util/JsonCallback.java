package com.talvitro.readbook.util;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import okhttp3.ResponseBody;

/**
 * The app's OkGo callback for JSON answers. The body is handed over as the raw JSON text, which
 * callers parse themselves (JSON.parseObject(response.body())). Every request made with it
 * carries the stored login token in the "Authorization" header, so the server knows the user;
 * callers read a status of 2 in the answer as "signed out".
 */
public abstract class JsonCallback extends AbsCallback<String> {
    private static final String TAG = "JsonCallback";

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        request.headers("Authorization", PreferenceUtils.getAppAuthorization());
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }

    /**
     * Logs what went wrong. Callers that override this call super first and then tell the user.
     */
    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        Throwable exception = response.getException();
        if (exception != null) {
            Log.e(TAG, "request failed: " + response.code(), exception);
        } else {
            Log.e(TAG, "request failed: " + response.code() + " " + response.message());
        }
    }
}
