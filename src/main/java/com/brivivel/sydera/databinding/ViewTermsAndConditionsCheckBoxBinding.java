package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only a root view; it has no child view fields and no bind or inflate
 * factory.
 */
public final class ViewTermsAndConditionsCheckBoxBinding implements ViewBinding {

    /**
     * Read by getRoot(); nothing in this class assigns it.
     */
    private  View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
