/*
 * Shows one FM list as a two-column grid with pull-to-refresh and load-more. The type from
 * newInstance sets the title and goes to the presenter, both as its type and as the ids of each
 * request. The presenter answers through onDataUpdated with a state that picks append, replace or
 * next-page handling. currentIndex is the page counter: refresh resets it to 1, and it grows only
 * when a load-more page arrives, so a failed load-more asks for the same page again.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.ui.xinlifm.viewbinder.XinTjViewBinder;
import com.talvitro.readbook.widget.adapter.ClassesDecoration;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.drakeet.multitype.Items;

/**
 * FM list of type 2 (最近播放) or 3 (猜你喜欢), opened from the FM page. The type sets the title and
 * the presenter's endpoint.
 */
public class XinLiItemFragment extends BaseMvpFragment<XinLiItemPresenter> implements XinLiItemContract.View {

    /**
     * Bundle key for the type, written in newInstance and read back in initViewAndEvent.
     */
    private static final String TYPE = "type";

    private int type;

    private CommonAdapter mAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The page number, starting at 1. It is advanced when a load-more page arrives and reset to 1
     * on refresh.
     */
    private int currentIndex;

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * XinLiIMytemFragment copies this Bundle to carry the same type.
     */
    public static XinLiItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        XinLiItemFragment fragment = new XinLiItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_fm_tj;
    }

    @Override
    protected void initViewAndEvent() {
        // Reset before any request, so the first load-more after the initial page asks for page 2.
        currentIndex = 1;
        // The arguments must be set, as newInstance does; without them this line throws
        // NullPointerException.
        type = getArguments().getInt(TYPE);
        // The presenter picks its endpoint from the type; this runs before BaseMvpFragment calls
        // loadData.
        mPresenter.setType(type);

        // Types other than 1, 2 and 3 keep whatever title the layout gives.
        if (type == 1) {
            tvTitle.setText("我喜欢的");
        } else if (type == 2) {
            tvTitle.setText("最近播放");
        } else if (type == 3) {
            tvTitle.setText("猜你喜欢");
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced once the next page has arrived.
                mPresenter.loadMore(type, currentIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After pages 1 to 3 have loaded, a pull asks for page 1 again.
                currentIndex = 1;
                mPresenter.pullToRefresh(type, currentIndex);
            }
        });

        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The decoration is added only when the list has none, so repeating this setup on the same
        // RecyclerView does not stack spacing.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new ClassesDecoration());
        }

        // Each XinLiFMBean item the presenter sends is drawn by XinTjViewBinder. After setAdapter,
        // change animations on updated rows are turned off.
        mAdapter = new CommonAdapter();
        mAdapter.register(XinLiFMBean.class, new XinTjViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * These lists come without a total, so an empty page is what ends the paging.
     */
    @Override
    public void onDataUpdated(Items items, int operationState) {
        // STATE_NORMAL leaves the list as it is.
        switch (operationState) {
            case XinLiItemPresenter.STATE_NORMAL:
                break;
            // The first page is appended. If it is empty, the list is also marked as having no
            // more data.
            case XinLiItemPresenter.STATE_INITIAL:
                mAdapter.addItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    if (items.size() == 0) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                break;
            // A refresh replaces the whole list and then notifies the adapter.
            case XinLiItemPresenter.STATE_REFRESHING:
                mAdapter.setItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    if (items.size() == 0) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case XinLiItemPresenter.STATE_LOAD_MORE:
                // For example, after page 1, onLoadMore asked for page 2. When that page arrives,
                // currentIndex becomes 2, so the next request asks for page 3. An empty page still
                // moves the counter, but it ends the paging.
                currentIndex++;
                mAdapter.addItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                    if (items.size() == 0) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Ends any touch gesture the list is still tracking once the new page is in.
                MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL, 0, 0, 0);
                mRecyclerView.dispatchTouchEvent(cancelEvent);
                // The event came from the pool and goes back once it has been dispatched; it must
                // not be used after this.
                cancelEvent.recycle();
                break;
        }
    }

    /**
     * A failed load shows nothing here.
     */
    @Override
    public void showLoadFailed() {

    }

    /**
     * The presenter does not say which request ended, so both indicators are stopped.
     */
    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {
        // Unlike onDataUpdated, this has no null check, so it relies on the views being bound when
        // the presenter reports.
        if (!isRefreshing) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
