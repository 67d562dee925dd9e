package com.talvitro.readbook.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseActivity;
import com.talvitro.readbook.util.PreferenceUtils;

/**
 * The launcher. It hosts MainFragment, the frame of the five tab pages, as its root; every full
 * screen is started on top of it. It also carries the eye-care filter: a warm tint over the whole
 * window, on while the stored setting is 0 (PreferenceUtils.getTurnHy).
 */
public class MainActivity extends BaseActivity {

    /**
     * The tint laid over the window while eye-care mode is on; null while it is off.
     */
    private View mEyeCareView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.main_container, MainFragment.newInstance());
        }
        if (PreferenceUtils.getTurnHy() == 0) {
            changeToNight();
        }
    }

    /**
     * Turns eye-care mode on: the tint covers the window and lets every touch through.
     */
    public void changeToNight() {
        if (mEyeCareView != null) {
            return;
        }
        mEyeCareView = new View(this);
        mEyeCareView.setBackgroundColor(ContextCompat.getColor(this, R.color.eye_care_filter));
        mEyeCareView.setClickable(false);
        mEyeCareView.setFocusable(false);
        ((ViewGroup) getWindow().getDecorView()).addView(mEyeCareView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Turns eye-care mode off.
     */
    public void changeToDay() {
        if (mEyeCareView != null) {
            ((ViewGroup) getWindow().getDecorView()).removeView(mEyeCareView);
            mEyeCareView = null;
        }
    }
}
