/*
 * Holds a RelativeLayout supplied through the public constructor and returns it from getRoot; no
 * children are looked up and no inflate method is provided.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewFormSpinnerBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public ViewFormSpinnerBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
