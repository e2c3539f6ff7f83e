/*
 * Wraps only a ConstraintLayout root: the public constructor stores it and getRoot returns it,
 * with no child views looked up and no bind method.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMyBasketBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public FragmentMyBasketBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
