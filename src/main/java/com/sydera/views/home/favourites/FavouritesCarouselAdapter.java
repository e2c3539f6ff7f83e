package com.sydera.views.home.favourites;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.views.home.FavouritesCarouselDelegate;

/**
 * Pager for a carousel section, with one extra blank page after the last element.
 */
public class FavouritesCarouselAdapter extends PagerAdapter {

    private FavouritesCarouselDelegate delegate;

    public FavouritesCarouselAdapter(FavouritesCarouselDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        // For example, 3 elements give 4 pages, with the last one left blank.
        return delegate.getFavouritesElement().size() + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position == getCount() - 1) {
            // The trailing page gets a blank view that is never added to the container; the
            // removeView call in destroyItem then has nothing to remove.
            View nullView = new View(container.getContext());
            return nullView;
        } else {
            View carouselView = delegate.getCarouselView();
            delegate.bindCarouselItem(carouselView, delegate.getFavouritesElement().get(position));
            container.addView(carouselView);
            return carouselView;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        // Because of the extra page, the count is at least 1. Half-width pages apply whenever
        // there is at least one element.
        if (getCount() > 1) {
            return 0.5f;
        } else {
            return 1f;
        }
    }
}
