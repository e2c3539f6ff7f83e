package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds only the root scroll view; no bind method fills rootScrollView here.
 */
public final class FragmentBlueErrorAlertBinding implements ViewBinding {
    private NestedScrollView rootScrollView;

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns null until the field is assigned; nothing in this class sets it.
        return rootScrollView;
    }
}
