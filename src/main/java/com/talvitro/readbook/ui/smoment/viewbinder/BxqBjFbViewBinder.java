/*
 * Binds each BxqFbBean to the item_bxq_fb row. It fills the texts, works out the accuracy
 * percentage and the review button's style, then sets two click listeners that push screens on the
 * stored fragment. The fragment and sfType come from the constructor and are shared by every row.
 * Listeners are set on every bind, so a recycled row always opens the bean it now shows.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.graphics.Color;
import android.graphics.Typeface;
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
import com.talvitro.readbook.ui.smoment.BxqZyTjFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqFbBean;
import com.tamsiree.rxkit.RxDataTool;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The teacher's BxqFbBean row inside one class's detail. It shows the same things as
 * BxqFbViewBinder, but pushes the detail and report screens on BxqBjDetailFragment itself and
 * passes on the detail screen's sfType.
 */
public class BxqBjFbViewBinder extends ItemViewBinder<BxqFbBean, BxqBjFbViewBinder.BxqFbViewHolder> {

    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_km)
        ImageView iv_km;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_yi)
        TextView tv_yi;
        @BindView(R.id.tv_wei)
        TextView tv_wei;
        @BindView(R.id.tv_per)
        TextView tv_per;
        @BindView(R.id.tv_piyue)
        TextView tv_piyue;

        BxqFbViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated _ViewBinding class; a missing view
            // throws here.
            ButterKnife.bind(this, view);
        }
    }

    private BxqBjDetailFragment fragment;
    /**
     * Copied unchanged into both the detail bundle and the report bundle.
     */
    private String sfType;

    public BxqBjFbViewBinder(BxqBjDetailFragment fragment, String sfType) {
        this.fragment = fragment;
        this.sfType = sfType;
    }

    @Override
    protected BxqFbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_fb, parent, false);
        return new BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final BxqFbViewHolder holder, @NonNull final BxqFbBean bean) {
        // The subject image name is appended to a fixed host, and Glide loads the result into the
        // row's ImageView.
        Glide.with(holder.iv_km).load("https://files.example/" + bean.getSubjectImg()).into(holder.iv_km);
        holder.tv_name.setText(bean.getClassName());
        // An isOff of "1" shows the closed text whatever the deadline holds; only open items look
        // at the deadline.
        if ("1".equals(bean.getIsOff())) {
            holder.tv_time.setText("已截止");
        } else {
            if (RxDataTool.isNullString(bean.getDeadline())) {
                holder.tv_time.setText("无截止时间");
            } else {
                holder.tv_time.setText(bean.getDeadline() + " 截止");
            }
        }
        holder.tv_content.setText(bean.getTitle());
        holder.tv_yi.setText(bean.getSubmitUserNum());
        holder.tv_wei.setText(bean.getNotSubmitUserNum());
        // Accuracy of the objective items, with two decimals; 0% when a count is missing or no
        // objective item was issued.
        if (RxDataTool.isNullString(bean.getObjectiveItemNum()) || RxDataTool.isNullString(bean.getCorrectNum())
                || "0".equals(bean.getObjectiveItemNum())) {
            holder.tv_per.setText("0%");
        } else {
            // With 7 correct of 9 objective items, 7 * 100 / 9 = 77.777…, shown as "77.78%"; a
            // count that is not a number throws NumberFormatException.
            double a = ((Double.parseDouble(bean.getCorrectNum()) * 100) / Double.parseDouble(bean.getObjectiveItemNum()));
            DecimalFormat df = new DecimalFormat("0.00");
            holder.tv_per.setText(df.format(a) + "%");
        }

        // Every submission reviewed gives the report style; otherwise the pending style.
        if (bean.getSubmitUserNum() != null && bean.getSubmitUserNum().equals(bean.getRemarkNum())) {
            // Each branch sets text, background, colour and typeface, so a recycled row never
            // keeps the other style.
            holder.tv_piyue.setText("作业报告");
            holder.tv_piyue.setBackgroundResource(R.drawable.bg_attention_red);
            holder.tv_piyue.setTextColor(Color.parseColor("#FF6478"));
            holder.tv_piyue.setTypeface(Typeface.DEFAULT);
        } else {
            holder.tv_piyue.setText("待批阅");
            holder.tv_piyue.setBackgroundResource(R.drawable.bg_btn_normal);
            holder.tv_piyue.setTextColor(Color.WHITE);
            holder.tv_piyue.setTypeface(Typeface.DEFAULT_BOLD);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", sfType);
                bundle.putString("isOff", bean.getIsOff());
                fragment.start(BxqFbDetailFragment.newInstance(bundle));
            }
        });
        // The review button has its own listener, so a tap on it opens the report screen instead
        // of the detail.
        holder.tv_piyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same bundle as the row tap, but without isOff.
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", sfType);
                fragment.start(BxqZyTjFragment.newInstance(bundle));
            }
        });
    }
}
