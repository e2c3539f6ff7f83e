/*
 * Holds only the ConstraintLayout root of a selected-marker layout; the public constructor stores
 * it, and getRoot returns that same reference each time.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MarkerBusSelectedBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public MarkerBusSelectedBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
