/*
 * Wraps a caller-supplied FrameLayout as a ViewBinding and returns it unchanged from getRoot,
 * typed as FrameLayout rather than View.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScreenPassentersPickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    public ScreenPassentersPickerBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
