/*
 * Holds only the HorizontalScrollView root of a trip breakdown layout; no children are bound, so
 * getRoot is the single entry to its views.
 */
package com.brivivel.sydera.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PartHorizontalTripBreakdownBinding implements ViewBinding {
    private final HorizontalScrollView rootView;

    public PartHorizontalTripBreakdownBinding(@NonNull HorizontalScrollView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public HorizontalScrollView getRoot() {
        return this.rootView;
    }
}
