// Stands in for TransformersLayout's TransformersHolderCreator (library not served by any
// registry): names the cell layout and wraps an inflated cell in a Holder.
package com.zaaach.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {

    int getLayoutId();

    Holder<T> createHolder(View itemView);
}
