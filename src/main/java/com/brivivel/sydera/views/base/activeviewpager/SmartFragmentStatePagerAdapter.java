package com.brivivel.sydera.views.base.activeviewpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Keeps instantiated fragments by position so callers can reach a live page; positions not
 * currently instantiated return null.
 */
public abstract class SmartFragmentStatePagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    // Sparse array to keep track of registered fragments in memory
    private SparseArray<Fragment> fragments = new SparseArray();

    public SmartFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Unregistered before the superclass destroys the item, so getFragment never hands out a
        // fragment that is being torn down.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    // Register the fragment when the item is instantiated
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return an existing fragment for this position; storing it again just
        // replaces the entry.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }


    // Returns the fragment for the position (if instantiated)
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

}
