/*
 * ScrollView that reports the start of a touch gesture as unhandled and passes other touch actions
 * to ScrollView's normal handling. Scrolling can also be switched off by installing a touch
 * listener that consumes every event.
 */
package com.sydera.views.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class OverlayingScrollView extends ScrollView {

    public OverlayingScrollView(Context context) {
        super(context);
    }

    public OverlayingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlayingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for ACTION_DOWN means this view does not claim the gesture on its first
        // event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        // scroll instead
        return super.onTouchEvent(event);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        if (!scrollEnabled) {
            // A touch listener runs before onTouchEvent, so returning true swallows every event;
            // passing true replaces any other listener, and false removes it.
            setOnTouchListener((v, event) -> true);
        } else {
            setOnTouchListener(null);
        }
    }
}
