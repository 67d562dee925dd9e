/*
 * Runs a two-step phone registration screen. The code button asks the server whether the number is
 * free and, if it is, asks it to send an SMS code, then starts a 60-second countdown that locks
 * the button. The submit button validates the form, requests storage permissions, then posts the
 * phone and code for verification; on success it replaces this screen with PassSetFragment
 * carrying both values. The base class's progress dialog is shown before each request chain and
 * dismissed by whichever callback ends it. The countdown is created in initViewAndEvent and
 * cancelled in onDestroyView.
 */
package com.talvitro.readbook.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class RegisterFragment extends BaseFragment {


    @BindView(R.id.edit_sign_up_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.cb_check)
    CheckBox cb_check;

    @BindView(R.id.edit_sign_up_msg)
    AppCompatEditText etMsg;
    @BindView(R.id.btn_msg)
    AppCompatButton btn_msg;

    /**
     * Countdown that locks the code button between sends; set to null in onDestroyView, so late
     * network callbacks must check it before starting it.
     */
    private TimeCount mTimeCount;

    @Override
    protected int getLayoutId() {
        // The message-login layout is reused here; initViewAndEvent retitles it and hides the
        // parts that do not apply to registration.
        return R.layout.fragment_login_msg;
    }


    @OnClick(R.id.btn_login)
    void clickLogin() {
        if (check()) {
            RxPermissions rxPermissions = new RxPermissions(_mActivity);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A denied permission only shows a warning; registration still goes
                            // ahead below.
                            if (!aBoolean) {
                                RxToast.warning("权限拒绝将无法正常使用APP");
                            }
                            if (dialog != null) {
                                dialog.setTitle("正在处理...");
                                dialog.show();
                            }
                            //注册
                            String phone = etPhone.getText().toString().trim();
                            String msg = etMsg.getText().toString().trim();

                            JSONObject param = new JSONObject();
                            param.put("phone", phone);
                            param.put("msgCode", msg);
                            //验证验证码
                            OkGo.<String>post("https://userserver.example/User-Server/checkMsg").tag(this).upJson(param.toJSONString()).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    JSONObject jsonObject = JSON.parseObject(response.body());
                                    // A status of 0 means the code was accepted; startWithPop
                                    // removes this fragment from the stack, so going back from the
                                    // password screen skips registration.
                                    if (jsonObject.getIntValue("status")==0){
                                        startWithPop(PassSetFragment.newInstance(phone, msg, 0));
                                    }else {
                                        // Uses the server's own message when it has one, otherwise
                                        // a fixed wrong-code text.
                                        if (RxDataTool.isNullString(jsonObject.getString("msg"))){
                                            RxToast.error("验证码错误，注册失败");
                                        }else {
                                            RxToast.error(jsonObject.getString("msg"));
                                        }
                                    }
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // Network or HTTP failures land here; the reason is added to
                                    // the toast only when the response carries a message.
                                    if (response.message()!=null){
                                        RxToast.error("注册失败，原因："+response.message());
                                    }else {
                                        RxToast.error("注册失败");
                                    }

                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                }
                            });


                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    @OnClick(R.id.iv_delete)
    void clickClear() {
        // Clearing the text fires afterTextChanged, which hides this delete icon again.
        etPhone.setText(null);
    }

    @OnClick(R.id.tv_tk)
    void clickTk() {
        // Opens the policy page in the in-app web view with an empty title; clickZc does the same
        // for the other agreement page.
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.site.example/#/privacy_h5copy");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @OnClick(R.id.tv_zc)
    void clickZc() {
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.site.example/#/privacy_h5");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

        // The shared layout is repurposed for registration: new title, and the second title and
        // register link hidden but still taking their space.
        tv_title1.setText("注册");
        tv_title2.setVisibility(View.INVISIBLE);
        tv_regist.setVisibility(View.INVISIBLE);
        // 60000 ms in 1000 ms steps, so the button label counts down from about 60 seconds; the
        // weak reference keeps the timer from holding the fragment alive.
        mTimeCount=new TimeCount(new WeakReference<RegisterFragment>(this),60000,1000);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去掉输入内容中的空格
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        str1 = str[i];
                        stringBuffer.append(str1);
                    }
                    etPhone.setText(stringBuffer.toString());
                }
                // Puts the cursor back where the edit began, since setText would otherwise move
                // it.
                if (s.toString().contains(" ")) {
                    etPhone.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 这里最终结果，可以判断你输入框中的内容
                if (TextUtils.isEmpty(s.toString())) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking the box clears the agreement error that check() may have set; unticking
                // leaves no error until the next submit.
                if (isChecked) {
                    cb_check.setError(null);
                }
            }
        });
    }

    /**
     * 进行验证
     */
    private boolean check() {
        // Checks in a fixed order, agreement first, then phone, then code, and returns at the
        // first failure, so one tap shows at most one new error.
        String phone = etPhone.getText().toString().trim();
        String msg = etMsg.getText().toString().trim();
        if (cb_check.isChecked()){
            cb_check.setError(null);
        }else {
            cb_check.setError("请仔细阅读并同意《隐私政策》和《用户协议》！");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError("请输入电话号码");
            return false;
        } else if (phone.length() < 9 || phone.length() > 11) {
            etPhone.setError("请输入正确的电话号码");
            return false;
        } else {
            etPhone.setError(null);
        }

        if (TextUtils.isEmpty(msg)) {
            etMsg.setError("请输入验证码");
            return false;
        } else {
            etMsg.setError(null);
        }

        return true;
    }

    @OnClick(R.id.btn_msg)
    void clickMsg() {
        // Chains two requests: first whether the number is already registered, then, only if it is
        // not, sending the SMS code. The dialog stays up across both.
        String phone = etPhone.getText().toString().trim();
        if (!RxDataTool.isNullString(phone)) {
            hideSoftInput();
            if (dialog != null) {
                dialog.setTitle("正在处理...");
                dialog.show();
            }
            //检查该手机号是否被注册
            OkGo.<String>post("https://userserver.example/User-Server/checkPhone/"+phone).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // Status 0 from the phone check means the number is free; any other status is
                    // reported as already registered and ends the chain.
                    if (jsonObject.getIntValue("status")==0){
                        //发送验证码
                        OkGo.<String>post("https://userserver.example/User-Server/sendSms/"+phone).tag(this).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                if (jsonObject.getIntValue("status")==0){
                                    RxToast.success("验证码发送成功！");
                                    // The view may already be destroyed when this response
                                    // arrives; the null check skips the countdown in that case.
                                    // Focus moves to the code field for entry.
                                    if (mTimeCount != null) {
                                        mTimeCount.start();
                                        etMsg.setFocusable(true);
                                        etMsg.requestFocus();
                                    }
                                }else {
                                    RxToast.error("验证码发送失败");
                                }
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // The toast appears only when the response has a message; the
                                // dialog is dismissed either way.
                                if (response.message()!=null){
                                    RxToast.error("验证码发送失败！"+response.message());
                                }
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }else {
                        RxToast.error("该手机号已注册！");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            });
        } else {
            RxToast.warning("请输入手机号！");
        }

    }
    @Override
    public void onDestroyView() {
        if (mTimeCount!=null){
            // Cancelling stops pending ticks, which would otherwise reach into the button after
            // the view is gone.
            mTimeCount.cancel();
            mTimeCount=null;
        }
        super.onDestroyView();
    }

    /**
     * Static and holding the fragment only weakly, so a running timer does not keep the fragment
     * in memory.
     */
    private static class TimeCount extends CountDownTimer {

        WeakReference<RegisterFragment> reference;

        TimeCount(WeakReference<RegisterFragment> mReference,long millisInFuture, long countDownInterval) {
            super(millisInFuture,countDownInterval);
            reference=mReference;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // Blocks taps during the countdown and shows whole seconds left, e.g. 42500 ms
            // remaining reads as 42.
            reference.get().btn_msg.setClickable(false);//防止重复点击
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.index_card_text_light));
            reference.get().btn_msg.setText(millisUntilFinished/1000+"秒重新获取");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the button's tap, colour and original label once the time runs out.
            reference.get().btn_msg.setClickable(true);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.colorPrimary));
            reference.get().btn_msg.setText("获取验证码");
        }
    }


}
