package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the ConstraintLayout root; no children are bound.
 */
public final class ListViewMyTicketsHeaderBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
