/*
 * Shows a two-column grid of audio items, with a title picked from the type argument, and pages
 * through it with pull-to-refresh and load-more gestures. Each gesture asks the presenter for a
 * page. Results come back through onDataUpdated with an operation code and the server's total,
 * which decide whether to replace or append and whether more pages remain. currentIndex tracks the
 * last page actually received, so a failed load-more asks for the same page again.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.bean.home.JpIndexMore;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.ui.xinlifm.viewbinder.XinTjViewBinder;
import com.talvitro.readbook.widget.adapter.ClassesDecoration;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.drakeet.multitype.Items;

public class XinLiTjFragment extends BaseMvpFragment<XinLiTjPresenter> implements XinLiTjContract.View {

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
     * Stores type in the arguments Bundle, which Android keeps with the fragment, so
     * initViewAndEvent can read it again after the fragment is recreated.
     */
    public static XinLiTjFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        XinLiTjFragment fragment = new XinLiTjFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

        currentIndex = 1;

        // getArguments() is read without a check, so the fragment must be created through
        // newInstance.
        type = getArguments().getInt(TYPE);


        // Here the type only changes the title. The paging calls pass type to the presenter as its
        // ids argument.
        if (type == 0) {

            tvTitle.setText("推荐FM");


        } else if (type == 1) {

            tvTitle.setText("我喜欢的");


        } else if (type == 2) {

            tvTitle.setText("最近播放");


        } else if (type == 3) {

            tvTitle.setText("猜你喜欢");


        }


        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The presenter receives the next page. Page 1 is followed by 2. The page is
                // advanced once that page has arrived.
                mPresenter.loadMore(type, currentIndex + 1);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // pullToRefresh resets currentIndex as well, so a refresh always starts from page
                // 1 even after load-more has advanced it.
                currentIndex = 1;

                pullToRefresh();
            }
        });


        // Each row has two spans. The lookup gives any JpIndexMore item the full width of 2 spans
        // and every other item one column.
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mAdapter.getItems().get(position) instanceof JpIndexMore ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // The guard keeps a single ClassesDecoration if this setup runs again on a list that
        // already has one; each added decoration would offset the items again.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new ClassesDecoration());
        }


        mAdapter = new CommonAdapter();
        mAdapter.register(XinLiFMBean.class, new XinTjViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);

        // With change animations off, item-change updates rebind in place instead of cross-fading.
        // The cast expects the list's animator to be a SimpleItemAnimator, which the default one
        // is.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);


    }


    private void pullToRefresh() {
        currentIndex = 1;
        mPresenter.pullToRefresh(type, currentIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_fm_tj;
    }


    /**
     * allCount is the total the server reported. Once the adapter holds at least that many items,
     * the layout is told there is no more data. Example: with a total of 25 and pages of 10, the
     * third page brings the count to 25 and stops further loading. A total of 0 stops it at once.
     */
    @Override
    public void onDataUpdated(final Items items, final int operationState, int allCount) {
        switch (operationState) {
            case XinLiTjPresenter.STATE_NORMAL:
                break;
            // The first load appends to whatever the adapter already holds.
            case XinLiTjPresenter.STATE_INITIAL:
                mAdapter.addItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();

                    if (mAdapter.getItems().size() >= allCount) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }


                break;
            case XinLiTjPresenter.STATE_REFRESHING:
                // A refresh replaces the whole list and redraws it in full.
                mAdapter.setItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    if (mAdapter.getItems().size() >= allCount) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case XinLiTjPresenter.STATE_LOAD_MORE:
                // The page counter advances only when a load-more page arrives, so the next
                // gesture asks for currentIndex + 1.
                currentIndex++;
                mAdapter.addItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                    if (mAdapter.getItems().size() >= allCount) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }


                // Sends ACTION_CANCEL to the list so that any touch gesture it was tracking ends;
                // the event is recycled after use.
                MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL, 0, 0, 0);
                mRecyclerView.dispatchTouchEvent(cancelEvent);
                cancelEvent.recycle();
                break;
        }

    }

    @Override
    public void showLoadFailed() {

    }

    /**
     * Only the stopped signal is acted on. The presenter does not say which gesture ran, so both
     * the refresh and the load-more indicators are finished.
     */
    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {
        if (!isRefreshing) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
