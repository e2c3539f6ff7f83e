/*
 * Wraps a ConstraintLayout as a ViewBinding that holds no child views. Callers hand the root to
 * the public constructor, and getRoot returns that same instance.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewBasketDiscuntBannerItemBinding implements ViewBinding {

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private final ConstraintLayout rootView;

    public ViewBasketDiscuntBannerItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
