/*
 * An XPopup BottomPopupView: the layout from getImplLayoutId is inflated, and onCreate then wires
 * its five rows. The numbers 0 to 3 are the whole contract with the IBxqBjClick receiver, so
 * changing an order or number means changing the receiver's switch too.
 */
package com.talvitro.readbook.ui.smoment.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvitro.readbook.R;
import com.talvitro.readbook.util.IBxqBjClick;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Class actions for its creator: edit the class (0), change the cover (1), dissolve it (2) or
 * see its study statistics (3).
 * Each choice closes the sheet and then hands its number to the click listener; cancel only
 * closes it.
 */
public class BxqBjCaoZuoPopup extends BottomPopupView {

    private IBxqBjClick bjClick;

    /**
     * Leaves bjClick null, so tapping any of the four action rows would throw; use the
     * two-argument constructor when they can be tapped.
     */
    public BxqBjCaoZuoPopup(@NonNull Context context) {
        super(context);
    }

    public BxqBjCaoZuoPopup(@NonNull Context context, IBxqBjClick bjClick) {
        super(context);
        this.bjClick = bjClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_bj).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so anything the listener opens appears after
                // this sheet has begun closing.
                dismiss();
                bjClick.onClickItem(0);
            }
        });
        findViewById(R.id.tv_fm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                bjClick.onClickItem(1);
            }
        });
        findViewById(R.id.tv_js).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                bjClick.onClickItem(2);
            }
        });
        findViewById(R.id.tv_tj).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                bjClick.onClickItem(3);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain tv_bj, tv_fm, tv_js, tv_tj and tv_cancel, or findViewById
        // returns null in onCreate and setting the listener throws.
        return R.layout.dialog_bxq_bj_caozuo;
    }
}
