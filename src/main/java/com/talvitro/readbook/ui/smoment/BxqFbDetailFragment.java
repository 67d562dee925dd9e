/*
 * Hides the submit button, posts the issue and class ids to fetch the homework's detail, and fills
 * the text views and the button from the answer. clickSub posts the same ids to hand the work in,
 * then reloads the detail so the counts and the button show the new state. Both requests are
 * tagged with this fragment and cancelled in onDestroyView.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.UrlUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Detail of one issued homework (URL_BXQ_FB_DETAIL): its class, title, content, deadline and how
 * many have handed it in. The bundle carries "issueId", "classId", "sfType" and "isOff"; on the
 * student side (sfType other than "1") 提交作业 hands it in (URL_BXQ_SUBMIT).
 */
public class BxqFbDetailFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_sub)
    TextView tv_sub;

    public static BxqFbDetailFragment newInstance(Bundle args) {
        BxqFbDetailFragment fragment = new BxqFbDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_fb_detail;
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
        // Kept hidden until the detail arrives, so no button shows before it is known whether this
        // user may submit.
        tv_sub.setVisibility(View.GONE);
        loadData();
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    /**
     * A new body is built from the arguments for each request. The detail request and the submit
     * request both send this same body.
     */
    private JSONObject issue() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("issueId", getArguments().getString("issueId"));
        jsonObject.put("classId", getArguments().getString("classId"));
        return jsonObject;
    }

    private void loadData() {
        OkGo.<String>post(UrlUtils.URL_BXQ_FB_DETAIL).tag(this).upJson(issue().toJSONString()).execute(new RingCallback() {
            @Override
            void onOk(JSONObject answer) {
                JSONObject data = answer.getJSONObject("data");
                String deadline = data.getString("deadline");
                tv_name.setText(data.getString("className") + "  " + data.getString("teacherName"));
                tv_content.setText(data.getString("title"));
                tv_detail.setText(data.getString("content"));
                // An isOff of "1" takes priority over the deadline. Otherwise, a deadline that
                // RxDataTool counts as empty shows 无截止时间, and any other value shows that value
                // followed by 截止.
                tv_time.setText("1".equals(data.getString("isOff")) ? "已截止"
                        : RxDataTool.isNullString(deadline) ? "无截止时间" : deadline + " 截止");
                tv_count.setText("已提交" + data.getString("submitUserNum") + "人  未提交" + data.getString("notSubmitUserNum") + "人");
                boolean submitted = "1".equals(data.getString("isSubmit"));
                // Once isSubmit is "1", a student sees the button disabled and labelled 已提交, so
                // the work cannot be handed in twice from here.
                tv_sub.setVisibility("1".equals(getArguments().getString("sfType")) ? View.GONE : View.VISIBLE);
                tv_sub.setEnabled(!submitted);
                tv_sub.setText(submitted ? "已提交" : "提交作业");
            }
        });
    }

    @OnClick(R.id.tv_sub)
    void clickSub() {
        OkGo.<String>post(UrlUtils.URL_BXQ_SUBMIT).tag(this).upJson(issue().toJSONString()).execute(new RingCallback() {
            @Override
            void onOk(JSONObject answer) {
                // Shows the server's msg, then reloads so the submitted count and the button
                // reflect the submission.
                RxToast.success(answer.getString("msg"));
                loadData();
            }
        });
    }
}
