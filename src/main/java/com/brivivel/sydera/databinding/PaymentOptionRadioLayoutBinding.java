package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding with no bind method; the constructor takes the root view.
 */
public final class PaymentOptionRadioLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    public PaymentOptionRadioLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
