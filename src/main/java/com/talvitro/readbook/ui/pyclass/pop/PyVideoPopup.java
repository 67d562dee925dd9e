/*
 * Keeps three values that the caller reads after the drawer closes: refresh, videoId and
 * currIndex. onShow clears refresh on every opening, so any close other than a row tap leaves it
 * false. Only a row tap sets it, together with the chosen id and position. The rows come from the
 * list handed to the constructor, which is held by reference, and an inner RecyclerView adapter
 * colours each row by comparing its id with videoId.
 */
package com.talvitro.readbook.ui.pyclass.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.pyclass.bean.VideoTitleBean;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.List;

/**
 * Side drawer listing the playable videos of a recorded course, with the playing one highlighted.
 * Picking another one records its id and index, marks the popup for refresh and closes it; the
 * caller then plays it.
 */
public class PyVideoPopup extends DrawerPopupView {

    private List<VideoTitleBean> list;
    private String videoId;
    /**
     * Position in the list of the last tapped row. It stays 0 until a row is tapped, so read it
     * only when isRefresh is true.
     */
    private int currIndex;
    private boolean refresh;
    private VideoAdapter adapter;

    public PyVideoPopup(@NonNull Context context) {
        super(context);
    }

    public PyVideoPopup(@NonNull Context context, List<VideoTitleBean> list, String videoId) {
        super(context);
        this.list = list;
        this.videoId = videoId;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getCurrIndex() {
        return currIndex;
    }

    /**
     * Moves the highlight to the video now playing before the popup shows again.
     */
    public void refreshVideoId(String videoId) {
        this.videoId = videoId;
        // The adapter exists only after onCreate, so before the first show this call just stores
        // the id for the first bind.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new VideoAdapter();
        rv.setAdapter(adapter);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Clears the flag so that a pick made during an earlier opening is not reported again.
        refresh = false;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_py_video;
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_py_video, parent, false);
            return new VideoHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            VideoTitleBean bean = list.get(position);
            holder.tvName.setText(bean.getName());
            // A row with a null id is never highlighted, even when videoId is also null.
            if (bean.getId() != null && bean.getId().equals(videoId)) {
                holder.tvName.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                holder.tvName.setTextColor(Color.WHITE);
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at tap time rather than the position captured at
                    // bind time.
                    int index = holder.getAdapterPosition();
                    videoId = list.get(index).getId();
                    currIndex = index;
                    refresh = true;
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty drawer instead of failing.
            return list == null ? 0 : list.size();
        }
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        VideoHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_video_name);
        }
    }
}
