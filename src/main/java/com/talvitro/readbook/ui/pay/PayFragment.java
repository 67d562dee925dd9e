package com.talvitro.readbook.ui.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.PayEvent;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;

/**
 * Order payment screen. Callers pass the product in the arguments (productId, price, productName,
 * currOrPackage, orderId, regionType, vipDiscount). Paying places the order through
 * URL_ORDER_CREATE when there is no orderId yet, then asks the payment service (URL_PAY_ZFB) to
 * pay it. The outcome goes out as a PayEvent, on which the course pages mark the course bought or
 * open the orders, and the screen closes.
 */
public class PayFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * The product, in the arguments' form.
     */
    Bundle product;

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
        btnCommit.setText(R.string.account_pay);
        show(getArguments());
        if (!TextUtils.isEmpty(product.getString("vipDiscount"))) {
            tvDetail.setText("原价：￥" + product.getString("price"));
        }
    }

    /** Shows the product's name and the price to pay. */
    void show(Bundle product) {
        this.product = product;
        tvName.setText(product.getString("productName"));
        tvPrice.setText("￥" + payPrice());
    }

    /**
     * The price, or with a vipDiscount the member price as the course pages show it: the discount
     * is in tenths, rounded half-up to two decimals ("99.9" at "8" is 79.92).
     */
    String payPrice() {
        String price = product.getString("price");
        String discount = product.getString("vipDiscount");
        if (TextUtils.isEmpty(discount)) {
            return price;
        }
        return new BigDecimal(price).multiply(new BigDecimal(discount))
                .divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @OnClick(R.id.btn_commit)
    void clickCommit() {
        String orderId = product.getString("orderId");
        if (orderId != null) {
            pay(orderId);
            return;
        }
        JSONObject order = new JSONObject();
        order.put("productId", product.getString("productId"));
        order.put("productType", product.getString("currOrPackage"));
        order.put("productName", product.getString("productName"));
        order.put("price", payPrice());
        order.put("regionType", product.getString("regionType"));
        OkGo.<String>post(UrlUtils.URL_ORDER_CREATE).tag(this).upJson(order.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                if (json.getIntValue("status") == 0) {
                    String id = json.getJSONObject("data").getString("id");
                    product.putString("orderId", id);
                    pay(id);
                } else {
                    RxToast.error("下单失败，" + json.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.error("网络连接中断，请检查网络！");
            }
        });
    }

    /** Asks the payment service to pay the order; status 0 means it is paid. */
    private void pay(String orderId) {
        JSONObject param = new JSONObject();
        param.put("orderId", orderId);
        OkGo.<String>post(UrlUtils.URL_PAY_ZFB).tag(this).upJson(param.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                boolean paid = json.getIntValue("status") == 0;
                if (paid) {
                    RxToast.success("支付成功！");
                } else {
                    RxToast.error("支付未完成，" + json.getString("msg"));
                }
                EventBus.getDefault().post(new PayEvent(paid));
                pop();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxToast.error("支付未完成，网络连接中断");
            }
        });
    }
}
