package com.brivivel.sydera.databinding;

import com.brivivel.sydera.views.common.component.SCButton;

import p1.a_2;

/**
 * Wraps an SCButton as its root view.
 */
public final class QrTicketInfoBinding implements a_2 {

    private SCButton root;


    @Override
    public SCButton getRoot() {
        return root;
    }
}
