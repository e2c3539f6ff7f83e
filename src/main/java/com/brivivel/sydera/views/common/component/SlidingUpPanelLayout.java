package com.brivivel.sydera.views.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Layout with two children: the main content (first child) and a panel (second child) that slides
 * up over it from the bottom. Collapsed, the panel shows panelHeight pixels; it can be dragged or
 * moved to the anchor point, fully expanded, or hidden below the bottom edge.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Told when the panel moves and when it comes to rest in one of its states.
     */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);
    }

    private enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN }

    /** Flings faster than this (pixels per second) decide the direction the panel settles in. */
    private static final int MIN_FLING_VELOCITY = 400;

    private final ViewDragHelper dragHelper;

    private int panelHeight = 0;
    private float anchorPoint = 1f;
    private boolean dragViewTouchEvents = true;
    private View scrollableView;
    private PanelSlideListener panelSlideListener;

    private PanelState state = PanelState.COLLAPSED;
    /** 0 collapsed, 1 expanded; below 0 while hiding. */
    private float slideOffset = 0f;
    private boolean firstLayout = true;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        dragHelper.setMinVelocity(MIN_FLING_VELOCITY * density);
    }

    public void setPanelHeight(int panelHeight) {
        this.panelHeight = panelHeight;
        requestLayout();
    }

    public void setEnableDragViewTouchEvents(boolean enabled) {
        this.dragViewTouchEvents = enabled;
    }

    /**
     * The panel's scrolling child: while it can still scroll up, a downward drag on the expanded
     * panel scrolls it instead of moving the panel. The offset is kept for the callers' layouts and
     * is not used in the check.
     */
    public void setScrollableView(View scrollableView, int offset) {
        this.scrollableView = scrollableView;
    }

    /**
     * Fraction of the sliding range (0 to 1) where the panel can rest between collapsed and
     * expanded.
     */
    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0f && anchorPoint <= 1f) {
            this.anchorPoint = anchorPoint;
        }
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        this.panelSlideListener = listener;
    }

    public boolean isExpanded() {
        return state == PanelState.EXPANDED;
    }

    public void expandPanel() {
        smoothSlideTo(1f);
    }

    public void collapsePanel() {
        smoothSlideTo(0f);
    }

    /**
     * Slides the panel below the bottom edge.
     */
    public void hidePanel() {
        View panel = getPanel();
        if (panel == null) {
            return;
        }
        state = PanelState.HIDDEN;
        if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), getHeight() - getPaddingBottom())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Brings a hidden panel back and moves it to the given slide offset (0 collapsed, 1 expanded).
     */
    public void showPanel(int slideOffset) {
        smoothSlideTo(Math.max(0f, Math.min(1f, slideOffset)));
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int slideRange() {
        return Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom() - panelHeight);
    }

    private int panelTopFor(float offset) {
        return getHeight() - getPaddingBottom() - panelHeight - (int) (offset * slideRange());
    }

    private float offsetFor(int top) {
        int range = slideRange();
        return range == 0 ? 0f : (float) (getHeight() - getPaddingBottom() - panelHeight - top) / range;
    }

    private void smoothSlideTo(float offset) {
        View panel = getPanel();
        if (panel == null) {
            return;
        }
        if (!isLaidOut()) {
            // Before the first layout the offset is just recorded and applied by onLayout.
            slideOffset = offset;
            updateState(offset);
            return;
        }
        if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), panelTopFor(offset))) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            onPanelMoved(panel.getTop());
            updateState(offset);
            dispatchState(panel);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int contentHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = contentHeight;
            LayoutParams lp = child.getLayoutParams();
            if (i == 0) {
                // The main content ends where the collapsed panel starts.
                childHeight = contentHeight - panelHeight;
            } else if (lp != null && lp.height >= 0) {
                childHeight = Math.min(lp.height, contentHeight);
            }
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top;
            if (i == 0) {
                top = getPaddingTop();
            } else if (state == PanelState.HIDDEN) {
                top = getHeight() - getPaddingBottom();
            } else {
                top = panelTopFor(slideOffset);
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (firstLayout && getPanel() != null) {
            firstLayout = false;
            dispatchState(getPanel());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (!dragViewTouchEvents || panel == null || !isEnabled()) {
            dragHelper.cancel();
            return super.onInterceptTouchEvent(ev);
        }
        if (state == PanelState.EXPANDED && scrollableView != null && scrollableView.canScrollVertically(-1)) {
            // The list inside the panel scrolls first.
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragViewTouchEvents || getPanel() == null || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void onPanelMoved(int top) {
        slideOffset = offsetFor(top);
        if (panelSlideListener != null && getPanel() != null) {
            panelSlideListener.onPanelSlide(getPanel(), slideOffset);
        }
    }

    private void updateState(float offset) {
        if (offset >= 1f) {
            state = PanelState.EXPANDED;
        } else if (offset <= 0f) {
            state = offset < 0f ? PanelState.HIDDEN : PanelState.COLLAPSED;
        } else {
            state = PanelState.ANCHORED;
        }
    }

    private void dispatchState(View panel) {
        if (panelSlideListener == null) {
            return;
        }
        switch (state) {
            case EXPANDED:
                panelSlideListener.onPanelExpanded(panel);
                break;
            case COLLAPSED:
                panelSlideListener.onPanelCollapsed(panel);
                break;
            case ANCHORED:
                panelSlideListener.onPanelAnchored(panel);
                break;
            default:
                break;
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getPanel();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            onPanelMoved(top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            View panel = getPanel();
            if (dragState == ViewDragHelper.STATE_IDLE && panel != null) {
                if (state != PanelState.HIDDEN || panel.getTop() < getHeight() - getPaddingBottom()) {
                    updateState(slideOffset);
                }
                dispatchState(panel);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Upward speed (negative y) opens further, downward closes; at rest the nearest stop
            // among collapsed, anchor point and expanded wins.
            float target;
            if (yvel < 0) {
                target = slideOffset < anchorPoint ? anchorPoint : 1f;
            } else if (yvel > 0) {
                target = slideOffset > anchorPoint ? anchorPoint : 0f;
            } else if (slideOffset >= (1f + anchorPoint) / 2) {
                target = 1f;
            } else if (slideOffset >= anchorPoint / 2) {
                target = anchorPoint;
            } else {
                target = 0f;
            }
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), panelTopFor(target));
            invalidate();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return slideRange();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            int collapsedTop = panelTopFor(0f);
            int expandedTop = panelTopFor(1f);
            return Math.min(Math.max(top, expandedTop), collapsedTop);
        }
    }
}
