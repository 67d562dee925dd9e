package com.talvitro.readbook.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * An OkGo callback whose body is the JSON answer parsed by Gson into T. T is read from the
 * subclass's declaration, so use it as an anonymous class with the full type given:
 * {@code new GsonCallback<DataListResponse<PdfItemBean>>() {...}}. Like JsonCallback, it sends the
 * stored login token in the "Authorization" header.
 */
public abstract class GsonCallback<T> extends AbsCallback<T> {
    private static final String TAG = "GsonCallback";

    private Type type;

    public GsonCallback() {
    }

    /**
     * For a subclass that does not name T in its declaration.
     */
    public GsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        request.headers("Authorization", PreferenceUtils.getAppAuthorization());
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (type == null) {
            Type genType = getClass().getGenericSuperclass();
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        try {
            return new Gson().fromJson(jsonReader, type);
        } finally {
            response.close();
        }
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Throwable exception = response.getException();
        if (exception != null) {
            Log.e(TAG, "request failed: " + response.code(), exception);
        } else {
            Log.e(TAG, "request failed: " + response.code() + " " + response.message());
        }
    }
}
