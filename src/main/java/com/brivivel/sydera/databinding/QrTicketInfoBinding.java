/*
 * View binding whose root is an SCButton; getRoot returns the button given to the constructor, and
 * no child views are bound.
 */
package com.brivivel.sydera.databinding;

import com.brivivel.sydera.views.common.component.SCButton;

import androidx.viewbinding.ViewBinding;

public final class QrTicketInfoBinding implements ViewBinding {

    private final SCButton root;

    public QrTicketInfoBinding(SCButton root) {
        this.root = root;
    }


    @Override
    public SCButton getRoot() {
        return root;
    }
}
