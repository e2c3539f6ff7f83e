/*
 * Binds the inflated app-update dialog layout to typed fields. bind looks up each required child
 * by ID under the given root and calls the private constructor only when every lookup succeeds.
 * The root itself must be a ConstraintLayout, because bind casts it and stores it twice: once as
 * rootLayout, which getRoot returns, and once as dialogLayout. There is no inflate method here, so
 * callers inflate the layout themselves and pass its root to bind.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class DialogAppUpdateBinding implements ViewBinding {
    @NonNull
    public final SCButton updateButton;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final SCTextView messageText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Same object as dialogLayout, because bind passes the cast root view for both.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout dialogLayout;
    @NonNull
    public final SCTextView titleText;
    @NonNull
    public final SCButton laterButton;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    private DialogAppUpdateBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SCButton sCButton, @NonNull ImageView imageView, @NonNull SCTextView sCTextView, @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull SCTextView sCTextView2, @NonNull SCButton sCButton2) {
        this.rootLayout = constraintLayout;
        this.updateButton = sCButton;
        this.appIcon = imageView;
        this.messageText = sCTextView;
        this.cardView = cardView;
        this.topGuideline = guideline;
        this.bottomGuideline = guideline2;
        this.contentLayout = constraintLayout2;
        this.dialogLayout = constraintLayout3;
        this.titleText = sCTextView2;
        this.laterButton = sCButton2;
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup being attempted, so when any lookup returns null,
        // control drops out of the nest to the throw with i still set to that ID. For example, if
        // updateButton is found but appIcon is not, i equals R.id.appIcon and the message names
        // that resource.
        int i = R.id.updateButton;
        SCButton sCButton = ViewBindings.findChildViewById(view, R.id.updateButton);
        if (sCButton != null) {
            i = R.id.appIcon;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.appIcon);
            if (imageView != null) {
                i = R.id.messageText;
                SCTextView sCTextView = ViewBindings.findChildViewById(view, R.id.messageText);
                if (sCTextView != null) {
                    i = R.id.cardView;
                    CardView cardView = ViewBindings.findChildViewById(view, R.id.cardView);
                    if (cardView != null) {
                        i = R.id.topGuideline;
                        Guideline guideline = ViewBindings.findChildViewById(view, R.id.topGuideline);
                        if (guideline != null) {
                            i = R.id.bottomGuideline;
                            Guideline guideline2 = ViewBindings.findChildViewById(view, R.id.bottomGuideline);
                            if (guideline2 != null) {
                                i = R.id.contentLayout;
                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.contentLayout);
                                if (constraintLayout != null) {
                                    // The root is cast only after contentLayout is found. If the
                                    // root is not a ConstraintLayout, this line throws
                                    // ClassCastException instead of the missing-view exception
                                    // below.
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                    i = R.id.titleText;
                                    SCTextView sCTextView2 = ViewBindings.findChildViewById(view, R.id.titleText);
                                    if (sCTextView2 != null) {
                                        i = R.id.laterButton;
                                        SCButton sCButton2 = ViewBindings.findChildViewById(view, R.id.laterButton);
                                        if (sCButton2 != null) {
                                            // Arguments follow the constructor's order, not the
                                            // field order: the root appears twice, first as
                                            // rootLayout and again as dialogLayout, while
                                            // contentLayout is the child that was found.
                                            return new DialogAppUpdateBinding(constraintLayout2, sCButton, imageView, sCTextView, cardView, guideline, guideline2, constraintLayout, constraintLayout2, sCTextView2, sCButton2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the numeric ID left in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
