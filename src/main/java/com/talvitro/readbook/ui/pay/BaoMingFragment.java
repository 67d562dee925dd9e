package com.talvitro.readbook.ui.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * Sign-up screen for a course (type 1) or a package (type 2). Callers pass the detail bean as "data" with type, keshiCount, regionType and vipDiscount; no order is placed here, so nothing is marked as bought.
 */
public class BaoMingFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static BaoMingFragment newInstance(Bundle bundle) {
        BaoMingFragment fragment = new BaoMingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bao_ming;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        tvTitle.setText("报名");
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }
}
