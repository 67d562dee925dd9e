/*
 * Runs the SMS-code login screen, where the user enters a phone number and a code. clickMsg first
 * asks the server whether the number is registered and only then requests an SMS; after that it
 * starts a 60-second TimeCount that keeps btn_msg disabled. clickLogin runs only after check
 * passes; it requests storage permissions and posts the phone, the code and the device serial. On
 * success it either sends an incomplete profile to LoginWanShanFragment or saves the profile and
 * opens MainActivity. The shared dialog is shown before each request and dismissed in every
 * success and error callback, and the timer is cancelled in onDestroyView.
 */
package com.talvitro.readbook.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.RxJavaUtil;
import com.common.util.Utils;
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

public class LoginDXFragment extends BaseFragment {
    @BindView(R.id.edit_sign_up_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.edit_sign_up_msg)
    AppCompatEditText etMsg;
    @BindView(R.id.btn_msg)
    AppCompatButton btn_msg;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    /**
     * Countdown that locks btn_msg after an SMS is sent. It is created lazily and set back to null
     * in onDestroyView, so a recreated view gets a fresh one.
     */
    private TimeCount mTimeCount;

    @OnClick(R.id.btn_login)
    void clickLogin() {
        // Nothing is requested unless check accepts the agreement box, the phone length and a
        // non-empty code.
        if (check()) {
            RxPermissions permissions = new RxPermissions(_mActivity);
            // A denied permission only shows a warning in onNext; the login request is still sent
            // either way.
            permissions.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (!aBoolean) {
                                RxToast.warning("权限拒绝将无法正常使用APP");
                            }
                            if (dialog != null) {
                                dialog.setTitle("正在处理...");
                                dialog.show();
                            }
                            // The values are read again here, trimmed the same way check trims
                            // them, so surrounding spaces never reach the server.
                            String phone = etPhone.getText().toString().trim();
                            String msgCode = etMsg.getText().toString().trim();
                            // The device serial is sent as the "dev" field of the request body.
                            String jg_id = RxJavaUtil.getSerialNumber();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("account", phone);
                            jsonObject.put("msgCode", msgCode);
                            jsonObject.put("dev", jg_id);
                            OkGo.<String>post("https://userserver.service-host.example/User-Server/login2")
                                    .tag(this)
                                    .upJson(jsonObject.toJSONString())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            JSONObject objectJSON = JSON.parseObject(response.body());
                                            if (objectJSON.getIntValue("status") == 0) { //0是登录成功
                                                // From here on, objectJSON is the "data" object,
                                                // which holds the profile fields and the
                                                // Authorization token.
                                                objectJSON = objectJSON.getJSONObject("data");
                                                int gradeId = objectJSON.getIntValue("gradeId");
                                                String schoolId = objectJSON.getString("schoolId");
                                                String clbum = objectJSON.getString("clbum");
                                                if (gradeId == 0 || RxDataTool.isNullString(schoolId) || RxDataTool.isNullString(clbum)) {//没有完善个人信息
                                                    // For an incomplete profile only the user id and the
                                                    // token are stored. This fragment is then popped
                                                    // while LoginWanShanFragment starts, so going back
                                                    // does not return to this screen.
                                                    PreferenceUtils.setUserId(Long.parseLong(phone));
                                                    PreferenceUtils.setAppAuthorization(objectJSON.getString("Authorization"));
                                                    RxToast.normal("请完善个人信息");
                                                    LoginDXFragment.this.startWithPop(new LoginWanShanFragment());
                                                } else {
                                                    LoginHelper.setAppProfile(objectJSON, "", phone);
                                                    RxToast.success("登录成功！");
                                                    // Sets the push alias with sequence 0 and an empty
                                                    // alias.
                                                    JPushInterface.setAlias(Utils.getContext(), /*sequence*/0, "");
                                                    // The activity is checked and captured now, because
                                                    // the fragment may no longer be attached when the
                                                    // runnable runs 200 ms later.
                                                    if (getActivity() != null) {
                                                        final android.app.Activity activity = getActivity();
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                activity.startActivity(new Intent(activity, MainActivity.class));
                                                                // Finishing the login activity keeps it off the back
                                                                // stack behind MainActivity.
                                                                activity.finish();
                                                            }
                                                        }, 200);

                                                    }
                                                }
                                            } else {
                                                RxToast.error("登录失败！" + objectJSON.getString("msg"));
                                            }

                                            // Reached after both the success branch and the
                                            // failure branch, so the dialog closes whatever the
                                            // status.
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            // A null message shows no toast, but the dialog is
                                            // still dismissed below.
                                            if (response.message() != null) {
                                                RxToast.error("登录失败，原因：" + response.message());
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

    @OnClick(R.id.tv_regist)
    void clickRegist() {
        start(new RegisterFragment());
    }

    @OnClick(R.id.tv_tk)
    void clickTk() {
        // Opens a policy page in ActivityWebView with an empty title. clickZc does the same with a
        // different page.
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("title", "");
        intent.putExtra("URL", "https://www.service-host.example/#/privacy_h5copy");
        startActivity(intent);
    }

    @OnClick(R.id.tv_zc)
    void clickZc() {
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("title", "");
        intent.putExtra("URL", "https://www.service-host.example/#/privacy_h5");
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initInject() {
        // Hands this fragment to the application's fragment component for injection.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_msg;
    }

    @Override
    protected void initViewAndEvent() {
        // The guard means a timer that already exists is kept rather than replaced.
        if (mTimeCount == null) {
            // 60000 ms in 1000 ms steps gives about sixty onTick calls before onFinish.
            mTimeCount = new TimeCount(new WeakReference<LoginDXFragment>(this), 60000, 1000);
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed as they are typed or pasted. setText calls this watcher
                // again, but the new text has no space, so the loop ends after one extra pass.
                // Because the field never keeps a space, the cleaned text is at least as long as
                // the text before the edit, so start is still a valid caret position. For example,
                // typing a space after 138 gives start 3 and the text 138 with the caret at 3.
                if (s.toString().contains(" ")) {
                    String[] tmp = s.toString().split(" ");
                    StringBuffer res = new StringBuffer();
                    for (int i = 0; i < tmp.length; i++) {
                        res.append(tmp[i]);
                    }
                    etPhone.setText(res.toString());
                    etPhone.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is visible only while the field has text, including after a
                // clear or a space cleanup.
                if (TextUtils.isEmpty(s.toString())) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Ticking the box removes the error that check set; unticking it sets no new error until
        // check runs again.
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_check.setError(null);
                }
            }
        });
    }

    /**
     * Checks in a fixed order and stops at the first failure, marking only that field: the
     * agreement box, a non-empty phone, a phone length of 9 to 11 characters after trimming, then
     * a non-empty code. An 8-digit phone fails the length test, while an 11-digit one passes.
     */
    private boolean check() {
        String phone = etPhone.getText().toString().trim();
        String msgCode = etMsg.getText().toString().trim();
        if (!cb_check.isChecked()) {
            cb_check.setError("请仔细阅读并同意《隐私政策》和《用户协议》！");
            return false;
        } else {
            // Each step that passes clears its earlier error, so a corrected field stops showing
            // it.
            cb_check.setError(null);
        }
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError("请输入电话号码");
            return false;
        } else {
            etPhone.setError(null);
        }
        if (phone.length() < 9 || phone.length() > 11) {
            etPhone.setError("请输入正确的电话号码");
            return false;
        } else {
            etPhone.setError(null);
        }
        if (TextUtils.isEmpty(msgCode)) {
            etMsg.setError("请输入验证码");
            return false;
        } else {
            etMsg.setError(null);
        }
        return true;
    }

    @OnClick(R.id.btn_msg)
    void clickMsg() {
        String phone = etPhone.getText().toString().trim();
        // Only emptiness is checked here, unlike check, which also limits the length.
        if (RxDataTool.isNullString(phone)) {
            RxToast.warning("请输入手机号！");
            return;
        }
        hideSoftInput();
        if (dialog != null) {
            dialog.setTitle("正在处理...");
            dialog.show();
        }
        // The phone number goes in the path of both requests, and the dialog stays open across
        // both.
        OkGo.<String>post("https://userserver.service-host.example/User-Server/checkPhone/" + phone)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject objectJSON = JSON.parseObject(response.body());
                        // For checkPhone, status 0 means the number is not registered, so no SMS
                        // is requested; any other status goes on to sendSms.
                        if (objectJSON.getIntValue("status") == 0) {
                            RxToast.error("该手机号未注册！");
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        } else {
                            // The SMS request is nested, so it is sent only after the registration
                            // check has answered.
                            OkGo.<String>post("https://userserver.service-host.example/User-Server/sendSms/" + phone)
                                    .tag(this)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            JSONObject objectJSON = JSON.parseObject(response.body());
                                            if (objectJSON.getIntValue("status") == 0) {
                                                RxToast.success("验证码发送成功！");
                                                // The views are unbound if the screen was left while
                                                // the request ran; then only the toast shows.
                                                if (etMsg != null) {
                                                    if (mTimeCount == null) {
                                                        mTimeCount = new TimeCount(new WeakReference<LoginDXFragment>(LoginDXFragment.this), 60000, 1000);
                                                    }
                                                    // Starting the countdown disables btn_msg for about
                                                    // 60 seconds, and focus then moves to the code
                                                    // field.
                                                    mTimeCount.start();
                                                    etMsg.setFocusable(true);
                                                    etMsg.requestFocus();
                                                }
                                            } else {
                                                RxToast.error("验证码发送失败");

                                            }
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            if (response.message() != null) {
                                                RxToast.error("验证码发送失败！" + response.message());
                                            }
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed registration check shows no toast; it only closes the dialog.
                        super.onError(response);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the ticks that would write to btn_msg after the views are gone. Setting
        // the field to null lets a later call build a fresh timer.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroyView();
    }

    /**
     * The class is static and holds the fragment only through a WeakReference, so a pending
     * countdown keeps no strong reference to it.
     */
    private static class TimeCount extends CountDownTimer {
        WeakReference<LoginDXFragment> reference;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        TimeCount(WeakReference<LoginDXFragment> reference, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.reference = reference;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button, greys its text and shows the remaining whole seconds;
            // with 45300 ms left it shows 45.
            reference.get().btn_msg.setClickable(false);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.index_card_text_light));
            reference.get().btn_msg.setText(millisUntilFinished / 1000 + "秒重新获取");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button becomes clickable again and gets back the
            // primary colour and the request label.
            reference.get().btn_msg.setClickable(true);//从新获得点击
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.colorPrimary));
            reference.get().btn_msg.setText("获取验证码");
        }
    }
}
