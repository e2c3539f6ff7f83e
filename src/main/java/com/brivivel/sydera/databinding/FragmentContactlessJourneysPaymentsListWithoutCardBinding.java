package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root view. It has no bind() method, and its constructor takes only the root,
 * so it exposes no child views.
 */
public final class FragmentContactlessJourneysPaymentsListWithoutCardBinding implements ViewBinding {

    private final ConstraintLayout root;

    public FragmentContactlessJourneysPaymentsListWithoutCardBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

}
