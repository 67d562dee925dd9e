// Stands in for TransformersLayout's OnTransformersItemClickListener (library not served by any
// registry): told the list position of a tapped cell.
package com.zaaach.transformerslayout.listener;

public interface OnTransformersItemClickListener {
    void onItemClick(int position);
}
