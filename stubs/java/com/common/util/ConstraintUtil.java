// Stands in for the com.common.util helpers' ConstraintUtil (not served by any registry): edits a
// ConstraintLayout's constraints in code and applies them, animated.
package com.common.util;

import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ConstraintUtil {

    private final ConstraintLayout layout;
    private final ConstraintSet constraintSet = new ConstraintSet();
    private final ConstraintBegin begin = new ConstraintBegin();

    public ConstraintUtil(ConstraintLayout layout) {
        this.layout = layout;
    }

    /** Starts an edit of the layout's current constraints; commit() applies it with a transition. */
    public ConstraintBegin beginWithAnim() {
        TransitionManager.beginDelayedTransition(layout);
        constraintSet.clone(layout);
        return begin;
    }

    public class ConstraintBegin {

        /** Drops every constraint of the views, their sizes too. */
        public ConstraintBegin clear(int... viewIds) {
            for (int id : viewIds) {
                constraintSet.clear(id);
            }
            return this;
        }

        public ConstraintBegin Left_toLeftOf(int startId, int endId) {
            constraintSet.connect(startId, ConstraintSet.LEFT, endId, ConstraintSet.LEFT);
            return this;
        }

        public ConstraintBegin Right_toRightOf(int startId, int endId) {
            constraintSet.connect(startId, ConstraintSet.RIGHT, endId, ConstraintSet.RIGHT);
            return this;
        }

        public ConstraintBegin Top_toBottomOf(int startId, int endId) {
            constraintSet.connect(startId, ConstraintSet.TOP, endId, ConstraintSet.BOTTOM);
            return this;
        }

        /** 0 means as wide as the constraints allow. */
        public ConstraintBegin setWidth(int viewId, int width) {
            constraintSet.constrainWidth(viewId, width);
            return this;
        }

        public ConstraintBegin setHeight(int viewId, int height) {
            constraintSet.constrainHeight(viewId, height);
            return this;
        }

        public void commit() {
            constraintSet.applyTo(layout);
        }
    }
}
