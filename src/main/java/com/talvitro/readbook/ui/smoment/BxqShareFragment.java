package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Invitation screen of a class: the class card, its name and number, which others enter to ask to
 * join. The bundle carries "bjName" and "bjBh" (the class number).
 */
public class BxqShareFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bh)
    TextView tv_bh;

    public static BxqShareFragment newInstance(Bundle args) {
        BxqShareFragment fragment = new BxqShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_share;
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
        tv_name.setText(getArguments().getString("bjName"));
        tv_bh.setText("班级编号：" + getArguments().getString("bjBh"));
    }
}
