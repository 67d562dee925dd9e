// Stands in for TransformersLayout's TransformersLayout (library not served by any registry): a
// grid of cells, 5 across and up to 2 rows per page, pages side by side, swiped sideways page by page.
package com.zaaach.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.List;

public class TransformersLayout extends FrameLayout {

    /**
     * Five cells across and at most two rows per page are fixed in this stub, and the AttributeSet
     * goes only to FrameLayout, unlike the TransformersLayout library, which reads its column and
     * row counts from layout attributes.
     */
    private static final int COLUMNS = 5;
    private static final int MAX_ROWS = 2;

    private final RecyclerView recyclerView;
    private OnTransformersItemClickListener itemClickListener;

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setHorizontalScrollBarEnabled(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // When a swipe ends between pages, the grid settles on the nearer page.
                int pageWidth = rv.getWidth();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pageWidth > 0) {
                    int offset = rv.computeHorizontalScrollOffset();
                    int target = Math.round(offset / (float) pageWidth) * pageWidth;
                    if (target != offset) {
                        rv.smoothScrollBy(target - offset, 0);
                    }
                }
            }
        });
    }

    /** Replaces the listener; a tap reports the cell's index in the loaded list. */
    public TransformersLayout addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public <T> TransformersLayout load(List<T> data, TransformersHolderCreator<T> creator) {
        int rows = Math.max(1, Math.min(MAX_ROWS, (data.size() + COLUMNS - 1) / COLUMNS));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), rows, GridLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new CellAdapter<>(data, creator, rows));
        return this;
    }

    /**
     * A horizontal grid fills column by column; cells are mapped so each page reads row by row, and
     * the last page is padded with empty cells.
     */
    private class CellAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_EMPTY = 1;
        private final List<T> data;
        private final TransformersHolderCreator<T> creator;
        private final int rows;
        private final int perPage;

        CellAdapter(List<T> data, TransformersHolderCreator<T> creator, int rows) {
            this.data = data;
            this.creator = creator;
            this.rows = rows;
            this.perPage = rows * COLUMNS;
        }

        /** The list index shown at this adapter position, -1 for padding. */
        int dataIndex(int adapterPosition) {
            int page = adapterPosition / perPage;
            int inPage = adapterPosition % perPage;
            int column = inPage / rows;
            int row = inPage % rows;
            int index = page * perPage + row * COLUMNS + column;
            return index < data.size() ? index : -1;
        }

        @Override
        public int getItemCount() {
            int pages = (data.size() + perPage - 1) / perPage;
            return pages * perPage;
        }

        @Override
        public int getItemViewType(int position) {
            return dataIndex(position) < 0 ? TYPE_EMPTY : TYPE_ITEM;
        }

        private int cellWidth() {
            // The layout manager knows the grid's width while it measures, before this view is laid out.
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            int w = lm != null && lm.getWidth() > 0 ? lm.getWidth() : getResources().getDisplayMetrics().widthPixels;
            return w / COLUMNS;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_EMPTY) {
                View empty = new View(parent.getContext());
                empty.setLayoutParams(new RecyclerView.LayoutParams(cellWidth(), 1));
                return new RecyclerView.ViewHolder(empty) {
                };
            }
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            return creator.createHolder(itemView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final int index = dataIndex(position);
            holder.itemView.getLayoutParams().width = cellWidth();
            if (index < 0) {
                return;
            }
            ((Holder<T>) holder).onBind(getContext(), data, data.get(index), index);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(index);
                    }
                }
            });
        }
    }
}
