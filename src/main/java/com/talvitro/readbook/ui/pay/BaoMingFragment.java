package com.talvitro.readbook.ui.pay;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classDetail.ClassDetailBean;
import com.talvitro.readbook.model.bean.tcdetail.TcDetailBean;

import java.io.Serializable;

/**
 * Sign-up screen for a course (type 1) or a package (type 2). Callers pass the detail bean as
 * "data" with type, keshiCount, regionType and vipDiscount. It shows the product, its lessons and
 * price on the pay page's views; 立即报名 hands the product to PayFragment in its place.
 */
public class BaoMingFragment extends PayFragment {

    public static BaoMingFragment newInstance(Bundle bundle) {
        BaoMingFragment fragment = new BaoMingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        tvTitle.setText("报名");
        btnCommit.setText(R.string.account_bao_ming);
        Bundle args = getArguments();
        Serializable data = args.getSerializable("data");
        Bundle pay = new Bundle();
        if (data instanceof ClassDetailBean) {
            ClassDetailBean course = (ClassDetailBean) data;
            pay.putString("productId", String.valueOf(course.getId()));
            pay.putString("productName", course.getCourseName());
            pay.putString("price", course.getPrice());
        } else {
            TcDetailBean tc = (TcDetailBean) data;
            pay.putString("productId", String.valueOf(tc.getId()));
            pay.putString("productName", tc.getName());
            pay.putString("price", tc.getPrice());
        }
        pay.putString("currOrPackage", String.valueOf(args.getInt("type")));
        pay.putString("regionType", args.getString("regionType"));
        pay.putString("vipDiscount", args.getString("vipDiscount"));
        show(pay);
        tvDetail.setText("共" + args.getInt("keshiCount") + "课时");
    }

    @Override
    void clickCommit() {
        startWithPop(PayFragment.newInstance(product));
    }
}
