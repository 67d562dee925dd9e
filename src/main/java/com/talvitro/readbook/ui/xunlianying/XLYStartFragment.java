/*
 * Fills its list from URL_XLY_LIST: the first page is requested once when the views are set up,
 * and RowsCallback turns each JSON row into an XqKmBean shown through XqtjKmViewBinder, the same
 * binder the learning-situation list uses. The back button calls the base fragment's pop.
 */
package com.talvitro.readbook.ui.xunlianying;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.talvitro.readbook.util.RowsCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Training camp entry screen, opened from the home entries: the training camps open to the user,
 * each with its dates.
 */
public class XLYStartFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_xly_start;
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
        // The request is tagged with this fragment, and each JSON row goes through row below
        // before the beans reach the list.
        OkGo.<String>post(UrlUtils.URL_XLY_LIST).tag(this).upJson(RowsCallback.firstPage())
                .execute(new RowsCallback(RowsCallback.list(rv, XqKmBean.class, new XqtjKmViewBinder(this))) {
                    @Override
                    protected Object row(JSONObject item) {
                        // startTime and endTime are joined by 至 to form the third field, so a camp
                        // running from A to B shows A至B.
                        return new XqKmBean(item.getString("id"), item.getString("name"),
                                item.getString("startTime") + "至" + item.getString("endTime"));
                    }
                });
    }
}
