package com.talvitro.readbook.util;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.talvitro.readbook.R;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

/**
 * JsonCallback for an answer whose data is a list: each element becomes one row of the adapter
 * through row(). An empty list shows the adapter's empty row; a refusal shows its msg, and a
 * refusal or a failed request shows the load-failed row.
 */
public abstract class RowsCallback extends JsonCallback {
    private final CommonAdapter adapter;

    public RowsCallback(CommonAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Makes rv a list of the type's rows drawn by binder, and returns its adapter (empty until a
     * RowsCallback fills it).
     */
    public static <T> CommonAdapter list(RecyclerView rv, Class<T> type, ItemViewBinder<T, ?> binder) {
        rv.setLayoutManager(new WrapContentLinearLayoutManager(rv.getContext()));
        CommonAdapter adapter = new CommonAdapter();
        adapter.register(type, binder);
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * The body that asks for the first page of a list, UrlUtils.ROWS rows long.
     */
    public static String firstPage() {
        JSONObject object = new JSONObject();
        object.put("page", 1);
        object.put("limit", UrlUtils.ROWS);
        return object.toJSONString();
    }

    /**
     * The row bean of one element of data.
     */
    protected abstract Object row(JSONObject item);

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject body = JSON.parseObject(response.body());
        if (body == null) {
            failed(R.string.load_failed);
            return;
        }
        if (body.getIntValue("status") != 0) {
            RxToast.warning(RxDataTool.isNullString(body.getString("msg")) ? "网络连接中断，请稍后重试" : body.getString("msg"));
            failed(R.string.load_failed);
            return;
        }
        Items items = new Items();
        JSONArray data = body.getJSONArray("data");
        for (int i = 0; data != null && i < data.size(); i++) {
            items.add(row(data.getJSONObject(i)));
        }
        if (items.isEmpty()) {
            failed(R.string.study_empty);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        failed(R.string.load_failed);
    }

    private void failed(int text) {
        adapter.refreshLoadFailed(R.drawable.img_load_failed, text, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter.showLoadFailed();
    }
}
