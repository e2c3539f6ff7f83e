/*
 * Wraps a PercentRelativeLayout passed to the constructor as a ViewBinding, returning that same
 * layout from getRoot with its concrete type; no child views are looked up.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

public final class ScreenDaytimepickerBinding implements ViewBinding {
    @NonNull
    private final PercentRelativeLayout root;

    public ScreenDaytimepickerBinding(@NonNull PercentRelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return root;
    }
}
