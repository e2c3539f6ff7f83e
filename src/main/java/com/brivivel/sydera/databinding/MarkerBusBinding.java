/*
 * Holds only the LinearLayout root of a marker layout; there is no lookup, so construction cannot
 * fail for a missing child.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MarkerBusBinding implements ViewBinding {
    private final LinearLayout rootView;

    public MarkerBusBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
