/*
 * Vertical list that claims every touch for itself. While the list is away from its top, it asks
 * its parent to stop intercepting, so the gesture scrolls the list instead of the container.
 */
package com.brivivel.sydera.views.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BottomSheetRecyclerView extends RecyclerView {

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true sends every touch to this view's onTouchEvent instead of to its item
        // views.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
      if (isAtScrollBoundary(this)) {
          getParent().requestDisallowInterceptTouchEvent(true);
      }
      return super.onTouchEvent(e);
    }

    public boolean isAtScrollBoundary(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // atTopBoundary is true when item 0 is not completely visible or the first child's top
            // is not at 0, which means the list has moved away from its top.
            boolean atTopBoundary = layoutManager.findFirstCompletelyVisibleItemPosition() != 0 || recyclerView.getChildAt(0).getTop() != 0;
            boolean atBottomBoundary = atTopBoundary && layoutManager.C1() == recyclerView.getChildCount();
            // atBottomBoundary can only be true when atTopBoundary is, so the result equals
            // atTopBoundary. A null or empty list returns false.
            return atTopBoundary || atBottomBoundary;
        }
        return false;
    }

    public BottomSheetRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
