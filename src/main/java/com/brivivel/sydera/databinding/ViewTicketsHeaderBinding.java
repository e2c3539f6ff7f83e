package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root field is never assigned in this class, so getRoot returns null despite the NonNull
 * annotation.
 */
public final class ViewTicketsHeaderBinding implements ViewBinding {
    private LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
