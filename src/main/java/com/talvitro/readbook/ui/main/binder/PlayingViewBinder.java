/*
 * MultiType item binder for PlayingBean cards. onCreateViewHolder inflates item_class_playing and
 * Butter Knife fills the holder. onBindViewHolder loads the cover with Glide and writes the name,
 * teacher and start time. The fragment and popup given at construction are shared by every card,
 * because the enter button's listener uses both of them.
 */
package com.talvitro.readbook.ui.main.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.main.CustomPlayingPopup;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.main.bean.PlayingBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One card of the now-playing popup: the course's cover, name, teacher and start time. Entering
 * closes the popup and opens the course's detail screen from MainFragment.
 */
public class PlayingViewBinder extends ItemViewBinder<PlayingBean, PlayingViewBinder.PlayingViewHolder> {
    /**
     * Used only to start the detail screen on top of it.
     */
    private MainFragment mFragment;
    /**
     * Dismissed before the detail screen opens.
     */
    private CustomPlayingPopup mPopup;

    public PlayingViewBinder(MainFragment fragment, CustomPlayingPopup popup) {
        mFragment = fragment;
        mPopup = popup;
    }

    @NonNull
    @Override
    protected PlayingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_class_playing, parent, false);
        return new PlayingViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PlayingViewHolder holder, @NonNull PlayingBean item) {
        // The cover path is relative, so the image host is prefixed.
        Glide.with(holder.iv_img)
                .load("https://cdn.example/" + item.getCourseImg())
                .placeholder(R.drawable.bg000)
                .into(holder.iv_img);
        holder.tv_name.setText(item.getCourseName());
        holder.tv_teacher.setText(item.getName());
        holder.tv_time.setText(item.getCurriculumStart());
        // A new listener is set on every bind and replaces the last one, so a recycled card always
        // opens the item it now shows.
        holder.tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is numeric; it is parsed as the course id.
                mPopup.dismiss();
                // parseInt throws NumberFormatException for a null or non-numeric id, and by then
                // the popup is already gone. For example, id "42" opens course 42.
                mFragment.start(ClassDetailFragment.newInstance(Integer.parseInt(item.getId())));
            }
        });
    }

    static class PlayingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_teacher)
        TextView tv_teacher;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_enter)
        TextView tv_enter;

        PlayingViewHolder(View itemView) {
            super(itemView);
            // Runs the generated PlayingViewBinder$PlayingViewHolder_ViewBinding. The Unbinder it
            // returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
