/*
 * Forwards page selections of a ViewPager to the fragments it shows: when a page is selected, the
 * previously selected fragment gets deactivate and the new one gets activate, as long as each
 * implements ActiveFragmentInterface. Fragments are looked up through the
 * SmartFragmentStatePagerAdapter, which only knows pages that are currently instantiated. The
 * PageActivator listener is registered while the view is attached to a window and removed on
 * detach, so no selection callbacks arrive while detached.
 */
package com.brivivel.sydera.views.base.activeviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivel.sydera.views.base.BaseFragmentWithTopBar;

/**
 * Active View Pager dispatch events to active page
 * It will call "activate" method when page is active and "deactivate" when passive
 * You need to use SmartFragmentStatePagerAdapter as adapter
 */
public class ActiveViewPager extends ViewPager {

    /**
     * Set only by the typed setAdapter overload below; while it is null, page selections are
     * ignored.
     */
    SmartFragmentStatePagerAdapter adapter;
    PageActivator pageActivator;

    public ActiveViewPager(@NonNull Context context) {
        super(context);
        initPageActivator();
    }

    public ActiveViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPageActivator();
    }

    void initPageActivator() {
        pageActivator = new PageActivator();
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is created once in the constructors and reused across attach and detach
        // cycles, so its remembered position survives reattachment.
        addOnPageChangeListener(pageActivator);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnPageChangeListener(pageActivator);
    }

    public void setAdapter(SmartFragmentStatePagerAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    class PageActivator implements OnPageChangeListener {
        /**
         * Position of the last selected page; -1 means none yet, so the first selection
         * deactivates nothing.
         */
        int currentPosition = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With no adapter or no pages there is no fragment to look up, so the selection is
            // dropped and currentPosition stays unchanged.
            if (adapter == null || adapter.getCount() == 0)
                return;
            if (currentPosition != -1) {
                Fragment oldFragment = adapter.getFragment(currentPosition);
                if (oldFragment != null && oldFragment instanceof ActiveFragmentInterface) {
                    ((ActiveFragmentInterface) oldFragment).deactivate();
                }
            }
            // Updated before activation so that the deferred check in the top bar callback
            // compares against the latest selection.
            currentPosition = position;
            Fragment newFragment = adapter.getFragment(currentPosition);
            if (newFragment != null && newFragment instanceof ActiveFragmentInterface) {
                if (newFragment instanceof BaseFragmentWithTopBar) {
                    BaseFragmentWithTopBar fragmentWithTopBar = (BaseFragmentWithTopBar) newFragment;
                    ActiveFragmentInterface activeFragment = (ActiveFragmentInterface) newFragment;

                    // Pages with a top bar are activated only after the bar is set up, so activate
                    // may run later than this call; it is skipped if another page has been
                    // selected by then.
                    fragmentWithTopBar.runAfterTopBarSetup(() -> {
                        if (currentPosition == position) activeFragment.activate();
                    });
                } else {
                    ((ActiveFragmentInterface) newFragment).activate();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }


    public interface ActiveFragmentInterface {
        boolean activate();
        void deactivate();
    }

}
