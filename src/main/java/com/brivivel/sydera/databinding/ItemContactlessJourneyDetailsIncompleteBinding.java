/*
 * Turns the incomplete journey row layout into a holder of typed views. Both inflate overloads end
 * in bind, which checks the required children one by one, builds each nested binding as it reaches
 * it, and constructs the holder only after the last lookup succeeds. The first failure ends bind
 * with a NullPointerException naming the missing resource, so the holder's public fields are never
 * null. Its fields, ids and lookup order match the one-tap row exactly; only the layout that
 * inflate loads is different.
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
 * Holds the views of the incomplete journey row; it needs the same nested fareChips and headerLine and
 * four texts as the complete rows.
 */
public final class ItemContactlessJourneyDetailsIncompleteBinding implements ViewBinding {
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
     * thirdText and fourthText are read from the ids of the same names, and they are checked after
     * the two tap-on texts.
     */
    @NonNull
    public final SCTextView thirdText;
    @NonNull
    public final SCTextView fourthText;

    /**
     * The constructor is private; bind calls it only once every argument has been found.
     */
    private ItemContactlessJourneyDetailsIncompleteBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemContactlessJourneyDetailsIncompleteBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated without layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactlessJourneyDetailsIncompleteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself. parent, when given, only provides layout
        // params, and any attaching happens on the next lines.
        View root = inflater.inflate(R.layout.item_contactless_journey_details_incomplete, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent whenever attachToParent is true, or this line
            // throws.
            parent.addView(root);
        }
        // A bind failure here still leaves the root in parent if it was attached just above.
        return bind(root);
    }

    @NonNull
    public static ItemContactlessJourneyDetailsIncompleteBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.fare_chips;
            View fareChips = ViewBindings.findChildViewById(rootView, id);
            if (fareChips == null) {
                break missingId;
            }
            // A missing view inside the fareChips layout throws from the nested bind before the headerLine
            // lookup runs.
            LayoutContactlessJourneyDetailsFaresBinding binding_fareChips = LayoutContactlessJourneyDetailsFaresBinding.bind(fareChips);
            id = R.id.header_line;
            View headerLine = ViewBindings.findChildViewById(rootView, id);
            if (headerLine == null) {
                break missingId;
            }
            // The headerLine view must carry the title, icon and subtitle children or the nested bind
            // throws.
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
            // The root must be a ConstraintLayout for this cast, or ClassCastException is thrown
            // after all lookups have passed.
            return new ItemContactlessJourneyDetailsIncompleteBinding((ConstraintLayout) rootView, binding_fareChips, binding_headerLine, tapOnLocation, tapOnTime, thirdText, fourthText);
        }
        // The reported name comes from the last id assigned. With fourthText missing and all the
        // others present, for example, the message names fourthText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
