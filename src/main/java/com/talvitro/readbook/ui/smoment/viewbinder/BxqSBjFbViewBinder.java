/*
 * Binds each BxqSFbBean to the item_bxq_sfb row, choosing the deadline text and the submitted
 * state from the bean's flags. It also sets a row click that pushes the detail screen on the class
 * detail fragment passed to the constructor. Unlike the teacher row, it takes no sfType and has no
 * report button.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.smoment.BxqBjDetailFragment;
import com.talvitro.readbook.ui.smoment.BxqFbDetailFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqSFbBean;
import com.tamsiree.rxkit.RxDataTool;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The student's BxqSFbBean row inside one class's detail: subject icon, issuing teacher, deadline
 * state, title, content and whether the student has submitted. A tap opens the item's detail.
 */
public class BxqSBjFbViewBinder extends ItemViewBinder<BxqSFbBean, BxqSBjFbViewBinder.BxqFbViewHolder> {

    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_km)
        ImageView iv_km;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_state)
        TextView tv_state;

        BxqFbViewHolder(View view) {
            super(view);
            // The generated binding fills the six fields and throws if one is missing from
            // item_bxq_sfb.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by every row as the screen that starts the detail.
     */
    private BxqBjDetailFragment fragment;

    public BxqSBjFbViewBinder(BxqBjDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected BxqFbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_sfb, parent, false);
        return new BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final BxqFbViewHolder holder, @NonNull final BxqSFbBean bean) {
        // Loads the subject icon from the fixed host plus the bean's image name.
        Glide.with(holder.iv_km).load("https://files.example/" + bean.getSubjectImg()).into(holder.iv_km);
        holder.tv_name.setText(bean.getTeacherName());
        // A closed item shows the closed text even when it has a deadline; an open one with no
        // deadline shows the no-deadline text.
        if ("1".equals(bean.getIsOff())) {
            holder.tv_time.setText("已截止");
        } else {
            if (RxDataTool.isNullString(bean.getDeadline())) {
                holder.tv_time.setText("无截止时间");
            } else {
                holder.tv_time.setText(bean.getDeadline() + " 截止");
            }
        }
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getContent());
        // isSubmit "1" means this student has handed the item in.
        if ("1".equals(bean.getIsSubmit())) {
            // Both states set text and colour, so a recycled row does not keep the other state's
            // red or grey.
            holder.tv_state.setText("已提交");
            holder.tv_state.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tv_state.setText("未提交");
            holder.tv_state.setTextColor(Color.parseColor("#FF6478"));
        }

        // Set again on every bind, so a recycled row opens the bean it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any sfType other than "1" is the student side.
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", "2");
                // The bundle carries the ids and isOff but not isSubmit.
                bundle.putString("isOff", bean.getIsOff());
                fragment.start(BxqFbDetailFragment.newInstance(bundle));
            }
        });
    }
}
