package com.talvitro.readbook.ui.sygh;

import android.content.Intent;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.UrlUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tamsiree.rxui.activity.ActivityWebView;

/**
 * Screen of the home menu's entry 3, opened when that module is native: the career-planning page
 * of URL_ZYTB for the user's phone, opened in the web view screen in this screen's place.
 */
public class SyghFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sygh;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", UrlUtils.URL_ZYTB + PreferenceUtils.getUserId());
        intent.putExtra("title", getString(R.string.home_title_sygh));
        startActivity(intent);
        pop();
    }
}
