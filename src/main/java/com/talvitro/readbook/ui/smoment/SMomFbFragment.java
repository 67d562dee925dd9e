/*
 * Loads ten rows per request into a RecyclerView fed by CommonAdapter. The one field currentIndex
 * carries the paging state. Refresh and onSupportVisible reset it to 1, load-more raises it, and a
 * failed request lowers it again so the same page is asked for next time. Every request goes
 * through loadData, is tagged with this fragment and is cancelled in onDestroyView. The reply's
 * hasNextPage turns the refresh layout's load-more on or off. loadData writes into mAdapter, so
 * initViewAndEvent must have run before any reply arrives.
 */
package com.talvitro.readbook.ui.smoment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqFbBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqFbViewBinder;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Issued-items page of SMomHomeFragment: the homework the user issued (URL_BXQ_SEFB), page by
 * page, reloaded each time the page comes into view. Its rows are BxqFbBean items drawn by
 * BxqFbViewBinder, which pushes the detail and report screens through the parent
 * SMomHomeFragment; 发布作业 opens BxqFbFragment.
 */
public class SMomFbFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;
    /**
     * One-based page number sent as "page"; page 1 replaces the rows, later pages are appended.
     */
    private int currentIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_s_mom_fb;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        mAdapter = new CommonAdapter();
        // Only BxqFbBean has a binder here, so onOk must hand the adapter rows of that class.
        mAdapter.register(BxqFbBean.class, new BxqFbViewBinder(this));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2 shown, load-more asks for page 3; if that fails, onError
                // puts currentIndex back to 2.
                currentIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1, so onOk replaces every row.
                currentIndex = 1;
                loadData();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each return to this page restarts at page 1 and drops any pages added by load-more.
        currentIndex = 1;
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Cancels every request still pending under this fragment's tag when the view goes away.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    /**
     * getParentFragment is cast to SMomHomeFragment, so this page only works inside that
     * fragment's pager; elsewhere the cast throws.
     */
    @OnClick(R.id.tv_fb)
    void clickFb() {
        ((SMomHomeFragment) getParentFragment()).start(new BxqFbFragment());
    }

    private void loadData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", currentIndex);
        jsonObject.put("limit", 10);
        OkGo.<String>post(UrlUtils.URL_BXQ_SEFB).tag(this).upJson(jsonObject.toJSONString()).execute(new RingCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both spinners are closed, whichever gesture started the load, before
                // RingCallback's own success handling runs.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                super.onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                // false marks the refresh or load-more as failed in SmartRefreshLayout.
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
                // Page 1 is never lowered, so currentIndex stays at least 1.
                if (currentIndex > 1) {
                    currentIndex--;
                }
                super.onError(response);
            }

            @Override
            void onOk(JSONObject answer) {
                JSONObject data = answer.getJSONObject("data");
                List<BxqFbBean> rows = data.getJSONArray("list").toJavaList(BxqFbBean.class);
                // fastjson's getBooleanValue reads a missing hasNextPage as false, which switches
                // load-more off; true turns it back on.
                mRefreshLayout.setNoMoreData(!data.getBooleanValue("hasNextPage"));
                // Example: after a refresh currentIndex is 1 and the ten rows replace the list;
                // after one load-more it is 2 and the next rows go after those ten.
                if (currentIndex == 1) {
                    mAdapter.setItems(rows);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.addItems(rows);
                }
            }
        });
    }
}
