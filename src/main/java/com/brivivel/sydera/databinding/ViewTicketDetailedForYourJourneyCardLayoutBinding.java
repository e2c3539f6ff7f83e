/*
 * View binding whose root is a RelativeLayout; the constructor stores it, getRoot returns it, and
 * no child views are looked up.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewTicketDetailedForYourJourneyCardLayoutBinding implements ViewBinding {

    private final RelativeLayout root;

    public ViewTicketDetailedForYourJourneyCardLayoutBinding(RelativeLayout root) {
        this.root = root;
    }


    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
