/*
 * Turns the one-tap journey detail row layout into an object that holds typed references to its
 * views. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child in a fixed order, wraps the fare chip and header line children in their own
 * nested bindings, and calls the private constructor only after every lookup has succeeded. A
 * missing view ends bind with a NullPointerException that names the view's resource, so a returned
 * instance never has a null field.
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

/**
 * Callers cannot build an instance directly because the constructor is private; they get one only
 * from inflate or bind.
 */
public final class ItemContactlessJourneyDetailsCompleteOneTapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * fareChips holds a nested binding rather than a view, so its inner views are reached through
     * that binding's own fields.
     */
    @NonNull
    public final LayoutContactlessJourneyDetailsFaresBinding fareChips;
    @NonNull
    public final ItemContactlessJourneyDetailsHeaderLineBinding headerLine;
    @NonNull
    public final SCTextView tapOnLocation;
    @NonNull
    public final SCTextView tapOnTime;
    @NonNull
    public final SCTextView thirdText;
    @NonNull
    public final SCTextView fourthText;

    /**
     * The constructor only stores its arguments; bind has already checked that each one exists.
     */
    private ItemContactlessJourneyDetailsCompleteOneTapBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutContactlessJourneyDetailsFaresBinding fareChips,
            @NonNull ItemContactlessJourneyDetailsHeaderLineBinding headerLine,
            @NonNull SCTextView tapOnLocation, @NonNull SCTextView tapOnTime,
            @NonNull SCTextView thirdText, @NonNull SCTextView fourthText) {
        this.rootView = rootView;
        this.fareChips = fareChips;
        this.headerLine = headerLine;
        this.tapOnLocation = tapOnLocation;
        this.tapOnTime = tapOnTime;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactlessJourneyDetailsCompleteOneTapBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from any container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactlessJourneyDetailsCompleteOneTapBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false. parent only supplies layout
        // params for the root, and the addView below does any attaching.
        View root = inflater.inflate(R.layout.item_contactless_journey_details_complete_one_tap, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // The root is added to parent before bind runs, so if bind throws, the root stays attached
        // to parent.
        return bind(root);
    }

    @NonNull
    public static ItemContactlessJourneyDetailsCompleteOneTapBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.fare_chips;
            View fareChips = ViewBindings.findChildViewById(rootView, id);
            if (fareChips == null) {
                break missingId;
            }
            // The fareChips child is bound as its own nested layout, so a view missing inside it
            // throws from that nested bind before headerLine is checked.
            LayoutContactlessJourneyDetailsFaresBinding binding_fareChips = LayoutContactlessJourneyDetailsFaresBinding.bind(fareChips);
            id = R.id.header_line;
            View headerLine = ViewBindings.findChildViewById(rootView, id);
            if (headerLine == null) {
                break missingId;
            }
            // The headerLine child is bound through the header line binding, which needs its own
            // title, icon and subtitle.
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
            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all six children have been found.
            return new ItemContactlessJourneyDetailsCompleteOneTapBinding((ConstraintLayout) rootView, binding_fareChips, binding_headerLine, tapOnLocation, tapOnTime, thirdText, fourthText);
        }
        // id still holds the value set just before the failed lookup. For example, if fare_chips,
        // header_line and tap_on_location are found but tap_on_time is not, id is the tap_on_time
        // id and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
