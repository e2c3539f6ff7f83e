package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import p1.a_2;

/**
 * Wraps a RelativeLayout as its root view.
 */
public final class ViewTicketDetailedForYourJourneyCardLayoutBinding implements a_2 {

    private RelativeLayout root;


    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
