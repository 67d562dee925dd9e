/*
 * Draws one CommonWrite row in a multitype RecyclerView list. Each row is inflated from
 * item_gy_bx. The row's type string decides which of two text views is visible. Tapping the first
 * text view opens a CommonClassFragment for the classId and type passed to this binder. For type
 * 0, mFragment starts the new screen directly, and the popup, if any, is closed. For other types,
 * the new screen is started through mFragment's parent fragment.
 */
package com.talvitro.readbook.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.common.CommonWrite;
import com.talvitro.readbook.ui.cladetail.pop.ClassDetailPopup;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;

import me.drakeet.multitype.ItemViewBinder;

public class CommonWriteViewBinder extends ItemViewBinder<CommonWrite, CommonWriteViewBinder.HomeAllMViewHolder> {
    /**
     * popup stays null when the three-argument constructor is used. classId and type are the same
     * for every row this binder draws.
     */
    private BaseFragment mFragment;
    private ClassDetailPopup popup;
    private int classId;
    private int type;

    public CommonWriteViewBinder(BaseFragment fragment, int classId, int type) {
        this.mFragment = fragment;
        this.classId = classId;
        this.type = type;
    }

    /**
     * Use this form when the list sits inside a ClassDetailPopup that should close once the
     * comment screen opens.
     */
    public CommonWriteViewBinder(BaseFragment fragment, ClassDetailPopup popup, int classId, int type) {
        this.mFragment = fragment;
        this.popup = popup;
        this.classId = classId;
        this.type = type;
    }

    @NonNull
    @Override
    protected HomeAllMViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView, as its layout manager
        // requires.
        View itemView = inflater.inflate(R.layout.item_gy_bx, parent, false);
        return new HomeAllMViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllMViewHolder holder, @NonNull CommonWrite data) {
        // Writing "0".equals keeps a null type from throwing; null takes the else branch and shows
        // tvGanyan1.
        if("0".equals(data.getType())) {
            holder.tvGanyan1.setVisibility(View.GONE);
            holder.tvGanyan2.setVisibility(View.VISIBLE);
        } else {
            holder.tvGanyan2.setVisibility(View.GONE);
            holder.tvGanyan1.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind, replacing any earlier one on a recycled row.
        // tvGanyan2 never gets a listener.
        holder.tvGanyan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发表感言
                if(type == 0) {
                    // For type 0 the new screen is started from mFragment itself. Any other type
                    // requires mFragment's parent to be a TcDetailFragment, or the cast throws
                    // ClassCastException.
                    mFragment.start(CommonClassFragment.newInstance(classId, type));
                    if(null != popup) {
                        popup.dismiss();
                    }
                } else {
                    ((TcDetailFragment)(mFragment.getParentFragment())).start(CommonClassFragment.newInstance(classId, type));
                }
            }
        });
    }

    /**
     * Each holder binds its two text views once, at creation, so onBindViewHolder only changes
     * visibility and the listener.
     */
    static class HomeAllMViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ganyan)
        TextView tvGanyan1;
        @BindView(R.id.tv_ganyan2)
        TextView tvGanyan2;

        HomeAllMViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
