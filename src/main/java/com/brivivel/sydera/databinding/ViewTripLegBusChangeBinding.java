/*
 * Binds the single title view of the bus-change trip-leg layout, either on an existing tree
 * through bind or by inflating the layout straight into a parent through inflate, which then binds
 * that parent.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewTripLegBusChangeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SCTextView title;

    private ViewTripLegBusChangeBinding(@NonNull View rootView, @NonNull SCTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTripLegBusChangeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            SCTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewTripLegBusChangeBinding(rootView, title);
        }
        // Runs only after the title lookup breaks out, and names that id in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewTripLegBusChangeBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // Checked by hand despite the annotation, so a null parent fails here with the message
        // parent instead of inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's views are added straight into the parent, so the parent is bound.
        inflater.inflate(R.layout.view_trip_leg_bus_change, parent);
        // getRoot on the result returns the parent, not a view created by this call.
        return bind(parent);
    }
}
