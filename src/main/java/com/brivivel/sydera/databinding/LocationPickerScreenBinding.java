/*
 * Holds only the FrameLayout root of a screen layout with no bound children, built directly
 * through its public constructor rather than a bind method.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LocationPickerScreenBinding implements ViewBinding {
    private final FrameLayout rootView;

    public LocationPickerScreenBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
