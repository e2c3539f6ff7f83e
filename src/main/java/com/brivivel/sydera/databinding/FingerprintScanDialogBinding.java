/*
 * Holds a LinearLayout as a ViewBinding root and returns it from getRoot typed as LinearLayout;
 * the caller must supply the layout through the constructor.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FingerprintScanDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    public FingerprintScanDialogBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
