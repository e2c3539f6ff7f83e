package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a PercentRelativeLayout; it exposes no child views.
 */
public final class ScreenLostPropertyDatePickerBinding implements ViewBinding {
    @NonNull
    private PercentRelativeLayout rootLayout;

    /**
     * Returns the stored root; no code here assigns it, so the result is null unless it is set
     * elsewhere.
     */
    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return this.rootLayout;
    }
}
