/*
 * Builds the member plans page on AccountListFragment. The base supplies the titled list and its
 * adapter; this class supplies the title id, a GET request for URL_VIP_LIST tagged with the
 * fragment, and plan, which maps each JSON plan to an InfoRow.
 */
package com.talvitro.readbook.ui.mine.member;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.mine.AccountListFragment;
import com.talvitro.readbook.ui.mine.InfoRow;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;

/**
 * Opened by MineFragment's VIP button: the member plans of URL_VIP_LIST, each with its price, days
 * and what it gives.
 */
public class MemberFragment extends AccountListFragment {

    @Override
    protected int titleId() {
        return R.string.mine_title_member;
    }

    @Override
    protected void load() {
        list(OkGo.<String>get(UrlUtils.URL_VIP_LIST).tag(this), adapter, MemberFragment::plan);
    }

    private static InfoRow plan(JSONObject item) {
        // For example, price "30", days "90" and a description give "￥30 / 90天  " followed by the
        // description. A missing key comes back from getString as null and prints as the text
        // "null".
        return new InfoRow(item.getString("name"), "￥" + item.getString("price") + " / "
                + item.getString("days") + "天  " + item.getString("description"));
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
