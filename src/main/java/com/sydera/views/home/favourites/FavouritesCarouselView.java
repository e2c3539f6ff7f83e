/*
 * Shows favourites in a swipeable pager, with previous and next arrows in a coloured header.
 * setUpData must run after the views are bound. It sets the title and header background from the
 * delegate, attaches a new adapter and sets the arrows for the first page. A page listener keeps
 * the arrows in step with the position and pulls the pager back from the last two pages, while the
 * arrow containers move the pager one page either way.
 */
package com.sydera.views.home.favourites;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.utils.ViewUtils;
import com.sydera.views.common.component.CustomViewPagerLockRightSwipeForLastItem;
import com.sydera.views.home.FavouritesCarouselDelegate;

public class FavouritesCarouselView extends RelativeLayout {

    FavouritesCarouselDelegate delegate;

    FavouritesCarouselAdapter adapter;

    TextView titleView;
    CustomViewPagerLockRightSwipeForLastItem pager;
    LinearLayout headerBar;
    LinearLayout prevContainer, nextContainer;

    public FavouritesCarouselView(Context context) {
        super(context);
    }

    public FavouritesCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavouritesCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUpData(final FavouritesCarouselDelegate delegate) {
        this.delegate = delegate;
        titleView.setText(delegate.getSectionTitle());
        headerBar.setBackgroundResource(delegate.getSectionTitleBG());

        adapter = new FavouritesCarouselAdapter(delegate);
        pager.setAdapter(adapter);
        // Fewer than two elements leaves nothing to page to, so both arrows are hidden; otherwise
        // the first page shows only the next arrow.
        if (delegate.getFavouritesElement().size() < 2) {
            setArrowsVisible(false);
        } else {
            setPrevVisible(false);
            setNextVisible(true);
        }

        // Each setUpData call adds another listener, and earlier ones stay on the pager.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example with getCount() of 6: page 0 shows only next, page 3 shows only
                // previous, pages 4 and 5 jump back to 3, and pages 1 and 2 show both arrows. The
                // first check wins, so with a count of 3, page 0 still shows only next.
                if (position == 0) {
                    setPrevVisible(false);
                    setNextVisible(true);
                } else if (position == adapter.getCount() - 3) {
                    setPrevVisible(true);
                    setNextVisible(false);
                } else if (position >= adapter.getCount() - 2) {
                    // Prevent swiping right to last position.
                    pager.setCurrentItem(adapter.getCount() - 3);
                } else {
                    setArrowsVisible(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nextContainer.setOnClickListener(v -> showNext());
        prevContainer.setOnClickListener(v -> showPrevious());
    }

    private void setArrowsVisible(boolean visible) {
        setPrevVisible(visible);
        setNextVisible(visible);
    }

    private void setNextVisible(boolean visible) {
        int currentVisibility = nextContainer.getVisibility();
        // ViewUtils.f is called only when the container changes from not visible to visible, not
        // on repeated calls while it is already showing.
        if (visible) {
            nextContainer.setVisibility(VISIBLE);
            if (currentVisibility != VISIBLE) {
                ViewUtils.f(nextContainer);
            }
        } else {
            nextContainer.setVisibility(GONE);
        }
    }

    private void setPrevVisible(boolean visible) {
        int currentVisibility = prevContainer.getVisibility();
        if (visible) {
            prevContainer.setVisibility(VISIBLE);
            if (currentVisibility != VISIBLE) {
                ViewUtils.f(prevContainer);
            }
        } else {
            prevContainer.setVisibility(GONE);
        }
    }

    protected void showNext() {
        // Stops at the last index, and the page listener then pulls the pager back from the final
        // two pages.
        if (pager.getCurrentItem() < adapter.getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }

    protected void showPrevious() {
        // Steps back one page whenever the adapter has any page; the current position is not
        // checked here.
        if (adapter.getCount() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }
}
