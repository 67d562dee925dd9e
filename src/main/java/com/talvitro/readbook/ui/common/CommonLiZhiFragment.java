/*
 * Shows a text-only comment form. Depending on type, it posts the comment to one of two server
 * endpoints. type 0 sends classId as motivationalId and announces success with a Common event of
 * id -2. Any other type sends classId as fmId and uses id -3. In both branches a success toast is
 * shown and the fragment pops itself. On failure the server's msg is shown when it has one, or a
 * generic error otherwise. onDestroyView additionally posts id -10 whenever the view goes away.
 */
package com.talvitro.readbook.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.common.Common;
import com.talvitro.readbook.util.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import org.greenrobot.eventbus.EventBus;

public class CommonLiZhiFragment extends BaseFragment {
    /**
     * These keys must match between newInstance and initViewAndEvent. A missing key reads back as
     * 0, which also selects the type 0 branch.
     */
    private static final String ITEMID = "classId";
    private static final String TYPE = "type";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_gy)
    EditText et_gy;

    private int classId;
    /**
     * 0 selects the motivational branch and any other value selects the mentality branch.
     */
    private int type;

    public static CommonLiZhiFragment newInstance(int classId, int type) {
        Bundle args = new Bundle();
        args.putInt(ITEMID, classId);
        args.putInt(TYPE, type);
        CommonLiZhiFragment fragment = new CommonLiZhiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_lizhi;
    }

    @Override
    protected void initViewAndEvent() {
        classId = getArguments().getInt(ITEMID);
        type = getArguments().getInt(TYPE);
    }

    @OnClick(R.id.btn_fabu)
    void clickFabu() {
        // Both branches validate the text the same way; only the id key, the endpoint and the
        // event id differ. Unlike CommonClassFragment, no rating is needed.
        if(type == 0) {
            String content = et_gy.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                RxToast.warning("请填写上课感言！");
                return;
            }
            JSONObject obj = new JSONObject();
            // The id is sent under motivationalId in this branch and under fmId in the other.
            obj.put("motivationalId", classId);
            obj.put("content", content);
            OkGo.<String>post("https://course-server.example/motivational/insertComment").tag(this)
                    .upJson(obj.toJSONString()).execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // fastjson gives 0 for a missing status, so such a reply is treated as
                    // success.
                    JSONObject obj = JSON.parseObject(response.body());
                    if (obj.getIntValue("status") == 0) {
                        RxToast.success("发表成功！");
                        Common common = new Common();
                        // Id -2 separates this success from the other branch's -3 and from the -10
                        // sent on destroy.
                        common.setId(-2);
                        EventBus.getDefault().post(common);

                        pop();
                    } else {
                        // The server's own message is preferred when present, so the user sees the
                        // reason for the rejection.
                        if(!RxDataTool.isNullString(obj.getString("msg"))) {
                            RxToast.error(obj.getString("msg"));
                        } else {
                            RxToast.error("发表失败！");
                        }
                    }
                }
            });
        } else {
            String content = et_gy.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                RxToast.warning("请填写上课感言！");
                return;
            }
            JSONObject obj = new JSONObject();
            // The same classId goes out as fmId for this endpoint.
            obj.put("fmId", classId);
            obj.put("content", content);
            OkGo.<String>post("https://course-server.example/mentality/insertComment").tag(this)
                    .upJson(obj.toJSONString()).execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject obj = JSON.parseObject(response.body());
                    if (obj.getIntValue("status") == 0) {
                        RxToast.success("发表成功！");
                        Common common = new Common();
                        // Id -3 marks success for the non-zero type branch.
                        common.setId(-3);
                        EventBus.getDefault().post(common);

                        pop();
                    } else {
                        if(!RxDataTool.isNullString(obj.getString("msg"))) {
                            RxToast.error(obj.getString("msg"));
                        } else {
                            RxToast.error("发表失败！");
                        }
                    }
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        // Popping destroys the view, so going back also triggers the -10 event in onDestroyView.
        pop();
    }

    @Override
    public void onDestroyView() {
        // This posts id -10 every time the view is destroyed, whatever type is and whether or not
        // anything was sent: the screens that show this form only close it on that id.
        Common common = new Common();
        common.setId(-10);
        EventBus.getDefault().post(common);
        super.onDestroyView();
    }
}
