/*
 * Shows TitleBean items as heading rows in a MultiType list. Each holder is made from
 * item_class_title with its TextView bound by ButterKnife, and each bind only copies the bean's
 * title into that view.
 */
package com.talvitro.readbook.ui.cladetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classDetail.TitleBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Section heading of the course detail list, such as 课程介绍 or 课程资料.
 */
public class ClassTitleViewBinder extends ItemViewBinder<TitleBean, ClassTitleViewBinder.ClassTitleViewHolder> {

    @Override
    protected ClassTitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_class_title, parent, false);
        return new ClassTitleViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ClassTitleViewHolder holder, TitleBean item) {
        // Only the text changes on rebind, so a recycled heading row has no other state to reset.
        holder.tvTitle.setText(item.getTitle());
    }

    static class ClassTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        ClassTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
