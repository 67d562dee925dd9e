package com.talvitro.readbook.ui.questionbank;

import android.os.Bundle;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Practice screen of a course. ClassDetailFragment opens it with "gradeId" and "subjectId" in
 * the arguments. It shows the title bar with its back button.
 */
public class QueTjFragment extends BaseFragment {
    public static QueTjFragment newInstance(Bundle args) {
        QueTjFragment fragment = new QueTjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_que_tj;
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
    }
}
