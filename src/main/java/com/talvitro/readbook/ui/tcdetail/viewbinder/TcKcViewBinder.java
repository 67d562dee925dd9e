/*
 * Turns each PackageCurrs item into a course card. onCreateViewHolder inflates item_tc_kc, and its
 * holder binds the image and name through ButterKnife. onBindViewHolder sets the name and loads
 * the cover with Glide from the item's img path under the media host. It also installs the tap,
 * which pushes ClassDetailFragment for the item's id through the TcDetailFragment given at
 * construction.
 */
package com.talvitro.readbook.ui.tcdetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.tcdetail.PackageCurrs;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One course card in the horizontal list of a package. A tap opens that course's detail.
 */
public class TcKcViewBinder extends ItemViewBinder<PackageCurrs, TcKcViewBinder.TcKcViewHolder> {

    /**
     * The fragment whose start opens the course detail; it is held for the binder's whole
     * lifetime.
     */
    private final TcDetailFragment mFragment;

    public TcKcViewBinder(TcDetailFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    protected TcKcViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.item_tc_kc, parent, false);
        return new TcKcViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(TcKcViewHolder holder, PackageCurrs item) {
        holder.tvKcName.setText(item.getName());
        Glide.with(holder.ivKc)
                .load("https://media.example/" + item.getImg())
                .into(holder.ivKc);
        // The listener is replaced on every bind, so a recycled holder opens the course it shows
        // now, not the one it first showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.start(ClassDetailFragment.newInstance(item.getId()));
            }
        });
    }

    static class TcKcViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_kc)
        ImageView ivKc;
        @BindView(R.id.tv_kc_name)
        TextView tvKcName;

        TcKcViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
