/*
 * Wraps one RelativeLayout as a view binding that exposes no children and has no bind or inflate
 * method, so it is built only through its constructor.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FragmentMyBasketLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Public, with no lookups. The view is stored without any ID or type check.
     */
    public FragmentMyBasketLayoutBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the root that the constructor stored.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
