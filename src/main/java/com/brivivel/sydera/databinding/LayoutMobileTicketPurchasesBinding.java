/*
 * Wraps a LinearLayout root and its one required child, the SCTextViewButtonRole with ID role, so
 * callers reach that child through a field instead of a lookup. The static bind is the only way to
 * build an instance: it finds the child and either returns the binding or throws.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextViewButtonRole;

public final class LayoutMobileTicketPurchasesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SCTextViewButtonRole role;

    private LayoutMobileTicketPurchasesBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull SCTextViewButtonRole sCTextViewButtonRole) {
        this.rootView = linearLayout;
        this.role = sCTextViewButtonRole;
    }

    @NonNull
    public static LayoutMobileTicketPurchasesBinding bind(@NonNull View view) {
        // i holds the ID being looked up so the exception message can name it. With a single child
        // it is always R.id.role.
        int i = R.id.role;
        SCTextViewButtonRole sCTextViewButtonRole = (SCTextViewButtonRole) ViewBindings.findChildViewById(view, R.id.role);
        if (sCTextViewButtonRole != null) {
            // The root cast throws ClassCastException if view is not a LinearLayout.
            return new LayoutMobileTicketPurchasesBinding((LinearLayout) view, sCTextViewButtonRole);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
