/*
 * Renders one published assignment row in a multitype RecyclerView list and sends taps to two
 * screens. onCreateViewHolder inflates item_bxq_fb, and ButterKnife fills the holder's views.
 * onBindViewHolder copies a BxqFbBean into those views and works out the deadline text, an
 * accuracy percentage and the review button's style. Both click handlers cast the kept
 * SMomFbFragment's parent to SMomHomeFragment to push the next screen, so this binder works only
 * when its fragment sits under such a parent.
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
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.smoment.BxqFbDetailFragment;
import com.talvitro.readbook.ui.smoment.BxqZyTjFragment;
import com.talvitro.readbook.ui.smoment.SMomFbFragment;
import com.talvitro.readbook.ui.smoment.SMomHomeFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqFbBean;
import com.tamsiree.rxkit.RxDataTool;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class BxqFbViewBinder extends ItemViewBinder<BxqFbBean, BxqFbViewBinder.BxqFbViewHolder> {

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
            ButterKnife.bind(this, view);
        }
    }

    private SMomFbFragment fragment;

    public BxqFbViewBinder(SMomFbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected BxqFbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_fb, parent, false);
        root.setTag(new JingPinIndex());
        return new BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final BxqFbViewHolder holder, @NonNull final BxqFbBean bean) {
        // The bean's image path is appended to a fixed base address. into() replaces any earlier
        // request on a recycled ImageView.
        Glide.with(holder.iv_km).load("https://files.example/" + bean.getSubjectImg()).into(holder.iv_km);
        holder.tv_name.setText(bean.getClassName());
        // A closed flag of "1" takes priority over any deadline and shows 已截止 (closed). Otherwise
        // an empty deadline shows 无截止时间 (no deadline), and a set one shows the date followed by
        // 截止.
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
        // Accuracy is 0% when either count is empty or the objective count is "0", which keeps the
        // divisor nonzero. Otherwise correct × 100 / objective is shown with two decimals: for
        // example, "3" and "8" give 37.5, shown as 37.50%.
        if (RxDataTool.isNullString(bean.getObjectiveItemNum()) || RxDataTool.isNullString(bean.getCorrectNum())) {
            holder.tv_per.setText("0%");
        } else {
            if ("0".equals(bean.getObjectiveItemNum())) {
                holder.tv_per.setText("0%");
            } else {
                double a = ((Double.parseDouble(bean.getCorrectNum()) * 100) / Double.parseDouble(bean.getObjectiveItemNum()));
                DecimalFormat df = new DecimalFormat("0.00");
                holder.tv_per.setText(df.format(a) + "%");
            }
        }

        // The counts are compared as strings. When the submitted count equals the remark count,
        // the button reads 作业报告 (report) with a red outline and regular #FF6478 text. Otherwise it
        // reads 待批阅 (to review) with bold white text (color int -1). Both branches set all four
        // properties because a recycled row keeps the previous row's styling.
        if (bean.getSubmitUserNum().equals(bean.getRemarkNum())) {
            holder.tv_piyue.setText("作业报告");
            holder.tv_piyue.setBackgroundResource(R.drawable.bg_attention_red);
            holder.tv_piyue.setTextColor(Color.parseColor("#FF6478"));
            holder.tv_piyue.setTypeface(Typeface.DEFAULT);
        } else {
            holder.tv_piyue.setText("待批阅");
            holder.tv_piyue.setBackgroundResource(R.drawable.bg_btn_normal);
            holder.tv_piyue.setTextColor(-1);
            holder.tv_piyue.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // The button is hidden for rows without a class id, and VISIBLE is set explicitly in the
        // other branch for the same recycling reason.
        if (RxDataTool.isNullString(bean.getClassId())) {
            holder.tv_piyue.setVisibility(View.GONE);
        } else {
            holder.tv_piyue.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind and capture this bean, so a recycled row opens the
        // item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                // sfType is always "1" for both destinations, and only the row tap also passes the
                // closed flag.
                bundle.putString("sfType", "1");
                bundle.putString("isOff", bean.getIsOff());
                SMomHomeFragment fragment1 = (SMomHomeFragment) fragment.getParentFragment();
                fragment1.start(BxqFbDetailFragment.newInstance(bundle));
            }
        });
        holder.tv_piyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", "1");
                SMomHomeFragment fragment1 = (SMomHomeFragment) fragment.getParentFragment();
                // The button opens its screen with startForResult and request code 3, while the
                // row tap uses a plain start.
                fragment1.startForResult(BxqZyTjFragment.newInstance(bundle), 3);
            }
        });
    }
}
