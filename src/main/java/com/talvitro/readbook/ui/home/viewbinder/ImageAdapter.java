package com.talvitro.readbook.ui.home.viewbinder;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.BannerBean;

/**
 * Pages of the home page's top banner, one picture each. The banner's img path is relative to the
 * image host, as the other home rows' pictures are.
 */
public class ImageAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_banner_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BannerBean item) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        String urlHead = "https://img.app.example/";
        Glide.with(iv_img)
                .load(urlHead + item.getImg())
                .centerCrop()
                .into(iv_img);
    }
}
