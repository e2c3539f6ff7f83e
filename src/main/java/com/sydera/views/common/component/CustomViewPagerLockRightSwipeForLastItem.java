package com.sydera.views.common.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * A custom view pager, which has a responsibility to lock/unlock
 * the swipe/scroll response on a basis of asking/restricting user
 * for right swipe for the last page.
 */
public class CustomViewPagerLockRightSwipeForLastItem extends ViewPager {

    private static final String logTag = CustomViewPagerLockRightSwipeForLastItem.class.getCanonicalName();

    private boolean pagingEnabled = true;
    int downX;
    int lastX;

    /**
     * Constructs a new instance of {@link CustomViewPagerLockRightSwipeForLastItem}.
     * @param context Context to create the view.
     * @param attrs Attributes from the inflation.
     */
    public CustomViewPagerLockRightSwipeForLastItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            // Exceptions from the pager's touch handling are logged and the event reported as not
            // handled.
            try {
                // The swipe lock applies only on the page three before the end of the adapter,
                // e.g. page 7 of 10.
                if (getAdapter().getCount() - 3 == getCurrentItem()) {
                    if (shouldLockSwipe(event)) {
                        return false;
                    }
                }

                return super.onTouchEvent(event);
            }
            catch (IndexOutOfBoundsException e) {
                Log.e(logTag, e.getMessage(), e);
            }
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            // No try block here, unlike onTouchEvent, so an adapter must be set before touches
            // arrive.
            if (getAdapter().getCount() - 3 == getCurrentItem()) {
                if (shouldLockSwipe(event)) {
                    return false;
                }
            }

            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    /**
     * Sets a value indicating whether paging is enabled.
     * @param pagingEnabled {@code true} if paging is enabled.
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public boolean shouldLockSwipe(MotionEvent ev) {
        lastX = (int) ev.getX();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX;
        }
        // downX holds the touch x position of the latest down event, so deltaX is the distance
        // moved since then.
        int deltaX = downX - lastX;

        // Check if swiping right
        if(deltaX > 0) {
            // A positive delta means the finger is left of downX; only deltas over 100 pixels
            // lock.
            if(deltaX <= 100) {
                // Short swipes are not locked
                return false;
            }
            // Lock swipes longer than 100 pixels in this direction
            return true;
        } else if(deltaX < 0) {
            // Both branches return false, so negative deltas never lock.
            if(-deltaX <= 100) {
                return false;
            }

            // Swipes in the other direction are allowed
            return false;
        }

        return false;
    }
}
