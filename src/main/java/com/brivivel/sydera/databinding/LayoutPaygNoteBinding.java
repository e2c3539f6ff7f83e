/*
 * Holds only the LinearLayout root of a layout with no bound children; the public constructor
 * takes the root directly, since there is no bind method.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPaygNoteBinding implements ViewBinding {
    private final LinearLayout rootView;

    public LayoutPaygNoteBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
