/*
 * Binds one row of in-between stops inside a trip leg. inflate builds the row from its layout and
 * optionally adds it to a parent. bind then searches the row for eleven required child views by id
 * and passes them, with the root cast to ConstraintLayout, to the private constructor. Lookup
 * stops at the first view not found and throws a NullPointerException naming it.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewTripLegInbetweenStopsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found below the root and distinct from rootView; it comes from
     * R.id.container9.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout Guideline only positions other views and draws nothing, but bind still
     * requires it to be present.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView disruptionsAlertIcon;

    @NonNull
    public final View separator;

    @NonNull
    public final SCTextView stopNumber;

    @NonNull
    public final SCTextView busWillNotStopLabel;

    @NonNull
    public final SCTextView stopName;

    @NonNull
    public final SCTextView cancelledView;

    @NonNull
    public final SCTextView time;

    @NonNull
    public final SCTextView expectedTime;

    /**
     * Private, so instances come only from bind. Six parameters are SCTextView, so the call in
     * bind must keep this order, which differs from the lookup order, or values land in the wrong
     * fields without a compile error.
     */
    private ViewTripLegInbetweenStopsBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout container, @NonNull View divider, @NonNull Guideline guideline,
        @NonNull ImageView disruptionsAlertIcon, @NonNull View separator, @NonNull SCTextView stopNumber,
        @NonNull SCTextView busWillNotStopLabel, @NonNull SCTextView stopName, @NonNull SCTextView cancelledView,
        @NonNull SCTextView time, @NonNull SCTextView expectedTime) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.guideline = guideline;
        this.disruptionsAlertIcon = disruptionsAlertIcon;
        this.separator = separator;
        this.stopNumber = stopNumber;
        this.busWillNotStopLabel = busWillNotStopLabel;
        this.stopName = stopName;
        this.cancelledView = cancelledView;
        this.time = time;
        this.expectedTime = expectedTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Ids do not follow field names here: busWillNotStopLabel is read from R.id.textFirst,
     * cancelledView from R.id.distance, disruptionsAlertIcon from R.id.errorText and stopName from
     * R.id.info_text.
     */
    @NonNull
    public static ViewTripLegInbetweenStopsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be named in the error.
        int id;
        // Success returns from inside this labeled block; the code after it runs only after a
        // break, when id names the first view not found in this order.
        missingId: {
            id = R.id.textFirst;
            SCTextView busWillNotStopLabel = ViewBindings.findChildViewById(rootView, id);
            if (busWillNotStopLabel == null) {
                break missingId;
            }

            id = R.id.distance;
            SCTextView cancelledView = ViewBindings.findChildViewById(rootView, id);
            if (cancelledView == null) {
                break missingId;
            }

            id = R.id.errorText;
            ImageView disruptionsAlertIcon = ViewBindings.findChildViewById(rootView, id);
            if (disruptionsAlertIcon == null) {
                break missingId;
            }

            id = R.id.secondDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.textThird;
            SCTextView expectedTime = ViewBindings.findChildViewById(rootView, id);
            if (expectedTime == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.info_text;
            SCTextView stopName = ViewBindings.findChildViewById(rootView, id);
            if (stopName == null) {
                break missingId;
            }

            id = R.id.separator2;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.text_fifth;
            SCTextView stopNumber = ViewBindings.findChildViewById(rootView, id);
            if (stopNumber == null) {
                break missingId;
            }

            id = R.id.time;
            SCTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.container9;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout the cast throws ClassCastException, and this
            // happens only after all eleven lookups have succeeded.
            return new ViewTripLegInbetweenStopsBinding((ConstraintLayout) rootView, container,
                divider, guideline, disruptionsAlertIcon, separator, stopNumber, busWillNotStopLabel, stopName,
                cancelledView, time, expectedTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewTripLegInbetweenStopsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use it for the row's layout
        // parameters without adding the row, and the returned view is the row's own root.
        View root = inflater.inflate(R.layout.view_trip_leg_inbetween_stops, parent, false);
        // The row is added only on request, and then parent must be non-null because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Unlike the bus-change binding, the new row rather than the parent is bound, so getRoot
        // returns the row.
        return bind(root);
    }
}
