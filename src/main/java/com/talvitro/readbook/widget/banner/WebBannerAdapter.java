/*
 * Binds each programme to an item_banner_web item whose only content is its cover. Glide loads the
 * cover from a fixed URL prefix joined with the item's img path.
 */
package com.talvitro.readbook.widget.banner;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;

/**
 * The FM page's banner: one full-size cover picture per programme.
 */
public class WebBannerAdapter extends BaseQuickAdapter<XinLiFMBean, BaseViewHolder> {

    public WebBannerAdapter() {
        super(R.layout.item_banner_web);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, XinLiFMBean item) {
        ImageView imageView = holder.getView(R.id.iv_banner);
        // Glide replaces any request still pending on this view, so a recycled holder shows the
        // new cover.
        Glide.with(imageView)
                .load("https://media.example/" + item.getImg())
                .into(imageView);
    }
}
