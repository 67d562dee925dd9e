/*
 * Loads one class's results for an issued item and lists them. initViewAndEvent sets up a one-type
 * adapter for BxqTjBean, then posts issueId and classId from the bundle to URL_BXQ_ZYTJ_LIST. When
 * the answer's status is 0, each data entry becomes a BxqTjBean whose duration field holds its
 * submit label. The whole list then replaces the adapter's items.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqTjBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqTjOneViewBinder;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;

import me.drakeet.multitype.Items;

/**
 * Homework report of one issued item, opened for a result (request code 3): the class's students
 * (URL_BXQ_ZYTJ_LIST), those who handed it in first, each with 已提交 or 未提交. The bundle
 * carries "issueId", "classId" and "sfType".
 */
public class BxqZyTjFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;

    public static BxqZyTjFragment newInstance(Bundle args) {
        BxqZyTjFragment fragment = new BxqZyTjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_zy_tj;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mAdapter = new CommonAdapter();
        // BxqTjBean is the only registered type, so every item added to the adapter must be one.
        mAdapter.register(BxqTjBean.class, new BxqTjOneViewBinder());
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        JSONObject jsonObject = new JSONObject();
        // Only issueId and classId are sent; sfType is in the bundle but is not read here.
        jsonObject.put("issueId", getArguments().getString("issueId"));
        jsonObject.put("classId", getArguments().getString("classId"));
        OkGo.<String>post(UrlUtils.URL_BXQ_ZYTJ_LIST).tag(this).upJson(jsonObject.toJSONString()).execute(new RingCallback() {
            @Override
            void onOk(JSONObject answer) {
                JSONArray data = answer.getJSONArray("data");
                Items items = new Items();
                for (int i = 0; i < data.size(); i++) {
                    BxqTjBean bean = data.getJSONObject(i).toJavaObject(BxqTjBean.class);
                    // isSubmit is compared as a string. "1" gives 已提交, while "0", a missing key or
                    // any other value gives 未提交. The label goes into the duration field,
                    // overwriting whatever toJavaObject put there.
                    bean.setDuration("1".equals(data.getJSONObject(i).getString("isSubmit")) ? "已提交" : "未提交");
                    items.add(bean);
                }
                // The list is replaced whole, so an empty data array shows an empty list.
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling the tagged request keeps onOk from touching mAdapter after the view is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
