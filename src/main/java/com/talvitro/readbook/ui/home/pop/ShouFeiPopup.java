package com.talvitro.readbook.ui.home.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.member.MemberFragment;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shown when the server reports a module as not usable for this user: the module is for members.
 * "Open membership" goes to the member page through the tab page's MainFragment; the other button
 * only closes the popup. fragment must be a tab page inside MainFragment.
 */
public class ShouFeiPopup extends CenterPopupView {
    private BaseFragment fragment;

    public ShouFeiPopup(@NonNull Context context) {
        super(context);
    }

    public ShouFeiPopup(@NonNull Context context, BaseFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onShow() {
        super.onShow();
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_conform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ((MainFragment) fragment.getParentFragment()).start(new MemberFragment());
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shou_fei;
    }
}
