/*
 * Bottom popup that lists the comments for one class, capped at 85 percent of the window height.
 * onCreate wires a RecyclerView to a CommonAdapter with two binders: CommonWrite for the
 * write-comment row and Common for each comment. Each time the popup is shown, getdata posts the
 * class id to the comment endpoint and replaces the list with a CommonWrite built from payFor,
 * followed by the parsed comments. refreshPayfor lets the owning fragment push a new payFor value
 * into that first row without reloading.
 */
package com.talvitro.readbook.ui.cladetail.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.common.Common;
import com.talvitro.readbook.model.bean.common.CommonWrite;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.common.CommonWriteViewBinder;
import com.talvitro.readbook.ui.common.viewbinder.CommonClassViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeZeroDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.Items;

public class ClassDetailPopup extends BottomPopupView {

    private SmartRefreshLayout mRefreshLayout;
    private CommonAdapter mAdapter;
    private int classId;
    /**
     * The owning fragment, passed to both view binders.
     */
    private ClassDetailFragment fragment;
    /**
     * Becomes the type of the CommonWrite row at the head of the list; refreshPayfor also updates
     * it, so later loads use the new value.
     */
    private String payFor;

    public ClassDetailPopup(@NonNull Context context) {
        super(context);
    }

    public ClassDetailPopup(@NonNull Context context,ClassDetailFragment fragment,int classId,String payfor) {
        super(context);
        this.fragment=fragment;
        this.classId=classId;
        this.payFor=payfor;

    }
    /**
     * Casts item 0 to CommonWrite, which relies on getdata placing the write entry first. It does
     * nothing if the adapter is not created yet or has no items.
     */
    public void refreshPayfor(String payfor){
        payFor=payfor;
        if(mAdapter!=null&&mAdapter.getItems().size()>0){
            CommonWrite commonWrite= (CommonWrite) mAdapter.getItems().get(0);
            commonWrite.setType(payfor);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView mRecyclerView = findViewById(R.id.rv);
        mRefreshLayout = findViewById(R.id.layout_refresh);
        mRefreshLayout.setBackgroundResource(R.color.white);

        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());

        mAdapter = new CommonAdapter();
        // Both binders get the fragment; the write binder also gets this popup and the class id.
        mAdapter.register(CommonWrite.class, new CommonWriteViewBinder(fragment,this,classId,0));
        mAdapter.register(Common.class, new CommonClassViewBinder(fragment,0));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getdata() {
        JSONObject jsonObject=new JSONObject();
        // The request body carries the class id and the type as the string "0".
        jsonObject.put("id",classId);
        jsonObject.put("type","0");
        jsonObject.put("limit",null);
        OkGo.<String>post("https://api.example/curriculum/getComment")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh layout stops whatever the status is, and is marked as having
                        // no more data because the whole list arrives in one response.
                        if(mRefreshLayout!=null){
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        JSONObject s=JSON.parseObject(response.body());
                        // A status of 0 means success. Any other value shows an error toast and
                        // leaves the current list as it was.
                        if (s.getIntValue("status") == 0) {
                            JSONArray data = s.getJSONArray("data");
                            // 第一项是写评论入口，其后为评论列表
                            Items items=new Items();
                            items.add(new CommonWrite(payFor));
                            Gson gson = new Gson();
                            JsonParser parser = new JsonParser();
                            // The fastjson array is turned back into text and reparsed with Gson
                            // so each element maps to Common. For example, three comments give
                            // four items: the write entry plus three Common rows.
                            JsonArray arry = parser.parse(data.toString()).getAsJsonArray();
                            for (JsonElement je : arry) {
                                items.add(gson.fromJson(je, Common.class));
                            }
                            mAdapter.setItems(items);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            RxToast.error("\u8bc4\u8bba\u52a0\u8f7d\u9519\u8bef");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error toast appears only when the response carries a message, which
                        // is appended to the fixed text.
                        if (response.message() != null) {
                            RxToast.error("\u8bc4\u8bba\u52a0\u8f7d\u9519\u8bef" + response.message());
                        }
                    }
                });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Loading on every show refreshes the comments each time the popup opens, not just on
        // first creation.
        getdata();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    @Override
    protected int getMaxHeight() {
        // For example, a 2000-pixel window gives a height of at most 1700 pixels; the cast drops
        // any fraction.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_class_list;
    }
}
