package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for this fragment that holds only the root layout; it has no bind method, so rootLayout
 * stays null unless something else assigns it.
 */
public final class FragmentBasketNoteBinding implements ViewBinding {
    private ConstraintLayout rootLayout;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the field as it stands; it is null until assigned, despite the @NonNull
        // annotation.
        return rootLayout;
    }
}
