package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds only the root scroll view; the constructor fills rootScrollView.
 */
public final class FragmentBlueErrorAlertBinding implements ViewBinding {
    private final NestedScrollView rootScrollView;

    public FragmentBlueErrorAlertBinding(@NonNull NestedScrollView rootScrollView) {
        this.rootScrollView = rootScrollView;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootScrollView;
    }
}
