/*
 * Inflates frag_que_result, injects itself via App's fragment component, sets dark status-bar text
 * in initViewAndEvent, and pops itself when the back image is tapped.
 */
package com.talvitro.readbook.ui.questionbank;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Answer result screen: the title bar with its back button.
 */
public class QueResultFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_que_result;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Package-private so that QueResultFragment_ViewBinding, which lives in the same package, can
     * call it on each debounced click.
     */
    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
}
