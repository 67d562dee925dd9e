package com.talvitro.readbook.ui.mine.xqtj.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqColorBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One legend entry under a subject pie: a dot in the slice's colour and the subject name.
 */
public class XqtjColorViewBinder extends ItemViewBinder<XqColorBean, XqtjColorViewBinder.ColorViewHolder> {

    @NonNull
    @Override
    protected ColorViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_xqtj_color, parent, false);
        return new ColorViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ColorViewHolder holder, @NonNull XqColorBean bean) {
        // The colour is a "#RRGGBB" text, the same one the slice was drawn with.
        holder.v_color.setBackgroundColor(Color.parseColor(bean.getColor()));
        holder.tv_name.setText(bean.getName());
    }

    static class ColorViewHolder extends RecyclerView.ViewHolder {
        View v_color;
        TextView tv_name;

        ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            v_color = itemView.findViewById(R.id.v_color);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
