/*
 * Extends FragmentStatePagerAdapter with a map from position to fragment, so callers can reach the
 * fragment currently instantiated for a page. Entries are added on instantiateItem and removed on
 * destroyItem. As a result, getFragmentAt returns null for pages the pager does not currently
 * hold.
 */
package com.sydera.views.base.activeviewpager;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class SmartFragmentStatePagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter
{

    private SparseArray<T> fragments;

    public SmartFragmentStatePagerAdapter(FragmentManager fm)
    {
        super(fm);
        fragments = new SparseArray<>();

    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        final T fragment = (T) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object)
    {
        // Removed before the base class destroys the fragment, so lookups stop reaching it.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public T getFragmentAt(int position)
    {
        return fragments.get(position);
    }

}
