/*
 * Supplies a list that takes every touch from its rows and, while not at its top, keeps its parent
 * from intercepting the gesture.
 */
package com.ralreria.magicvip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A {@link ListView} that keeps its parent from intercepting touch events while the list is
 * not scrolled to its top.
 */
public class BottomSheetListView extends ListView {
    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (canScrollList()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(ev);
    }

    /**
     * An empty list is never scrollable. Because the bottom test holds only when the top test
     * fails, this returns true exactly when the first row is off screen or shifted, e.g. first
     * visible position 2.
     */
    private boolean canScrollList() {
        if (getChildCount() > 0) {
            boolean firstItemVisible = getFirstVisiblePosition() == 0;
            boolean topOfFirstItemVisible = firstItemVisible && getChildAt(0).getTop() == 0;
            boolean atTopOfList = firstItemVisible && topOfFirstItemVisible;
            boolean atBottomOfList = !atTopOfList && getLastVisiblePosition() == getChildCount();
            if (!atTopOfList || atBottomOfList) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
