/*
 * Binds each course package to an item_banner_tc card. Glide loads the picture from a fixed URL
 * prefix joined with the package's img path, and the name and price are set as text.
 */
package com.talvitro.readbook.widget.banner;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classDetail.CurriculumPackage;

/**
 * The course packages in the sign-up dialog, one card per package: its picture, name and price.
 */
public class TcBannerAdapter extends BaseQuickAdapter<CurriculumPackage, BaseViewHolder> {

    public TcBannerAdapter() {
        super(R.layout.item_banner_tc);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CurriculumPackage item) {
        ImageView imageView = holder.getView(R.id.iv_tc);
        Glide.with(imageView)
                .load("https://media.example/" + item.getImg())
                .into(imageView);
        holder.setText(R.id.tv_tc_name, item.getName());
        // The price goes in as given after a currency sign, with no formatting or rounding.
        holder.setText(R.id.tv_tc_price, "￥" + item.getPrice());
    }
}
