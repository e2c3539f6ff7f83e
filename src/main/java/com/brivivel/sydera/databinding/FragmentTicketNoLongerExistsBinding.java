/*
 * Holds a RelativeLayout root for ViewBinding; it has no bind method and no child fields, and its
 * public constructor accepts any RelativeLayout.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentTicketNoLongerExistsBinding implements ViewBinding
{
    private final RelativeLayout rootView;

    public FragmentTicketNoLongerExistsBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
