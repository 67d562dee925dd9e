/*
 * Used with a multitype adapter, it turns each QianDaoHBean into one row. onCreateViewHolder
 * inflates item_qiandao_h, and the new holder binds its two text views through ButterKnife.
 * onBindViewHolder then writes the record's time and gold amount into them.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.home.bean.QianDaoHBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One gold record of the sign-in screen: when it was earned and the amount, shown as "+5".
 * type is the caller's list kind; QianDaoFragment passes 0.
 */
public class QianDaoViewBinder extends ItemViewBinder<QianDaoHBean, QianDaoViewBinder.QianDaoViewHolder> {
    private int type;

    public QianDaoViewBinder(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    protected QianDaoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself, and attaching here
        // would add it a second time.
        View root = inflater.inflate(R.layout.item_qiandao_h, parent, false);
        return new QianDaoViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull QianDaoViewHolder holder, @NonNull QianDaoHBean item) {
        holder.tv_time.setText(item.getCreateTime());
        holder.tv_num.setText("+" + item.getGoldNum());
    }

    static class QianDaoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_num)
        TextView tv_num;

        QianDaoViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the holder's view binding, which fills tv_time and tv_num
            // before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
