/*
 * Holds the RelativeLayout root of a view and returns it from getRoot, without looking up any
 * children.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root field is assigned only by the constructor.
 */
public final class ViewTimetablePdfDownloaderBinding implements ViewBinding {
    private final RelativeLayout root;

    /**
     * Public and does no child lookup, so any RelativeLayout is accepted as is.
     */
    public ViewTimetablePdfDownloaderBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
