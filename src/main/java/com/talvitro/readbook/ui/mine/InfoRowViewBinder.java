/*
 * MultiType binder that turns InfoRow items into item_info_row views. The holder finds its three
 * TextViews once. Each bind writes the row's name and detail and shows or hides its action label.
 */
package com.talvitro.readbook.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Draws an InfoRow (item_info_row): name, detail and, when it has one, the action label.
 */
public class InfoRowViewBinder extends ItemViewBinder<InfoRow, InfoRowViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_info_row, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final InfoRow item) {
        holder.tvName.setText(item.name);
        holder.tvDetail.setText(item.detail);
        // A null action hides the label, and setText(null) then clears any text left over from a
        // recycled row.
        holder.tvAction.setVisibility(item.action == null ? View.GONE : View.VISIBLE);
        holder.tvAction.setText(item.action);
        // Set on every bind, so a recycled holder runs the action of the row it now shows.
        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A label that has no Runnable is still shown but does nothing when tapped.
                if (item.onAction != null) {
                    item.onAction.run();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDetail;
        TextView tvAction;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            tvAction = itemView.findViewById(R.id.tv_action);
        }
    }
}
