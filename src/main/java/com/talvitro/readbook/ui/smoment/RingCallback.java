package com.talvitro.readbook.ui.smoment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.util.JsonCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

/**
 * The callback of the class ring's pages: an answer with status 0 goes to onOk; any other shows
 * its msg, when it has one.
 */
abstract class RingCallback extends JsonCallback {

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject jo = JSON.parseObject(response.body());
        if (jo == null) {
            return;
        }
        if (jo.getIntValue("status") == 0) {
            onOk(jo);
        } else if (jo.getString("msg") != null) {
            RxToast.error(jo.getString("msg"));
        }
    }

    /**
     * The whole answer, with its status, msg and data.
     */
    abstract void onOk(JSONObject answer);
}
