package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only a root view; no bind or inflate method sets it, so it stays null unless set
 * elsewhere.
 */
public final class ViewFilterItemBinding implements ViewBinding {

    private View rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
