/*
 * Extends the video library's bottom control bar with three text buttons inserted into its bottom
 * container. Speed and definition data arrive as ordered maps and are split into parallel name and
 * value lists, so one menu index picks both the label and the value. mCurSpeedIndex and
 * mCurRateIndex mark the current entry for the popup. While a menu is open the controller's
 * automatic fade-out is stopped, and a choice restarts it before updating the button text and
 * calling the matching listener. A listener may be null, and a choice then only changes the label.
 */
package com.talvitro.readbook.widget.macgic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.VodControlView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The course video's bottom bar with three more buttons: 选集 (asks the OnSelectListener to show
 * the episode list), 倍速 (playback speed, from setSpeedData) and the definition (from
 * setRateData; the first entry is taken to be the one playing). A speed or definition picked from
 * its menu goes to its listener, which applies it to the player.
 */
public class SpeedControlView extends VodControlView {

    public interface OnSelectListener {
        void onSelect();
    }

    public interface OnRateSwitchListener {
        void onRateChange(String url);
    }

    public interface OnSpeedSwitchListener {
        void onSpeedChange(float speed);
    }

    private final TextView mSelect;
    private final TextView mSpeed;
    private final TextView mRate;
    /**
     * One popup serves both menus; each call to show passes its own names, current index and
     * callback.
     */
    private final ChoicePopup mPopup;

    /**
     * mSpeedNames and mSpeeds hold the keys and values of the same map in its iteration order, so
     * equal indexes belong together; the same holds for mRateNames and mRateUrls.
     */
    private final List<String> mSpeedNames = new ArrayList<>();
    private final List<Float> mSpeeds = new ArrayList<>();
    private int mCurSpeedIndex;

    private final List<String> mRateNames = new ArrayList<>();
    private final List<String> mRateUrls = new ArrayList<>();
    private int mCurRateIndex;

    private OnSelectListener mOnSelectListener;
    private OnRateSwitchListener mOnRateSwitchListener;
    private OnSpeedSwitchListener mOnSpeedSwitchListener;

    public SpeedControlView(Context context) {
        this(context, null);
    }

    public SpeedControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPopup = new ChoicePopup(context);

        mSelect = addButton(context, "选集");
        mSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect();
                }
            }
        });

        mSpeed = addButton(context, "倍速");
        // Hidden until setSpeedData gives at least one entry; setRateData treats the definition
        // button the same way.
        mSpeed.setVisibility(GONE);
        mSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeedMenu();
            }
        });

        // No label yet: setRateData sets it to the first definition's name.
        mRate = addButton(context, "");
        mRate.setVisibility(GONE);
        mRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateMenu();
            }
        });
    }

    /**
     * Adds a text button to the bar, before the full-screen button that ends it.
     */
    private TextView addButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(14);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        // Inserting at childCount - 1 puts each new button before the last child, so the three end
        // up in call order: 选集, 倍速, definition, then the last child.
        mBottomContainer.addView(button, mBottomContainer.getChildCount() - 1,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        return button;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnRateSwitchListener(OnRateSwitchListener onRateSwitchListener) {
        mOnRateSwitchListener = onRateSwitchListener;
    }

    public void setOnSpeedSwitchListener(OnSpeedSwitchListener onSpeedSwitchListener) {
        mOnSpeedSwitchListener = onSpeedSwitchListener;
    }

    /**
     * The speeds, name to factor, in menu order. The entry of factor 1 is marked as current, or the
     * first one when there is none.
     */
    public void setSpeedData(LinkedHashMap<String, Float> speedData) {
        mSpeedNames.clear();
        mSpeeds.clear();
        if (speedData != null) {
            mSpeedNames.addAll(speedData.keySet());
            mSpeeds.addAll(speedData.values());
        }
        // indexOf compares boxed Floats, so only an exact 1.0 matches, and -1 for no match becomes
        // 0; e.g. 0.5, 1.0, 1.5 marks index 1.
        mCurSpeedIndex = Math.max(mSpeeds.indexOf(1.0f), 0);
        // The button label is not changed here, so it keeps 倍速 or the last chosen name.
        mSpeed.setVisibility(mSpeedNames.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * The definitions, name to URL, in menu order; the first one is marked as playing.
     */
    public void setRateData(LinkedHashMap<String, String> rateData) {
        mRateNames.clear();
        mRateUrls.clear();
        if (rateData != null) {
            mRateNames.addAll(rateData.keySet());
            mRateUrls.addAll(rateData.values());
        }
        // A new list always starts at the first definition, matching the label set below.
        mCurRateIndex = 0;
        if (mRateNames.isEmpty()) {
            mRate.setVisibility(GONE);
        } else {
            mRate.setText(mRateNames.get(0));
            mRate.setVisibility(VISIBLE);
        }
    }

    private void showSpeedMenu() {
        if (mSpeedNames.isEmpty()) {
            return;
        }
        // mControlWrapper comes from the base class and is null until the controller attaches this
        // component; stopping the fade-out keeps the bar up while the menu is open.
        if (mControlWrapper != null) {
            mControlWrapper.stopFadeOut();
        }
        mPopup.show(mSpeed, mSpeedNames, mCurSpeedIndex, new ChoicePopup.OnChoiceListener() {
            @Override
            public void onChoice(int index) {
                if (mControlWrapper != null) {
                    mControlWrapper.startFadeOut();
                }
                // A speed picked again is still passed to the listener, unlike in the definition
                // menu below.
                mCurSpeedIndex = index;
                mSpeed.setText(mSpeedNames.get(index));
                if (mOnSpeedSwitchListener != null) {
                    mOnSpeedSwitchListener.onSpeedChange(mSpeeds.get(index));
                }
            }
        });
    }

    private void showRateMenu() {
        if (mRateNames.isEmpty()) {
            return;
        }
        if (mControlWrapper != null) {
            mControlWrapper.stopFadeOut();
        }
        mPopup.show(mRate, mRateNames, mCurRateIndex, new ChoicePopup.OnChoiceListener() {
            @Override
            public void onChoice(int index) {
                // The fade-out restarts before the early return, so even re-picking the playing
                // definition lets the bar hide again.
                if (mControlWrapper != null) {
                    mControlWrapper.startFadeOut();
                }
                // Re-picking the current definition stops here, so the listener is never asked to
                // switch to the URL already playing.
                if (index == mCurRateIndex) {
                    return;
                }
                mCurRateIndex = index;
                mRate.setText(mRateNames.get(index));
                if (mOnRateSwitchListener != null) {
                    // The listener gets the URL at the chosen index and does the switch itself.
                    mOnRateSwitchListener.onRateChange(mRateUrls.get(index));
                }
            }
        });
    }
}
