/*
 * Wraps a given ConstraintLayout as a ViewBinding whose getRoot returns it; no child views are
 * looked up, so the public constructor accepts any such layout as is.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewTutorialFirstContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public ViewTutorialFirstContentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
