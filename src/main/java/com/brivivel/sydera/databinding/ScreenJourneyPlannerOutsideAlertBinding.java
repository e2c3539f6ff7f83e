package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only a RelativeLayout root; it has no child view fields.
 */
public final class ScreenJourneyPlannerOutsideAlertBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootLayout;

    /**
     * Returns the stored root; nothing here assigns it, so the result can be null.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
