/*
 * Wraps an already inflated View as a ViewBinding without looking up any children, so getRoot()
 * hands back exactly the view given to the constructor, whatever its class.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ViewTabWithTriangleIndicatorBinding implements ViewBinding {

    /**
     * Read by getRoot(); only the constructor assigns it.
     */
    private final View rootView;

    public ViewTabWithTriangleIndicatorBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
