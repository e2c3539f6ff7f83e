/*
 * Wraps one PercentRelativeLayout from the androidx percent layout library as a view binding with
 * no child fields and no bind or inflate method, so callers use the constructor.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ScreenLostPropertyDatePickerBinding implements ViewBinding {
    @NonNull
    private final PercentRelativeLayout rootLayout;

    /**
     * Public, with no lookups. The layout is stored as given, with no ID or type check.
     */
    public ScreenLostPropertyDatePickerBinding(@NonNull PercentRelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the root that the constructor stored.
     */
    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return this.rootLayout;
    }
}
