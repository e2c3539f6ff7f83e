/*
 * Pages a ViewPager over the fragment list that a TutorialCarouselImpl returns, asking the
 * carousel again on every getItem and getCount call. It also records which fragment each live
 * position currently shows.
 */
package com.sydera.views.tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public class TutorialAdapter extends FragmentPagerAdapter {
    protected String tag = getClass().getCanonicalName();
    private TutorialCarouselImpl carousel;
    /**
     * Holds the fragment actually returned for each live position. After a restore this can be one
     * the FragmentManager kept rather than the list entry.
     */
    SparseArray<Fragment> fragments = new SparseArray<>();

    public TutorialAdapter(TutorialCarouselImpl carousel, FragmentManager fm) {
        super(fm);
        this.carousel = carousel;
    }

    @Override
    public Fragment getItem(int position) {
        return carousel.getPageFragments().get(position);
    }

    @Override
    public int getCount() {
        return carousel.getPageFragments().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = ((Fragment) super.instantiateItem(
                container, position));

        // Keep track of the instantiated fragment by its position
        fragments.put(position, fragment);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Forgets the position before super detaches the fragment.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
