/*
 * Exposes a passengers-selector LinearLayout root through getRoot and nothing else. There is no
 * bind or inflate here, so callers supply the root to the public constructor.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootLayout is assigned only by the constructor.
 */
public final class ViewPassengersSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    public ViewPassengersSelectorBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
