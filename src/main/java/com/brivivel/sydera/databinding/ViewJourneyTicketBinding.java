/*
 * Binds the views of the journey ticket layout to typed, non-null fields, so callers need no
 * repeated lookups. inflate builds the view tree from R.layout.view_journey_ticket and passes its
 * root to bind. bind finds each required child by ID, casts the root to a MaterialCardView and
 * hands everything to the private constructor. The resulting object only holds views and adds no
 * behaviour. If any required child is absent, bind throws instead of returning a partial binding.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Every public field is final and set once in the constructor, so a binding keeps the views it was
 * created with for its whole life.
 */
public final class ViewJourneyTicketBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView actionCard;
    @NonNull
    public final SCTextView arrivalText;
    @NonNull
    public final SCTextView codeText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SCTextView departureText;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialCardView detailCard;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final SCTextView priceText;
    @NonNull
    public final RecyclerView stopsList;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final SCTextView titleText;
    /**
     * ticketCard is the same object as root, because bind casts rootView for both, so changes made
     * through either reference reach one card.
     */
    @NonNull
    public final MaterialCardView ticketCard;
    @NonNull
    public final SCTextView validityText;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     * Parameter order differs from field order, so the call in bind must match by position.
     */
    private ViewJourneyTicketBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
            @NonNull View divider, @NonNull SCTextView titleText, @NonNull MaterialCardView detailCard,
            @NonNull ImageView statusIcon, @NonNull View footerDivider, @NonNull MaterialCardView ticketCard,
            @NonNull LinearLayout contentLayout, @NonNull SCTextView priceText,
            @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView stopsList,
            @NonNull SCTextView departureText, @NonNull SCTextView arrivalText,
            @NonNull MaterialCardView actionCard, @NonNull SCTextView validityText,
            @NonNull SCTextView codeText) {
        // root is declared further down, after getRoot; as a final field it must still be assigned
        // here.
        root = rootView;
        this.icon = icon;
        this.divider = divider;
        this.titleText = titleText;
        this.detailCard = detailCard;
        this.statusIcon = statusIcon;
        this.footerDivider = footerDivider;
        this.ticketCard = ticketCard;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.headerLayout = headerLayout;
        this.stopsList = stopsList;
        this.departureText = departureText;
        this.arrivalText = arrivalText;
        this.actionCard = actionCard;
        this.validityText = validityText;
        this.codeText = codeText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    private final MaterialCardView root;


    /**
     * Passing the parent lets the inflater build layout params for the root even though attachment
     * is deferred. When attachToParent is true, parent must not be null, because addView is then
     * called on it.
     */
    @NonNull
    public static ViewJourneyTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, and
        // bind needs that root as the card.
        View root = inflater.inflate(R.layout.view_journey_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and fails on the first one that is missing.
     */
    @NonNull
    public static ViewJourneyTicketBinding bind(@NonNull View rootView) {


        // id holds the resource ID of the lookup being tried and is set before each find call, so
        // when a lookup fails, the throw below can name that view.
        int id;
        // The labeled block lets any failed lookup break straight to the single shared throw
        // instead of throwing separately for each view.
        missingId: {
            id = R.id.icon3;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon3);
            if (icon == null) {
                break missingId;
            }

            id = R.id.payButton;
            View divider = ViewBindings.findChildViewById(rootView, R.id.payButton);
            if (divider == null) {
                break missingId;
            }

            id = R.id.notesField;
            SCTextView titleText = ViewBindings.findChildViewById(rootView, R.id.notesField);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.detailCard;
            MaterialCardView detailCard = ViewBindings.findChildViewById(rootView, R.id.detailCard);
            if (detailCard == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.statusIcon);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.startTime;
            View footerDivider = ViewBindings.findChildViewById(rootView, R.id.startTime);
            if (footerDivider == null) {
                break missingId;
            }

            // The root itself is the ticket card and needs no lookup. If the inflated root is not
            // a MaterialCardView, this cast throws ClassCastException rather than the
            // NullPointerException below.
            MaterialCardView ticketCard = (MaterialCardView) rootView;

            id = R.id.contentLayout5;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout5);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.priceText;
            SCTextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceText);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.confirmPasswordInput;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.confirmPasswordInput);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.stopsList2;
            RecyclerView stopsList = ViewBindings.findChildViewById(rootView, R.id.stopsList2);
            if (stopsList == null) {
                break missingId;
            }

            id = R.id.searchAddressListContainer;
            SCTextView departureText = ViewBindings.findChildViewById(rootView, R.id.searchAddressListContainer);
            if (departureText == null) {
                break missingId;
            }

            id = R.id.arrival_text;
            SCTextView arrivalText = ViewBindings.findChildViewById(rootView, R.id.arrival_text);
            if (arrivalText == null) {
                break missingId;
            }

            id = R.id.actionCard;
            MaterialCardView actionCard = ViewBindings.findChildViewById(rootView, R.id.actionCard);
            if (actionCard == null) {
                break missingId;
            }

            id = R.id.validityText;
            SCTextView validityText = ViewBindings.findChildViewById(rootView, R.id.validityText);
            if (validityText == null) {
                break missingId;
            }

            id = R.id.code_text;
            SCTextView codeText = ViewBindings.findChildViewById(rootView, R.id.code_text);
            if (codeText == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null, so every field of the new
            // binding is set.
            return new ViewJourneyTicketBinding((MaterialCardView) rootView, icon, divider, titleText,
                    detailCard, statusIcon, footerDivider, ticketCard, contentLayout, priceText,
                    headerLayout, stopsList, departureText, arrivalText, actionCard, validityText,
                    codeText);
        }

        // For example, if the view with R.id.priceText is absent, id still equals R.id.priceText
        // here, and getResourceName turns it into a package:id/priceText style name for the
        // message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
