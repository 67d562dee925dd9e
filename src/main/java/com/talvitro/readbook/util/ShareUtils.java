package com.talvitro.readbook.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.tamsiree.rxkit.view.RxToast;

/**
 * Shares a page link or a picture through the system's share sheet. Build one with ShareBuilder:
 * setShareWebAction for a link to the shared item (its id and type go into the link, with the
 * title and description as the text), setShareImgAction for a picture; then build().show().
 */
public class ShareUtils {
    /**
     * The share page; it opens the item named by id and type (0 live class, 1 course package,
     * 2 motivational, 3 FM, 5 course, -1 the app itself).
     */
    public static final String SHARE_URL = "https://share.example/#/share";

    private static final int ACTION_WEB = 0;
    private static final int ACTION_IMG = 1;

    private final Activity activity;
    private final int action;
    private final String id;
    private final int type;
    private final String title;
    private final String description;
    private final Bitmap bitmap;

    private ShareUtils(ShareBuilder builder) {
        this.activity = builder.activity;
        this.action = builder.action;
        this.id = builder.id;
        this.type = builder.type;
        this.title = builder.title;
        this.description = builder.description;
        this.bitmap = builder.bitmap;
    }

    /**
     * The link that a web share sends.
     */
    public String getShareUrl() {
        return SHARE_URL + "?id=" + Uri.encode(id == null ? "" : id) + "&type=" + type;
    }

    /**
     * Opens the share sheet. Without an activity (neither action set) nothing happens.
     */
    public void show() {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (action == ACTION_IMG) {
            if (bitmap == null) {
                RxToast.error("分享失败！");
                return;
            }
            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    "share_" + System.currentTimeMillis(), null);
            if (path == null) {
                RxToast.error("分享失败！");
                return;
            }
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            StringBuilder text = new StringBuilder();
            if (title != null) {
                text.append(title).append('\n');
            }
            if (description != null) {
                text.append(description).append('\n');
            }
            text.append(getShareUrl());
            intent.setType("text/plain");
            if (title != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
            }
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    public static class ShareBuilder {
        private Activity activity;
        private int action = ACTION_WEB;
        private String id;
        private int type;
        private int resId;
        private String title;
        private String description;
        private Bitmap bitmap;

        public ShareBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public ShareBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * The picture that stands for the link. The system share sheet sends the link as text, so
         * it shows none.
         */
        public ShareBuilder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Shares the link built from id and type, from this activity.
         */
        public ShareBuilder setShareWebAction(Activity activity) {
            this.activity = activity;
            this.action = ACTION_WEB;
            return this;
        }

        /**
         * Shares this picture, from this activity.
         */
        public ShareBuilder setShareImgAction(Activity activity, Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;
            this.action = ACTION_IMG;
            return this;
        }

        public ShareUtils build() {
            return new ShareUtils(this);
        }
    }
}
