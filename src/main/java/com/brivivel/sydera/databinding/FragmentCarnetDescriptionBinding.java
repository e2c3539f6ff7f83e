/*
 * Wraps an existing ConstraintLayout root as a ViewBinding with no child references; there is no
 * bind or inflate here, so callers construct it directly with the root.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentCarnetDescriptionBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public FragmentCarnetDescriptionBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
