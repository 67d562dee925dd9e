package com.talvitro.readbook.ui.mine.shoucang;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeZeroDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.drakeet.multitype.Items;

/**
 * Collection page wired to ShouCangJyPresenter. Only the component and PageModule name it; its
 * presenter loads nothing yet, so it registers no row type.
 */
public class ShouCangJyFragment extends BaseMvpFragment<ShouCangJyPresenter> implements ShouCangContract.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    private CommonAdapter mAdapter;

    private static final String ITEMID = "itemId";
    private int itemId;

    public static ShouCangJyFragment newInstance(int itemId) {
        Bundle args = new Bundle();
        args.putInt(ITEMID, itemId);
        ShouCangJyFragment fragment = new ShouCangJyFragment();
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
        // The fragment must be built through newInstance. Otherwise getArguments() returns null
        // and this line throws.
        itemId = arg.getInt(ITEMID);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });

        // One item per full-width row.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DeZeroDecoration());

        mAdapter = new CommonAdapter();

        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void pullToRefresh() {
        // The presenter ignores both arguments.
        mPresenter.pullToRefresh(0, 0);
    }

    @Override
    public void onDataUpdated(Items items, int operationState) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // Items are replaced rather than appended, whatever operationState is.
        mAdapter.setItems(items);
        if (items.size() == 0) {
            // Sets the empty-collection image and text before showing that state.
            mAdapter.refreshLoadFailed(R.drawable.my_img_shoucang, R.string.load_no_sc_en, -1);
            mAdapter.showLoadFailed();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {
        // Only the false call acts: the whole list is already present, so no more can load.
        if (!isRefreshing) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoadFailed() {
        mAdapter.showLoadFailed();
    }
}
