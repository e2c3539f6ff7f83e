package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only a ConstraintLayout root; it has no child view fields.
 */
public final class ScreenBasketNoteBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootLayout;

    /**
     * Returns the stored root; nothing here assigns it, so the result can be null.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
