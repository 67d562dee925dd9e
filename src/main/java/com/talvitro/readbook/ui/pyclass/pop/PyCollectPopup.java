package com.talvitro.readbook.ui.pyclass.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitro.readbook.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Sign-up prompt shown after some minutes on a free recorded course. Type 1 (full screen) has a
 * sign-up button: tapping it marks the popup for refresh and closes it, and the caller then signs
 * up. Type 0 only shows the prompt.
 */
public class PyCollectPopup extends CenterPopupView {

    private int type;
    private boolean refresh;

    public PyCollectPopup(@NonNull Context context) {
        super(context);
    }

    public PyCollectPopup(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * True only when the popup was closed through its sign-up button.
     */
    public boolean isRefresh() {
        return refresh;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvBm = findViewById(R.id.tv_bm);
        if (type == 1) {
            tvBm.setVisibility(View.VISIBLE);
            tvBm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh = true;
                    dismiss();
                }
            });
        } else {
            tvBm.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        refresh = false;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_py_collect;
    }
}
