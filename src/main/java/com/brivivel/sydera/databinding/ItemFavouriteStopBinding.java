/*
 * A ViewBinding around a caller-supplied ConstraintLayout. It exposes no child views and has no
 * inflate or bind, so it is created only by its public constructor.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is assigned only by the constructor.
 */
public final class ItemFavouriteStopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public ItemFavouriteStopBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // getRoot hands back the same instance the constructor received.
        return rootView;
    }
}
