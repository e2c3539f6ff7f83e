package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the LinearLayout root; there is no bind method here.
 */
public final class LayoutTransferInformationBinding implements ViewBinding {
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
