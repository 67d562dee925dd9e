package com.talvitro.readbook.ui.smoment.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.smoment.CreateBjFragment;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shown after a class is created: the class name and its number. Its confirm button is the only
 * way out; it closes the popup and leaves the create screen.
 */
public class BxqbjCPopup extends CenterPopupView {

    private CreateBjFragment fragment;
    private String content;

    public BxqbjCPopup(@NonNull Context context) {
        super(context);
    }

    public BxqbjCPopup(@NonNull Context context, CreateBjFragment fragment, String content) {
        super(context);
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                fragment.pop();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bxq_bj_create;
    }
}
