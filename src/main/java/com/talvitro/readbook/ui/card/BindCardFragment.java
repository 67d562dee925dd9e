/*
 * Drives a two-request flow: clickMsg asks the server to text a code to the phone and starts a
 * 60-second countdown on btn_msg, and clickLogin posts the phone, code and ProfileForm fields to
 * one of two bind URLs chosen by type. Create it through newInstance, since initViewAndEvent reads
 * id, pass and type from the arguments. ProfileForm handles the name, area, grade and class views
 * and their pickers; onDestroyView releases it and cancels the timer.
 */
package com.talvitro.readbook.ui.card;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.userinfo.ProfileForm;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.lang.ref.WeakReference;

/**
 * Binds a study card to an account. Type 1 comes from a login whose account has no user yet (id is
 * the student id, pass its password); type 0 comes from a scanned card code (id is the card id).
 * The form asks for phone and SMS code, then the name, region and school, grade and class of
 * ProfileForm.
 */
public class BindCardFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and initViewAndEvent; renaming one side alone loses that
     * value.
     */
    private static final String ID = "id";
    private static final String PASS = "pass";
    private static final String TYPE = "type";

    @BindView(R.id.btn_msg)
    AppCompatButton btn_msg;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    @BindView(R.id.tv_bj)
    TextView tv_bj;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_name)
    EditText et_name;

    private String id;
    private String pass;
    private int type;
    /**
     * Built once the views are bound and released in onDestroyView.
     */
    private ProfileForm form;
    /**
     * Null after onDestroyView, which the null checks before start and cancel rely on.
     */
    private TimeCount mTimeCount;

    public static BindCardFragment newInstance(String id, String pass, int type) {
        Bundle args = new Bundle();
        args.putString(ID, id);
        args.putString(PASS, pass);
        args.putInt(TYPE, type);
        BindCardFragment fragment = new BindCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_card;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        form = new ProfileForm(this, et_name, tv_area, tv_nj, tv_bj);
        // getArguments() is non-null only when the fragment came from newInstance; any other
        // construction throws here.
        id = getArguments().getString(ID);
        pass = getArguments().getString(PASS);
        type = getArguments().getInt(TYPE);
        // Counts down 60000 ms and ticks about every 1000 ms, so the button counts down about
        // sixty seconds before it is clickable again.
        mTimeCount = new TimeCount(new WeakReference<>(this), 60000, 1000);
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    /**
     * Sends the SMS code to the entered phone. The countdown starts only when the server returns
     * status 0.
     */
    @OnClick(R.id.btn_msg)
    void clickMsg() {
        String phone = et_phone.getText().toString().trim();
        if (RxDataTool.isNullString(phone)) {
            RxToast.warning("请输入手机号！");
            return;
        }
        hideSoftInput();
        // The phone is appended to the URL path; tag(this) lets OkGo cancel the request by this
        // fragment's tag.
        OkGo.<String>post(UrlUtils.URL_SEND_DX + "/" + phone).tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("status") == 0) {
                    RxToast.success("验证码发送成功！");
                    // A reply that arrives after onDestroyView finds null here and starts no
                    // countdown on a destroyed view.
                    if (mTimeCount != null) {
                        mTimeCount.start();
                    }
                } else {
                    RxToast.error("验证码发送失败");
                }
            }
        });
    }

    @OnClick(R.id.tv_area)
    void clickArea() {
        form.pickArea();
    }

    @OnClick(R.id.tv_nj)
    void clickNj() {
        form.pickGrade();
    }

    @OnClick(R.id.tv_bj)
    void clickBj() {
        form.pickClass();
    }

    /**
     * Checks every field, then binds: a scanned card by its card id, a login account by its student
     * id and password. Success returns to the login screen.
     */
    @OnClick(R.id.btn_login)
    void clickLogin() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            RxToast.warning("请输入手机号！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            RxToast.warning("请输入验证码！");
            return;
        }
        // null means ProfileForm rejected its input, so no request is sent.
        JSONObject obj = form.fields();
        if (obj == null) {
            return;
        }
        obj.put("phone", phone);
        obj.put("code", code);
        String url;
        // Only 0 takes the card path; any other type posts id and password to URL_BIND_CARD.
        if (type == 0) {
            obj.put("cardId", id);
            url = UrlUtils.URL_BIND_CARDID;
        } else {
            obj.put("id", id);
            obj.put("password", pass);
            url = UrlUtils.URL_BIND_CARD;
        }
        // The body is the form's JSON with the phone, code and id fields added above.
        OkGo.<String>post(url).tag(this).upJson(obj.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("status") == 0) {
                    RxToast.success("绑定成功，请登录！");
                    // Leaves this screen, returning to the one that opened it.
                    pop();
                } else {
                    // The server's msg is appended, so the user sees why the bind failed.
                    RxToast.error("绑定失败，" + jsonObject.getString("msg"));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops onTick or onFinish from reaching btn_msg after the view is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        form.release();
        super.onDestroyView();
    }

    private static class TimeCount extends CountDownTimer {

        /**
         * Weak, so a running timer does not keep the fragment alive.
         */
        WeakReference<BindCardFragment> reference;

        TimeCount(WeakReference<BindCardFragment> mReference, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            reference = mReference;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            reference.get().btn_msg.setClickable(false);//防止重复点击
            // Integer division truncates: with 42700 ms left the button reads "42秒重新获取".
            reference.get().btn_msg.setText(millisUntilFinished / 1000 + "秒重新获取");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Makes the button clickable again and restores its label so a new code can be
            // requested.
            reference.get().btn_msg.setClickable(true);
            reference.get().btn_msg.setText("获取验证码");
        }
    }
}
