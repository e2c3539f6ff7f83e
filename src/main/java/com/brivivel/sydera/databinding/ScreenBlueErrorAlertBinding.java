/*
 * Wraps one NestedScrollView as a view binding with no child fields and no bind or inflate method,
 * so callers build it only through the constructor.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScreenBlueErrorAlertBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootLayout;

    /**
     * Public, with no lookups. The scroll view is stored as given, with no ID check.
     */
    public ScreenBlueErrorAlertBinding(@NonNull NestedScrollView rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the root that the constructor stored.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootLayout;
    }
}
