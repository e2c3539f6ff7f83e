package com.brivivel.sydera.databinding;

import android.view.View;

import p1.a_2;

/**
 * Wraps a plain View as its root view.
 */
public final class ViewTicketDetailedCardBinding implements a_2 {

    private View root;


    @Override
    public View getRoot() {
        return root;
    }
}
