package com.talvitro.readbook.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tamsiree.rxkit.view.RxToast;

import java.lang.reflect.Type;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The app's MultiType adapter. Beside register/setItems it appends pages (addItems), loads a list
 * page by page from the server (loadPages) and can show a single "load failed" row in place of the
 * list (showLoadFailed), whose picture, text and height refreshLoadFailed sets. Any setItems or
 * addItems that follows replaces that row.
 */
public class CommonAdapter extends MultiTypeAdapter {
    private final LoadFailed loadFailed = new LoadFailed();
    /**
     * The last page that loadPages showed.
     */
    private int page;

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
     * Shows a list loaded page by page: the first page now and on each pull to refresh of
     * refreshLayout, the next one on each load-more. For each page, body with page and limit
     * added goes to url as JSON, and the answer (a DataListResponse of the given type) is shown:
     * the first page replaces the rows, a later one is appended, and a page shorter than
     * UrlUtils.ROWS leaves no more to load; an answer whose status is not 0 shows its msg instead.
     * Either way the refresh or load-more ends.
     */
    public void loadPages(Object tag, String url, JSONObject body, Type type, RefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshListener(layout -> loadPage(tag, url, body, 1, type, refreshLayout));
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(tag, url, body, page + 1, type, refreshLayout));
        loadPage(tag, url, body, 1, type, refreshLayout);
    }

    private void loadPage(Object tag, String url, JSONObject body, int page, Type type, RefreshLayout refreshLayout) {
        body.put("page", page);
        body.put("limit", UrlUtils.ROWS);
        OkGo.<DataListResponse<Object>>post(url).tag(tag).upJson(body.toJSONString())
                .execute(new GsonCallback<DataListResponse<Object>>(type) {
                    @Override
                    public void onSuccess(Response<DataListResponse<Object>> response) {
                        if (response.body().getStatus() != 0) {
                            RxToast.error(response.body().getMsg());
                            onError(response);
                            return;
                        }
                        List<?> rows = response.body().getData() == null ? new Items() : response.body().getData();
                        if (page == 1) {
                            setItems(new Items(rows));
                            notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        } else {
                            addItems(rows);
                            refreshLayout.finishLoadMore();
                        }
                        refreshLayout.setNoMoreData(rows.size() < UrlUtils.ROWS);
                        CommonAdapter.this.page = page;
                    }

                    @Override
                    public void onError(Response<DataListResponse<Object>> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                });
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
