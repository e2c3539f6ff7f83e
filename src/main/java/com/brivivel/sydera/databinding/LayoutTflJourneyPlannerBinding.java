/*
 * Binds a LinearLayout root and its child LinearLayout with ID layout. The child is exposed as the
 * field layout, while getRoot returns the outer root.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;

public final class LayoutTflJourneyPlannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    private final LinearLayout rootView;

    private LayoutTflJourneyPlannerBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.layout = linearLayout2;
    }

    @NonNull
    public static LayoutTflJourneyPlannerBinding bind(@NonNull View view) {
        // If the layout child is missing, bind throws a NullPointerException naming that ID rather
        // than returning a binding with a null field.
        int i = R.id.layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout);
        if (linearLayout != null) {
            // The outer view must itself be a LinearLayout, or this cast throws.
            return new LayoutTflJourneyPlannerBinding((LinearLayout) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
