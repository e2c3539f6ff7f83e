/*
 * Builds typed view references for the two-tap journey detail row, which shows a tap-off location
 * and time next to the tap-on pair. inflate creates the view tree and hands its root to bind. bind
 * resolves each required child, wraps the fare chip and header line children in their nested
 * bindings, and constructs the instance only when every step succeeds. Any failure throws instead
 * of returning, so a caller never receives a partly filled binding.
 */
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

public final class ItemContactlessJourneyDetailsCompleteTwoTapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LayoutContactlessJourneyDetailsFaresBinding fareChips;
    @NonNull
    public final ItemContactlessJourneyDetailsHeaderLineBinding headerLine;
    @NonNull
    public final SCTextView tapOnLocation;
    @NonNull
    public final SCTextView tapOnTime;
    /**
     * tapOffLocation and tapOffTime fill the slots that the one-tap and incomplete rows give to
     * thirdText and fourthText.
     */
    @NonNull
    public final SCTextView tapOffLocation;
    @NonNull
    public final SCTextView tapOffTime;

    /**
     * The constructor is private, so bind is the only path that creates an instance; all seven
     * fields are written here once.
     */
    private ItemContactlessJourneyDetailsCompleteTwoTapBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutContactlessJourneyDetailsFaresBinding fareChips,
            @NonNull ItemContactlessJourneyDetailsHeaderLineBinding headerLine,
            @NonNull SCTextView tapOnLocation, @NonNull SCTextView tapOnTime,
            @NonNull SCTextView tapOffLocation, @NonNull SCTextView tapOffTime) {
        this.rootView = rootView;
        this.fareChips = fareChips;
        this.headerLine = headerLine;
        this.tapOnLocation = tapOnLocation;
        this.tapOnTime = tapOnTime;
        this.tapOffLocation = tapOffLocation;
        this.tapOffTime = tapOffTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactlessJourneyDetailsCompleteTwoTapBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This overload passes no parent, so the inflated root has no layout params from a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactlessJourneyDetailsCompleteTwoTapBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent shape the root's layout params without attaching
        // it during inflation.
        View root = inflater.inflate(R.layout.item_contactless_journey_details_complete_two_tap, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent ends in a NullPointerException on this line.
            parent.addView(root);
        }
        // If bind throws, the root has already been added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Checks children in a fixed order: fareChips, headerLine, then the four texts; only the first missing
     * one is reported.
     */
    @NonNull
    public static ItemContactlessJourneyDetailsCompleteTwoTapBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.fare_chips;
            View fareChips = ViewBindings.findChildViewById(rootView, id);
            if (fareChips == null) {
                break missingId;
            }
            // The nested fareChips bind runs before headerLine is looked up, so its own missing-view error
            // comes first.
            LayoutContactlessJourneyDetailsFaresBinding binding_fareChips = LayoutContactlessJourneyDetailsFaresBinding.bind(fareChips);
            id = R.id.header_line;
            View headerLine = ViewBindings.findChildViewById(rootView, id);
            if (headerLine == null) {
                break missingId;
            }
            // The headerLine is bound as a nested header line binding with its own required children.
            ItemContactlessJourneyDetailsHeaderLineBinding binding_headerLine = ItemContactlessJourneyDetailsHeaderLineBinding.bind(headerLine);
            id = R.id.tap_on_location;
            SCTextView tapOnLocation = ViewBindings.findChildViewById(rootView, id);
            if (tapOnLocation == null) {
                break missingId;
            }
            id = R.id.tap_on_time;
            SCTextView tapOnTime = ViewBindings.findChildViewById(rootView, id);
            if (tapOnTime == null) {
                break missingId;
            }
            id = R.id.tap_off_location;
            SCTextView tapOffLocation = ViewBindings.findChildViewById(rootView, id);
            if (tapOffLocation == null) {
                break missingId;
            }
            id = R.id.tap_off_time;
            SCTextView tapOffTime = ViewBindings.findChildViewById(rootView, id);
            if (tapOffTime == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here, even when all
            // six children are present.
            return new ItemContactlessJourneyDetailsCompleteTwoTapBinding((ConstraintLayout) rootView, binding_fareChips, binding_headerLine, tapOnLocation, tapOnTime, tapOffLocation, tapOffTime);
        }
        // getResourceName turns the id of the failed lookup back into its resource name. If only
        // tap_off_location is missing, for example, the message ends with the tap_off_location
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
