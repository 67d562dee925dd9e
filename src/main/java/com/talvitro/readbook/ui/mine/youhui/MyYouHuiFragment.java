/*
 * Gives AccountListFragment a title and a loader. load() passes list() a GET request for
 * URL_MY_YOUHUI tagged with this fragment, the base class's adapter, and YhListFragment::coupon.
 */
package com.talvitro.readbook.ui.mine.youhui;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.mine.AccountListFragment;
import com.talvitro.readbook.ui.youhuijuan.YhListFragment;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;

/**
 * Opened by MineFragment's coupon row: the coupons the user took, from URL_MY_YOUHUI.
 */
public class MyYouHuiFragment extends AccountListFragment {

    @Override
    protected int titleId() {
        return R.string.mine_title_my_youhui;
    }

    @Override
    protected void load() {
        // YhListFragment::coupon is the same method reference the coupon list uses, passed as
        // list()'s third argument.
        list(OkGo.<String>get(UrlUtils.URL_MY_YOUHUI).tag(this), adapter, YhListFragment::coupon);
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
