/*
 * Inflates or binds a RelativeLayout that holds an icon and two text views, and exposes them as
 * typed fields. Both inflate overloads end in bind, which checks that each child exists before
 * building the binding. The one-argument form inflates without a parent.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class SpinnerWithLabelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SCTextView label;

    @NonNull
    public final SCTextView value;

    private SpinnerWithLabelBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
            @NonNull SCTextView label, @NonNull SCTextView value) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SpinnerWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from XML are not turned into layout
        // params, and passing false means no parent is touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerWithLabelBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent shape the root's
        // layout params, while the attach step is left to the explicit addView below.
        View root = inflater.inflate(com.brivivel.sydera.R.layout.spinner_with_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerWithLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.brivivel.sydera.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.brivivel.sydera.R.id.label;
            SCTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // This id comes from the imported com.appsflyer.R, unlike the fully qualified app R
            // used for icon and label.
            id = R.id.text;
            SCTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The cast assumes the root view is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new SpinnerWithLabelBinding((RelativeLayout) rootView, icon, label, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
