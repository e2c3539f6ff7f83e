/*
 * Holds the after-hours ticket-activation screen's RelativeLayout and returns it from getRoot.
 * There is no bind or inflate, so callers construct it directly with an existing root.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootView is assigned only by the constructor.
 */
public final class ScreenActivateTicketAfterHoursBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    public ScreenActivateTicketAfterHoursBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
