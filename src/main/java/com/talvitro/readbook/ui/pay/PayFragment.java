package com.talvitro.readbook.ui.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * Order payment screen. Callers pass the product in the arguments (productId, price, productName, currOrPackage, orderId, regionType, vipDiscount); no payment is made here, so nothing is marked as bought.
 */
public class PayFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static PayFragment newInstance(Bundle bundle) {
        PayFragment fragment = new PayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        tvTitle.setText("支付订单");
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }
}
