/*
 * Holds the RelativeLayout root of a header layout that binds no children; callers construct it
 * with the root directly through the public constructor.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListViewMyTicketsHeaderZeroBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public ListViewMyTicketsHeaderZeroBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
