package com.talvitro.readbook.widget.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages shrink and fade as they move away from the middle: down to 85% size and 50% opacity one
 * page out, invisible beyond that. Works for either orientation of the pager.
 */
public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            boolean vertical = isVertical(page);
            if (position < 0) {
                if (vertical) {
                    page.setTranslationY(vertMargin - horzMargin / 2);
                } else {
                    page.setTranslationX(horzMargin - vertMargin / 2);
                }
            } else {
                if (vertical) {
                    page.setTranslationY(-vertMargin + horzMargin / 2);
                } else {
                    page.setTranslationX(-horzMargin + vertMargin / 2);
                }
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }

    /**
     * The page sits in ViewPager2's inner RecyclerView, whose parent is the ViewPager2.
     */
    private boolean isVertical(View page) {
        if (page.getParent() != null && page.getParent().getParent() instanceof ViewPager2) {
            return ((ViewPager2) page.getParent().getParent()).getOrientation() == ViewPager2.ORIENTATION_VERTICAL;
        }
        return false;
    }
}
