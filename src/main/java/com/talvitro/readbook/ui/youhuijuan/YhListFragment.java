package com.talvitro.readbook.ui.youhuijuan;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.mine.AccountListFragment;
import com.talvitro.readbook.ui.mine.InfoRow;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

/**
 * The coupons to take (URL_QUERY_YOUHUI), which the home page opens with its own arguments (kept
 * as given). 领取 sends the coupon to URL_LQ_YOUHUI; a coupon taken then lists under
 * MyYouHuiFragment.
 */
public class YhListFragment extends AccountListFragment {

    public static YhListFragment newInstance(Bundle bundle) {
        YhListFragment fragment = new YhListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** A coupon's row: its name, and what it takes off above what amount until when. */
    public static InfoRow coupon(JSONObject item) {
        return new InfoRow(item.getString("name"), "满" + item.getString("full") + "减"
                + item.getString("amount") + "  有效期至" + item.getString("endTime"));
    }

    @Override
    protected int titleId() {
        return R.string.mine_title_yh_list;
    }

    @Override
    protected void load() {
        list(OkGo.<String>get(UrlUtils.URL_QUERY_YOUHUI).tag(this), adapter, this::row);
    }

    /** A coupon already taken ("receive" 1) says so; another can be taken. */
    private InfoRow row(final JSONObject item) {
        final InfoRow row = coupon(item);
        if ("1".equals(item.getString("receive"))) {
            row.setAction("已领取", null);
        } else {
            row.setAction("领取", () -> take(item.getString("id"), row));
        }
        return row;
    }

    private void take(String id, final InfoRow row) {
        JSONObject param = new JSONObject();
        param.put("couponsId", id);
        OkGo.<String>post(UrlUtils.URL_LQ_YOUHUI).tag(this).upJson(param.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                if (json.getIntValue("status") == 0) {
                    RxToast.success(json.getString("msg"));
                    row.setAction("已领取", null);
                    adapter.notifyDataSetChanged();
                } else {
                    RxToast.error(json.getString("msg"));
                }
            }
        });
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
