package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding with no bind method; rootView is not assigned in this class, so getRoot
 * returns null unless it is set elsewhere.
 */
public final class PaymentOptionRadioLayoutBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
