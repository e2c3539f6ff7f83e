/*
 * View binding rooted at a NestedScrollView; it only stores that root and returns it from getRoot,
 * exposing no child views.
 */
package com.brivivel.sydera.databinding;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScreenEditMyAccountBinding implements ViewBinding {

    private final NestedScrollView root;

    public ScreenEditMyAccountBinding(NestedScrollView root) {
        this.root = root;
    }


    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
