/*
 * Drives two request chains that share the progress dialog from BaseFragment: clickMsg checks the
 * number and then asks for a code, starting TimeCount when the code is sent, and clickLogin
 * validates both fields with check and posts them for verification before moving on to
 * PassSetFragment. Each chain shows the dialog before its first request and dismisses it in
 * whichever callback ends the chain. mTimeCount exists between initViewAndEvent and onDestroyView,
 * and its null check decides whether a late reply still starts the countdown. Requests are tagged
 * with this fragment.
 */
package com.talvitro.readbook.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;

import java.lang.ref.WeakReference;

/**
 * Password recovery by SMS. It reuses the message-login layout, retitled, with the register link
 * hidden: a code is sent only to a registered number, and once the server accepts the code the
 * password screen replaces this one in mode 1.
 */
public class FindMsgFragment extends BaseFragment {

    /**
     * The watcher added in initViewAndEvent strips spaces from this field and toggles iv_delete.
     */
    @BindView(R.id.edit_sign_up_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_bottom1)
    TextView tv_bottom1;
    @BindView(R.id.tv_zc)
    TextView tv_zc;
    @BindView(R.id.tv_tk)
    TextView tv_tk;
    /**
     * Visible only while the phone field holds text; a tap clears that field.
     */
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.edit_sign_up_msg)
    AppCompatEditText etMsg;
    /**
     * TimeCount locks and relabels this button during the countdown.
     */
    @BindView(R.id.btn_msg)
    AppCompatButton btn_msg;

    /**
     * Created in initViewAndEvent and cleared in onDestroyView.
     */
    private TimeCount mTimeCount;

    @Override
    protected int getLayoutId() {
        // The layout is shared with message login; initViewAndEvent changes its title and hides
        // the parts not used here.
        return R.layout.fragment_login_msg;
    }

    /**
     * Checks phone and code, then asks the server to verify the code. Status 0 means it matched.
     */
    @OnClick(R.id.btn_login)
    void clickLogin() {
        // check marks the first failing field with an error and returns false, so nothing is sent.
        if (check()) {
            hideSoftInput();
            // dialog comes from BaseFragment and may be null, so every show and dismiss is
            // guarded.
            if (dialog != null) {
                dialog.setTitle("正在处理...");
                dialog.show();
            }
            // phone and msg are captured by the callback and passed to PassSetFragment, so the
            // next screen receives the pair the server just accepted.
            String phone = etPhone.getText().toString().trim();
            String msg = etMsg.getText().toString().trim();
            JSONObject param = new JSONObject();
            param.put("phone", phone);
            param.put("msgCode", msg);
            // Posts {"phone": …, "msgCode": …} as JSON.
            OkGo.<String>post("https://userserver.example/User-Server/checkMsg").tag(this).upJson(param.toJSONString()).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (jsonObject.getIntValue("status") == 0) {
                        // Mode 1 is a reset of an existing account's password.
                        startWithPop(PassSetFragment.newInstance(phone, msg, 1));
                    } else {
                        // An empty or missing server message falls back to a fixed error text.
                        if (RxDataTool.isNullString(jsonObject.getString("msg"))) {
                            RxToast.error("验证码错误");
                        } else {
                            RxToast.error(jsonObject.getString("msg"));
                        }
                    }
                    // Dismissed after either branch, so the dialog closes whether the code matched
                    // or not.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The failure toast appears only when the response has a message; the dialog
                    // is dismissed either way.
                    if (response.message() != null) {
                        RxToast.error("验证失败，原因：" + response.message());
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    @OnClick(R.id.iv_delete)
    void clickClear() {
        // setText(null) empties the field, and afterTextChanged then hides iv_delete.
        etPhone.setText(null);
    }

    @OnClick(R.id.tv_tk)
    void clickTk() {
        // Opens a web page in ActivityWebView through the URL extra, with an empty title.
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.site.example/#/privacy_h5copy");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @OnClick(R.id.tv_zc)
    void clickZc() {
        // Same as clickTk, with a different page.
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
        // INVISIBLE keeps the space of tv_title2 and tv_regist, so the rest of the shared layout
        // does not shift.
        tv_title1.setText("找回密码");
        tv_title2.setVisibility(View.INVISIBLE);
        tv_regist.setVisibility(View.INVISIBLE);
        // 60000 ms in steps of 1000 ms gives about one label per second for a minute; the weak
        // reference keeps the timer from holding the fragment.
        mTimeCount = new TimeCount(new WeakReference<FindMsgFragment>(this), 60000, 1000);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped as they are typed or pasted.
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
                // Shows the clear icon only while there is text to clear.
                if (TextUtils.isEmpty(s.toString())) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Phone non-empty and 9 to 11 characters, then a non-empty code; stops at the first failure.
     */
    private boolean check() {
        // Both values are trimmed, so surrounding spaces do not count toward the length check.
        String phone = etPhone.getText().toString().trim();
        String msg = etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError("请输入电话号码");
            return false;
        } else if (phone.length() < 9 || phone.length() > 11) {
            etPhone.setError("请输入正确的电话号码");
            return false;
        } else {
            // Clears an error left by an earlier failed attempt once the number is valid.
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

    /**
     * checkPhone answers status 0 for an unregistered number, so only a non-zero status goes on to
     * sendSms. The countdown starts when sendSms returns 0.
     */
    @OnClick(R.id.btn_msg)
    void clickMsg() {
        // Only emptiness is checked before sending; the 9 to 11 length rule applies only in check.
        String phone = etPhone.getText().toString().trim();
        if (RxDataTool.isNullString(phone)) {
            RxToast.warning("请输入手机号！");
            return;
        }
        hideSoftInput();
        if (dialog != null) {
            dialog.setTitle("正在处理...");
            dialog.show();
        }
        // The phone number is appended to the request path rather than sent in a body.
        OkGo.<String>post("https://userserver.example/User-Server/checkPhone/" + phone).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                // Status 0 here means the number is not registered, so the chain ends with a toast
                // and no code is sent.
                if (jsonObject.getIntValue("status") == 0) {
                    RxToast.error("该手机号未注册！");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    // The dialog stays open across both requests; this inner request's callbacks
                    // dismiss it.
                    OkGo.<String>post("https://userserver.example/User-Server/sendSms/" + phone).tag(this).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            if (jsonObject.getIntValue("status") == 0) {
                                RxToast.success("验证码发送成功！");
                                // mTimeCount is null once onDestroyView has run, so a reply
                                // arriving after that skips the countdown and the focus change.
                                if (mTimeCount != null) {
                                    mTimeCount.start();
                                    // Moves the cursor to the code field once a code is on its
                                    // way.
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
                super.onError(response);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelled first so that no tick reaches btn_msg after the views are unbound.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            // Cleared so that the sendSms callback's null check skips the countdown for a
            // destroyed view.
            mTimeCount = null;
        }
        super.onDestroyView();
    }

    /**
     * Locks the resend button with a seconds label while counting down and restores it at the end.
     * The fragment is held weakly.
     */
    private static class TimeCount extends CountDownTimer {
        WeakReference<FindMsgFragment> reference;

        TimeCount(WeakReference<FindMsgFragment> reference, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.reference = reference;
        }

        /**
         * Example: millisUntilFinished 59500 divides to 59, so the label reads 59 followed by the
         * resend text; integer division drops the fraction.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            reference.get().btn_msg.setClickable(false);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.index_card_text_light));
            reference.get().btn_msg.setText(millisUntilFinished / 1000 + "秒重新获取");
        }

        /**
         * Restores the clickable state, the primary color and the original label, ready for
         * another request.
         */
        @Override
        public void onFinish() {
            reference.get().btn_msg.setClickable(true);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.colorPrimary));
            reference.get().btn_msg.setText("获取验证码");
        }
    }
}
