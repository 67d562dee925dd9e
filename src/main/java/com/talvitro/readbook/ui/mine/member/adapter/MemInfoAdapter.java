package com.talvitro.readbook.ui.mine.member.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The member page's list, whose rows MemDecoration spaces by item type. No screen fills it yet, so
 * it registers no item type and binds nothing.
 */
public class MemInfoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * data is the initial list handed to the base adapter.
     */
    public MemInfoAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

    }
}
