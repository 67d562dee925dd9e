/*
 * Centred popup that collects a class number and a name and passes both to an OnSubmitClick
 * callback. onCreate looks up the three views in the layout named by getImplLayoutId, and onShow
 * attaches the click handlers, so the handlers exist only once the popup has been shown. The class
 * field is filled by tapping it, which opens a second list popup. Submit checks that both fields
 * are non-blank, then calls back and dismisses.
 */
package com.talvitro.readbook.ui.cladetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tamsiree.rxkit.view.RxToast;

public class InfoWsPopup extends CenterPopupView {

    /**
     * Receives the class and name on submit; only the two-argument constructor sets it.
     */
    private OnSubmitClick onSubmitClick;
    private EditText etName;
    private TextView tvCommit;
    private TextView tvBj;

    public InfoWsPopup(@NonNull Context context){
        super(context);

    }
    public InfoWsPopup(@NonNull Context context,OnSubmitClick onSubmitClick) {
        super(context);
        this.onSubmitClick=onSubmitClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvBj = findViewById(R.id.tv_bj);
        etName = findViewById(R.id.et_name);
        tvCommit = findViewById(R.id.tv_commit);

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Both values are trimmed, so input made only of spaces counts as empty and shows the
        // warning instead of submitting.
        tvCommit.setOnClickListener(v -> {
            String classs = tvBj.getText().toString().trim();
            String realname = etName.getText().toString().trim();
            if (TextUtils.isEmpty(classs)||TextUtils.isEmpty(realname)) {
                RxToast.warning("\u8bf7\u8f93\u5165\u73ed\u7ea7\u548c\u59d3\u540d");
            } else {
                onSubmitClick.onSubSuccess(classs,realname);
                // The popup closes 200 ms after the callback has already been invoked.
                delayDismiss(200);
            }
        });

        tvBj.setOnClickListener(v -> {
            // Choices are the strings "1" to "100": index i holds i + 1, so position 0 is "1" and
            // position 99 is "100".
            final String[] datas = new String[100];
            for (int i = 0; i < datas.length; i++) {
                datas[i] = "" + (i + 1);
            }
            new XPopup.Builder(getContext()).maxHeight(800).asCenterList("\u8bf7\u9009\u62e9\u73ed\u7ea7", datas, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    // The chosen text goes back into tvBj, which the submit handler later reads as
                    // the class.
                    tvBj.setText(text);
                }
            }).show();
        });


    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_layout_wanshan;
    }
}
