package com.sydera.views.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * The custom scroll view whose scrolling can be switched off.
 */
public class LockableScrollView extends ScrollView {

    private boolean scrollingEnabled = true;
    private boolean topPosition = true;

    /**
     * Constructs a new instance of {@link LockableScrollView}.
     * @param context Context to create the scroll view.
     */
    public LockableScrollView(Context context) {
        super(context);
    }

    /**
     * Constructs a new instance of {@link LockableScrollView}.
     * @param context Context to create the scroll view.
     * @param attrs Attributes from the inflation.
     */
    public LockableScrollView(Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    /**
     * Constructs a new instance of {@link LockableScrollView}.
     * @param context Context to create the scroll view.
     * @param attrs Attributes from the inflation.
     * @param defStyle Default style to apply to the layout.
     */
    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets a value indicating whether scrolling is enabled for the componentl
     * @param scrollingEnabled Whether or not scrolling is enabled.
     */
    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    /**
     * Gets a value indicating whether the scroll view is currently scrollable.
     * @return {@code true} if the scroll view is set to scrollable.
     */
    public boolean isScrollable() {
        return scrollingEnabled;
    }

    /**
     * Gets a value indicating whether the scroll view is currently at the top position.
     * @return {@code true} if the scroll view is currently being displayed fully at the top.
     */
    public boolean isTopPosition() {
        return topPosition;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

    switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: // consume this downevent.
            // While locked, the down event is reported as not handled, so no scroll gesture
            // begins.
            return scrollingEnabled ? super.onTouchEvent(event) : scrollingEnabled;
    }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!scrollingEnabled) {
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // Assumes one child, as ScrollView requires; with no child this throws.
        View view = getChildAt(0);
        // Top position means the child's top edge lines up with the current scroll offset.
        topPosition = (view.getTop() - getScrollY() == 0);

        super.onScrollChanged(l, t, oldl, oldt);
    }

}
