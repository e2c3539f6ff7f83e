/*
 * Wraps a caller-supplied RelativeLayout as a ViewBinding; getRoot returns that layout unchanged,
 * and no child views are looked up.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScreenTicketAddedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    public ScreenTicketAddedBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
