/*
 * Holds only the FrameLayout root of a search row header; it is built through the public
 * constructor with no bind step or child lookups.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OldStyleSearchRowHeaderBinding implements ViewBinding {
    private final FrameLayout rootView;

    public OldStyleSearchRowHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
