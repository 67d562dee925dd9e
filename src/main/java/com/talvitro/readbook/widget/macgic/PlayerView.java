/*
 * Extends the audio control row with previous and next buttons that step through the bound
 * player's playlist. Both are placed inside the inherited container, so the row reads previous,
 * play, next, position, seek bar, duration. Their enabled state and opacity follow hasPrevious and
 * hasNext each time updateAll runs, which the base class does on player events, binding, show and
 * attach.
 */
package com.talvitro.readbook.widget.macgic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The FM player's control bar: PlayerSimView's bar with 上一个 / 下一个 buttons around the
 * play button, which move through the player's playlist (greyed out where there is none).
 */
public class PlayerView extends PlayerSimView {
    private final ImageView mPrevious;
    private final ImageView mNext;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (40 * getResources().getDisplayMetrics().density);

        mPrevious = new ImageView(context);
        mPrevious.setImageResource(android.R.drawable.ic_media_previous);
        mPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time, since the playlist may have changed since the last
                // updateAll.
                if (mPlayer != null && mPlayer.hasPrevious()) {
                    mPlayer.previous();
                }
            }
        });
        mContainer.addView(mPrevious, 0, new LinearLayout.LayoutParams(size, size));

        mNext = new ImageView(context);
        mNext.setImageResource(android.R.drawable.ic_media_next);
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null && mPlayer.hasNext()) {
                    mPlayer.next();
                }
            }
        });
        // After the play button, which now sits at index 1.
        mContainer.addView(mNext, 2, new LinearLayout.LayoutParams(size, size));
    }

    @Override
    protected void updateAll() {
        super.updateAll();
        // This relies on the base constructor never calling updateAll, because mPrevious and mNext
        // are only set after it returns.
        boolean hasPrevious = mPlayer != null && mPlayer.hasPrevious();
        boolean hasNext = mPlayer != null && mPlayer.hasNext();
        mPrevious.setEnabled(hasPrevious);
        // A disabled button is dimmed to 40% opacity and ignores taps.
        mPrevious.setAlpha(hasPrevious ? 1f : 0.4f);
        mNext.setEnabled(hasNext);
        mNext.setAlpha(hasNext ? 1f : 0.4f);
    }
}
