/*
 * Binds one home menu entry to a grid cell. The constructor finds the icon and name views once,
 * and onBind, called for each position, loads the entry's image through Glide and sets its name.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.home.bean.Nav;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

/**
 * One cell of the home page's menu grid (item_nav_list): the entry's icon over its name.
 */
public class NavAdapterViewHolder extends Holder<Nav> {
    private ImageView iv_img;
    private TextView tv_name;

    public NavAdapterViewHolder(@NonNull View itemView) {
        super(itemView);
        iv_img = itemView.findViewById(R.id.iv_img);
        tv_name = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void onBind(Context context, List<Nav> data, Nav item, int position) {
        // Nav.img holds a path relative to the image host, so the host is put in front of it
        // before loading.
        String urlHead = "https://img.app.example/";
        Glide.with(iv_img)
                .load(urlHead + item.getImg())
                .into(iv_img);
        tv_name.setText(item.getName());
    }
}
