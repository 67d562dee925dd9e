/*
 * Multitype item binder that turns each LiZhiBean into an item_lizhi row: onCreateViewHolder
 * inflates the row and the holder binds its views through ButterKnife, then onBindViewHolder fills
 * cover, name and counts and sets the tap handler. The fragment given to the constructor is the
 * one that starts the detail activity.
 */
package com.talvitro.readbook.ui.lizhi.viewbinder;

import android.content.Intent;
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
import com.talvitro.readbook.model.bean.lizhi.LiZhiBean;
import com.talvitro.readbook.ui.lizhi.LiZhiDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One motivational video: cover, name, plays, likes and comments. A tap opens its detail screen
 * with the row's position as INDEX, which comes back in the LiZhiEvent that screen posts. Type 0
 * is the 励志课堂 list, 1 the collection list.
 */
public class LiZhiViewBinder extends ItemViewBinder<LiZhiBean, LiZhiViewBinder.LiZhiViewHolder> {

    private Fragment mFragment;
    private int type;

    public LiZhiViewBinder(Fragment fragment, int type) {
        this.mFragment = fragment;
        this.type = type;
    }

    @NonNull
    @Override
    protected LiZhiViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_lizhi, parent, false);
        return new LiZhiViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final LiZhiViewHolder holder, @NonNull final LiZhiBean item) {
        // Glide.with(holder.ivImg) ties the load to that view; the placeholder shows until the
        // cover arrives, and a later load into the same recycled view replaces the earlier one.
        Glide.with(holder.ivImg)
                .load("https://media.example/" + item.getImg())
                .placeholder(R.drawable.lizhi_ph_cover)
                .into(holder.ivImg);
        holder.tvName.setText(item.getName());
        // Concatenating an int count with an empty string yields text, so setText does not take
        // the number as a string resource id.
        holder.tvLook.setText(item.getPlayNumJ() + "");
        holder.tvZan.setText(item.getPraiseCount() + "");
        holder.tvCommon.setText(item.getCommentNum() + "");
        // A new listener is set on every bind, so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mFragment.getActivity(), LiZhiDetailActivity.class);
                intent.putExtra("ID_", item.getId());
                // getPosition is read at tap time, so INDEX is the row's adapter position at that
                // moment, even after rows were added.
                intent.putExtra("INDEX", getPosition(holder));
                mFragment.startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife.bind in the constructor fills the five annotated fields through
     * LiZhiViewBinder$LiZhiViewHolder_ViewBinding.
     */
    static class LiZhiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.tv_common)
        TextView tvCommon;

        LiZhiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
