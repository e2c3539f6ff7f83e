/*
 * ScrollView that refuses the first down touch, so a gesture that starts on it and is not taken by
 * a child falls through to the views underneath.
 */
package com.brivivel.sydera.views.common.component;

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
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Returning false for ACTION_DOWN means this view gets no further events from that
				// gesture.
				return false;
			default:
				return super.onTouchEvent(ev);
		}
	}
}
