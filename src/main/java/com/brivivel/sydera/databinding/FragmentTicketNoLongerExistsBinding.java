package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A binding for a layout with no bound children; only a root is kept.
 */
public final class FragmentTicketNoLongerExistsBinding implements ViewBinding
{
    /**
     * Not final and not set in this class, so getRoot() returns null unless the field is assigned
     * somewhere.
     */
    private RelativeLayout rootView;
    
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
