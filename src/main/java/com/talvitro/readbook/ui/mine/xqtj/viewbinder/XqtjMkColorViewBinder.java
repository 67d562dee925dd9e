/*
 * Fills each legend row from an XqColorBean on bind: the colour string is parsed into the dot's
 * background, and the three texts are copied unchanged. Nothing is computed here. A bean built
 * with the two-argument constructor shows an empty count and share.
 */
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
 * One row of the question-count legend: a dot in the slice's colour, the subject name, its count
 * (e.g. "12道") and its share (e.g. "25%"), all as the screen prepared them.
 */
public class XqtjMkColorViewBinder extends ItemViewBinder<XqColorBean, XqtjMkColorViewBinder.MkColorViewHolder> {

    @NonNull
    @Override
    protected MkColorViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_xqtj_mk_color, parent, false);
        return new MkColorViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MkColorViewHolder holder, @NonNull XqColorBean bean) {
        // Parsed on every bind, so an unparsable colour throws here rather than when the bean is
        // built.
        holder.v_color.setBackgroundColor(Color.parseColor(bean.getColor()));
        holder.tv_name.setText(bean.getName());
        holder.tv_count.setText(bean.getCount());
        holder.tv_percent.setText(bean.getPercent());
    }

    static class MkColorViewHolder extends RecyclerView.ViewHolder {
        View v_color;
        TextView tv_name;
        TextView tv_count;
        TextView tv_percent;

        /**
         * Views are looked up once when the holder is made, so each bind only sets values.
         */
        MkColorViewHolder(@NonNull View itemView) {
            super(itemView);
            v_color = itemView.findViewById(R.id.v_color);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_percent = itemView.findViewById(R.id.tv_percent);
        }
    }
}
