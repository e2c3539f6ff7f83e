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
 * Holds the views of the complete two-tap journey row; the six required children and their order
 * match the one-tap binding exactly.
 */
public final class ItemContactlessJourneyDetailsCompleteTwoTapBinding implements ViewBinding {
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

    private ItemContactlessJourneyDetailsCompleteTwoTapBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemContactlessJourneyDetailsCompleteTwoTapBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and only then added to the parent, so a null parent with
     * attachToParent true throws a NullPointerException.
     */
    @NonNull
    public static ItemContactlessJourneyDetailsCompleteTwoTapBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contactless_journey_details_complete_two_tap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order: fares, header, then the four texts; only the first missing
     * one is reported.
     */
    @NonNull
    public static ItemContactlessJourneyDetailsCompleteTwoTapBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.fares;
            View fares = ViewBindings.findChildViewById(rootView, id);
            if (fares == null) {
                break missingId;
            }
            // The nested fares bind runs before header is looked up, so its own missing-view error
            // comes first.
            LayoutContactlessJourneyDetailsFaresBinding binding_fares = LayoutContactlessJourneyDetailsFaresBinding.bind(fares);
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header is bound as a nested header line binding with its own required children.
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
            return new ItemContactlessJourneyDetailsCompleteTwoTapBinding((ConstraintLayout) rootView, binding_fares, binding_header, firstText, secondText, thirdText, fourthText);
        }
        // The exception message is built from the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
