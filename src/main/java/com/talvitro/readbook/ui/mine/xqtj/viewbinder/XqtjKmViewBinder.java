package com.talvitro.readbook.ui.mine.xqtj.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One course of the study-time list: its name and the duration text the server sent. The study
 * pages use it for any row of a name and a short text on its right.
 */
public class XqtjKmViewBinder extends ItemViewBinder<XqKmBean, XqtjKmViewBinder.KmViewHolder> {
    private BaseFragment fragment;
    private OnRowClick onRowClick;

    /**
     * A tap on a row, with its bean.
     */
    public interface OnRowClick {
        void onRowClick(XqKmBean bean);
    }

    /**
     * fragment is the statistics screen that owns the list.
     */
    public XqtjKmViewBinder(BaseFragment fragment) {
        this(fragment, null);
    }

    /**
     * Rows that open something when tapped (nothing when onRowClick is null).
     */
    public XqtjKmViewBinder(BaseFragment fragment, OnRowClick onRowClick) {
        this.fragment = fragment;
        this.onRowClick = onRowClick;
    }

    @NonNull
    @Override
    protected KmViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_xqtj_km, parent, false);
        return new KmViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull KmViewHolder holder, @NonNull final XqKmBean bean) {
        holder.tv_name.setText(bean.getName());
        holder.tv_time.setText(bean.getDuration());
        if (onRowClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick.onRowClick(bean);
                }
            });
        }
    }

    static class KmViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_time;

        KmViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
