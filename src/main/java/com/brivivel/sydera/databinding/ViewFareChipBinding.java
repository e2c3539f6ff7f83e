/*
 * Binds the fare chip layout, whose root is a ConstraintLayout holding two ImageViews and an
 * SCTextView. bind looks up the three children in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. inflate creates the layout without attaching it, adds it to
 * the parent only when asked, and then binds the new root. getRoot returns that root, so callers
 * can add or remove the whole chip.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewFareChipBinding implements ViewBinding {

    @NonNull
    public final ImageView fareChipIcon;

    @NonNull
    public final SCTextView fareText;

    @NonNull
    public final ImageView fareChipGeneralInformation;

    @NonNull
    private final ConstraintLayout rootView;

    private ViewFareChipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fareChipIcon, @NonNull ImageView fareChipGeneralInformation, @NonNull SCTextView fareText) {
        this.rootView = rootView;
        this.fareChipIcon = fareChipIcon;
        this.fareChipGeneralInformation = fareChipGeneralInformation;
        this.fareText = fareText;
    }

    @NonNull
    public static ViewFareChipBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the exception names the ID whose lookup failed;
        // e.g. if the icon is found but second_image is not, id still holds second_image when
        // control falls out of the nested ifs.
        int id = R.id.firstImage2;
        ImageView fareChipIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (fareChipIcon != null) {
            id = R.id.second_image;
            ImageView fareChipGeneralInformation = (ImageView) ViewBindings.findChildViewById(view, id);
            if (fareChipGeneralInformation != null) {
                id = R.id.fareText;
                SCTextView fareText = (SCTextView) ViewBindings.findChildViewById(view, id);
                if (fareText != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a ConstraintLayout throws ClassCastException here, not the missing-view
                    // exception.
                    return new ViewFareChipBinding((ConstraintLayout) view, fareChipIcon, fareChipGeneralInformation, fareText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewFareChipBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is passed as false, so the inflater returns the layout's own root rather
        // than the parent; viewGroup still supplies the layout params, and addView below attaches
        // the view before bind runs.
        View view = layoutInflater.inflate(R.layout.view_fare_chip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
