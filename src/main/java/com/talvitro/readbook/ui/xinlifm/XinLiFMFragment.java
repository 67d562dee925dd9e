/*
 * Shows a two-column grid of FM entries loaded page by page through the injected presenter, with a
 * full-width title row first and a swiping banner built from the first page. Pull-to-refresh
 * resets currentIndex to 1 and replaces the list, while load-more asks for the next page and
 * appends it. Both results return through onDataUpdated, where the presenter's STATE_* value
 * decides whether rows are added or replaced and which refresh-layout finish call runs. Banner
 * taps and the random "day" entry both open XinLiDetailActivity with a one-element list holding
 * the chosen bean.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.bean.home.JpIndexMore;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.ui.xinlifm.viewbinder.XinLiAllMViewBinder;
import com.talvitro.readbook.ui.xinlifm.viewbinder.XinLiFMViewBinder;
import com.talvitro.readbook.widget.adapter.ClassesDecoration;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.banner.WebBannerAdapter;
import com.common.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.view.RxToast;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class XinLiFMFragment extends BaseMvpFragment<XinLiFMPresenter> implements XinLiFmContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.banner)
    Banner bannerLayout;

    @BindView(R.id.rl_my_like)
    RelativeLayout rlMyLike;

    @BindView(R.id.rl_zj)
    RelativeLayout rlZj;

    @BindView(R.id.rl_like)
    RelativeLayout rlLike;


    @BindView(R.id.rl_day)
    RelativeLayout rlDay;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * When the first page had data, this holds a JpIndexMore title row at index 0 followed by
     * XinLiFMBean rows. clickDay, the banner click handler and the span lookup all rely on that
     * layout.
     */
    private CommonAdapter mAdapter;


    private static final String CLASSID = "classid";
    /**
     * Number of the last page that arrived. It is 1 after a refresh and rises only when a
     * load-more response is handled.
     */
    private int currentIndex = 1;

    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }

    @OnClick(R.id.rl_my_like)
    void clickMyLike(){
        start(XinLiIMytemFragment.newInstance(1));
    }

    @OnClick(R.id.rl_zj)
    void clickZj(){
        start(XinLiItemFragment.newInstance(2));
    }

    @OnClick(R.id.rl_like)
    void clickLike(){
        start(XinLiItemFragment.newInstance(3));
    }


    @OnClick(R.id.rl_day)
    void clickDay(){
        // An empty list means nothing has loaded yet, so there is nothing to pick from.
        if(mAdapter.getItems().size()==0){
            RxToast.normal("暂无FM");
           return;
        }

        // 随机选取一条FM（跳过位置0的标题）
        List<?> list = mAdapter.getItems();
        int min=1;
        int max=list.size()-1;
        // Picks an index from 1 to size-1 inclusive, so the title row is never chosen. With 5
        // items, min is 1 and max is 4; Math.random()*4+1 lies in [1, 5), and the cast yields 1,
        // 2, 3 or 4.
        int random = (int) (Math.random()*(max-min+1)+min);

        XinLiFMBean bean = (XinLiFMBean) list.get(random);

        // The detail screen receives a list, so it is built here to hold just the picked bean.
        List<XinLiFMBean> beanList = new ArrayList<>();
        beanList.add(bean);

        Bundle args = new Bundle();
        // ArrayList is Serializable, so the cast holds. The Bundle is itself stored under the
        // extra "DATA", which puts the list two levels deep in the Intent.
        args.putSerializable("DATA", (Serializable) beanList);
        Intent intent = new Intent(_mActivity,XinLiDetailActivity.class);
        intent.putExtra("DATA",args);
        startActivity(intent);
    }



    /**
     * Creates the fragment with an empty argument Bundle; this class reads no arguments.
     */
    public static XinLiFMFragment newInstance() {
        Bundle args = new Bundle();
        XinLiFMFragment fragment = new XinLiFMFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_fm_detail;
    }

    @Override
    protected void initInject() {
        // Injection fills mPresenter and must run before any presenter call, including the refresh
        // and load-more listeners set up below.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The request asks for the next page; the page is advanced once it has arrived.
                mPresenter.loadMore(0, currentIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset here and again in pullToRefresh, so a refresh always asks for
                // page 1.
                currentIndex = 1;
                pullToRefresh();
            }
        });
        WrapContentGridLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // With two spans per row, each XinLiFMBean takes half the width and the JpIndexMore title
        // takes the whole row.
        linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //标题占两列，其余占一列
                return mAdapter.getItems().get(position) instanceof JpIndexMore ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Keeps ClassesDecoration from being added a second time to the same RecyclerView, which
        // would stack its offsets.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new ClassesDecoration());
        }
        // Each item class is drawn by the binder registered for it, and both binders receive this
        // fragment.
        mAdapter = new CommonAdapter();
        mAdapter.register(JpIndexMore.class, new XinLiAllMViewBinder(this));
        mAdapter.register(XinLiFMBean.class, new XinLiFMViewBinder(this));
        // The cast on the next statement relies on the RecyclerView's default item animator being
        // a SimpleItemAnimator. Turning off change animations makes updated rows rebind in place
        // without a crossfade.
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    private void pullToRefresh() {
        currentIndex = 1;
        // Page 1 goes to the presenter, which stores it as its page and, because page <= 1,
        // prepends the title row.
        mPresenter.pullToRefresh(0, currentIndex);
    }

    /**
     * Counts FM rows only. For example, with a server total of 10, a first page of title plus 10
     * beans gives 10 and paging ends, while a total of 11 keeps paging open.
     */
    private int fmCount() {
        int count = 0;
        for (Object item : mAdapter.getItems()) {
            if (item instanceof XinLiFMBean) {
                count++;
            }
        }
        return count;
    }




    /**
     * Builds a fresh banner adapter on every call, so each first-page result replaces the banner's
     * contents.
     */
    private void initBanner(List<XinLiFMBean> mBanners) {
        WebBannerAdapter adapter = new WebBannerAdapter();
        adapter.setList(mBanners);
        // Clicks map back into mAdapter, where the beans after the title are in the same order as
        // the list passed in here.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // 轮播图不含标题，列表位置需加1
                XinLiFMBean XinLiFMBean = (XinLiFMBean) mAdapter.getItems().get(position+1);
                List<XinLiFMBean> list = new ArrayList<>();
                list.add(XinLiFMBean);

                Bundle args = new Bundle();
                args.putSerializable("DATA", (Serializable) list);
                Intent intent = new Intent(_mActivity,XinLiDetailActivity.class);
                intent.putExtra("DATA",args);
                startActivity(intent);
            }
        });
        // The indicator is looked up from the fragment's root view, so this must run after the
        // view exists. Unselected dots are gray and the selected one is red.
        bannerLayout.setIndicator(((IndicatorView) getView().findViewById(R.id.indicator2))
                .setIndicatorColor(Color.GRAY)
                .setIndicatorRatio(1f)
                .setIndicatorRadius((float) 2)
                .setIndicatorSelectedRatio(5f)
                .setIndicatorSelectedRadius(2f)
                .setIndicatorStyle(0)
                .setIndicatorSelectorColor(Color.RED) , false);
        // Page margins are given in dp and converted to pixels for the current screen density.
        bannerLayout.setPageMargin(UIUtil.dip2px(Utils.getContext(), 20), UIUtil.dip2px(Utils.getContext(), 10));
        bannerLayout.addPageTransformer(new ScaleInTransformer());
        bannerLayout.setAdapter(adapter);

    }



    @Override
    public void onDataUpdated(Items items, int state, int allCount) {

        // The state is the one the presenter captured when it sent the request, so it tells which
        // kind of request this response answers.
        switch (state) {
            // STATE_NORMAL leaves the list untouched; only the banner step after the switch can
            // still run.
            case XinLiFMPresenter.STATE_NORMAL:
                break;

            case XinLiFMPresenter.STATE_INITIAL:
                // An initial load appends to the adapter, which holds nothing on first load.
                mAdapter.addItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    // Only FM rows are counted, so the title row does not make page 1 look
                    // complete.
                    if (fmCount() >= allCount) {
                        // Marks the list as complete, so the layout stops offering load-more.
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                break;
            case XinLiFMPresenter.STATE_REFRESHING:
                // A refresh replaces every row, including the old title, with the new first page
                // and then redraws the whole list.
                mAdapter.setItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    if (fmCount() >= allCount) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case XinLiFMPresenter.STATE_LOAD_MORE:
                // The page counter moves forward only here, once the next page has actually
                // arrived. A failed load-more leaves it unchanged, so the next attempt asks for
                // the same page.
                currentIndex = currentIndex + 1;
                mAdapter.addItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                    if (fmCount() >= allCount) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Sends a synthetic ACTION_CANCEL to the RecyclerView to end any touch sequence it
                // was tracking while rows were added. recycle then returns the event to
                // MotionEvent's pool.
                MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
                mRecyclerView.dispatchTouchEvent(cancelEvent);
                cancelEvent.recycle();
                break;
        }

        // Runs after initial loads, after refreshes and after any other response while still on
        // page 1. It rebuilds the banner from the fetched items minus the title at index 0. With
        // an empty response the loop does nothing and the banner gets an empty list.
        if(currentIndex ==1) {
            List<XinLiFMBean> beans = new ArrayList<>();
            for(int i=1;i<items.size();i++) {
                beans.add((XinLiFMBean) items.get(i));
            }
            initBanner(beans);
        }

    }

    @Override
    public void showLoadFailed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses dark status-bar text and a white navigation bar with dark icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onRefreshingStateChanged(boolean refreshing) {

    }
}
