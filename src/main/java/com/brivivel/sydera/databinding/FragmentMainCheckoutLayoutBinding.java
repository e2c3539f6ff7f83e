package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only the layout's RelativeLayout root; it has no child view fields.
 */
public final class FragmentMainCheckoutLayoutBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootLayout;

    /**
     * Returns the stored root; no code here assigns it, so the result is null unless it is set
     * elsewhere.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
