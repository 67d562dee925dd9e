/*
 * Shows a package's handouts. newInstance stores classId and payFor as arguments, and
 * initViewAndEvent reads them back, wires pull-to-refresh with load more disabled, and gives
 * classId to the presenter. A pull asks the presenter for page 1, and the reply reaches
 * onDataUpdated. That method turns each TcJYBean into a parent node with its textbooks as children
 * and installs a fresh adapter. refreshPayfor passes a new purchase state to the textbook rows
 * through the adapter's second provider.
 */
package com.talvitro.readbook.ui.tcdetail;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.bean.tcdetail.CurriculumTextbooks;
import com.talvitro.readbook.model.bean.tcdetail.TcJYBean;
import com.talvitro.readbook.ui.tcdetail.provider.Root2NodeProvider;
import com.talvitro.readbook.ui.tcdetail.provider.Second2NodeProvider;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲义查看: shows TcJYBean items, each with its CurriculumTextbooks as children, in an expandable
 * two-level list. Only payFor "1" lets a textbook open.
 */
public class TcJYFragment extends BaseMvpFragment<TcJyPresenter> implements
        TcJyContract.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    private JyNodeAdapter mAdapter;
    private int classId;
    private static final String CLASSID = "classid";
    private static final String PAYFOR = "payFor";
    private String payFor;//（0未购买  1  已购买）

    /**
     * Both values travel as fragment arguments and are read back in initViewAndEvent, so they
     * outlive a re-created fragment.
     */
    public static TcJYFragment newInstance(int classId, String payFor) {
        Bundle bundle = new Bundle();
        bundle.putInt(CLASSID, classId);
        bundle.putString(PAYFOR, payFor);
        TcJYFragment fragment = new TcJYFragment();
        fragment.setArguments(bundle);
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
        // A fragment not built by newInstance has no arguments and fails here with
        // NullPointerException; a missing key gives classId 0 and payFor null.
        classId = getArguments().getInt(CLASSID);
        payFor = getArguments().getString(PAYFOR);
        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });
        // 禁用上拉加载更多
        mRefreshLayout.setEnableLoadMore(false);
        mPresenter.setClassId(classId);
    }

    /**
     * Before the first list arrives only the field changes; the adapter built in onDataUpdated
     * then starts with the new value.
     */
    public void refreshPayfor(String payFor) {
        this.payFor = payFor;
        if (mAdapter != null) {
            mAdapter.refreshPayfor(payFor);
            // notifyDataSetChanged redraws every row, so rows already on screen pick up the new
            // purchase state.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 下拉刷新
     */
    public void pullToRefresh() {
        // The page is always 1 and load more is switched off, so this screen only ever asks for
        // the first page.
        mPresenter.pullToRefresh(classId, 1);
    }

    @Override
    public void onRefreshingStateChanged(boolean refreshing) {

    }

    @Override
    public void onDataUpdated(List<TcJYBean> itemList, int state) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // Example: three chapters with 2, null and 1 textbooks give the first chapter expanded
        // with 2 children, the second collapsed and childless, and the third collapsed with 1
        // child.
        List<BaseNode> nodes = new ArrayList<>();
        // A null list counts as empty, so the screen then shows no rows.
        int size = itemList == null ? 0 : itemList.size();
        for (int i = 0; i < size; i++) {
            TcJYBean bean = itemList.get(i);
            List<CurriculumTextbooks> textbooks = bean.getCurriculumTextbooks();
            List<BaseNode> lv1 = new ArrayList<>();
            // A null textbook list gives the item no children instead of throwing.
            if (textbooks != null) {
                lv1.addAll(textbooks);
            }
            bean.setChild(lv1);
            // Every item after the first starts collapsed.
            if (i != 0) {
                bean.setExpanded(false);
            }
            nodes.add(bean);
        }
        // A new adapter on every update, so a refresh replaces the whole list and its expansion
        // state.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new JyNodeAdapter(TcJYFragment.this, payFor);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setList(nodes);
    }

    @Override
    public void showLoadFailed() {
        // A failed load only stops the pull animation; the list already shown stays.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Two levels: TcJYBean chapters (type 0) and their CurriculumTextbooks (type 1).
     */
    private static class JyNodeAdapter extends BaseNodeAdapter {

        /**
         * Kept in a field so refreshPayfor can reach the textbook rows' provider after the adapter
         * is built.
         */
        private final Second2NodeProvider secondProvider;

        JyNodeAdapter(TcJYFragment fragment, String payFor) {
            super();
            addNodeProvider(new Root2NodeProvider());
            secondProvider = new Second2NodeProvider(fragment, payFor);
            addNodeProvider(secondProvider);
        }

        void refreshPayfor(String payFor) {
            secondProvider.refreshPayfor(payFor);
        }

        @Override
        protected int getItemType(List<? extends BaseNode> data, int position) {
            // The node's class picks the row: chapters map to 0, textbooks to 1, and any other
            // node gets -1.
            BaseNode node = data.get(position);
            if (node instanceof TcJYBean) {
                return 0;
            } else if (node instanceof CurriculumTextbooks) {
                return 1;
            }
            return -1;
        }
    }
}
