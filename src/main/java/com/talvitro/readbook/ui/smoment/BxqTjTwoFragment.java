/*
 * Fetches per-member durations for one class and lists them. initViewAndEvent reads classId from
 * the arguments and builds the RecyclerView adapter, then posts classId with a null days value.
 * Each element of the response's data.classUserCurrDuration array becomes one BxqTjBean, and
 * together they replace the adapter contents. A status of 2 clears the app flag, starts
 * LoginActivity in a new task and posts a LogoutEvent. The request is tagged with the fragment so
 * that onDestroyView can cancel it while it is still pending.
 */
package com.talvitro.readbook.ui.smoment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.smoment.bean.BxqTjBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqTjTwoViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

public class BxqTjTwoFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set once from the "classId" argument before loadData runs; if the key is missing it stays
     * null and is sent as null.
     */
    private String classId;
    private CommonAdapter adapter;

    public static BxqTjTwoFragment newInstance(Bundle bundle) {
        BxqTjTwoFragment fragment = new BxqTjTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }
    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Requires newInstance to have been given a non-null bundle, because getArguments() is
        // dereferenced directly.
        classId = getArguments().getString("classId");
        initView();

        loadData();
    }
    private void initView() {
        String title = getArguments().getString("title");

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);
        adapter = new CommonAdapter();
        // The binder receives the parent fragment cast to BxqTjListFragment, so hosting this
        // fragment under any other parent throws ClassCastException here.
        adapter.register(BxqTjBean.class,new BxqTjTwoViewBinder((BxqTjListFragment)getParentFragment(),title));
        rv.setAdapter(adapter);
    }

    private void loadData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("classId", classId);
        jsonObject.put("days", null);
        OkGo.<String>post("https://server.example/classRing/getClassRingUserDuration").tag(this).upJson(jsonObject.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the fragment is detached; returning here keeps the
                // adapter and startActivity from being used then.
                if (getActivity() == null) {
                    return;
                }
                if (response != null) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (jsonObject != null) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        int status = jsonObject.getIntValue("status");
                        // A status of 0 with a missing data object falls through to the else
                        // branch, where only a non-null msg produces a toast.
                        if (status == 0 && data != null) {
                            JSONArray jsonArr = data.getJSONArray("classUserCurrDuration");
                            if (jsonArr != null) {
                                // The list is rebuilt from scratch and replaces the old items, so
                                // a response with an empty array clears the screen.
                                Items mItems = new Items();

                                int size = jsonArr.size();
                                for (int i = 0; i < size; i++) {
                                    JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                    BxqTjBean bxqZyWcJdBean = new BxqTjBean();
                                    bxqZyWcJdBean.setId(jsonObject1.getString("id"));
                                    bxqZyWcJdBean.setImg(jsonObject1.getString("img"));
                                    bxqZyWcJdBean.setName(jsonObject1.getString("name"));
                                    bxqZyWcJdBean.setDuration(jsonObject1.getString("duration"));
                                    mItems.add(bxqZyWcJdBean);
                                }
                                adapter.setItems(mItems);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Status 2 is treated as a forced logout; the msg toast below still
                            // shows afterwards if a msg is present.
                            if (2 == jsonObject.getIntValue("status")) {
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            if (jsonObject.getString("msg") != null)
                                RxToast.error(jsonObject.getString("msg"));
                        }
                    }
                }
            }
        });


    }


    @Override
    public void onDestroyView() {
        // Cancelling by the same tag used in loadData drops the pending callback before the views
        // are released.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
