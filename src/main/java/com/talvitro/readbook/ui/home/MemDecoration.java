/*
 * Sets the spacing around each item in a MemInfoAdapter list. The offsets depend on the item's
 * type and, for grid items, on which column the item falls in.
 */
package com.talvitro.readbook.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.mine.member.adapter.MemInfoAdapter;

public class MemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position indexes straight into the adapter's data, so the adapter must be a
        // MemInfoAdapter whose entries are all MultiItemEntity.
        int position = parent.getChildLayoutPosition(view);
        MemInfoAdapter multiAdapter = (MemInfoAdapter) parent.getAdapter();
        // Dimensions are resolved on every call from the view's own resources.
        int margin0 = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int margin1 = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_zero);
        int margin3 = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        int viewType = ((MultiItemEntity) multiAdapter.getData().get(position)).getItemType();
        // Type 17 gets only a top gap; types 24 and 26 also get equal side margins.
        if (viewType == 17) {
            outRect.top = margin3;
        } else if (viewType == 24 || viewType == 26) {
            outRect.top = margin3;
            outRect.left = margin0;
            outRect.right = margin0;
        } else if (viewType == 21 || viewType == 20) {
            // For these types the layout manager must be a GridLayoutManager, or the cast throws.
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // The span index is computed against 2 columns. Column 0 gets margin_normal on its
            // left and margin_small on its right, and column 1 mirrors that; both get margin_small
            // above and below. Any other index leaves the offsets as passed in.
            int spanIndex = spanSizeLookup.getSpanIndex(position, 2);
            switch (spanIndex) {
                case 0:
                    outRect.left = margin0;
                    outRect.right = margin1;
                    outRect.bottom = margin1;
                    outRect.top = margin1;
                    break;
                case 1:
                    outRect.left = margin1;
                    outRect.right = margin0;
                    outRect.bottom = margin1;
                    outRect.top = margin1;
                    break;
            }
        } else if (viewType == 25) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // The span index is computed against 3 columns. The outer columns get margin_normal on
            // their outside edge and margin_small on the inner edge, while the middle column gets
            // margin_medium on both sides. All three get margin_small on top and margin_normal
            // below.
            int spanIndex = spanSizeLookup.getSpanIndex(position, 3);
            switch (spanIndex) {
                case 0:
                    outRect.left = margin0;
                    outRect.right = margin1;
                    outRect.bottom = margin0;
                    outRect.top = margin1;
                    break;
                case 1:
                    outRect.left = margin3;
                    outRect.right = margin3;
                    outRect.bottom = margin0;
                    outRect.top = margin1;
                    break;
                case 2:
                    outRect.left = margin1;
                    outRect.right = margin0;
                    outRect.bottom = margin0;
                    outRect.top = margin1;
                    break;
            }

        }
    }


}
