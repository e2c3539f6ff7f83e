/*
 * Gives typed access to a ConstraintLayout with twelve required children: ten SCTextViews, a
 * Guideline, an ImageView and a LiveIconsAnimateView. inflate builds the tree from
 * R.layout.item_nearby_bus, optionally adds it to parent, and passes the root to bind. bind runs
 * one lookup per child in a fixed order, each overwriting id before it searches, and leaves the
 * labelled block at the first failure. Only when all twelve succeed does it construct the binding,
 * whose fields are final, so callers can use every reference without null checks.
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

import com.appsflyer.R;
import com.brivivel.sydera.views.base.LiveIconsAnimateView;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNearbyBusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SCTextView distance;

    @NonNull
    public final SCTextView destination;

    @NonNull
    public final SCTextView routeName;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LiveIconsAnimateView liveIcon;

    @NonNull
    public final SCTextView status;

    @NonNull
    public final SCTextView time;

    @NonNull
    public final SCTextView estimatedTimeView;

    @NonNull
    public final SCTextView expectedTimeView;

    @NonNull
    public final SCTextView cancelledView;

    @NonNull
    public final SCTextView onTimeView;

    private ItemNearbyBusBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull SCTextView distance, @NonNull SCTextView destination,
                                 @NonNull SCTextView routeName,
                                 @NonNull Guideline guideline, @NonNull ImageView icon,
                                 @NonNull LiveIconsAnimateView liveIcon,
                                 @NonNull SCTextView status, @NonNull SCTextView time,
                                 @NonNull SCTextView estimatedTimeView,
                                 @NonNull SCTextView expectedTimeView,
                                 @NonNull SCTextView cancelledView,
                                 @NonNull SCTextView onTimeView) {
        this.rootView = rootView;
        this.distance = distance;
        this.destination = destination;
        this.routeName = routeName;
        this.guideline = guideline;
        this.icon = icon;
        this.liveIcon = liveIcon;
        this.status = status;
        this.time = time;
        this.estimatedTimeView = estimatedTimeView;
        this.expectedTimeView = expectedTimeView;
        this.cancelledView = cancelledView;
        this.onTimeView = onTimeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNearbyBusBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root that bind casts; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_nearby_bus, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNearbyBusBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            // First of twelve lookups; the order of these checks decides which id is reported when
            // several are missing.
            id = R.id.distance;
            SCTextView distance = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.destination;
            SCTextView destination = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (destination == null) {
                break missingId;
            }

            id = R.id.routeName;
            SCTextView routeName = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeName == null) {
                break missingId;
            }

            // The Guideline draws nothing but is still required; removing it from the layout makes
            // bind throw here.
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The view found under R.id.live_icon must be a LiveIconsAnimateView, or the cast
            // throws ClassCastException instead of the missing-view error.
            id = R.id.live_icon;
            LiveIconsAnimateView liveIcon = (LiveIconsAnimateView) ViewBindings.findChildViewById(rootView, id);
            if (liveIcon == null) {
                break missingId;
            }

            // Example: if distance through liveIcon are found and this lookup returns null, id is
            // R.id.status and the message names status.
            id = R.id.status;
            SCTextView status = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.time;
            SCTextView time = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The four lookups from here to onTimeView work the same way, each one required.
            id = R.id.estimatedTimeView;
            SCTextView estimatedTimeView = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (estimatedTimeView == null) {
                break missingId;
            }

            id = R.id.expectedTimeView;
            SCTextView expectedTimeView = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (expectedTimeView == null) {
                break missingId;
            }

            id = R.id.cancelledView;
            SCTextView cancelledView = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelledView == null) {
                break missingId;
            }

            // This id uses snake case unlike its neighbours; the field is still onTimeView.
            id = R.id.on_time_view;
            SCTextView onTimeView = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (onTimeView == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the root must be a ConstraintLayout
            // or this cast throws.
            return new ItemNearbyBusBinding((ConstraintLayout) rootView, distance, destination,
                    routeName, guideline, icon, liveIcon, status, time,
                    estimatedTimeView,
                    expectedTimeView,
                    cancelledView,
                    onTimeView);
        }
        // id still holds the last lookup tried, which is the one that failed, so the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
