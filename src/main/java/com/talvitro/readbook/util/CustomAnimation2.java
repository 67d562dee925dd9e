package com.talvitro.readbook.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * The item animation of the PK question list: each row slides in from the right while it fades
 * in.
 */
public class CustomAnimation2 implements BaseAnimation {

    @NonNull
    @Override
    public Animator[] animators(@NonNull View view) {
        float width = view.getRootView().getWidth();
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", width, 0f);
        translationX.setDuration(400L);
        translationX.setInterpolator(new DecelerateInterpolator(1.3f));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alpha.setDuration(400L);
        return new Animator[]{translationX, alpha};
    }
}
