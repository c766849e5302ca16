/*
 * Both ViewPager touch hooks depend on one flag. While the flag is false they return false before
 * the superclass sees the event, so the pager neither takes drags away from its children nor
 * scrolls by itself.
 */
package com.vallatra.ubbus.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose finger swiping can be turned off; setCurrentItem still changes the page.
 */
public class SwipeViewPager extends ViewPager
{
    /**
     * Starts true, so swiping works until setPagingEnabled(false) is called.
     */
    private boolean mPagingEnabled = true;

    public SwipeViewPager(Context context) {
        super(context);
    }

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }
}
