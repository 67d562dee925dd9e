/*
 * Shows the user's paged gold-record history in a pull-to-refresh list, fetched page by page from
 * the server. initViewAndEvent wires the toolbar, back button and title, starts a refresh and then
 * calls initRecycleView, which installs the refresh/load-more listener and the adapter. Both
 * listener callbacks adjust the shared currentIndex and then call loadData. loadData posts that
 * page number with a limit of 10. Its callback uses currentIndex to decide whether the parsed rows
 * replace the list or are appended to it.
 */
package com.talvitro.readbook.ui.pksai;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseBindFragment;
import com.talvitro.readbook.databinding.FragmentLizhiBinding;
import com.talvitro.readbook.ui.home.bean.QianDaoHBean;
import com.talvitro.readbook.ui.home.viewbinder.QianDaoViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;

public class XueBeiListFragment extends BaseBindFragment<FragmentLizhiBinding> {

    /**
     * Has a single binder registered for QianDaoHBean, so every row the list shows is one parsed
     * record.
     */
    private CommonAdapter mAdapter;
    /**
     * 1-based page number sent as "page". Refresh sets it to 1 and each load-more raises it by
     * one. On a non-zero status it is replaced by endFailedLoad's result.
     */
    private int currentIndex;


    /**
     * Factory that attaches the given Bundle as the fragment's arguments before returning it.
     */
    public static XueBeiListFragment newInstance(Bundle args) {
        XueBeiListFragment fragment = new XueBeiListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }

    @Override
    protected void initInject() {

    }


    @Override
    protected void initViewAndEvent() {
        fitsLayoutOverlap(viewBinding.toolbar);
        initHeadView(viewBinding.layoutRefresh, viewBinding.header);
        // Starts the refresh through the layout rather than calling loadData directly, so page
        // loading always goes through the refresh listener.
        viewBinding.layoutRefresh.autoRefresh();
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this fragment via pop().
                pop();
            }
        });
        viewBinding.tvTitle.setText("学贝明细");
        initRecycleView();

    }

    private void initRecycleView() {
        // Paging starts at 1, so the first request after a refresh asks for "page": 1.
        currentIndex = 1;
        viewBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, currentIndex goes 2 → 3 and the next
                // request asks for page 3.
                currentIndex = currentIndex + 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, which makes the callback replace the
                // adapter's items instead of appending.
                currentIndex = 1;
                loadData();
            }
        });
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(_mActivity);
        viewBinding.rv.setLayoutManager(layoutManager);
        mAdapter = new CommonAdapter();
        // Registering the bean class lets the adapter pick QianDaoViewBinder for every
        // QianDaoHBean item it is given.
        mAdapter.register(QianDaoHBean.class, new QianDaoViewBinder(0));
        viewBinding.rv.setAdapter(mAdapter);
    }

    /**
     * Builds the JSON body {"page": currentIndex, "limit": 10} and posts it. The response is
     * turned into QianDaoHBean rows, and the refresh layout is closed according to which page was
     * requested.
     */
    private void loadData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", currentIndex);
        jsonObject.put("limit", 10);
        // Tagged with this fragment so OkGo can identify or cancel the request by that tag.
        OkGo.<String>post("https://api.readbook.example/pkContest/getUserGoldRecord")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject object = JSON.parseObject(response.body());
                            if (object != null) {
                                // Only status 0 is treated as success; any other value takes the
                                // error branch below.
                                if (object.getIntValue("status") == 0) {
                                    JSONObject data = object.getJSONObject("data");
                                    if (data != null) {
                                        // fastjson's getBooleanValue yields false when the key is
                                        // absent, so a missing hasNextPage marks the list as
                                        // complete.
                                        boolean hasNextPage = data.getBooleanValue("hasNextPage");
                                        JSONArray list = data.getJSONArray("list");
                                        // Stays empty when "list" is absent. A first page then
                                        // clears the adapter, and a later page appends nothing.
                                        ArrayList<QianDaoHBean> qd = new ArrayList<>();
                                        if (list != null) {
                                            int size = list.size();
                                            for (int i = 0; i < size; i++) {
                                                JSONObject o = list.getJSONObject(i);
                                                // Each field is kept as a string exactly as sent,
                                                // with no parsing or formatting.
                                                String goldNum = o.getString("goldNum");
                                                String userId = o.getString("userId");
                                                String type = o.getString("type");
                                                String createTime = o.getString("createTime");
                                                QianDaoHBean qianDaoHBean = new QianDaoHBean();
                                                qianDaoHBean.setGoldNum(goldNum);
                                                qianDaoHBean.setType(type);
                                                qianDaoHBean.setUserId(userId);
                                                qianDaoHBean.setCreateTime(createTime);
                                                qd.add(qianDaoHBean);
                                            }
                                        }
                                        // Page 1 (or lower) means a refresh: the refresh animation
                                        // is finished and the items are replaced.
                                        if (currentIndex <= 1) {
                                            if (viewBinding.layoutRefresh != null) {
                                                viewBinding.layoutRefresh.finishRefresh(true);
                                                if (!hasNextPage) {
                                                    // With no next page, the layout is told there is no
                                                    // more data, so further load-more gestures do not
                                                    // fire.
                                                    viewBinding.layoutRefresh.finishRefreshWithNoMoreData();
                                                }
                                            }
                                            // Replaces the whole item list and notifies the
                                            // adapter so the RecyclerView redraws from scratch.
                                            mAdapter.setItems(qd);
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            if (viewBinding.layoutRefresh != null) {
                                                // Pages after the first come from load-more, so the
                                                // load-more state is closed rather than the refresh
                                                // state.
                                                viewBinding.layoutRefresh.finishLoadMore(true);
                                                if (!hasNextPage) {
                                                    viewBinding.layoutRefresh.finishLoadMoreWithNoMoreData();
                                                }
                                            }
                                            // Appends this page's rows after the rows already
                                            // shown.
                                            mAdapter.addItems(qd);
                                        }
                                    }
                                } else {
                                    // On failure, currentIndex takes whatever page number
                                    // endFailedLoad returns for this layout and the failed page.
                                    currentIndex = endFailedLoad(viewBinding.layoutRefresh, currentIndex);
                                    // Shows the server's "msg" when it is non-empty; otherwise a
                                    // fixed network-failure message is shown.
                                    if (RxDataTool.isNullString(object.getString("msg"))) {
                                        RxToast.error("加载失败，请检查网络");
                                    } else {
                                        RxToast.error(object.getString("msg"));
                                    }
                                }
                            }
                        }
                    }

                });
    }


}
