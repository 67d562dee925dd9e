/*
 * Shows a centered consent dialog whose body text holds two tappable phrases that open pages in an
 * in-app web view, and reports the user's choice through an OnSubmitClick callback. onCreate
 * builds the styled text and makes its spans clickable, and onShow wires the two buttons. The
 * listener gets "1" when the user accepts, after dismiss has been called, and "0" when the user
 * declines with a quick second tap on cancel. The dialog's height is capped at 85% of the window
 * height.
 */
package com.talvitro.readbook.ui.login.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;

public class CheckPermissionPopup extends CenterPopupView {
    /**
     * Used both to resolve the activity for the web view intent and to launch it; only the
     * three-argument constructor sets it.
     */
    private BaseFragment fragment;
    /**
     * Receives "1" on accept and "0" on decline, with an empty second argument in both cases.
     */
    private OnSubmitClick submitListener;

    public CheckPermissionPopup(@NonNull Context context) {
        super(context);
    }

    public CheckPermissionPopup(@NonNull Context context, BaseFragment fragment, OnSubmitClick submitListener) {
        super(context);
        this.fragment = fragment;
        this.submitListener = submitListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_content = findViewById(R.id.tv_content);
        // The two spans differ only in the URL extra they pass; both open the same web view screen
        // with the same title.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(fragment.requireActivity(), ActivityWebView.class);
                intent.putExtra("URL", "https://www.app.example/#/privacy_h5");
                intent.putExtra("title", "示例应用");
                fragment.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The span is drawn in a fixed color with no underline, so it reads as a link
                // without the default link styling.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#18A6E2"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(fragment.requireActivity(), ActivityWebView.class);
                intent.putExtra("URL", "https://www.app.example/#/privacy_h5copy");
                intent.putExtra("title", "示例应用");
                fragment.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#18A6E2"));
                ds.setUnderlineText(false);
            }
        };

        // The text is built piece by piece and rendered into tv_content; each setClickSpan call
        // follows the append of the phrase it makes clickable, so reordering the calls moves the
        // links.
        RxTextTool.getBuilder("").setAlign(Layout.Alignment.ALIGN_CENTER).append("请您务必仔细阅读、充分理解\"用户协议\"和\"隐私政策\"中的各项条款，包括但不限于：为了向你提供即时通讯、内容分享等服务,我们需要收集你的设备信息、操作日志等个人信息。").
                setLeadingMargin(50, 0).append("\n").append("您可阅读").setLeadingMargin(50, 0).append("《隐私政策》").setClickSpan(clickableSpan).append("和").append("《用户协议》").setClickSpan(clickableSpan2).append("了解详细信息。如你同意,请点击“同意”开始接受我们的服务。").into(tv_content);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpans, and
        // taps on the phrases would do nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The listeners are set again on every showing, and the cancel path never calls dismiss
        // itself.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // declining only takes effect on a quick second tap
                if (RxToast.doubleClickExit()) {
                    submitListener.onSubSuccess("0", "");
                }
            }
        });

        findViewById(R.id.btn_conform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss is called before the callback runs.
                dismiss();
                submitListener.onSubSuccess("1", "");
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // For a 2000-pixel window the cap is 1700 pixels; the int cast drops any fraction of the
        // float product.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_check_permission;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
