/*
 * Binds a tree made of a button, three images, a link-styled text and four plain texts. bind looks
 * up these nine required views below the given root by id, in a fixed order, and passes them with
 * the root cast to ConstraintLayout to the private constructor, which stores each in a public
 * final field. The first view not found stops the lookups and is named in a NullPointerException,
 * so no partial binding is returned. It works only on a tree that is already inflated.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle;

public final class WhatUpdateFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SCButton button;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    /**
     * Typed as SCTextViewWithCustomLinkStyle, so the view under R.id.subtitle3 must be of that
     * class or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final SCTextViewWithCustomLinkStyle linkText;

    @NonNull
    public final SCTextView textFirst;

    @NonNull
    public final SCTextView textFourth;

    @NonNull
    public final SCTextView textSecond;

    @NonNull
    public final SCTextView textThird;

    /**
     * Private, so bind is its only caller. Four parameters are SCTextView and three are ImageView,
     * so the argument order in bind must match this list exactly.
     */
    private WhatUpdateFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull SCButton button,
        @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
        @NonNull SCTextViewWithCustomLinkStyle linkText, @NonNull SCTextView textFirst,
        @NonNull SCTextView textFourth, @NonNull SCTextView textSecond, @NonNull SCTextView textThird) {
        this.rootView = rootView;
        this.button = button;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.linkText = linkText;
        this.textFirst = textFirst;
        this.textFourth = textFourth;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Some ids differ from the fields they fill: textFirst comes from R.id.textFirst2, textThird
     * from R.id.frameLayoutTwo and button from R.id.button4.
     */
    @NonNull
    public static WhatUpdateFragmentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be named in the error.
        int id;
        // Each step stores the id before its lookup; returning from inside the block is the only
        // success path, so reaching the lines after it means a break.
        missingId: {
            id = R.id.imageFirst;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.textFirst2;
            SCTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.text_second;
            SCTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.frameLayoutTwo;
            SCTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.textFourth;
            SCTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.button4;
            SCButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.subtitle3;
            SCTextViewWithCustomLinkStyle linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.image_third;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new WhatUpdateFragmentBinding((ConstraintLayout) rootView, button, imageFirst,
                imageSecond, imageThird, linkText, textFirst, textFourth, textSecond, textThird);
        }
        // For example, if the first five views exist but nothing has R.id.image_second, the
        // message names image_second by its full resource name, and the button and the later views
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
