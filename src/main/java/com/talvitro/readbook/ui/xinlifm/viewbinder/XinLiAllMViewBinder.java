/*
 * Uses MultiType's ItemViewBinder hooks: onCreateViewHolder inflates item_xinli_title once per
 * holder, and onBindViewHolder fills it for each JpIndexMore item. The holder's views are set by
 * ButterKnife through its generated binding, so they exist before any bind.
 */
package com.talvitro.readbook.ui.xinlifm.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.JpIndexMore;
import com.talvitro.readbook.ui.xinlifm.XinLiFMFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiTjFragment;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Title row of the FM page, spanning both columns. Its "more" opens the whole recommended list
 * (XinLiTjFragment, type 0).
 */
public class XinLiAllMViewBinder extends ItemViewBinder<JpIndexMore, XinLiAllMViewBinder.XinLiAllMViewHolder> {

    /**
     * Host fragment; the more link calls its start to open the list on top of it.
     */
    private final XinLiFMFragment mFragment;

    public XinLiAllMViewBinder(XinLiFMFragment fragment) {
        this.mFragment = fragment;
    }

    @NonNull
    @Override
    protected XinLiAllMViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_xinli_title, parent, false);
        return new XinLiAllMViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XinLiAllMViewHolder holder, @NonNull JpIndexMore item) {
        holder.tvTitle.setText(item.getTitle());
        // A new listener is set on each bind, replacing the one from the holder's previous item.
        // It uses nothing from item, so every title row opens the same list.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.start(XinLiTjFragment.newInstance(0));
            }
        });
    }

    static class XinLiAllMViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_more)
        TextView tvMore;

        XinLiAllMViewHolder(View itemView) {
            super(itemView);
            // Fills tvTitle and tvMore from the row's root, throwing if either id is missing from
            // the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
