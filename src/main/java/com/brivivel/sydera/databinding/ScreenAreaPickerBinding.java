/*
 * Wraps one FrameLayout as a view binding with no child fields and no bind or inflate method, so
 * the constructor is the only way to build it.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ScreenAreaPickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Public, with no lookups. The view is kept exactly as given.
     */
    public ScreenAreaPickerBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the root that the constructor stored.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
