/*
 * Binds a layout with a single checkout SCButton. inflate attaches the layout to the parent and
 * binds the parent, so the parent becomes the root. bind throws a NullPointerException naming the
 * button's ID if no child with that ID exists.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;

public final class ViewFreeTransactionCheckoutButtonBinding implements ViewBinding {

    @NonNull
    public final SCButton checkoutButton;

    @NonNull
    private final View rootView;

    private ViewFreeTransactionCheckoutButtonBinding(@NonNull View rootView, @NonNull SCButton checkoutButton) {
        this.rootView = rootView;
        this.checkoutButton = checkoutButton;
    }

    @NonNull
    public static ViewFreeTransactionCheckoutButtonBinding bind(@NonNull View rootView) {
        // Only one lookup is made, so no id variable is kept, and the same constant is used again
        // for the error message.
        SCButton checkoutButton = (SCButton) ViewBindings.findChildViewById(rootView, R.id.checkoutButton);
        if (checkoutButton != null) {
            return new ViewFreeTransactionCheckoutButtonBinding(rootView, checkoutButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.checkoutButton)));
    }

    @NonNull
    public static ViewFreeTransactionCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked before inflation, so nothing is added when parent is null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the button's layout to parent, so bind(parent) can
        // find the button there.
        inflater.inflate(R.layout.view_free_transaction_checkout_button, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
