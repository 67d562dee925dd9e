/*
 * Supplies the MultiType row for a Commonsort item. It inflates item_gy_px and binds its two sort
 * text views through ButterKnife. On a tap it posts a new Commonsort to the default EventBus, so
 * any subscriber, not this adapter, reacts to the choice.
 */
package com.talvitro.readbook.ui.common.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.common.Commonsort;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class CommonsortViewBinder extends ItemViewBinder<Commonsort, CommonsortViewBinder.CommonsortViewHolder> {

    @Override
    protected CommonsortViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false leaves attaching to the RecyclerView, which adds the returned view to its
        // parent itself.
        View root = layoutInflater.inflate(R.layout.item_gy_px, viewGroup, false);
        return new CommonsortViewHolder(root);
    }

    /**
     * The bound item is never read. Listeners are set again on every bind, and they capture
     * nothing from the item, so a recycled holder behaves the same for any row.
     */
    @Override
    protected void onBindViewHolder(CommonsortViewHolder holder, Commonsort item) {
        // A tap on tv_sort_time posts Commonsort(2) and a tap on tv_sort_good posts Commonsort(1).
        // Subscribers can tell the two apart only by that number.
        holder.tvSortTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Commonsort commonsort = new Commonsort(2);
                EventBus.getDefault().post(commonsort);
            }
        });
        holder.tvSortGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Commonsort commonsort = new Commonsort(1);
                EventBus.getDefault().post(commonsort);
            }
        });
    }

    static class CommonsortViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sort_time)
        TextView tvSortTime;
        @BindView(R.id.tv_sort_good)
        TextView tvSortGood;

        CommonsortViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor so both TextView fields are set before
            // onBindViewHolder dereferences them.
            ButterKnife.bind(this, itemView);
        }
    }
}
