package com.talvitro.readbook.ui.cladetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classDetail.ClassJyBean;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.pdf.PdfFragment;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One course material (textbook) row. Only payFor "1" lets a tap open the PDF; any other value,
 * null included, shows the sign-up prompt.
 */
public class ClassJyViewBinder extends ItemViewBinder<ClassJyBean, ClassJyViewBinder.ClassJyViewHolder> {

    private String payFor;
    private ClassDetailFragment mFragment;

    public ClassJyViewBinder(ClassDetailFragment fragment, String payFor) {
        this.mFragment = fragment;
        this.payFor = payFor;
    }

    /**
     * Every row's label depends on payFor, so all rows are rebound.
     */
    public void refreshPayfor(String payFor) {
        this.payFor = payFor;
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected ClassJyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_class_jy, parent, false);
        return new ClassJyViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ClassJyViewHolder holder, ClassJyBean item) {
        holder.tvJyName.setText(item.getName());
        if ("1".equals(payFor)) {
            holder.tvLook.setText("查看");
        } else {
            holder.tvLook.setText("报名后可观看");
        }
        // The listener reads payFor when clicked, so a later refreshPayfor unlocks it too.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(payFor)) {
                    mFragment.start(PdfFragment.newInstance("https://cdn.readbook.example/" + item.getTextbook(), item.getName()));
                }
            }
        });
    }

    static class ClassJyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_jy_name)
        TextView tvJyName;
        @BindView(R.id.tv_look)
        TextView tvLook;

        ClassJyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
