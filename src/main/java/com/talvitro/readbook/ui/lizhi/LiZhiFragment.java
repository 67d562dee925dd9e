package com.talvitro.readbook.ui.lizhi;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseBindFragment;
import com.talvitro.readbook.databinding.FragmentLizhiBinding;
import com.talvitro.readbook.model.bean.lizhi.LiZhiBean;
import com.talvitro.readbook.model.event.LiZhiEvent;
import com.talvitro.readbook.ui.lizhi.viewbinder.LiZhiViewBinder;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeZeroDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 励志课堂: the motivational videos, one per full-width row, with pull-to-refresh and paging. A
 * row opens LiZhiDetailActivity with its list position as INDEX; the LiZhiEvent that screen posts
 * on close updates that row.
 */
public class LiZhiFragment extends BaseBindFragment<FragmentLizhiBinding> implements LiZhiContract.View {

    @Inject
    LiZhiPresenter mPresenter;

    private CommonAdapter mAdapter;

    /**
     * 1-based page of the latest request. It goes back to 1 on refresh and is incremented before
     * each load-more.
     */
    private int currentIndex = 1;

    public static LiZhiFragment newInstance() {
        Bundle args = new Bundle();
        LiZhiFragment fragment = new LiZhiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        EventBus.getDefault().register(this);
        fitsLayoutOverlap(viewBinding.toolbar);
        initHeadView(viewBinding.layoutRefresh, viewBinding.header);
        viewBinding.tvTitle.setText("励志课堂");
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        viewBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The presenter receives the next page; the page is advanced once it has arrived.
                mPresenter.loadMore(0, currentIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentIndex = 1;
                mPresenter.pullToRefresh(0, currentIndex);
            }
        });

        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // Every row spans both columns, so the grid acts as a single column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        viewBinding.rv.setLayoutManager(gridLayoutManager);
        if (viewBinding.rv.getItemDecorationCount() == 0) {
            viewBinding.rv.addItemDecoration(new DeZeroDecoration());
        }
        mAdapter = new CommonAdapter();
        mAdapter.register(LiZhiBean.class, new LiZhiViewBinder(this, 0));
        viewBinding.rv.setAdapter(mAdapter);
        ((SimpleItemAnimator) viewBinding.rv.getItemAnimator()).setSupportsChangeAnimations(false);

        // BaseBindFragment has no presenter, so this screen attaches itself and starts the first
        // load once its views are set up.
        mPresenter.attachView(this);
        mPresenter.loadData();
    }

    /**
     * INITIAL and LOAD_MORE append to the list; REFRESHING replaces it. Paging stops once the
     * adapter holds allCount items.
     */
    @Override
    public void onDataUpdated(Items items, int operationState, int allCount) {
        switch (operationState) {
            case LiZhiPresenter.STATE_NORMAL:
                break;
            case LiZhiPresenter.STATE_INITIAL:
                mAdapter.addItems(items);
                viewBinding.layoutRefresh.finishRefresh();
                if (mAdapter.getItems().size() >= allCount) {
                    viewBinding.layoutRefresh.finishRefreshWithNoMoreData();
                }
                break;
            case LiZhiPresenter.STATE_REFRESHING:
                mAdapter.setItems(items);
                viewBinding.layoutRefresh.finishRefresh();
                if (mAdapter.getItems().size() >= allCount) {
                    viewBinding.layoutRefresh.finishRefreshWithNoMoreData();
                }
                mAdapter.notifyDataSetChanged();
                break;
            case LiZhiPresenter.STATE_LOAD_MORE:
                currentIndex++;
                mAdapter.addItems(items);
                viewBinding.layoutRefresh.finishLoadMore();
                if (mAdapter.getItems().size() >= allCount) {
                    viewBinding.layoutRefresh.finishLoadMoreWithNoMoreData();
                }
                // Ends any touch gesture the list is still tracking once the new rows are in.
                MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL, 0, 0, 0);
                viewBinding.rv.dispatchTouchEvent(cancelEvent);
                cancelEvent.recycle();
                break;
        }
    }

    @Override
    public void showLoadFailed() {
        mAdapter.showLoadFailed();
    }

    @Override
    public void onRefreshingStateChanged(boolean refreshing) {
        if (!refreshing) {
            viewBinding.layoutRefresh.finishRefresh();
            viewBinding.layoutRefresh.finishLoadMore();
        }
    }

    /**
     * Sent by LiZhiDetailActivity when a like or a comment changed there. INDEX is the row that
     * opened it; a new like adds one to its likes, and the comment count is taken as sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiZhiEvent event) {
        int index = event.getIndex();
        if (index < 0 || index >= mAdapter.getItems().size()
                || !(mAdapter.getItems().get(index) instanceof LiZhiBean)) {
            return;
        }
        LiZhiBean bean = (LiZhiBean) mAdapter.getItems().get(index);
        if (event.isZan()) {
            bean.setPraiseCount(bean.getPraiseCount() + 1);
        }
        bean.setCommentNum(event.getCommonCount());
        mAdapter.notifyItemChanged(index);
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
