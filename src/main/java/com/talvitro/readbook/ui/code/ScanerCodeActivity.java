/*
 * Stand-in: the camera preview and the QR decoder are a device that Robolectric and this build
 * do not have. The activity keeps the app's part: it opens, a decoded text goes out as a
 * QRCodeEvent and the activity closes. In place of the camera and the decoder, the text is typed
 * into et_code and handed over with btn_decode, as the decoder hands its result to
 * onScanQRCodeSuccess.
 */
package com.talvitro.readbook.ui.code;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseActivity;
import com.talvitro.readbook.base.IBaseActivity;
import com.talvitro.readbook.model.event.QRCodeEvent;
import com.tamsiree.rxkit.view.RxToast;

import org.greenrobot.eventbus.EventBus;

/**
 * Scans a learning-card QR code. The decoded text is posted as a QRCodeEvent of type 3 (bind a
 * card), which the screen that started the scan (LoginFragment, HomeAllFragment) reads; the
 * activity then closes.
 */
public class ScanerCodeActivity extends BaseActivity implements IBaseActivity {
    /**
     * The codes this scanner reads are learning cards; type 3 opens the bind-card page.
     */
    private static final int TYPE_CARD = 3;

    private EditText et_code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scaner_code;
    }

    @Override
    public void initInject() {
    }

    @Override
    public void initViewAndEvent() {
        et_code = findViewById(R.id.et_code);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_decode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScanQRCodeSuccess(et_code.getText().toString().trim());
            }
        });
    }

    /**
     * The decoder's result. An empty text is no code: the scanner stays open.
     */
    public void onScanQRCodeSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            RxToast.error("未识别到二维码");
            return;
        }
        EventBus.getDefault().post(new QRCodeEvent(result, TYPE_CARD));
        finish();
    }
}
