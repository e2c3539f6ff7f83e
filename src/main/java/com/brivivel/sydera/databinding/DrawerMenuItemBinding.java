package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root view and no bind method; the constructor takes the root view.
 */
public final class DrawerMenuItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    public DrawerMenuItemBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
