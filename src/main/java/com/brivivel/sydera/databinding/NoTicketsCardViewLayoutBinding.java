/*
 * Holds a root typed as plain View, so any view class can serve as the root; no children are
 * bound.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NoTicketsCardViewLayoutBinding implements ViewBinding {
    private final View rootView;

    public NoTicketsCardViewLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
