/*
 * Shows a paged list of the user's trophy records, ten per request, inside a pull-to-refresh
 * layout. A refresh resets the page counter to 1 and a load-more advances it; both then call
 * loadData, which posts the page and limit as JSON and turns each returned record into a
 * QianDaoHBean. The page counter, shared by the listener and the response callback, decides two
 * things: whether a result replaces the list (page 1) or is appended (later pages), and whether
 * the refresh or the load-more indicator is closed.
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class JiangBeiListFragment extends BaseBindFragment<FragmentLizhiBinding> {

    /**
     * 1-based page number of the most recently requested page. The refresh listener sets it,
     * load-more increments it, and a failed response replaces it with whatever endFailedLoad
     * returns.
     */
    private int currentIndex;
    /**
     * Holds the QianDaoHBean rows; its items are replaced for page 1 and extended for later pages.
     */
    private CommonAdapter mAdapter;

    /**
     * Builds the fragment with the given arguments; nothing in this class reads them.
     */
    public static JiangBeiListFragment newInstance(Bundle args) {
        JiangBeiListFragment fragment = new JiangBeiListFragment();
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
        viewBinding.layoutRefresh.autoRefresh();
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        viewBinding.tvTitle.setText("奖杯明细");
        initRecycleView();
    }

    private void initRecycleView() {
        currentIndex = 1;
        viewBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before loading. For example, from page 1 a load-more
                // requests page 2, and its result takes the append branch in loadData.
                currentIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, which makes loadData replace the whole
                // list.
                currentIndex = 1;
                loadData();
            }
        });
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(_mActivity);
        viewBinding.rv.setLayoutManager(linearLayoutManager);
        mAdapter = new CommonAdapter();
        // Each QianDaoHBean row is drawn by a QianDaoViewBinder constructed with 1.
        mAdapter.register(QianDaoHBean.class, new QianDaoViewBinder(1));
        viewBinding.rv.setAdapter(mAdapter);
    }

    private void loadData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", currentIndex);
        jsonObject.put("limit", 10);
        // The request is tagged with this fragment so OkGo can find it by that tag; the body is
        // {"page": currentIndex, "limit": 10}.
        PostRequest<String> jiangBeiMingXi = OkGo.<String>post("https://api.example/pkContest/getUserTrophiesRecord").tag(this).upJson(jsonObject.toJSONString());
        jiangBeiMingXi.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    JSONObject body = JSON.parseObject(response.body());
                    if (body != null) {
                        // Only status 0 counts as success and any other status goes to the failure
                        // branch below, while a null response, null body or missing data ends
                        // without any UI change.
                        if (body.getIntValue("status") == 0) {
                            JSONObject data = body.getJSONObject("data");
                            if (data != null) {
                                boolean hasNextPage = data.getBooleanValue("hasNextPage");
                                JSONArray list = data.getJSONArray("list");
                                List<QianDaoHBean> qianDaoHBeans = new ArrayList<>();
                                // A missing list still yields an empty list, so a page-1 response
                                // then clears the adapter.
                                if (list != null) {
                                    int size = list.size();
                                    for (int i = 0; i < size; i++) {
                                        JSONObject jsonObject1 = list.getJSONObject(i);
                                        // All four fields are read as strings; the record's
                                        // trophiesNum is stored in the bean's gold-number field.
                                        String trophiesNum = jsonObject1.getString("trophiesNum");
                                        String userId = jsonObject1.getString("userId");
                                        String type = jsonObject1.getString("type");
                                        String createTime = jsonObject1.getString("createTime");
                                        QianDaoHBean qianDaoHBean = new QianDaoHBean();
                                        qianDaoHBean.setGoldNum(trophiesNum);
                                        qianDaoHBean.setType(type);
                                        qianDaoHBean.setUserId(userId);
                                        qianDaoHBean.setCreateTime(createTime);
                                        qianDaoHBeans.add(qianDaoHBean);
                                    }
                                }
                                // The page counter at response time picks the branch. After a
                                // refresh (1) the list is replaced and the refresh indicator is
                                // closed; after a load-more (for example 3) rows are appended and
                                // the load-more indicator is closed.
                                if (currentIndex <= 1) {
                                    if (viewBinding.layoutRefresh != null) {
                                        viewBinding.layoutRefresh.finishRefresh(true);
                                        // When hasNextPage is false, the layout is told there is
                                        // no more data, so further load-more is marked exhausted.
                                        if (!hasNextPage) {
                                            viewBinding.layoutRefresh.finishRefreshWithNoMoreData();
                                        }
                                    }
                                    mAdapter.setItems(qianDaoHBeans);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (viewBinding.layoutRefresh != null) {
                                        viewBinding.layoutRefresh.finishLoadMore(true);
                                        if (!hasNextPage) {
                                            viewBinding.layoutRefresh.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    mAdapter.addItems(qianDaoHBeans);
                                }
                            }
                        } else {
                            // The counter takes whatever endFailedLoad returns for this layout and
                            // the current page.
                            currentIndex = endFailedLoad(viewBinding.layoutRefresh, currentIndex);
                            // Shows the server's msg when it is present, otherwise a generic
                            // network-failure toast.
                            if (RxDataTool.isNullString(body.getString("msg"))) {
                                RxToast.error("加载失败，请检查网络");
                            } else {
                                RxToast.error(body.getString("msg"));
                            }
                        }
                    }
                }
            }
        });
    }


}
