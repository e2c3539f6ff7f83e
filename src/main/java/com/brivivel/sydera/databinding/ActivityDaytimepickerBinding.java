/*
 * Wraps a CoordinatorLayout passed to the constructor as a ViewBinding, and getRoot returns that
 * same layout with its concrete type; the class has no inflate or bind method.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDaytimepickerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    public ActivityDaytimepickerBinding(@NonNull CoordinatorLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}
