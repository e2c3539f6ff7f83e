/*
 * Wraps an already inflated ConstraintLayout. bind casts the given view to ConstraintLayout and
 * looks up an icon ImageView and a message SCTextView beneath it. It then builds the binding from
 * those views and throws a NullPointerException naming the first missing ID. getRoot returns the
 * layout typed as ConstraintLayout, so callers need no cast.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Binding whose root view also serves as the adultFareBackground field; this class has no inflate method.
 */
public final class ViewInfoPassengerNotAvailableBinding implements ViewBinding {

    /**
     * This holds the same object as rootView, so changing the background through it also changes
     * the root.
     */
    @NonNull
    public final ConstraintLayout adultFareBackground;

    @NonNull
    public final ImageView adultFareInfoIcon;

    @NonNull
    public final SCTextView adultFareNotificationTextView;

    @NonNull
    private final ConstraintLayout rootView;

    private ViewInfoPassengerNotAvailableBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adultFareBackground, @NonNull ImageView adultFareInfoIcon, @NonNull SCTextView adultFareNotificationTextView) {
        this.rootView = rootView;
        this.adultFareBackground = adultFareBackground;
        this.adultFareInfoIcon = adultFareInfoIcon;
        this.adultFareNotificationTextView = adultFareNotificationTextView;
    }

    @NonNull
    public static ViewInfoPassengerNotAvailableBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a view that is not a ConstraintLayout throws
        // ClassCastException even when both children are present.
        ConstraintLayout adultFareBackground = (ConstraintLayout) rootView;
        // id is updated before each lookup, so a missing message text is reported as messageText,
        // not iconImage.
        int id = R.id.iconImage;
        ImageView adultFareInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (adultFareInfoIcon != null) {
            id = R.id.messageText;
            SCTextView adultFareNotificationTextView = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (adultFareNotificationTextView != null) {
                // The same ConstraintLayout is passed as both root and adultFareBackground, so both fields
                // always point to one object.
                return new ViewInfoPassengerNotAvailableBinding(adultFareBackground, adultFareBackground, adultFareInfoIcon, adultFareNotificationTextView);
            }
        }
        // Reached only when a lookup returned null; the resource name of that id goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
