/*
 * Loads the comments of one FM page by page with a JSON POST and shows them in a pull-to-refresh
 * list. newInstance stores the FM id in the arguments. initViewAndEvent reads the id, registers
 * with EventBus, wires refresh and load-more to getComList, and requests page 1. getComList keeps
 * currentIndex in step with the pages that actually arrived, replacing or appending rows.
 * onDestroyView cancels the requests tagged with this fragment and undoes the EventBus
 * registration made at setup.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.common.Common;
import com.talvitro.readbook.ui.common.CommonLiZhiFragment;
import com.talvitro.readbook.ui.common.viewbinder.CommonViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeZeroDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The comments of one FM, shown over the player screen in its "contain" frame. Back posts a
 * Common with id -4, on which XinLiDetailActivity pops this list and hides the frame. "写评论"
 * opens the comment form for FMs (CommonLiZhiFragment, type 1); the Common with id -3 it posts
 * after a comment is sent reloads the list from page 1.
 */
public class XinComListFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the FM id and initViewAndEvent reads it back.
     */
    private static final String FMID = "fmId";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;
    private int fmId;
    /**
     * 1-based page of the latest request.
     */
    private int currentIndex;

    public static XinComListFragment newInstance(int fmId) {
        Bundle args = new Bundle();
        args.putInt(FMID, fmId);
        XinComListFragment fragment = new XinComListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        Common common = new Common();
        common.setId(-4);
        EventBus.getDefault().post(common);
    }

    @OnClick(R.id.tv_write)
    void clickWrite() {
        start(CommonLiZhiFragment.newInstance(fmId, 1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_com_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Registered here and unregistered in onDestroyView, so the -3 reload only reaches a list
        // that still has its view.
        EventBus.getDefault().register(this);
        fmId = getArguments().getInt(FMID);
        currentIndex = 1;
        tvTitle.setText("评论");

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent. A failed load steps it back, so
                // the next load-more asks for the same page again.
                currentIndex++;
                getComList(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and getComList(0) replaces the rows instead of
                // appending to them.
                currentIndex = 1;
                getComList(0);
            }
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        mAdapter = new CommonAdapter();
        // Any type other than 0 makes the comment rows like through the FM endpoint.
        mAdapter.register(Common.class, new CommonViewBinder(1));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // First load when the view is created; currentIndex was set to 1 above, so this fetches
        // page 1.
        getComList(0);
    }

    /**
     * Type 0 replaces the list with page 1; type 1 appends the page in currentIndex.
     */
    private void getComList(final int type) {
        // Request body, e.g. {"fmId":7,"page":2,"limit":10} for the second load of FM 7; the page
        // size is fixed at 10.
        JSONObject object = new JSONObject();
        object.put("fmId", fmId);
        object.put("page", currentIndex);
        object.put("limit", 10);

        // Tagging with this fragment lets onDestroyView cancel every pending comment request in
        // one call.
        PostRequest<String> request = OkGo.<String>post(UrlUtils.URL_COMMON_XL).tag(this).upJson(object.toJSONString());
        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSON.parseObject(response.body());
                // A non-zero status counts as a failure. For loads past page 1 the page counter is
                // rolled back, and both refresh states are finished so the spinner stops.
                if (object.getIntValue("status") != 0) {
                    if (type == 1 && currentIndex > 1) currentIndex--;
                    RxToast.error("评论加载错误");
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                JSONObject data = object.getJSONObject("data");
                Items items = new Items();
                // total stays 0 when data is missing, so the size check below then ends paging at
                // once.
                int total = 0;
                if (data != null) {
                    total = data.getIntValue("total");
                    JSONArray list = data.getJSONArray("list");
                    if (list != null && list.size() > 0) {
                        Gson g = new Gson();
                        // Re-parsed by Gson so that each element maps onto Common.
                        JsonArray jsonElements = new JsonParser().parse(list.toString()).getAsJsonArray();
                        for (JsonElement j : jsonElements) {
                            items.add(g.fromJson(j, Common.class));
                        }
                    }
                }
                // mRefreshLayout is null once the view is gone, so a late response only updates
                // the adapter.
                if (type == 0) {
                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        // Paging ends once the rows shown reach total, e.g. 10 rows of a total of
                        // 10 after page 1.
                        if (mAdapter.getItems().size() >= total) {
                            mRefreshLayout.finishRefreshWithNoMoreData();
                        }
                    }
                } else {
                    mAdapter.addItems(items);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                        // Same total check as for a refresh. For example, 20 rows after page 2 of
                        // a total of 23 keep load-more open, and page 3 brings the count to 23 and
                        // closes it.
                        if (mAdapter.getItems().size() >= total) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base callback's error handling runs first. Then, as for a bad status, the
                // page is rolled back and both spinners are stopped.
                super.onError(response);
                if (type == 1 && currentIndex > 1) currentIndex--;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                // The toast appears only when the response carries a message.
                if (response.message() != null) {
                    RxToast.error("评论加载错误" + response.message());
                }
            }
        });
    }

    /**
     * Id -3 is what CommonLiZhiFragment posts after an FM comment was sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Common common) {
        // Other ids are ignored, so the -4 that this same fragment posts on back passes through
        // without a reload.
        if (common.getId() == -3) {
            currentIndex = 1;
            getComList(0);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the comment requests still pending from getComList and releases the EventBus
        // registration made in initViewAndEvent.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
