/*
 * Renders ClassImgBean items in a MultiType list. onCreateViewHolder inflates item_class_img, and
 * the holder binds its ImageView through ButterKnife. onBindViewHolder then has Glide load the
 * bean's path, prefixed with the image host, into that view.
 */
package com.talvitro.readbook.ui.cladetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classDetail.ClassImgBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One introduction image at full width. The bean holds the path relative to the image host.
 */
public class ClassImgViewBinder extends ItemViewBinder<ClassImgBean, ClassImgViewBinder.ClassImgViewHolder> {

    @Override
    protected ClassImgViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_class_img, parent, false);
        return new ClassImgViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ClassImgViewHolder holder, ClassImgBean item) {
        // Glide is tied to the ImageView, so a new load on a recycled holder replaces the earlier
        // request for that view, and the request follows the view's lifecycle.
        Glide.with(holder.ivImg)
                .load("https://obs.example/" + item.getImg())
                .into(holder.ivImg);
    }

    static class ClassImgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;

        ClassImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
