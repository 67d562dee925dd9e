/*
 * Shows PdfItemBean rows, each drawn by SjItemViewBinder inside a CommonAdapter, and fills them
 * from ShouCangSjPresenter through the ShouCangContract.View callbacks. initViewAndEvent reads
 * itemId from the arguments that newInstance stored, then wires the refresh header, layout manager
 * and adapter, and gives the binder a click callback. A pull asks the presenter again, and the
 * view methods then replace the list, show the placeholder or close the header. The binder holds
 * no fragment, so the callback alone decides where a tap leads.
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
import com.talvitro.readbook.ui.pdf.PdfDetailFragment;
import com.talvitro.readbook.ui.pdf.bean.PdfItemBean;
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
 * The collected books (PdfItemBean), one per row with pull-to-refresh; a tapped one opens its
 * document. An empty result shows a placeholder.
 */
public class ShouCangSjFragment extends BaseMvpFragment<ShouCangSjPresenter> implements ShouCangContract.View {

    /**
     * Filled by ShouCangSjFragment_ViewBinding from R.id.rv and set back to null when that binding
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
    public static ShouCangSjFragment newInstance(int itemId) {
        Bundle args = new Bundle();
        args.putInt(ITEMID, itemId);
        ShouCangSjFragment fragment = new ShouCangSjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter from the app's fragment component before any pull can call it.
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
        // getParentFragment is read at tap time, not at registration, and it has to be a
        // SupportFragment or the cast throws.
        mAdapter.register(PdfItemBean.class, new SjItemViewBinder(new SjItemViewBinder.OnBookClick() {
            @Override
            public void onBookClick(PdfItemBean bean) {
                // The page sits inside ShouCangFragment's pager, so the parent opens the book.
                PdfDetailFragment.openBook((SupportFragment) getParentFragment(), bean);
            }
        }));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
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
        // Zero items, for example a user with no collected books, takes the placeholder branch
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
     * One book: its cover and name; a tapped book is handed to onBookClick.
     */
    public static class SjItemViewBinder extends ItemViewBinder<PdfItemBean, SjItemViewBinder.ViewHolder> {

        /**
         * The single way the binder reports a tap, with the bound book as the only data passed
         * out.
         */
        public interface OnBookClick {
            void onBookClick(PdfItemBean bean);
        }

        /**
         * Set once in the constructor, so a null callback means no row from this binder ever gets
         * a listener.
         */
        private final OnBookClick onBookClick;

        /**
         * onBookClick is told of a tapped book; null leaves the rows still.
         */
        public SjItemViewBinder(OnBookClick onBookClick) {
            this.onBookClick = onBookClick;
        }

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // attachToRoot is false so RecyclerView adds the row itself, while parent still
            // supplies the layout params.
            return new ViewHolder(inflater.inflate(R.layout.item_sc_list, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final PdfItemBean bean) {
            // The cover URL is the fixed image-host prefix followed by the bean's img value
            // unchanged, so img "c/1.jpg" loads that path under the host.
            Glide.with(holder.iv_img).load("https://img.app.example/" + bean.getImg()).into(holder.iv_img);
            holder.tv_name.setText(bean.getName());
            // Since onBookClick never changes, a recycled row either gets a fresh listener on
            // every bind or never had one.
            if (onBookClick != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean is the item bound in this call, so the tap reports the book the row
                        // shows now, not one from an earlier bind.
                        onBookClick.onBookClick(bean);
                    }
                });
            }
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
