/*
 * Drives the password login screen: it validates the form, requests storage permission, posts the
 * account, password and device serial as JSON, and routes the user to one of several next screens
 * depending on the reply. The phone field also works as a picker of saved accounts. Typing or
 * tapping the end icon queries DaoLitepal and shows a LoginInfoPopup, and dismissing the popup
 * copies the chosen account into both fields. The popup and the beans list are shared by the text
 * watcher, the end icon and the popup callback, so the selected index always refers to the last
 * list handed to the popup. The fragment is subscribed to EventBus from view setup until
 * onDestroyView, so it receives QR scan results.
 */
package com.talvitro.readbook.ui.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.db.DaoLitepal;
import com.talvitro.readbook.model.event.QRCodeEvent;
import com.talvitro.readbook.ui.card.BindCardFragment;
import com.talvitro.readbook.ui.code.ScanerCodeActivity;
import com.talvitro.readbook.ui.login.bean.UserBean;
import com.talvitro.readbook.ui.login.pop.CheckPermissionPopup;
import com.talvitro.readbook.ui.login.pop.LoginInfoPopup;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.RxJavaUtil;
import com.common.util.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.tl_phone)
    TextInputLayout tl_phone;
    @BindView(R.id.edit_sign_up_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.edit_sign_up_pass)
    AppCompatEditText etPass;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    /**
     * Built lazily on the first non-empty query and then reused; later queries only swap its list
     * through setUserBeans.
     */
    private LoginInfoPopup popup;
    /**
     * Holds the latest result of getAllUserInfo and is overwritten on every query; the popup's
     * dismiss callback reads it to map the selected index to an account.
     */
    private List<UserBean> beans;

    @OnClick(R.id.tv_title)
    void clickDX() {
        start(new LoginDXFragment());
    }

    @OnClick(R.id.btn_login)
    void clickLogin() {
        // Validation runs before any permission prompt, so an invalid form never triggers a
        // request.
        if (check()) {
            RxPermissions rxPermissions = new RxPermissions(_mActivity);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // A denied permission only shows a warning; the login request still goes out.
                    if(!aBoolean) {
                        RxToast.warning("权限拒绝将无法正常使用APP");
                    }
                    hideSoftInput();
                    // The device serial is sent as the dev field of the request body.
                    String id = RxJavaUtil.getSerialNumber();
                    // The progress dialog may be absent, hence the null check; both response
                    // callbacks dismiss it again.
                    if (dialog != null) {
                        dialog.setTitle("正在处理...");
                        dialog.show();
                    }
                    // Both values are trimmed, and these trimmed strings are what the response
                    // handler later stores and passes on.
                    String phone = etPhone.getText().toString().trim();
                    String pass = etPass.getText().toString().trim();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("account", phone);
                    jsonObject.put("password", pass);
                    jsonObject.put("dev", id);
                    String s = jsonObject.toJSONString();
                    OkGo.<String>post("https://userserver.appmaker.example/User-Server/login")
                            .tag(this)
                            .upJson(s)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The reply may arrive after the fragment has been removed;
                                    // touching its views or starting fragments then would fail, so
                                    // it returns early.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    JSONObject json = JSON.parseObject(response.body());
                                    int status = json.getIntValue("status");
                                    // Status 0 marks success; any other status shows the server's
                                    // msg text in an error toast.
                                    if (status == 0) {
                                        JSONObject data = json.getJSONObject("data");
                                        int role = data.getIntValue("gradeId");
                                        String schoolId = data.getString("schoolId");
                                        String clbum = data.getString("clbum");
                                        String userId = data.getString("userId");
                                        String student_phone = data.getString("Phone");
                                        String photoUrl = data.getString("photoUrl");
                                        // Account length picks the route first: a 7-character
                                        // account is treated as a temporary login and its token is
                                        // stored before moving on. Otherwise an empty userId means
                                        // the card is not bound yet, and only a bound account
                                        // reaches the last branch. For example, an 11-digit phone
                                        // with a userId skips both of the first two branches.
                                        if (phone.length() == 7) {
                                            //临时账号登录
                                            PreferenceUtils.setAppAuthorization(data.getString("Authorization"));
                                            Bundle bundle = new Bundle();
                                            bundle.putString("data", data.toJSONString());
                                            bundle.putString("zhanghao", phone);
                                            start(LoginLinShiFragment.newInstance(bundle));
                                        } else if (RxDataTool.isNullString(userId)) {
                                            //去绑卡
                                            String student_id = data.getString("id");
                                            // The record's id and the typed password go to the
                                            // card binding screen with mode 1; the QR path in
                                            // onEvent uses mode 0 and an empty password.
                                            start(BindCardFragment.newInstance(student_id, pass, 1));
                                        } else {
                                            // Every bound account is saved under its phone before
                                            // the profile check, so it appears in the account
                                            // picker even when the profile is incomplete.
                                            UserBean userBean = new UserBean(Long.parseLong(userId), phone, pass, photoUrl);
                                            DaoLitepal.INSTANCE.addUserInfo(phone, userBean);
                                            // A complete profile needs a non-zero gradeId plus
                                            // non-empty schoolId and clbum; if any one is missing,
                                            // for example gradeId 0, the completion screen opens
                                            // instead.
                                            if (role != 0 && !RxDataTool.isNullString(schoolId) && !RxDataTool.isNullString(clbum)) {
                                                LoginHelper.setAppProfile(data, pass, student_phone);
                                                RxToast.success("登录成功！");
                                                //先清空推送别名
                                                JPushInterface.setAlias(Utils.getContext(), 0, "");
                                                // The switch to MainActivity is delayed by 200 ms,
                                                // and the activity is checked again inside the
                                                // Runnable because the fragment may have been
                                                // detached in the meantime.
                                                if (getActivity() != null)
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            if (getActivity() == null) {
                                                                return;
                                                            }
                                                            startActivity(new Intent(getActivity(), MainActivity.class));
                                                            getActivity().finish();
                                                        }
                                                    }, 200);
                                            } else {
                                                // On this path the account itself, parsed as a long,
                                                // is stored as the user id together with the token.
                                                PreferenceUtils.setUserId(Long.parseLong(phone));
                                                PreferenceUtils.setAppAuthorization(data.getString("Authorization"));
                                                RxToast.normal("请完善个人信息");
                                                // startWithPop replaces this fragment instead of
                                                // stacking on it, unlike the start calls above.
                                                startWithPop(new LoginWanShanFragment());
                                            }
                                        }
                                    } else {
                                        RxToast.error("登录失败！" + json.getString("msg"));
                                    }
                                    // Reached for every parsed reply, success or failure, once the
                                    // route has been chosen.
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    RxToast.error("网络连接中断，请检查网络！");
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

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shows an error
     * at a time; each check that passes clears that field's earlier error.
     */
    private boolean check() {
        Editable stringPhone = etPhone.getText();
        Editable stringPass = etPass.getText();

        // The terms checkbox is tested first; the keyboard is hidden so the warning toast and the
        // checkbox error can be seen.
        if (!cb_check.isChecked()) {
            hideSoftInput();
            RxToast.warning("请仔细阅读并同意《使用条款和隐私政策》");
            cb_check.setError("点击同意");
            return false;
        } else {
            cb_check.setError(null);
        }
        if (TextUtils.isEmpty(stringPhone)) {
            etPhone.setError("请输入电话号码");
            return false;
        }
        etPhone.setError(null);
        // The account may be up to 15 characters. No lower bound or digit check is made here, so a
        // 7-character temporary account passes.
        if (stringPhone.length() > 15) {
            etPhone.setError("请输入正确的账号");
            return false;
        }
        etPhone.setError(null);

        if (TextUtils.isEmpty(stringPass)) {
            etPass.setError("请输入密码");
            return false;
        }
        etPass.setError(null);

        // Accepts lengths from 6 through 24 inclusive: 5 fails, 6 and 24 pass, 25 fails. These are
        // lengths of the raw text, before the trim applied when the request is built, so
        // surrounding spaces count.
        if (stringPass.length() < 6 || stringPass.length() > 24) {
            etPass.setError("密码必须大于6位小于24位");
            return false;
        }
        etPass.setError(null);

        return true;
    }

    @OnClick(R.id.iv_delete)
    void clickClear() {
        // Clearing the text fires afterTextChanged, which then hides this icon.
        etPhone.setText(null);
    }

    @OnClick(R.id.tv_regist)
    void clickRegist() {
        start(new RegisterFragment());
    }

    @OnClick(R.id.tv_find)
    void clickFind() {
        start(new FindMsgFragment());
    }

    @OnClick(R.id.tv_tk)
    void clickTk() {
        // Both policy links open the same in-app web view with an empty title; only the URL
        // differs.
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.appmaker.example/#/privacy_h5copy");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @OnClick(R.id.tv_zc)
    void clickZc() {
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.appmaker.example/#/privacy_h5");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @OnClick(R.id.btn_card)
    void clickCard() {
        // Camera is requested together with storage, and the result arrives as a single combined
        // flag.
        RxPermissions rxPermissions = new RxPermissions(_mActivity);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                //判断是否取得相机权限
                //如果没有相机权限
                if (!aBoolean) {
                    // On refusal the app's system settings page opens, where camera access can be
                    // granted.
                    Uri packageURI = Uri.parse("package:" + ContextUtil.getPackageName());
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    RxToast.error("拒绝相机权限将无法使用扫描功能");
                } else {
                    Intent intent = new Intent(getActivity(), ScanerCodeActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        // Finishes the whole host activity, not just this fragment.
        _mActivity.finish();
    }

    /**
     * Runs when this instance is brought back with new arguments. It registers with EventBus only
     * if needed, because onDestroyView unregisters and EventBus throws on a second registration of
     * the same subscriber.
     */
    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        setArguments(args);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_pass;
    }

    @Override
    protected void initInject() {
        // Dependency injection through the app-wide fragment component.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Registered at view setup; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        //先清空推送别名
        JPushInterface.setAlias(Utils.getContext(), 0, "");
        // Both calls use sequence 0, and the delete follows the empty-alias set.
        JPushInterface.deleteAlias(Utils.getContext(), 0);
        // The end icon toggles the saved-account popup. A tap while it shows closes it. Otherwise
        // accounts are queried with an empty filter and shown if the result is non-empty.
        tl_phone.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.isShow()) {
                    popup.dismiss();
                } else {
                    beans = DaoLitepal.INSTANCE.getAllUserInfo("");
                    if (beans != null && beans.size() > 0) {
                        if (popup == null) {
                            // The popup is built on first use with no dimmed backdrop and without
                            // taking focus, so the phone field keeps input while it shows.
                            popup = (LoginInfoPopup) new XPopup.Builder(mContext)
                                    .hasShadowBg(false)// 去掉半透明背景
                                    .isRequestFocus(false)
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss() {
                                            // Runs on every dismissal, whether or not a row was
                                            // picked; an index outside the current beans leaves
                                            // both fields unchanged.
                                            int selectIndex = popup.getSelectIndex();
                                            if (selectIndex >= 0 && selectIndex < beans.size()) {
                                                UserBean userBean = beans.get(selectIndex);
                                                // Filling the phone field fires the text watcher
                                                // again, which re-queries with the chosen phone.
                                                etPhone.setText(userBean.getPhone());
                                                etPass.setText(userBean.getPass());
                                            }
                                        }
                                    })
                                    .atView(etPhone)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                                    .asCustom(new LoginInfoPopup(mContext, beans));
                        } else {
                            popup.setUserBeans(beans);
                        }
                        popup.show();
                    } else {
                        if (popup != null && popup.isShow()) {
                            popup.dismiss();
                        }

                    }
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped as they appear: the text is split on spaces and rejoined, so
                // "138 1234" becomes "1381234". setText fires this method again, but the new text
                // has no space, so it stops after one extra pass; the cursor returns to where the
                // edit began.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        stringBuffer.append(str[i]);
                    }
                    etPhone.setText(stringBuffer.toString());
                    etPhone.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                // An empty field hides the clear icon and shows no popup; any other text filters
                // saved accounts by that text.
                if (TextUtils.isEmpty(s1)) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    beans = DaoLitepal.INSTANCE.getAllUserInfo(s1);
                    if (beans != null && beans.size() > 0) {
                        if (popup == null) {
                            popup = (LoginInfoPopup) new XPopup.Builder(mContext)
                                    .hasShadowBg(false)// 去掉半透明背景
                                    .isRequestFocus(false)
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss() {
                                            int selectIndex = popup.getSelectIndex();
                                            if (selectIndex >= 0 && selectIndex < beans.size()) {
                                                UserBean userBean = beans.get(selectIndex);
                                                etPhone.setText(userBean.getPhone());
                                                etPass.setText(userBean.getPass());
                                            }
                                        }
                                    })
                                    .atView(etPhone)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                                    .asCustom(new LoginInfoPopup(mContext, beans));
                        } else {
                            popup.setUserBeans(beans);
                        }
                        // The popup is shown only when the filter matches something; with no match
                        // it is neither created nor shown here.
                        popup.show();
                    }
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Ticking the box clears the error set by check(); unticking sets no error until the next
        // login attempt.
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_check.setError(null);
                }
            }
        });
        // The permission notice appears on each view setup until it is accepted in
        // showCheckDialog.
        if (PreferenceUtils.IsShowPermission()) {
            showCheckDialog();
        }
    }

    /**
     * The notice cannot be closed by tapping outside or pressing back, so it must be answered. "0"
     * finishes the activity, "1" clears the flag so the notice is not shown again, and any other
     * value does nothing.
     */
    private void showCheckDialog() {
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CheckPermissionPopup(mContext, this, new OnSubmitClick() {

                    @Override
                    public void onSubSuccess(String number, String str) {
                        if ("0".equals(number)) {
                            _mActivity.finish();
                        } else if ("1".equals(number)) {
                            PreferenceUtils.setIsShowPermission(false);
                        }
                    }
                }))
                .show();
    }

    /**
     * 扫码结果，绑卡二维码时跳转绑卡页面
     *
     * @param qrCodeEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QRCodeEvent qrCodeEvent) {
        // The payload is the text after the last "?", or the whole string when there is none;
        // "x?123" gives "123".
        String[] arrayResult = qrCodeEvent.getQrResult().split("\\?");
        String result = arrayResult[arrayResult.length - 1];
        // Only type 3 is acted on; other event types are ignored here.
        if (3 == qrCodeEvent.getType()) {
            //去绑卡
            start(BindCardFragment.newInstance(result, "", 0));
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the superclass tears down the view, matching the registration in
        // initViewAndEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
