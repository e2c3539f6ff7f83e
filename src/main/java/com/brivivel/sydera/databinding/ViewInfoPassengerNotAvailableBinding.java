package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Binding whose root view also serves as the layout field; this class has no inflate method.
 */
public final class ViewInfoPassengerNotAvailableBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SCTextView messageText;

    @NonNull
    private final ConstraintLayout rootView;

    private ViewInfoPassengerNotAvailableBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ImageView iconImage, @NonNull SCTextView messageText) {
        this.rootView = rootView;
        this.layout = layout;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @NonNull
    public static ViewInfoPassengerNotAvailableBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a ConstraintLayout throws ClassCastException
        // before any child is looked up.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id = 2131361932;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = 2131361933;
            SCTextView messageText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                // The same ConstraintLayout is passed as both root and layout, so both fields
                // always point to one object.
                return new ViewInfoPassengerNotAvailableBinding(layout, layout, iconImage, messageText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
