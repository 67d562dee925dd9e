package com.talvitro.readbook.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The app's MultiType adapter. Beside register/setItems it appends pages (addItems) and can show
 * a single "load failed" row in place of the list (showLoadFailed), whose picture, text and
 * height refreshLoadFailed sets. Any setItems or addItems that follows replaces that row.
 */
public class CommonAdapter extends MultiTypeAdapter {
    private final LoadFailed loadFailed = new LoadFailed();

    public CommonAdapter() {
        super(new Items());
        register(LoadFailed.class, new LoadFailedViewBinder());
    }

    /**
     * Appends items after the current ones and tells the list about the inserted range.
     */
    public void addItems(List<?> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (isShowingLoadFailed()) {
            setItems(new Items(items));
            notifyDataSetChanged();
            return;
        }
        int start = getItems().size();
        Items all = new Items(getItems());
        all.addAll(items);
        setItems(all);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Replaces the list with one row showing the load-failed picture and text.
     */
    public void showLoadFailed() {
        Items items = new Items();
        items.add(loadFailed);
        setItems(items);
        notifyDataSetChanged();
    }

    /**
     * Sets what the load-failed row shows.
     *
     * @param imgRes picture (drawable resource)
     * @param strRes text (string resource)
     * @param height row height in px, or ViewGroup.LayoutParams.MATCH_PARENT (-1) to fill the list
     */
    public void refreshLoadFailed(int imgRes, int strRes, int height) {
        loadFailed.imgRes = imgRes;
        loadFailed.strRes = strRes;
        loadFailed.height = height;
        if (isShowingLoadFailed()) {
            notifyItemChanged(0);
        }
    }

    private boolean isShowingLoadFailed() {
        List<?> items = getItems();
        return items.size() == 1 && items.get(0) == loadFailed;
    }

    /**
     * What the load-failed row shows; wrap_content height until refreshLoadFailed says otherwise.
     */
    static class LoadFailed {
        int imgRes = R.drawable.img_load_failed;
        int strRes = R.string.load_failed;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    static class LoadFailedViewBinder extends ItemViewBinder<LoadFailed, LoadFailedViewBinder.ViewHolder> {

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_load_failed, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LoadFailed item) {
            holder.ivFailed.setImageResource(item.imgRes);
            holder.tvFailed.setText(item.strRes);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params != null && params.height != item.height) {
                params.height = item.height;
                holder.itemView.setLayoutParams(params);
            }
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivFailed;
            TextView tvFailed;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivFailed = itemView.findViewById(R.id.iv_load_failed);
                tvFailed = itemView.findViewById(R.id.tv_load_failed);
            }
        }
    }
}
