/*
 * Everything happens in initViewAndEvent, which reads the arguments. The header shows the class
 * name and number, the binder gets the class name, and classId goes into the single request to
 * URL_BXQ_TXUEL. The reply's data array becomes BxqTjBean rows that replace the list in one go;
 * this screen does no paging or refresh. The request is tagged with the fragment and cancelled in
 * onDestroyView.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqTjBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqTjTwoViewBinder;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;

/**
 * Member list of one class: its number and its students (URL_BXQ_TXUEL), each opening the
 * student's study report through BxqTjTwoViewBinder. The bundle carries "classId", "bjName",
 * "bjBh" (the class number) and "isCreate".
 */
public class StudentFragment extends BaseFragment {
    @BindView(R.id.tv_bh)
    TextView tv_bh;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;

    /**
     * Pass a bundle holding classId, bjName and bjBh; with none, getArguments() returns null and
     * the header line throws.
     */
    public static StudentFragment newInstance(Bundle args) {
        StudentFragment fragment = new StudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_student;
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
        // Example: bjName A and bjBh 1001 show "A  班级编号：1001", two spaces kept; a missing key
        // shows null.
        tv_bh.setText(getArguments().getString("bjName") + "  班级编号：" + getArguments().getString("bjBh"));
        mAdapter = new CommonAdapter();
        // The class name goes to the row binder as well as into the header.
        mAdapter.register(BxqTjBean.class, new BxqTjTwoViewBinder(this, getArguments().getString("bjName")));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        JSONObject jsonObject = new JSONObject();
        // The body carries only classId, read as a string from the bundle.
        jsonObject.put("classId", getArguments().getString("classId"));
        OkGo.<String>post(UrlUtils.URL_BXQ_TXUEL).tag(this).upJson(jsonObject.toJSONString()).execute(new RingCallback() {
            @Override
            void onOk(JSONObject answer) {
                // setItems replaces whatever was shown, so a second reply would overwrite the rows
                // rather than add to them.
                mAdapter.setItems(answer.getJSONArray("data").toJavaList(BxqTjBean.class));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels the member request if it is still pending when the view goes.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
