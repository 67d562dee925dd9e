// Stand-in for dkplayer's StandardVideoController (com.dueeeke.videocontroller), a library no
// registry serves: the controller the app uses, with a spinner while buffering.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

public class StandardVideoController extends BaseVideoController {

    private final ProgressBar mLoading;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        mLoading.setVisibility(playState == VideoView.STATE_BUFFERING ? VISIBLE : GONE);
    }
}
