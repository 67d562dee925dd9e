/*
 * Shows a form for posting a comment on a class. The user picks a good or bad rating and types
 * some text, and the form sends both as JSON to the server. newInstance puts classId and type into
 * the argument bundle, and initViewAndEvent reads them back once. gsType holds the rating and
 * stays at -1 until one of the rating views is tapped. When the reply has status 0, the form posts
 * a Common event with id -1 on EventBus and pops itself off the stack; any other status only shows
 * an error toast.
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
import com.tamsiree.rxkit.view.RxToast;

import org.greenrobot.eventbus.EventBus;

public class CommonClassFragment extends BaseFragment {

    /**
     * These keys are shared by newInstance and initViewAndEvent. If one changes without the other,
     * Bundle.getInt falls back to 0 and the comment goes out with classId and type both 0.
     */
    private static final String ITEMID = "classId";
    private static final String TYPE = "type";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gs_good)
    TextView tv_gs_good;
    @BindView(R.id.tv_gs_bad)
    TextView tv_gs_bad;
    @BindView(R.id.et_gy)
    EditText et_gy;

    private int classId;
    private int type;
    /**
     * Holds -1 when no rating is chosen, 1 for good and 0 for bad. It is sent as "degree".
     */
    private int gsType;

    /**
     * Use this instead of the constructor so that classId and type survive the fragment being
     * recreated from its arguments.
     */
    public static CommonClassFragment newInstance(int classId, int type) {
        Bundle args = new Bundle();
        args.putInt(ITEMID, classId);
        args.putInt(TYPE, type);
        CommonClassFragment fragment = new CommonClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_class;
    }

    @Override
    protected void initViewAndEvent() {
        classId = getArguments().getInt(ITEMID);
        type = getArguments().getInt(TYPE);
        // Starting at -1 makes clickFabu refuse to send until a rating has been picked.
        gsType = -1;
    }

    /**
     * The text and the icon for each rating share one helper, so both paths set the same state.
     */
    @OnClick(R.id.tv_gs_good)
    void clickGoodtx() {
        clickgood();
    }

    @OnClick(R.id.iv_good)
    void clickGoodim() {
        clickgood();
    }

    @OnClick(R.id.tv_gs_bad)
    void clickBadtx() {
        clickbad();
    }

    @OnClick(R.id.iv_bad)
    void clickBadim() {
        clickbad();
    }

    @OnClick(R.id.btn_fabu)
    void clickFabu() {
        String content = et_gy.getText().toString().trim();
        // The rating is checked before the text, so an empty form warns about the rating first.
        if(gsType < 0) {
            RxToast.warning("请选择上课感受！");
            return;
        }
        if(TextUtils.isEmpty(content)) {
            RxToast.warning("请填写上课感言！");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("id", classId);
        obj.put("type", type);
        obj.put("content", content);
        obj.put("degree", gsType);
        // The request is tagged with this fragment, which is the key OkGo uses to cancel requests
        // by tag.
        OkGo.<String>post("https://course-server.example/curriculum/insertComment").tag(this)
                .upJson(obj.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // fastjson's getIntValue gives 0 when "status" is absent, so a reply without that
                // field counts as success.
                JSONObject obj = JSON.parseObject(response.body());
                if(obj.getIntValue("status") == 0) {
                    RxToast.success("发表成功！");
                    Common common = new Common();
                    // Id -1 tells listeners that this event came from this form, apart from the
                    // -2, -3 and -10 that CommonLiZhiFragment posts.
                    common.setId(-1);
                    EventBus.getDefault().post(common);

                    pop();
                } else {
                    RxToast.error("发表失败！");
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    /**
     * Highlights the good option and dims the bad one. clickbad does the mirror image with a
     * different highlight drawable.
     */
    private void clickgood() {
        tv_gs_good.setBackgroundResource(R.drawable.bg_btn_normal);
        tv_gs_bad.setBackgroundResource(R.drawable.bg_btn_light);
        gsType = 1;
    }

    private void clickbad() {
        tv_gs_bad.setBackgroundResource(R.drawable.bg_btn_blue);
        tv_gs_good.setBackgroundResource(R.drawable.bg_btn_light);
        gsType = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
