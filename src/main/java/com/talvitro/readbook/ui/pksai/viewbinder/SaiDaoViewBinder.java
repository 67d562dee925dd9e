/*
 * Binds each SaiDaoBean in a multitype list to an image card. The cover is loaded with Glide from
 * a fixed host plus the bean's cover path, and a tap opens PkDetailActivity for that item through
 * the hosting fragment.
 */
package com.talvitro.readbook.ui.pksai.viewbinder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseBindFragment;
import com.talvitro.readbook.ui.pksai.PkDetailActivity;
import com.talvitro.readbook.ui.pksai.PkSaiSDFragment;
import com.talvitro.readbook.ui.pksai.bean.SaiDaoBean;

import me.drakeet.multitype.ItemViewBinder;

public class SaiDaoViewBinder extends ItemViewBinder<SaiDaoBean, SaiDaoViewBinder.HomeAllViewHolder> {


    /**
     * Host fragment, used both as the Context for the Intent and to start the detail screen.
     */
    private final BaseBindFragment mFragment;

    public SaiDaoViewBinder(PkSaiSDFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected HomeAllViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_saidao_image, parent, false);
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(HomeAllViewHolder holder, SaiDaoBean bean) {
        // getCoverImg is appended as-is after the fixed host prefix.
        Glide.with(holder.iv_img).load("https://img.example/"+bean.getCoverImg()).into(holder.iv_img);


        // The listener is replaced on every bind, so a recycled card opens the bean currently
        // bound to it. id and name are read at tap time and passed under the ID_ and NAME extras.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mFragment.getActivity(), PkDetailActivity.class);
                String id = bean.getId();
                String name = bean.getName();
                intent.putExtra("ID_",id);
                intent.putExtra("NAME",name);
                mFragment.startActivity(intent);
            }
        });
    }

    static class HomeAllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView iv_img;

        /**
         * ButterKnife.bind fills iv_img from the inflated item view when the holder is created.
         */
        HomeAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
