// Stands in for TransformersLayout's Holder (library not served by any registry): the view holder
// of one grid cell; onBind fills it from its item.
package com.zaaach.transformerslayout.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(@NonNull View itemView) {
        super(itemView);
    }

    /** data is the whole list given to TransformersLayout.load, item its entry at position. */
    public abstract void onBind(Context context, List<T> data, T item, int position);
}
