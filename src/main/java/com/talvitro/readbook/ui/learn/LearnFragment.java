package com.talvitro.readbook.ui.learn;

import android.content.Intent;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.classes.ClassDetailActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The learn tab, one of MainFragment's five pages. The user's courses are listed by
 * ClassDetailActivity, which the tab starts each time it is shown; its row 我的课程 starts it
 * again. Being a tab page it has no back button.
 */
public class LearnFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            clickMyClass();
        }
    }

    @OnClick(R.id.tv_my_class)
    void clickMyClass() {
        startActivity(new Intent(_mActivity, ClassDetailActivity.class));
    }
}
