/*
 * Wraps only a CoordinatorLayout root: the public constructor stores it and getRoot returns it,
 * with no child views looked up and no bind method.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMyAccountAddAddressesBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    public FragmentMyAccountAddAddressesBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
