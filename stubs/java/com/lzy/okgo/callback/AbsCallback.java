// Stand-in for OkGo's callback base: converts the raw okhttp response to T on the network thread,
// then reports success or error and finish on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /** Called on the caller's thread before the request is built, so headers set here are sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Turns the raw response into T; runs on the network thread. Throwing makes it an error. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    /** Called after onSuccess or onError. */
    public void onFinish() {
    }
}
