/*
 * Builds a video controller from completion, error, title, playback-control and gesture
 * components, attaches it to the layout's VideoView, then switches to full screen and starts
 * playback, all in initViewAndEvent. The activity's lifecycle drives the player. Pause and resume
 * follow onPause and onResume, and onDestroy releases the player before the base teardown. A state
 * listener finishes the activity once the player drops back to its normal state, and each back
 * press goes to the player first.
 */
package com.talvitro.readbook.ui.home;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseActivity;
import com.talvitro.readbook.base.IBaseActivity;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Plays one video full screen. The caller puts the play address under "URL" and the video's title
 * under "title". Leaving full screen (back, or the controller's own button) closes the activity.
 */
public class FullScreenActivity extends BaseActivity implements IBaseActivity {
    /**
     * Assigned in initViewAndEvent and used by each lifecycle override below.
     */
    private VideoView mVideoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    @Override
    public void initInject() {
    }

    @Override
    public void initViewAndEvent() {
        mVideoView = findViewById(R.id.video_view);
        StandardVideoController controller = new StandardVideoController(this);
        TitleView titleView = new TitleView(this);
        titleView.setTitle(getIntent().getStringExtra("title"));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(titleView);
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new GestureView(this));
        mVideoView.setVideoController(controller);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                // Back to the normal (not full screen) state means the user left the video.
                if (playerState == VideoView.PLAYER_NORMAL) {
                    finish();
                }
            }
        });
        mVideoView.setUrl(getIntent().getStringExtra("URL"));
        mVideoView.startFullScreen();
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // Release runs before super.onDestroy, so the player gives up its resources while the
        // activity is still alive.
        mVideoView.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // VideoView.onBackPressed returns true when it handles the press itself, for example by
        // leaving full screen, which then reaches the PLAYER_NORMAL listener above. Only when it
        // declines does the default back handling run.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressedSupport();
        }
    }
}
