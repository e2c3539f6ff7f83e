/*
 * Wraps a RelativeLayout the caller already has as a ViewBinding, with no child lookups; the
 * public constructor stores it and getRoot returns it typed as RelativeLayout.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root is typed as RelativeLayout; the constructor assigns it.
 */
public final class ViewFormCardNumberFieldBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public ViewFormCardNumberFieldBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
