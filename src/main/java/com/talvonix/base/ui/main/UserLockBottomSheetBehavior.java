/*
 * Overrides each touch hook and the nested-scroll hooks of BottomSheetBehavior with versions that
 * report nothing handled or do nothing, so the inherited drag handling is never reached.
 */
package com.talvonix.base.ui.main;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Bottom sheet behavior that ignores touches and nested scrolling,
 * so the sheet only changes state from code.
 */
public class UserLockBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public UserLockBottomSheetBehavior() {
    }

    /**
     * CoordinatorLayout creates behaviors named in a layout attribute through this (Context,
     * AttributeSet) constructor, which passes both on to BottomSheetBehavior.
     */
    public UserLockBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false means CoordinatorLayout never hands the gesture stream to this behavior, so
     * the sheet's own children still get their touches.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return false;
    }


    /**
     * false reports the fling as not consumed by the sheet.
     */
    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        // do nothing
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {

    }

    /**
     * Declining at the start means no later nested-scroll callbacks of that sequence reach this
     * behavior, so the empty overrides above act as a second guard.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        return false;
    }
}
