package com.talvitro.readbook.ui.mine.dingdan;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.mine.AccountListFragment;
import com.talvitro.readbook.ui.mine.InfoRow;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;

/**
 * Opened by MineFragment's order row and by the course pages after a payment: the user's orders,
 * from URL_MY_DINGDAN, each with its price, whether it is paid (status 1) and when it was placed.
 */
public class MyDdFragment extends AccountListFragment {

    @Override
    protected int titleId() {
        return R.string.mine_title_my_dd;
    }

    @Override
    protected void load() {
        list(OkGo.<String>get(UrlUtils.URL_MY_DINGDAN).tag(this), adapter, MyDdFragment::order);
    }

    private static InfoRow order(JSONObject item) {
        return new InfoRow(item.getString("productName"), "￥" + item.getString("price") + "  "
                + ("1".equals(item.getString("status")) ? "已支付" : "未支付") + "  " + item.getString("createTime"));
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
