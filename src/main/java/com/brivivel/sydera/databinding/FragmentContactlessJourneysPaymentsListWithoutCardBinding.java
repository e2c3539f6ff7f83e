package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root view. It has no bind() method and no constructor, so it exposes no
 * child views.
 */
public final class FragmentContactlessJourneysPaymentsListWithoutCardBinding implements ViewBinding {

    private ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

}
