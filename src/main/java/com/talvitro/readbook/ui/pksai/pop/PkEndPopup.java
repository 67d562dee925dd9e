/*
 * Centered popup summarizing a finished PK round using only values passed to its constructor:
 * elapsed time, correct-answer count and percentage. onCreate writes them into the text views.
 * onShow wires the back button, which dismisses the popup and then reports to the caller through
 * OnSubmitClick with two empty strings.
 */
package com.talvitro.readbook.ui.pksai.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.talvitro.readbook.util.Timeutils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class PkEndPopup extends CenterPopupView{

    /**
     * Raw duration value, formatted for display by Timeutils.getTime in onCreate.
     */
    private int time;
    private String count;
    private String percent;
    private OnSubmitClick submitClick;

    public PkEndPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Stores display values and the callback; nothing is rendered until onCreate runs.
     */
    public PkEndPopup(@NonNull Context context, int time, String count, String percent, OnSubmitClick submitClick) {
        super(context);
        this.time = time;
        this.count = count;
        this.percent = percent;
        this.submitClick = submitClick;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTime = findViewById(R.id.tv_time);
        TextView tvRightCount = findViewById(R.id.tv_right_count);
        TextView tvPercent = findViewById(R.id.tv_percent);
        // The int time is converted to display text by Timeutils.getTime, while count and percent
        // are shown as given.
        tvTime.setText(Timeutils.getTime(time));
        tvRightCount.setText(count);
        tvPercent.setText(percent);
    }

    @Override
    protected void onShow() {
        super.onShow();
        findViewById(R.id.cv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then notifies the caller with empty arguments, since this popup
                // has only one exit path to report.
                dismiss();
                submitClick.onSubSuccess("","");
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Maximum height is 85% of the window height, the same cap as the other PK popups.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pk_end;
    }
}
