/*
 * ViewPager that scrolls registered HorizontalScrollViews in step with paging. Each onPageScrolled
 * call turns the pager's position into a fraction of its whole scroll range, and syncScroll
 * applies the same fraction to each scroll view's range. The first page therefore shows the start
 * of each strip and the last page shows its end.
 */
package com.sydera.views.tutorial;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerWithHorizontalScrollView extends ViewPager {

    /**
     * Grows only through addSyncedScrollView; nothing removes entries, and a view added twice is
     * scrolled twice.
     */
    private List<HorizontalScrollView> scrollViews = new ArrayList<>();

    public ViewPagerWithHorizontalScrollView(Context context) {
        super(context);
    }

    public ViewPagerWithHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSyncedScrollView(HorizontalScrollView scrollView) {
        scrollViews.add(scrollView);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Syncing is skipped in the layout editor preview, where isInEditMode is true.
        if (isInEditMode()) {
            return;
        }

        int width = getWidth();
        // Fraction of the total pager scroll: with 3 pages of width 1000, position 1 and offset
        // 500 give 1500 / 2000 = 0.75. The cast makes this double division.
        double offsetInDouble =(double) (position * width + positionOffsetPixels) / ((getAdapter().getCount()-1) * width) ;

        for (HorizontalScrollView scrollView : scrollViews) {
            syncScroll(scrollView, offsetInDouble);
        }

    }

    private void syncScroll(HorizontalScrollView v, double offsetInDouble) {

        int scrollViewWidth = v.getWidth();
        int totalWidth = v.getChildAt(0).getWidth();
        // Scrolls by the same fraction of the hidden width: a 3000 px child in a 1000 px view at
        // 0.75 scrolls to 1500. The scroll view must have a child at index 0.
        int offsetInPixel = (int) ((totalWidth - scrollViewWidth) * offsetInDouble);
        v.scrollTo(offsetInPixel, 0);
    }
}
