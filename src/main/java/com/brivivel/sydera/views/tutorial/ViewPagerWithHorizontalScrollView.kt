package com.brivivel.sydera.views.tutorial

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that keeps the horizontal scroll views in its list scrolled in step with paging. They
 * move across their whole scrollable width as the pager goes from the first page to the last.
 */
class ViewPagerWithHorizontalScrollView : ViewPager {

    private val scrollViews = mutableListOf<HorizontalScrollView>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context)
            : super(context)

    private fun scrollProportionally(scrollView: HorizontalScrollView, scrollProportion: Double) {
        val scrollViewWidth = scrollView.width
        // The child's width minus the visible width is the distance the view can travel. A child
        // 2000 px wide in an 800 px view gives 1200, so a proportion of 0.5 scrolls to 600.
        val scrollableWidth = scrollView.getChildAt(0).width - scrollViewWidth
        val scrollPosition = (scrollableWidth * scrollProportion).toInt()
        scrollView.scrollTo(scrollPosition, 0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            adapter?.also { currentAdapter ->
                val pageWidth = width
                // Overall pager progress from 0 to 1. With 4 pages 1000 px wide, page 1 scrolled
                // halfway gives (1000 + 500) / 3000 = 0.5.
                val scrollProportion =
                    ((position * pageWidth) + positionOffsetPixels).toDouble() / ((currentAdapter.count - 1) * pageWidth)
                scrollViews.forEach { scrollView ->
                    scrollProportionally(scrollView, scrollProportion)
                }
            }
        }
    }


}
