/*
 * Routes a tap on the footer row back to the screen that owns the list. The binder keeps that
 * screen as a BaseFragment. On each tap it checks the screen's concrete type and calls zdKm or
 * zkKm according to the bean's zk flag. The binder itself changes neither the bean nor the list.
 * Its title text comes from whatever bean the screen supplies.
 */
package com.talvitro.readbook.ui.mine.xqtj.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.grow.GrowFragment;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBottomBean;
import com.talvitro.readbook.ui.smoment.BxqTjFragment;
import com.talvitro.readbook.ui.smoment.BxqTjShareFragment;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The footer of the study-time list: "查看全部" while collapsed, "收起" while expanded. A tap asks the
 * owning screen to expand (zkKm) or collapse (zdKm) the list.
 */
public class XqtjKmBottomViewBinder extends ItemViewBinder<XqKmBottomBean, XqtjKmBottomViewBinder.KmBottomViewHolder> {
    /**
     * Held as the base type; the tap handler casts it to whichever of the three screens it is.
     */
    private BaseFragment fragment;

    /**
     * fragment is one of the screens that have zkKm and zdKm: GrowFragment, BxqTjFragment or
     * BxqTjShareFragment.
     */
    public XqtjKmBottomViewBinder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected KmBottomViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_xqtj_km_bottom, parent, false);
        return new KmBottomViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull KmBottomViewHolder holder, @NonNull XqKmBottomBean bean) {
        holder.tv_more.setText(bean.getTitle());
        // A new listener is set on every bind, so a recycled holder acts on the bean bound last,
        // not on a footer it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An expanded list collapses, a collapsed one expands.
                boolean zk = bean.isZk();
                // The types are tested in order; a fragment of any other type makes the tap do
                // nothing.
                if (fragment instanceof GrowFragment) {
                    if (zk) {
                        ((GrowFragment) fragment).zdKm();
                    } else {
                        ((GrowFragment) fragment).zkKm();
                    }
                } else if (fragment instanceof BxqTjFragment) {
                    if (zk) {
                        ((BxqTjFragment) fragment).zdKm();
                    } else {
                        ((BxqTjFragment) fragment).zkKm();
                    }
                } else if (fragment instanceof BxqTjShareFragment) {
                    if (zk) {
                        ((BxqTjShareFragment) fragment).zdKm();
                    } else {
                        ((BxqTjShareFragment) fragment).zkKm();
                    }
                }
            }
        });
    }

    static class KmBottomViewHolder extends RecyclerView.ViewHolder {
        TextView tv_more;

        /**
         * tv_more is the only view filled; the whole row takes the tap.
         */
        KmBottomViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_more = itemView.findViewById(R.id.tv_more);
        }
    }
}
