/*
 * One PopupWindow is built up front, and each show refills its vertical container with new
 * TextView rows, so one instance can be shown again with a different list. The window is focusable
 * and outside-touchable, so a tap elsewhere closes it without a choice.
 */
package com.talvitro.readbook.widget.macgic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A small dark list above a player button, one row per choice with the current one highlighted;
 * the player controls use it for definition and speed. Picking a row closes it and reports the
 * row's index.
 */
public class ChoicePopup {
    public interface OnChoiceListener {
        void onChoice(int index);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#FF8A00");

    private final PopupWindow popupWindow;
    private final LinearLayout container;
    private final int rowPadding;

    public ChoicePopup(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        rowPadding = (int) (8 * density);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xCC000000);
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Shows the choices above the anchor.
     */
    public void show(View anchor, List<String> names, int selected, final OnChoiceListener listener) {
        container.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView row = new TextView(container.getContext());
            row.setText(names.get(i));
            row.setTextSize(14);
            row.setGravity(Gravity.CENTER);
            row.setPadding(rowPadding * 2, rowPadding, rowPadding * 2, rowPadding);
            // selected is compared with the row index, so a value outside the list, such as -1,
            // highlights no row.
            row.setTextColor(i == selected ? COLOR_SELECTED : Color.WHITE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the callback means the listener finds the popup already
                    // closed and can show it again.
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onChoice(index);
                    }
                }
            });
            container.addView(row);
        }
        // Measuring with UNSPECIFIED gives the container its natural size before it is on screen,
        // which the offsets below need.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the popup horizontally: an anchor 100px wide and a list 60px wide give xOff 20.
        int xOff = (anchor.getWidth() - container.getMeasuredWidth()) / 2;
        // showAsDropDown places the popup below the anchor, so moving it up by the anchor's height
        // plus its own sets it just above. Example: a 40px anchor and a 120px list give yOff -160.
        int yOff = -(anchor.getHeight() + container.getMeasuredHeight());
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
