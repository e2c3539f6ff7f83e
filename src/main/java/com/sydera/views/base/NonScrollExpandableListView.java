/*
 * An ExpandableListView that measures itself to its full content height instead of a bounded,
 * scrolling height.
 */
package com.sydera.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

public class NonScrollExpandableListView extends ExpandableListView {

    public NonScrollExpandableListView(Context context) {
        super(context);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is a huge size that still leaves clear the top two bits
        // MeasureSpec reserves for the mode, so AT_MOST effectively lets every row be measured.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,heightSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Stores the measured height in the layout params, which must exist, so the view needs a
        // parent layout.
        params.height = getMeasuredHeight();
    }
}
