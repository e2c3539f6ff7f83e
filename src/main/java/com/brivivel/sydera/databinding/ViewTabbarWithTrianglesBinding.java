/*
 * Wraps an already inflated FrameLayout as a ViewBinding; getRoot() narrows its return type to
 * FrameLayout, so callers reach FrameLayout methods without casting.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ViewTabbarWithTrianglesBinding implements ViewBinding {

    /**
     * Read by getRoot(); only the constructor assigns it.
     */
    private final FrameLayout rootView;

    public ViewTabbarWithTrianglesBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
