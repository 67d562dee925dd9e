/*
 * Draws the top-level chapter rows of the TcJYBean tree and toggles their expansion when tapped.
 * Each row shows the node's name and an arrow that matches its expanded state. Expanding a row
 * goes through the adapter, which collapses the other open rows. So at most one chapter is open
 * after any tap.
 */
package com.talvitro.readbook.ui.tcdetail.provider;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.tcdetail.TcJYBean;

/**
 * 展开第一级
 */
public class Root2NodeProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        // Type 0 must stay different from the type 1 used by the courseware row providers so the
        // adapter can tell chapter rows from leaf rows.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expandable_chapter;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        TcJYBean entity = (TcJYBean) data;
        AppCompatTextView tvChapter = helper.getView(R.id.item_expant_chapter);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        tvChapter.setText(entity.getName());
        // The arrow is redrawn on every bind, so it always matches the node's current expanded
        // flag and not a recycled view's old icon.
        if (entity.isExpanded()) {
            ivArrow.setImageResource(R.drawable.course_ic_pack_up);
        } else {
            ivArrow.setImageResource(R.drawable.course_ic_unfold);
        }
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        TcJYBean entity = (TcJYBean) data;
        // The flag is read before acting, so a tap on an open chapter closes it and a tap on a
        // closed one opens it.
        if (entity.isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expandAndCollapseOther(position);
        }
    }
    

}
