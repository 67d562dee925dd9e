/*
 * Renders one ranked row: a rank number, plus a name and a duration from BxqTjBean, with the first
 * three ranks shown in red.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.smoment.bean.BxqTjBean;

import me.drakeet.multitype.ItemViewBinder;

public class BxqTjOneViewBinder extends ItemViewBinder<BxqTjBean, BxqTjOneViewBinder.BxqFbViewHolder> {

    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_s3)
        TextView tv_s3;
        @BindView(R.id.tv_s4)
        TextView tv_s4;
        @BindView(R.id.tv_s5)
        TextView tv_s5;

        BxqFbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected BxqFbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_tj, parent, false);
        root.setTag(new JingPinIndex());
        return new BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final BxqFbViewHolder holder, @NonNull final BxqTjBean bean) {
        // The rank comes from the holder's adapter position, not from the bean. Position 0 shows
        // "1" in red, and position 4 shows "5" in grey #999999. Both branches set the color
        // because recycled holders keep their last color.
        int position = holder.getAdapterPosition();
        if (position == 0 || position == 1 || position == 2) {
            holder.tv_s3.setTextColor(Color.parseColor("#FF6478"));
        } else {
            holder.tv_s3.setTextColor(Color.parseColor("#999999"));
        }
        holder.tv_s3.setText(String.valueOf(position + 1));
        holder.tv_s4.setText(bean.getName());
        holder.tv_s5.setText(bean.getDuration());
    }
}
