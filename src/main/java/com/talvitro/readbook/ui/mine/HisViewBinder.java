/*
 * MultiType binder for MyHisBean cards in layout item_my_his. onCreateViewHolder inflates a row
 * and wraps it in a holder that looks up its views once. onBindViewHolder loads the image with
 * Glide and writes the name and creation time as strings.
 */
package com.talvitro.readbook.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.mine.kecheng.bean.MyHisBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One card of MineFragment's horizontal play history: cover, name and the time it was played.
 */
public class HisViewBinder extends ItemViewBinder<MyHisBean, HisViewBinder.HisViewHolder> {
    private MineFragment fragment;

    public HisViewBinder(MineFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected HisViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_his, parent, false);
        // Each inflated row gets a new JingPinIndex as its tag. This happens once here, not on
        // each bind.
        root.setTag(new JingPinIndex());
        return new HisViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HisViewHolder holder, @NonNull MyHisBean bean) {
        // img is a path relative to the media host, as the profile avatar is.
        Glide.with(holder.iv_img).load("https://media.example/" + bean.getImg()).into(holder.iv_img);
        holder.tv_name.setText(bean.getName());
        // createTime is shown as given, with no formatting.
        holder.tv_time.setText(bean.getCreateTime());
    }

    static class HisViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_name;
        TextView tv_time;

        /**
         * Uses plain findViewById, unlike Butter Knife's required lookups, so a missing id leaves
         * a field null and fails only at bind.
         */
        HisViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
