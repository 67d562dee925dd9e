/*
 * Shows the user's collected PyItemBean entries in a two-column grid with pull-to-refresh, as the
 * view for ShouCangPyPresenter. initViewAndEvent reads the item id from the arguments, ties the
 * refresh gesture to the presenter, sets up the grid, decoration and adapter, and passes the id
 * on. Results return through onDataUpdated, which replaces the whole list or shows an
 * empty-collection placeholder. showLoadFailed and onRefreshingStateChanged report failure and the
 * end of a request.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.ui.mine.shoucang.viewbinder.ScPyItemViewBinder;
import com.talvitro.readbook.ui.pyclass.PyClassDecoration;
import com.talvitro.readbook.ui.pyclass.bean.PyItemBean;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.drakeet.multitype.Items;

public class ShouCangPyFragment extends BaseMvpFragment<ShouCangPyPresenter> implements ShouCangContract.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    private CommonAdapter mAdapter;

    private static final String ITEMID = "itemId";
    private int itemId;

    /**
     * Keeps itemId in the arguments Bundle so it survives fragment recreation; initViewAndEvent
     * reads the arguments without a null check, so instances must come from here.
     */
    public static ShouCangPyFragment newInstance(int itemId) {
        Bundle args = new Bundle();
        args.putInt(ITEMID, itemId);
        ShouCangPyFragment fragment = new ShouCangPyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void initViewAndEvent() {
        Bundle arg = getArguments();
        itemId = arg.getInt(ITEMID);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });

        final WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // Every position takes 1 of the 2 spans, so cards sit two per row; five items fill rows of
        // 2, 2 and 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new PyClassDecoration());

        mAdapter = new CommonAdapter();
        mAdapter.register(PyItemBean.class, new ScPyItemViewBinder(_mActivity));

        // Right after the adapter is set, change animations are turned off, which relies on the
        // default item animator being a SimpleItemAnimator.
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mPresenter.setSubjectId(itemId);
    }

    private void pullToRefresh() {
        // The presenter ignores both arguments and refetches the full list.
        mPresenter.pullToRefresh(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDataUpdated(Items items, int operationState) {
        // Closes the pull-to-refresh and also marks that there is no more to load, since the list
        // always arrives whole.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefreshWithNoMoreData();
        }
        // setItems runs before the size check so an empty result also drops the old rows before
        // the placeholder with the collection image and empty-collection text is shown; otherwise
        // the whole list is redrawn.
        mAdapter.setItems(items);
        if (items.size() == 0) {
            mAdapter.refreshLoadFailed(R.drawable.my_img_shoucang, R.string.load_no_sc_en, -1);
            mAdapter.showLoadFailed();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {
        // Only the end of a request is acted on; true, sent when a request starts, changes
        // nothing. Ending also closes load-more with no more data.
        if (!isRefreshing) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoadFailed() {
        mAdapter.showLoadFailed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
