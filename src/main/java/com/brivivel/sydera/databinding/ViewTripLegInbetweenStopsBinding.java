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

/**
 * Binding for the in-between-stops layout, whose root must be a ConstraintLayout holding all
 * eleven child views below.
 */
public final class ViewTripLegInbetweenStopsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View separator;

    @NonNull
    public final SCTextView textFifth;

    @NonNull
    public final SCTextView textFirst;

    @NonNull
    public final SCTextView textFourth;

    @NonNull
    public final SCTextView textSecond;

    @NonNull
    public final SCTextView textSixth;

    @NonNull
    public final SCTextView textThird;

    private ViewTripLegInbetweenStopsBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout container, @NonNull View divider, @NonNull Guideline guideline,
        @NonNull ImageView iconImage, @NonNull View separator, @NonNull SCTextView textFifth,
        @NonNull SCTextView textFirst, @NonNull SCTextView textFourth, @NonNull SCTextView textSecond,
        @NonNull SCTextView textSixth, @NonNull SCTextView textThird) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.separator = separator;
        this.textFifth = textFifth;
        this.textFirst = textFirst;
        this.textFourth = textFourth;
        this.textSecond = textSecond;
        this.textSixth = textSixth;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks children in a fixed order; the first one not found ends the search and is the one
     * named in the error.
     */
    @NonNull
    public static ViewTripLegInbetweenStopsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be named in the error.
        int id;
        // A break here jumps straight to the error code after the block, so a binding is never
        // built with a null field.
        missingId: {
            id = 2131362134;
            SCTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = 2131362205;
            SCTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = 2131362487;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362495;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362636;
            SCTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = 2131362794;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = 2131363226;
            SCTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = 2131363569;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = 2131363777;
            SCTextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            // This id comes from the R class of com.appsflyer rather than the numeric ids used for
            // the other views.
            id = R.id.time;
            SCTextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            id = 2131364019;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; bind on a view of another type throws
            // ClassCastException after every lookup succeeds.
            return new ViewTripLegInbetweenStopsBinding((ConstraintLayout) rootView, container,
                divider, guideline, iconImage, separator, textFifth, textFirst, textFourth,
                textSecond, textSixth, textThird);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The parent may be null only when attachToParent is false; otherwise addView is called on
     * null and throws.
     */
    @NonNull
    public static ViewTripLegInbetweenStopsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the layout's own root, so bind runs on that
        // root and not on the parent.
        View root = inflater.inflate(2131558965, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The new root is bound whether or not it was added to the parent, so the returned binding
        // does not depend on attaching.
        return bind(root);
    }
}
