package com.talvitro.readbook.ui.questionbank;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.talvitro.readbook.util.RowsCallback;
import com.talvitro.readbook.util.UrlUtils;

/**
 * Wrong-question page. QuestBankFragment holds it as one of its three pages: the catalogues of
 * the user's mistakes, each with how many it holds. StockFragment and CollectQueFragment are the
 * same list, loaded from their own paths.
 */
public class WrongQueFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_wrong_que;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    protected String url() {
        return UrlUtils.URL_QUEST_WRONG_ML;
    }

    protected XqKmBean row(JSONObject item) {
        return new XqKmBean(item.getString("catalogueId"), item.getString("catalogueName"), item.getString("num") + "题");
    }

    /**
     * What a tapped row opens; here nothing.
     */
    protected void open(XqKmBean bean) {
    }

    @Override
    protected void initViewAndEvent() {
        XqtjKmViewBinder binder = new XqtjKmViewBinder(this, new XqtjKmViewBinder.OnRowClick() {
            @Override
            public void onRowClick(XqKmBean bean) {
                open(bean);
            }
        });
        OkGo.<String>post(url()).tag(this).execute(new RowsCallback(RowsCallback.list(rv, XqKmBean.class, binder)) {
            @Override
            protected Object row(JSONObject item) {
                return WrongQueFragment.this.row(item);
            }
        });
    }
}
