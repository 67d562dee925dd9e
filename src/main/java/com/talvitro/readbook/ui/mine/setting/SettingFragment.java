/*
 * Shows the app version and opens four information pages, each through open(), which starts
 * ActivityWebView with one of UrlUtils' URLs. SettingFragment_ViewBinding calls the click methods
 * by name, so renaming one means changing the binding too.
 */
package com.talvitro.readbook.ui.mine.setting;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxui.activity.ActivityWebView;

/**
 * Opened by MineFragment's settings icon: the agreement, privacy, intellectual-property and
 * about pages that UrlUtils names, each in ActivityWebView as LoginFragment opens its links, and
 * the app's version.
 */
public class SettingFragment extends BaseFragment {

    /**
     * Filled by the view binding and written once, in initViewAndEvent.
     */
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @OnClick(R.id.tv_xieyi)
    void clickXieyi() {
        open(UrlUtils.URL_USER_XIEYI);
    }

    @OnClick(R.id.tv_yinsi)
    void clickYinsi() {
        open(UrlUtils.URL_USER_YINSI);
    }

    @OnClick(R.id.tv_chanquan)
    void clickChanquan() {
        open(UrlUtils.URL_USER_CHANQUAN);
    }

    @OnClick(R.id.tv_about)
    void clickAbout() {
        open(UrlUtils.URL_USER_ABOUT);
    }

    /**
     * Shared by all four link handlers; only the URL differs between them, and the title extra is
     * always passed empty.
     */
    private void open(String url) {
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", url);
        intent.putExtra("title", "");
        // The Intent is built on _mActivity, the host activity, so the web page opens as a
        // separate activity above it.
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_setting;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // The version name from UrlUtils is the format argument of the account_version string.
        tvVersion.setText(getString(R.string.account_version, UrlUtils.getVersionName()));
    }
}
