package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only a FrameLayout root; it has no child view fields.
 */
public final class ScreenAreaPickerBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootLayout;

    /**
     * Returns the stored root; nothing here assigns it, so the result can be null.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
