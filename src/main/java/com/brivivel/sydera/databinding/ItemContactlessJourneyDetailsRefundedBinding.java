package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Holds the views of the refunded journey row, with the same required children as the other
 * journey detail rows.
 */
public final class ItemContactlessJourneyDetailsRefundedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LayoutContactlessJourneyDetailsFaresBinding fares;
    @NonNull
    public final ItemContactlessJourneyDetailsHeaderLineBinding header;
    @NonNull
    public final SCTextView firstText;
    @NonNull
    public final SCTextView secondText;
    @NonNull
    public final SCTextView thirdText;
    @NonNull
    public final SCTextView fourthText;

    private ItemContactlessJourneyDetailsRefundedBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutContactlessJourneyDetailsFaresBinding fares,
            @NonNull ItemContactlessJourneyDetailsHeaderLineBinding header,
            @NonNull SCTextView firstText, @NonNull SCTextView secondText,
            @NonNull SCTextView thirdText, @NonNull SCTextView fourthText) {
        this.rootView = rootView;
        this.fares = fares;
        this.header = header;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactlessJourneyDetailsRefundedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and then added; a null parent with attachToParent true throws
     * a NullPointerException.
     */
    @NonNull
    public static ItemContactlessJourneyDetailsRefundedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contactless_journey_details_refunded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing child, which is named in the
     * thrown exception.
     */
    @NonNull
    public static ItemContactlessJourneyDetailsRefundedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.fares;
            View fares = ViewBindings.findChildViewById(rootView, id);
            if (fares == null) {
                break missingId;
            }
            // A missing view inside the fares layout throws from the nested bind, ahead of any
            // check on header.
            LayoutContactlessJourneyDetailsFaresBinding binding_fares = LayoutContactlessJourneyDetailsFaresBinding.bind(fares);
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header view needs all of its own children for this nested bind to succeed.
            ItemContactlessJourneyDetailsHeaderLineBinding binding_header = ItemContactlessJourneyDetailsHeaderLineBinding.bind(header);
            id = R.id.firstText;
            SCTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.secondText;
            SCTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.thirdText;
            SCTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.fourthText;
            SCTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemContactlessJourneyDetailsRefundedBinding((ConstraintLayout) rootView, binding_fares, binding_header, firstText, secondText, thirdText, fourthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
