/*
 * Gives typed, null-checked access to seventeen child views of a layout. The static bind method
 * looks up each child by resource id under a given root view. Only if every child is found does it
 * build the binding from the root and those children. The public final fields then let callers use
 * the views directly, while getRoot returns the original root. There is no inflate method, so the
 * caller must inflate or otherwise obtain the root view first.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class PartJourneyDetailsHeaderBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final SCButton button;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final SCTextView textOne;

    @NonNull
    public final SCTextView textTwo;

    @NonNull
    public final SCTextView textThree;

    @NonNull
    public final SCTextView textFour;

    @NonNull
    public final SCTextView textFive;

    @NonNull
    public final SCTextView textSix;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final SCTextView textSeven;

    /**
     * Private, so bind is the only way to build an instance, and every field is set from a
     * successful lookup.
     */
    private PartJourneyDetailsHeaderBinding(@NonNull View root, @NonNull SCButton button,
            @NonNull View firstView, @NonNull View secondView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
            @NonNull ImageView imageFour, @NonNull ImageView imageFive,
            @NonNull SCTextView textOne, @NonNull SCTextView textTwo,
            @NonNull SCTextView textThree, @NonNull SCTextView textFour,
            @NonNull SCTextView textFive, @NonNull SCTextView textSix,
            @NonNull RelativeLayout relativeLayout, @NonNull SCTextView textSeven) {
        this.root = root;
        this.button = button;
        this.firstView = firstView;
        this.secondView = secondView;
        this.constraintLayout = constraintLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.relativeLayout = relativeLayout;
        this.textSeven = textSeven;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PartJourneyDetailsHeaderBinding bind(@NonNull View view) {
        // id always holds the most recent id tried, so after a break it names the first child that
        // was not found.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path below. The
        // lookups run in a fixed order and stop at the first null, so later ids are not checked.
        missingId: {
            id = R.id.button;
            // findChildViewById searches beneath view and returns null when no child has the id.
            // The result is cast to the variable's type, so a view with this id but of another
            // class throws ClassCastException instead of breaking out.
            SCButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.firstView;
            View firstView = ViewBindings.findChildViewById(view, id);
            if (firstView == null) {
                break missingId;
            }
            id = R.id.secondView;
            View secondView = ViewBindings.findChildViewById(view, id);
            if (secondView == null) {
                break missingId;
            }
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.image_one;
            ImageView imageOne = ViewBindings.findChildViewById(view, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(view, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = R.id.image_three;
            ImageView imageThree = ViewBindings.findChildViewById(view, id);
            if (imageThree == null) {
                break missingId;
            }
            id = R.id.image_four;
            ImageView imageFour = ViewBindings.findChildViewById(view, id);
            if (imageFour == null) {
                break missingId;
            }
            id = R.id.image_five;
            ImageView imageFive = ViewBindings.findChildViewById(view, id);
            if (imageFive == null) {
                break missingId;
            }
            id = R.id.text_one;
            SCTextView textOne = ViewBindings.findChildViewById(view, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.text_two;
            SCTextView textTwo = ViewBindings.findChildViewById(view, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.text_three;
            SCTextView textThree = ViewBindings.findChildViewById(view, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.text_four;
            SCTextView textFour = ViewBindings.findChildViewById(view, id);
            if (textFour == null) {
                break missingId;
            }
            id = R.id.text_five;
            SCTextView textFive = ViewBindings.findChildViewById(view, id);
            if (textFive == null) {
                break missingId;
            }
            id = R.id.text_six;
            SCTextView textSix = ViewBindings.findChildViewById(view, id);
            if (textSix == null) {
                break missingId;
            }
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
            if (relativeLayout == null) {
                break missingId;
            }
            id = R.id.text_seven;
            SCTextView textSeven = ViewBindings.findChildViewById(view, id);
            if (textSeven == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups succeeded. The argument order must match the
            // constructor parameters, because several of them share a type and a swap would not be
            // caught.
            return new PartJourneyDetailsHeaderBinding(view, button, firstView, secondView,
                    constraintLayout, imageOne, imageTwo, imageThree, imageFour, imageFive, textOne, textTwo, textThree, textFour, textFive, textSix, relativeLayout, textSeven);
        }
        // Example: if text_four is absent, id still holds R.id.text_four, and getResourceName
        // yields a package-qualified name ending in id/text_four. The message is then "Missing
        // required view with ID: " followed by that name.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here means no binding with a null field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
