/*
 * Binds the change-payment-method layout. bind looks up four required child views by resource ID
 * in a fixed order, then wraps them with the root LinearLayout in an immutable holder. The first
 * missing view stops binding with an exception that names its resource. Callers therefore either
 * get a holder whose view fields are all non-null or get no holder.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentChangePaymentMethodBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout paymentButtonsContainer;

    public final SCTextView detailText;

    public final LinearLayout cardsContainer;

    public final SCTextView titleText;

    private FragmentChangePaymentMethodBinding(@NonNull LinearLayout rootView,
            @NonNull SCTextView titleText, @NonNull LinearLayout cardsContainer,
            @NonNull SCTextView detailText, @NonNull LinearLayout paymentButtonsContainer) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardsContainer = cardsContainer;
        this.detailText = detailText;
        this.paymentButtonsContainer = paymentButtonsContainer;
    }

    @NonNull
    public static FragmentChangePaymentMethodBinding bind(@NonNull View view) {
        // id is updated before each lookup so that, if a lookup fails, the throw below names the
        // ID that was not found. For example, a missing cards_container reports that resource name
        // rather than title_text.
        int id;
        id = R.id.title_text;
        SCTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.cards_container;
            LinearLayout cardsContainer = ViewBindings.findChildViewById(view, id);
            if (cardsContainer != null) {
                id = R.id.detail_text;
                SCTextView detailText = ViewBindings.findChildViewById(view, id);
                if (detailText != null) {
                    id = R.id.payment_buttons_container;
                    LinearLayout paymentButtonsContainer = ViewBindings.findChildViewById(view, id);
                    if (paymentButtonsContainer != null) {
                        // The cast assumes the passed view is the layout's root LinearLayout; any
                        // other view type throws ClassCastException here instead of the
                        // missing-view exception.
                        return new FragmentChangePaymentMethodBinding((LinearLayout) view, titleText, cardsContainer,
                                detailText, paymentButtonsContainer);
                    }
                }
            }
        }
        // Reached only when one of the nested null checks fails, with id still holding the
        // resource that was being looked up at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
