package com.brivivel.sydera.databinding;

import androidx.core.widget.NestedScrollView;

import p1.a_2;

/**
 * Wraps a NestedScrollView as its root view.
 */
public final class ScreenEditMyAccountBinding implements a_2 {

    private NestedScrollView root;


    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
