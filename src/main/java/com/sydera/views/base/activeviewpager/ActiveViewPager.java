/*
 * Extends ViewPager so that when a page is selected, the fragment of the page being left is
 * deactivated and the fragment of the new page is activated. A PageActivator listener tracks the
 * selected index. It finds page fragments through the SmartFragmentStatePagerAdapter given to
 * setAdapter, and that adapter only knows fragments that are currently instantiated. The listener
 * is registered while the pager is attached to a window and removed on detach. Fragments that are
 * also BaseFragmentWithTopBar are activated through their runWhenReady callback, which checks that
 * their page is still the selected one.
 */
package com.sydera.views.base.activeviewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.sydera.views.base.BaseFragmentWithTopBar;

/**
 * ViewPager that calls onDeactivate() on the previously selected page and onActivate() on the
 * newly selected page
 */
public class ActiveViewPager extends ViewPager
{
    /**
     * Pages implement this to learn when they gain or lose selection; the result of onActivate is
     * passed back by activateIfCurrent.
     */
    public interface ActiveViewInterface
    {
        public boolean onActivate();
        public void onDeactivate();
    }

    /**
     * PageActivator only checks for this subtype, so a fragment must implement it, not just
     * ActiveViewInterface, to get these calls.
     */
    public interface ActiveFragmentInterface extends ActiveViewInterface {}

    class PageActivator implements OnPageChangeListener
    {
        /**
         * -1 means no page has been selected yet, so the first selection deactivates nothing.
         */
        int currentPage = -1;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int newPage)
        {
            // With no adapter or no pages there is nothing to look up, and currentPage stays
            // unchanged.
            if (adapter == null || adapter.getCount() == 0)
                return;
            if (currentPage != -1) {
                // getFragmentAt returns null once the old page's fragment has been destroyed, and
                // then no deactivation happens.
                Fragment pageFragment = adapter.getFragmentAt(currentPage);
                if (pageFragment != null && pageFragment instanceof ActiveFragmentInterface)
                    ((ActiveFragmentInterface) pageFragment).onDeactivate();
            }
            // Set before the new fragment's callback is scheduled so activateIfCurrent compares
            // against it. Example: select page 1, then page 2 before page 1 is ready; when page
            // 1's callback runs, currentPage is 2 and page 1 is not activated.
            currentPage = newPage;

            // Activate the newly selected fragment; fragments with a top bar are activated once it is ready
            Fragment pageFragment = adapter.getFragmentAt(currentPage);
            if (pageFragment != null && pageFragment instanceof ActiveFragmentInterface) {
                if(pageFragment instanceof BaseFragmentWithTopBar) {
                    BaseFragmentWithTopBar fragmentWithTopBar = (BaseFragmentWithTopBar)pageFragment;
                    ActiveFragmentInterface activeViewInterface = (ActiveFragmentInterface) pageFragment;
                    // The fragment's activation waits until runWhenReady fires, and is skipped if
                    // another page has been selected by then.
                    fragmentWithTopBar.runWhenReady(() -> activateIfCurrent(newPage, activeViewInterface));
                }
                else
                    ((ActiveFragmentInterface) pageFragment).onActivate();
            }
        }

        /**
         * Returns false without calling onActivate when page differs from currentPage; otherwise
         * returns the result of onActivate.
         */
        private boolean activateIfCurrent(int page, ActiveFragmentInterface activeViewInterface)
        {
            return currentPage == page && activeViewInterface.onActivate();



        }
    }

    PageActivator pageActivator;

    /**
     * Stays null until setAdapter(SmartFragmentStatePagerAdapter) is called. A plain PagerAdapter
     * given to the inherited setAdapter leaves it null, and the listener then returns early on
     * every selection.
     */
    SmartFragmentStatePagerAdapter adapter;

    public ActiveViewPager(Context context) {
        super(context);
        createPageActivator();
    }

    public ActiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        createPageActivator();
    }

    /**
     * Called from both constructors so the listener exists before any attach.
     */
    void createPageActivator() {
        pageActivator = new PageActivator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The same listener instance is reused across detach and reattach, so currentPage carries
        // over.
        this.addOnPageChangeListener(pageActivator);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.removeOnPageChangeListener(pageActivator);
    }

    /**
     * Overloads rather than overrides the inherited setAdapter, keeping the typed adapter for
     * fragment lookups.
     */
    public void setAdapter(SmartFragmentStatePagerAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

}
