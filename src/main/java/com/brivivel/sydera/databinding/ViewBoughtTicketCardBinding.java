/*
 * View binding that holds a plain View root and returns it unchanged from getRoot; no children are
 * bound.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewBoughtTicketCardBinding implements ViewBinding {

    private final View root;

    public ViewBoughtTicketCardBinding(View root) {
        this.root = root;
    }


    @Override
    public View getRoot() {
        return root;
    }
}
