package com.talvitro.readbook.ui.smoment.viewbinder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the rows of a class's detail list: 12dp at both sides and 10dp under each row.
 */
public class BjDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int side = (int) (12 * density);
        outRect.left = side;
        outRect.right = side;
        outRect.bottom = (int) (10 * density);
    }
}
