package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only a root ConstraintLayout; no child views are bound.
 */
public final class ViewBasketDiscuntBannerItemBinding implements ViewBinding {

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Not final and not set by any code in this class, so getRoot returns null unless it is
     * assigned elsewhere.
     */
    private ConstraintLayout rootView;
}
