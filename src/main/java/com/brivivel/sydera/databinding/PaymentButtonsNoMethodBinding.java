package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding whose rootView is assigned only by the constructor.
 */
public final class PaymentButtonsNoMethodBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public PaymentButtonsNoMethodBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
