/*
 * Keeps its own copy of the lines, filled through setList, and shows each line in an item_top_line
 * row; the row count is the size of that copy.
 */
package com.talvitro.readbook.ui.pyclass.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the vertical one-line ticker on the recorded-course screen: one line of text each.
 */
public class TopLineAdapter extends RecyclerView.Adapter<TopLineAdapter.TopLineHolder> {

    /**
     * An owned copy that is never null, so later changes to the caller's list do not reach the
     * rows until setList runs again.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * A null list shows no lines.
     */
    public void setList(List<String> list) {
        // Clearing first makes a second call replace the lines instead of appending to them.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TopLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_line, parent, false);
        return new TopLineHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull TopLineHolder holder, int position) {
        // Position indexes the owned copy, so row 0 shows the first string passed in.
        holder.tvLine.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class TopLineHolder extends RecyclerView.ViewHolder {
        TextView tvLine;

        TopLineHolder(View itemView) {
            super(itemView);
            tvLine = itemView.findViewById(R.id.tv_line);
        }
    }
}
