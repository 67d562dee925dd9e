/*
 * Adapter item binder that inflates item_xinli_fm, fills the cover, name and host line from an
 * XinLiFMBean, and on a tap starts XinLiDetailActivity from the owning fragment. The bean travels
 * as a one-element list inside a Bundle, and that Bundle goes into the Intent under the same
 * "DATA" key, which is the nesting the detail screen expects. Each holder binds its views once
 * with ButterKnife and is then reused for later items.
 */
package com.talvitro.readbook.ui.xinlifm.viewbinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.ui.xinlifm.XinLiDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One FM in the grid of the recommended list and of the 我喜欢的 / 最近播放 / 猜你喜欢 lists:
 * cover, name and host. A tap plays it in XinLiDetailActivity.
 */
public class XinTjViewBinder extends ItemViewBinder<XinLiFMBean, XinTjViewBinder.XinTjViewHolder> {

    /**
     * Supplies both the Context for the Intent and the startActivity call, so the launch goes
     * through the fragment.
     */
    private final Fragment mFragment;

    public XinTjViewBinder(Fragment fragment) {
        this.mFragment = fragment;
    }

    @NonNull
    @Override
    protected XinTjViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_xinli_fm, parent, false);
        return new XinTjViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XinTjViewHolder holder, @NonNull final XinLiFMBean item) {
        // Glide is tied to the ImageView, and the bean's image path is appended to a fixed host
        // prefix; bg000 shows until the load finishes.
        Glide.with(holder.ivImg)
                .load("https://media.example/" + item.getImg())
                .placeholder(R.drawable.bg000)
                .into(holder.ivImg);
        holder.tvName.setText(item.getName());
        holder.tvTeacher.setText("主播：" + item.getReadingPeople());
        // Each bind sets a new listener that replaces the one left by a recycled row, so a tap
        // always opens the item currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen reads a list from a Bundle that is itself the "DATA" extra;
                // a tap plays this one FM.
                List<XinLiFMBean> list = new ArrayList<>();
                list.add(item);
                Bundle args = new Bundle();
                args.putSerializable("DATA", (Serializable) list);
                Intent intent = new Intent(mFragment.getActivity(), XinLiDetailActivity.class);
                intent.putExtra("DATA", args);
                mFragment.startActivity(intent);
            }
        });
    }

    static class XinTjViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        XinTjViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
