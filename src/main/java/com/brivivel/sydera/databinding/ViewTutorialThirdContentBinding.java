/*
 * Holds a ConstraintLayout passed to its public constructor and returns it from getRoot, with no
 * child lookups and no checks on the layout's contents.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewTutorialThirdContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public ViewTutorialThirdContentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
