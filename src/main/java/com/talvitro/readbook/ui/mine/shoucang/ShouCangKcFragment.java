/*
 * Shows HomeItemBean rows, each drawn by KcItemViewBinder inside a CommonAdapter, and fills them
 * from ShouCangKcPresenter through the ShouCangContract.View callbacks. newInstance stores itemId
 * in the arguments. initViewAndEvent reads it back, wires the refresh header, layout manager and
 * adapter, and passes the id to the presenter. A pull asks the presenter again, and the view
 * methods then replace the list, show the placeholder or close the header. A row tap asks the
 * enclosing fragment to start the course detail page.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeZeroDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * The collected courses (kind 0), one per row with pull-to-refresh. An empty result shows a
 * placeholder.
 */
public class ShouCangKcFragment extends BaseMvpFragment<ShouCangKcPresenter> implements ShouCangContract.View {

    /**
     * Filled by ShouCangKcFragment_ViewBinding from R.id.rv and set back to null when that binding
     * is unbound.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initViewAndEvent, so onDataUpdated and showLoadFailed depend on that having run
     * first.
     */
    private CommonAdapter mAdapter;

    /**
     * Argument key shared by newInstance and initViewAndEvent; if only one of them changes,
     * Bundle.getInt finds no entry and itemId reads as 0.
     */
    private static final String ITEMID = "itemId";
    private int itemId;

    /**
     * Use this to create the page: initViewAndEvent reads the arguments with no null check, so a
     * fragment made with the bare constructor fails there.
     */
    public static ShouCangKcFragment newInstance(int itemId) {
        Bundle args = new Bundle();
        args.putInt(ITEMID, itemId);
        ShouCangKcFragment fragment = new ShouCangKcFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter from the app's fragment component, which has to happen before
        // initViewAndEvent calls mPresenter.setSubjectId.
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

        // A pull starts a fresh load, and finishRefresh in onDataUpdated or
        // onRefreshingStateChanged closes the header again.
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
        // Passing this lets the binder reach the hosting page's parent at click time.
        mAdapter.register(HomeItemBean.class, new KcItemViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // ShouCangKcPresenter sets subjectId to 0 on every request, so the value stored here is
        // not what gets sent.
        mPresenter.setSubjectId(itemId);
    }

    private void pullToRefresh() {
        // Sends 0 and 0 on every pull; neither itemId nor the current list size goes into this
        // call.
        mPresenter.pullToRefresh(0, 0);
    }

    @Override
    public void onDataUpdated(Items items, int operationState) {
        // The view binding sets mRefreshLayout to null on unbind, so a result arriving after the
        // view is gone skips the header.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // The new items replace the old list whole rather than being appended to it.
        mAdapter.setItems(items);
        // Zero items, for example a user with no collected courses, takes the placeholder branch
        // instead of a redraw.
        if (items.size() == 0) {
            // Sets the empty-collection image and text before showing that state.
            mAdapter.refreshLoadFailed(R.drawable.my_img_shoucang, R.string.load_no_sc_en, -1);
            mAdapter.showLoadFailed();
        } else {
            // A full redraw, since setItems may have changed every row.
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
        // Shows the adapter's failure state without first calling refreshLoadFailed, unlike the
        // empty case in onDataUpdated.
        mAdapter.showLoadFailed();
    }

    /**
     * One collected course: its cover and name. A click opens the course's detail page on top of
     * the collection screen.
     */
    static class KcItemViewBinder extends ItemViewBinder<HomeItemBean, KcItemViewBinder.ViewHolder> {
        /**
         * The hosting page, kept only so a click can reach its parent fragment.
         */
        private final SupportFragment fragment;

        KcItemViewBinder(SupportFragment fragment) {
            this.fragment = fragment;
        }

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // attachToRoot is false so RecyclerView adds the row itself, while parent still
            // supplies the layout params.
            return new ViewHolder(inflater.inflate(R.layout.item_sc_list, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeItemBean bean) {
            // The cover URL is the fixed image-host prefix followed by the bean's img value
            // unchanged, so img "c/1.jpg" loads that path under the host.
            Glide.with(holder.iv_img).load("https://img.app.example/" + bean.getImg()).into(holder.iv_img);
            holder.tv_name.setText(bean.getName());
            // A new listener is set on each bind and replaces the one a recycled row held, so a
            // tap always uses the bean now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page sits inside ShouCangFragment's pager, so the parent starts the
                    // detail screen.
                    ((SupportFragment) fragment.getParentFragment()).start(ClassDetailFragment.newInstance(bean.getId()));
                }
            });
        }

        /**
         * Looks up the two child views once per inflated row, so binding does not search for them
         * again.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_img;
            TextView tv_name;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                iv_img = itemView.findViewById(R.id.iv_img);
                tv_name = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
