/*
 * Binds each BxqZyWcJdBean to an item_bxq_zyjd card: the subject name, the not-submitted count
 * with a fallback of 0, and an optional background colour. The class id comes from the constructor
 * and is the same for every card, while the subject id and name come from the bean. A tap packs
 * all three into the bundle for the item screen started on the stored fragment.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.smoment.BxqZyJdFragment;
import com.talvitro.readbook.ui.smoment.BxqZyJdItemFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqZyWcJdBean;
import com.tamsiree.rxkit.RxDataTool;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One subject cell of the homework progress grid: the subject name and how many have not
 * submitted, on the subject's theme colour. A tap opens that subject's not-submitted list for the
 * class.
 */
public class BxqZyJdViewBinder extends ItemViewBinder<BxqZyWcJdBean, BxqZyJdViewBinder.BxqFbViewHolder> {

    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_km)
        CardView cv_km;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;

        BxqFbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private BxqZyJdFragment fragment;
    /**
     * One class id for the whole grid; each card adds only its own subject.
     */
    private String classId;

    public BxqZyJdViewBinder(BxqZyJdFragment fragment, String classId) {
        this.fragment = fragment;
        this.classId = classId;
    }

    @Override
    protected BxqFbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_zyjd, parent, false);
        return new BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final BxqFbViewHolder holder, @NonNull final BxqZyWcJdBean bean) {
        holder.tv_name.setText(bean.getSubjectName());
        // An empty count reads as 0.
        String notSubmitNum = RxDataTool.isNullString(bean.getNotSubmitNum()) ? "0" : bean.getNotSubmitNum();
        // A count of "4" shows as "4人未提交", and a missing one as "0人未提交".
        holder.tv_count.setText(notSubmitNum + "人未提交");
        // themeColors is a colour string such as "#FF6B7C"; without one the card keeps its colour.
        if (!RxDataTool.isNullString(bean.getThemeColors())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
            // themeColors must hold a valid colour.
            holder.cv_km.setCardBackgroundColor(Color.parseColor(bean.getThemeColors()));
        }
        // Set again on each bind, so a recycled card opens the subject it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", classId);
                bundle.putString("subjectId", bean.getSubjectId());
                bundle.putString("subjectName", bean.getSubjectName());
                fragment.start(BxqZyJdItemFragment.newInstance(bundle));
            }
        });
    }
}
