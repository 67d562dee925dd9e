package com.talvitro.readbook.ui.home.viewbinder;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.home.bean.ItemBean;

/**
 * Pages of the home page's vertical ticker (section type 14): one line per entry, its label as a
 * tag before its name. The ticker is a ViewPager2, so each page fills it.
 */
public class HomeLineAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

    public HomeLineAdapter() {
        super(R.layout.item_home_line);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemBean item) {
        holder.setText(R.id.tv_label, item.getLabel());
        holder.setText(R.id.tv_name, item.getName());
    }
}
