package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a NestedScrollView; it exposes no child views.
 */
public final class ScreenBlueErrorAlertBinding implements ViewBinding {
    @NonNull
    private NestedScrollView rootLayout;

    /**
     * Returns the stored root; nothing here assigns it, so the result can be null.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootLayout;
    }
}
