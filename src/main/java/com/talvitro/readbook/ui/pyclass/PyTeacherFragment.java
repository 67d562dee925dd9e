/*
 * Shows one teacher's photo, name and introduction. initViewAndEvent sets the fixed title and
 * calls load, which requests the teacher whose id is under teacherId in the fragment arguments and
 * fills the views from the response's data object. onNewBundle swaps in the new arguments, cancels
 * any request still tagged with this fragment and loads again, so a late reply for the previous
 * teacher does not reach the views. The injected presenter takes no part in loading.
 */
package com.talvitro.readbook.ui.pyclass;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Teacher introduction of a recorded course: the teacher of the teacherId the caller passes
 * (URL_PY_TEACHER), with photo, name and introduction. A new teacherId given to the open page
 * (onNewBundle) loads that teacher.
 */
public class PyTeacherFragment extends BaseMvpFragment<PyTeacherPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static PyTeacherFragment newInstance(Bundle bundle) {
        PyTeacherFragment fragment = new PyTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_teacher;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        tvTitle.setText("教师介绍");
        load();
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        // The arguments are replaced before load runs, because load reads teacherId from them.
        setArguments(args);
        OkGo.getInstance().cancelTag(this);
        load();
    }

    private void load() {
        // Needs non-null arguments. Tagging with this fragment is what lets onNewBundle cancel the
        // request by tag.
        OkGo.<String>get(UrlUtils.URL_PY_TEACHER + "/" + getArguments().getString("teacherId")).tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject answer = JSON.parseObject(response.body());
                        JSONObject teacher = answer.getJSONObject("data");
                        // tvName is null once the views are unbound, so a reply that arrives after
                        // the view is gone stops here.
                        if (tvName == null) {
                            return;
                        }
                        // A non-zero status shows the server's msg, and a zero status without data
                        // shows a fixed not-found text. In both cases the views keep their earlier
                        // content.
                        if (answer.getIntValue("status") != 0 || teacher == null) {
                            RxToast.error(answer.getIntValue("status") != 0 ? answer.getString("msg") : "未找到该教师");
                            return;
                        }
                        // The img value is a path appended to a fixed image host. The default
                        // avatar is shown until the image loads.
                        Glide.with(ivImg).load("https://img.app.example/" + teacher.getString("img"))
                                .placeholder(R.drawable.default_avatar).into(ivImg);
                        tvName.setText(teacher.getString("name"));
                        tvContent.setText(teacher.getString("introduce"));
                    }
                });
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }
}
