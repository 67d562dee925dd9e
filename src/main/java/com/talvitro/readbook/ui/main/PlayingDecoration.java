package com.talvitro.readbook.ui.main;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;

/**
 * Spacing of the now-playing pager in CustomPlayingPopup: every card keeps a normal margin on both
 * sides, so a snapped card sits in the middle with the same gap left and right.
 */
public class PlayingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int margin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        outRect.left = margin;
        outRect.right = margin;
    }
}
