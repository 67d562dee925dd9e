/*
 * Shows a bitmap in a centered XPopup with save and share actions. onShow resets isShare and loads
 * the bitmap into the preview. It wires tv_save to ask for storage permission and write the bitmap
 * to the gallery, and wires tv_share to set isShare and dismiss. After the popup closes, callers
 * can read isShare() and getBitmap() to learn whether share was chosen and for which bitmap.
 */
package com.talvitro.readbook.ui.grow;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.common.util.SystemUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPermission;
import com.tamsiree.rxkit.view.RxToast;

public class CustomImageViewerPopup extends CenterPopupView {
    private Bitmap bitmap;
    private boolean isShare;

    /**
     * This constructor leaves bitmap null, and onShow passes that value on to Glide and to the
     * save routine.
     */
    public CustomImageViewerPopup(Context context) {
        super(context);
    }

    public CustomImageViewerPopup(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap=bitmap;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_image_viewer_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Reset on every show so a share flag from an earlier showing does not carry over to a
        // later dismissal by other means. The listeners below are also set again on each show.
        isShare=false;
        findViewById(R.id.tv_save).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                XPermission.create(getContext(), "android.permission-group.STORAGE").callback(new XPermission.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        //保存
                        Integer result2 = SystemUtil.saveImageToGallery(getContext(), bitmap);
                        // Only a return value of 2 from saveImageToGallery counts as success;
                        // every other value shows the error toast.
                        if (result2==2){
                            RxToast.success("保存成功，可在相册里查看");
                        }else {
                            RxToast.error("保存失败！");
                        }
                        // The popup closes 500 ms later whether or not the save worked. When
                        // permission is denied it stays open and only a toast is shown.
                        delayDismiss(500);
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(getContext(), "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT).show();
                    }
                }).request();
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before dismiss() so the flag is already true when any dismissal handling
                // reads isShare().
                isShare=true;
                dismiss();
            }
        });
        ImageView iv_share = findViewById(R.id.iv_share);
        Glide.with(getContext()).asBitmap().load(bitmap).into(iv_share);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isShare() {
        return isShare;
    }
}
