/*
 * Draws the single header row above a motivational class's comments. onCreateViewHolder inflates
 * item_gy_bx and the holder binds its two labels. onBindViewHolder then shows the first label and
 * sends its taps to the activity passed in at construction.
 */
package com.talvitro.readbook.ui.common.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.common.CommonWrite;
import com.talvitro.readbook.ui.lizhi.LiZhiDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Header row of the comments of a motivational class. A tap on the label opens the comment form
 * inside the activity.
 */
public class CommonWriViewBinder extends ItemViewBinder<CommonWrite, CommonWriViewBinder.CommonWriViewHolder> {

    /**
     * The activity whose loaRoot opens the comment form. The binder holds it for as long as the
     * adapter keeps this binder.
     */
    private LiZhiDetailActivity mActivity;
    private int type;

    public CommonWriViewBinder(LiZhiDetailActivity activity, int type) {
        this.mActivity = activity;
        this.type = type;
    }

    @NonNull
    @Override
    protected CommonWriViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_gy_bx, parent, false);
        return new CommonWriViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonWriViewHolder holder, @NonNull CommonWrite data) {
        // Anyone may comment here, so the write label is always the one shown.
        holder.tvGanyan2.setVisibility(View.GONE);
        // Both visibilities are set on each bind, so a recycled row never keeps a hidden write
        // label.
        holder.tvGanyan1.setVisibility(View.VISIBLE);
        // The data item is not read, so every header row behaves the same.
        holder.tvGanyan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发表感言
                mActivity.loaRoot();
            }
        });
    }

    static class CommonWriViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ganyan)
        TextView tvGanyan1;
        @BindView(R.id.tv_ganyan2)
        TextView tvGanyan2;

        CommonWriViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
