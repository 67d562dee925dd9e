/*
 * Draws each CurriculumPackage as a card with its name and a yuan price, and turns a tap into
 * navigation: the click handler asks the owning ClassDetailFragment to start a TcDetailFragment
 * for that package's id. The binder keeps the fragment for as long as the binder itself lives.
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
import com.talvitro.readbook.model.bean.classDetail.CurriculumPackage;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One package card in the horizontal package list of a course. A tap opens that package.
 */
public class ClassTcViewBinder extends ItemViewBinder<CurriculumPackage, ClassTcViewBinder.ClassTcItemViewHolder> {

    private final ClassDetailFragment mFragment;

    public ClassTcViewBinder(ClassDetailFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    protected ClassTcItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_class_tc_item, parent, false);
        return new ClassTcItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ClassTcItemViewHolder holder, CurriculumPackage item) {
        holder.tvTcName.setText(item.getName());
        // The price is appended as it is after the yuan sign, with no number formatting.
        holder.tvTcPrice.setText("￥" + item.getPrice());
        // A new listener is set on every bind and captures this row's item, so a recycled view
        // opens the package it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.start(TcDetailFragment.newInstance(item.getId()));
            }
        });
    }

    static class ClassTcItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tc_name)
        TextView tvTcName;
        @BindView(R.id.tv_tc_price)
        TextView tvTcPrice;

        ClassTcItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
