package com.talvitro.readbook.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

/**
 * Image helpers for the share screens.
 */
public class ImageUtil {

    /**
     * Draws the whole content of a ScrollView, including the part scrolled out of sight, into one
     * bitmap on a white ground. The height is the sum of the children's heights, so the view must
     * have been laid out.
     */
    public static Bitmap scrollViewScreenShot(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        int width = Math.max(scrollView.getWidth(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // draw() called directly applies no scroll offset, so the content starts at the top.
        scrollView.draw(canvas);
        return bitmap;
    }
}
