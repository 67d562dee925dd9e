package com.talvitro.readbook.ui.xinlifm.playlist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.model.event.PlayListChEvent;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The play queue of the FM player, shown from the bottom of the screen. XinLiDetailActivity hands
 * it its list, the url that is playing and its position through setData, once the dialog is
 * shown. A tap on a row posts PlayListChEvent type 0 (play that position); "删除" posts type 1
 * (remove that position) and takes the row out of the list.
 */
public class PlayQueueFragment extends DialogFragment {

    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private QueueAdapter mAdapter;

    /**
     * The activity's own list: the activity maps player windows to it by index, so a removal here
     * keeps the two in step with the player's sources.
     */
    private List<XinLiFMBean> datas = new ArrayList<>();
    private String currUrl;
    private int currentPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_queue, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle = view.findViewById(R.id.tv_title);
        mRecyclerView = view.findViewById(R.id.rv);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new QueueAdapter();
        mRecyclerView.setAdapter(mAdapter);
        showData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom of the screen, sliding in like the timer popup.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimation);
        }
    }

    public void setData(List<XinLiFMBean> datas, String currUrl, int currentPosition) {
        this.datas = datas;
        this.currUrl = currUrl;
        this.currentPosition = currentPosition;
        showData();
    }

    private void showData() {
        if (mAdapter == null || datas == null) {
            return;
        }
        tvTitle.setText("播放列表（" + datas.size() + "）");
        mAdapter.notifyDataSetChanged();
        if (currentPosition >= 0 && currentPosition < datas.size()) {
            mRecyclerView.scrollToPosition(currentPosition);
        }
    }

    /**
     * The row that is playing: the one whose url matches, else the position the activity gave.
     */
    private boolean isPlaying(int position) {
        if (currUrl != null) {
            return currUrl.equals(datas.get(position).getFmUrl());
        }
        return position == currentPosition;
    }

    private class QueueAdapter extends RecyclerView.Adapter<QueueViewHolder> {

        @NonNull
        @Override
        public QueueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_queue, parent, false);
            return new QueueViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull final QueueViewHolder holder, int position) {
            XinLiFMBean bean = datas.get(position);
            holder.tvName.setText(bean.getName());
            holder.tvTeacher.setText(bean.getReadingPeople());
            holder.tvName.setTextColor(isPlaying(position) ? Color.RED : Color.BLACK);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    currentPosition = pos;
                    currUrl = datas.get(pos).getFmUrl();
                    EventBus.getDefault().post(new PlayListChEvent(0, pos));
                    notifyDataSetChanged();
                }
            });
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Posted before the row goes: the activity's subscriber runs at once on this
                    // thread and decides from the list size whether a source is removed or
                    // playback stops.
                    EventBus.getDefault().post(new PlayListChEvent(1, pos));
                    datas.remove(pos);
                    if (pos < currentPosition) {
                        currentPosition--;
                    }
                    notifyItemRemoved(pos);
                    tvTitle.setText("播放列表（" + datas.size() + "）");
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }
    }

    private static class QueueViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTeacher;
        TextView tvDel;

        QueueViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTeacher = itemView.findViewById(R.id.tv_teacher);
            tvDel = itemView.findViewById(R.id.tv_del);
        }
    }
}
