/*
 * Shows one class's homework progress as a read-only seek bar with a percentage label, and opens
 * the per-class progress screen when tapped. Bind reads the issued and submitted counts from
 * BxqZyjdBean as strings and parses them only when they are non-empty. The kept
 * BxqBjDetailFragment starts BxqZyJdFragment with the class id.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.smoment.BxqBjDetailFragment;
import com.talvitro.readbook.ui.smoment.BxqZyJdFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqZyjdBean;
import com.tamsiree.rxkit.RxDataTool;

import me.drakeet.multitype.ItemViewBinder;

public class BxqSZyjdViewBinder extends ItemViewBinder<BxqZyjdBean, BxqSZyjdViewBinder.BxqFbViewHolder> {

    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ck)
        TextView tv_ck;
        @BindView(R.id.seekBar)
        SeekBar seekBar;
        @BindView(R.id.tv_jd)
        TextView tv_jd;

        BxqFbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private BxqBjDetailFragment fragment;

    public BxqSZyjdViewBinder(BxqBjDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected BxqFbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_szyjd, parent, false);
        return new BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final BxqFbViewHolder holder, @NonNull final BxqZyjdBean bean) {
        // Max and progress come from their counts when present. When a count is empty, the bar and
        // percentage text fall back to the seek bar's default max and zero progress.
        if (!RxDataTool.isNullString(bean.getIssueNum())) {
            holder.seekBar.setMax(Integer.parseInt(bean.getIssueNum()));
        } else {
            holder.seekBar.setMax(100);
        }
        if (!RxDataTool.isNullString(bean.getSubmitNum())) {
            holder.seekBar.setProgress(Integer.parseInt(bean.getSubmitNum()));
            if (!RxDataTool.isNullString(bean.getIssueNum()) && !"0".equals(bean.getIssueNum())) {
                // Integer division truncates the result: 7 submitted of 9 issued gives 700 / 9 =
                // 77, shown as 作业进度77% (homework progress). The "0" check guards this divisor. The
                // bar itself uses the raw counts, so max 9 and progress 7 draw the same ratio.
                int per = Integer.parseInt(bean.getSubmitNum()) * 100 / Integer.parseInt(bean.getIssueNum());
                holder.tv_jd.setText("作业进度" + per + "%");
            } else {
                holder.tv_jd.setText("作业进度0%");
            }
        } else {
            holder.seekBar.setProgress(0);
            holder.tv_jd.setText("作业进度0%");
        }
        // Disabling the bar stops the user from dragging it, so it only displays the bound
        // progress.
        holder.seekBar.setEnabled(false);
        // The listener sits on tv_ck only, not on the whole row. It is replaced on each bind so it
        // carries the current bean's class id.
        holder.tv_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getClassId());
                fragment.start(BxqZyJdFragment.newInstance(bundle));
            }
        });
    }
}
