/*
 * Renders a row with a round avatar and a name from BxqTjBean, and opens BxqTjFragment for that
 * user when tapped. The binder is built with a BaseFragment, which starts the next screen. It also
 * takes a title string that is passed unchanged to every row's destination.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.smoment.BxqTjFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqTjBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class BxqTjTwoViewBinder extends ItemViewBinder<BxqTjBean, BxqTjTwoViewBinder.BxqFbViewHolder> {

    private BaseFragment fragment;
    private String title;

    public BxqTjTwoViewBinder(BaseFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv1)
        CircleImageView cv1;
        @BindView(R.id.tv_s4)
        TextView tv_s4;

        BxqFbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected BxqFbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_tj2, parent, false);
        root.setTag(new JingPinIndex());
        return new BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final BxqFbViewHolder holder, @NonNull final BxqTjBean bean) {
        // The avatar address is a fixed base plus the bean's image path. Glide loads it into the
        // CircleImageView and replaces any earlier request on a recycled row.
        Glide.with(holder.cv1).load("https://files.example/" + bean.getImg()).into(holder.cv1);
        holder.tv_s4.setText(bean.getName());
        // Each bind replaces the listener, which captures the current bean. The bundle carries the
        // user id, the name shown in tv_s4 and the title shared by the whole binder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", bean.getId());
                bundle.putString("userName", bean.getName());
                bundle.putString("title", title);
                fragment.start(BxqTjFragment.newInstance(bundle));
            }
        });
    }
}
