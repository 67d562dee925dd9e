/*
 * Draws the top-level chapter rows of the TcMuluBean catalogue and toggles their expansion when
 * tapped. The row's text is the chapter name, and the arrow icon follows the node's expanded flag.
 * Opening a chapter asks the adapter to collapse every other chapter, so only the tapped one ends
 * up open.
 */
package com.talvitro.readbook.ui.tcdetail.provider;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.tcdetail.TcMuluBean;

/**
 * 展开第一级
 */
public class RootNodeProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        // Shares view type 0 with the other chapter provider; it must not clash with the type 1
        // returned by the lesson row providers.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expandable_chapter;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        TcMuluBean entity = (TcMuluBean) data;
        AppCompatTextView tvChapter = helper.getView(R.id.item_expant_chapter);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        tvChapter.setText(entity.getName());
        // The pack-up icon means the chapter is open and the unfold icon means it is closed; both
        // are set explicitly because row views are recycled.
        if (entity.isExpanded()) {
            ivArrow.setImageResource(R.drawable.course_ic_pack_up);
        } else {
            ivArrow.setImageResource(R.drawable.course_ic_unfold);
        }
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        TcMuluBean entity = (TcMuluBean) data;
        // Collapse and expand take the adapter position, so data must be the node shown at that
        // position.
        if (entity.isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expandAndCollapseOther(position);
        }
    }


}
