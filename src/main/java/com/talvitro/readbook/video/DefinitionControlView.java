/*
 * Adds a definition button to the bar inherited from VodControlView and keeps the definitions in
 * two parallel lists. The constructor builds the button hidden and inserts it into
 * mBottomContainer; setData fills the lists, resets the choice to the first entry and shows or
 * hides the button. A tap opens a ChoicePopup at the current index. Choosing a different row
 * updates the label and passes that row's URL to the listener. The controls' fade-out is paused
 * while the menu is open.
 */
package com.talvitro.readbook.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.VodControlView;
import com.talvitro.readbook.widget.macgic.ChoicePopup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The video bottom bar with a definition button. setData gives the definitions in menu order,
 * name to URL; the first is taken to be the one playing. Picking another reports its URL to the
 * OnRateSwitchListener, which switches the player to it.
 */
public class DefinitionControlView extends VodControlView {

    public interface OnRateSwitchListener {
        void onRateChange(String url);
    }

    /**
     * Stays GONE until setData receives at least one entry.
     */
    private final TextView mDefinition;
    private final ChoicePopup mPopup;
    /**
     * Same index, same definition: both lists are filled from one map's keySet and values, in the
     * map's order.
     */
    private final List<String> mNames = new ArrayList<>();
    private final List<String> mUrls = new ArrayList<>();
    /**
     * Index into both lists of the definition shown as playing; every setData sets it back to 0.
     */
    private int mCurIndex;
    private OnRateSwitchListener mOnRateSwitchListener;

    public DefinitionControlView(Context context) {
        this(context, null);
    }

    public DefinitionControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefinitionControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPopup = new ChoicePopup(context);
        mDefinition = new TextView(context);
        mDefinition.setTextColor(Color.WHITE);
        mDefinition.setTextSize(14);
        mDefinition.setGravity(Gravity.CENTER);
        // 8 density-independent units in pixels, e.g. density 2.0 gives 16px on each side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mDefinition.setPadding(padding, 0, padding, 0);
        mDefinition.setVisibility(GONE);
        mDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateMenu();
            }
        });
        // Before the full-screen button, the last one in the bar.
        mBottomContainer.addView(mDefinition, mBottomContainer.getChildCount() - 1,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setOnRateSwitchListener(OnRateSwitchListener onRateSwitchListener) {
        mOnRateSwitchListener = onRateSwitchListener;
    }

    /**
     * The definitions, name to URL, in menu order; the first one is marked as playing.
     */
    public void setData(LinkedHashMap<String, String> multiRateData) {
        // Clearing first makes a second call replace the menu rather than extend it; a null map
        // leaves both lists empty, which hides the button.
        mNames.clear();
        mUrls.clear();
        if (multiRateData != null) {
            mNames.addAll(multiRateData.keySet());
            mUrls.addAll(multiRateData.values());
        }
        mCurIndex = 0;
        if (mNames.isEmpty()) {
            mDefinition.setVisibility(GONE);
        } else {
            mDefinition.setText(mNames.get(0));
            mDefinition.setVisibility(VISIBLE);
        }
    }

    private void showRateMenu() {
        // No definitions, so there is nothing to pick.
        if (mNames.isEmpty()) {
            return;
        }
        // Pausing the fade-out keeps the bar visible while the menu is open; onChoice restarts it.
        // mControlWrapper is checked because it may be null.
        if (mControlWrapper != null) {
            mControlWrapper.stopFadeOut();
        }
        mPopup.show(mDefinition, mNames, mCurIndex, new ChoicePopup.OnChoiceListener() {
            @Override
            public void onChoice(int index) {
                if (mControlWrapper != null) {
                    mControlWrapper.startFadeOut();
                }
                // Choosing the row already playing only restarts the fade, so the player is not
                // reloaded with the same URL.
                if (index == mCurIndex) {
                    return;
                }
                mCurIndex = index;
                mDefinition.setText(mNames.get(index));
                // Without a listener only the label changes and playback keeps its old URL.
                if (mOnRateSwitchListener != null) {
                    mOnRateSwitchListener.onRateChange(mUrls.get(index));
                }
            }
        });
    }
}
