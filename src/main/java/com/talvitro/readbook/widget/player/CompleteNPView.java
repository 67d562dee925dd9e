/*
 * Implements the video library's control component interface as a full-size cover that the
 * controller notifies of playback changes. Its visibility depends only on the play state: it
 * appears on STATE_PLAYBACK_COMPLETED and goes away on any other, so a replay or a new video hides
 * it. The ControlWrapper given to attach drives replay, and the INextPrevious from the constructor
 * receives the other two taps. Either may be null, and the matching tap then does nothing.
 */
package com.talvitro.readbook.widget.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The cover shown when a video has played to the end, with 上一节 / 重新播放 / 下一节. Replay
 * starts the same video again from the beginning; the other two go to the INextPrevious given.
 */
public class CompleteNPView extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;
    private final INextPrevious mNextPrevious;

    public CompleteNPView(Context context, INextPrevious nextPrevious) {
        super(context);
        mNextPrevious = nextPrevious;
        // Starts hidden until the controller reports the end of playback.
        setVisibility(GONE);
        // A translucent black layer dims the last video frame behind the buttons.
        setBackgroundColor(0x99000000);
        // Taps on the cover go no further down, to the controller.
        setClickable(true);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);

        TextView previous = button(context, "上一节");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNextPrevious != null) {
                    mNextPrevious.onPrevious();
                }
            }
        });
        buttons.addView(previous);

        TextView replay = button(context, "重新播放");
        replay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mControlWrapper is null until attach is called, so a tap before then is ignored.
                if (mControlWrapper != null) {
                    mControlWrapper.replay(true);
                }
            }
        });
        buttons.addView(replay);

        TextView next = button(context, "下一节");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNextPrevious != null) {
                    mNextPrevious.onNext();
                }
            }
        });
        buttons.addView(next);

        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(14);
        // 12 dp at the sides and half that above and below, e.g. 36 px and 18 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        return button;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The controller showing or hiding its own controls has no effect on this cover.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state other than completed hides the cover, so it does not stay up once playback
        // starts again.
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
