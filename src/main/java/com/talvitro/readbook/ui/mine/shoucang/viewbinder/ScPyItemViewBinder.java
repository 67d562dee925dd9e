/*
 * Renders one PyItemBean per row of a multitype RecyclerView list. The holder looks up the cover
 * and name views once for each inflated row. Each bind loads the cover from a fixed image host and
 * sets a fresh click listener. MainFragment is looked up through the activity when a row is
 * clicked, not when it is bound.
 */
package com.talvitro.readbook.ui.mine.shoucang.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.pyclass.bean.PyItemBean;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * One collected 培优 course in the two-column grid: cover and name. A click opens its detail page on
 * top of MainFragment, the activity's root.
 */
public class ScPyItemViewBinder extends ItemViewBinder<PyItemBean, ScPyItemViewBinder.ScPyViewHolder> {
    /**
     * The binder holds this activity for its whole life and uses it only to find MainFragment on a
     * click.
     */
    private SupportActivity activity;

    public ScPyItemViewBinder(SupportActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ScPyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_sc_py, parent, false);
        root.setTag(new JingPinIndex());
        return new ScPyViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ScPyViewHolder holder, @NonNull PyItemBean bean) {
        // The bean's img is appended to the host prefix with no separator added, so img must carry
        // its own path.
        Glide.with(holder.iv_img).load("https://img.app.example/" + bean.getImg()).into(holder.iv_img);
        holder.tv_name.setText(bean.getName());
        // The listener is replaced on every bind, so a recycled row opens its current course and
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PyDetailFragment reads the course id under "pyId", as the home page passes it.
                Bundle data = new Bundle();
                // The numeric id goes in as a string; for example, id 42 is stored as "42".
                data.putString("pyId", String.valueOf(bean.getId()));
                MainFragment mainFragment = activity.findFragment(MainFragment.class);
                // When the activity holds no MainFragment, the click does nothing.
                if (mainFragment != null) {
                    mainFragment.start(PyDetailFragment.newInstance(data));
                }
            }
        });
    }

    static class ScPyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_name;

        ScPyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
