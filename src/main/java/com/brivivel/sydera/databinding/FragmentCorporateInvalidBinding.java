/*
 * Holds the root and three required children of a small ConstraintLayout screen with a message, a
 * footer text and a retry button. bind checks the children in order and either builds an instance
 * or throws a NullPointerException naming the first missing ID.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCorporateInvalidBinding implements ViewBinding {

    /**
     * Despite sharing the name of bind's parameter, this is just the stored root that getRoot
     * returns. The contentLayout field refers to the same object.
     */
    private final ConstraintLayout rootView;

    public final SCButton retryButton;

    public final SCTextView footerText;

    public final ConstraintLayout contentLayout;

    public final SCTextView messageText;

    private FragmentCorporateInvalidBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SCButton retryButton,
            @NonNull SCTextView footerText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull SCTextView messageText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCorporateInvalidBinding bind(@NonNull View rootView) {
        // id holds the ID being tried. If primaryButton resolves but footer_text does not, the
        // message names footer_text.
        int id;
        missingId: {
            id = R.id.primaryButton;
            SCButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton != null) {
                id = R.id.footer_text;
                SCTextView footerText = ViewBindings.findChildViewById(rootView, id);
                if (footerText != null) {
                    // The root is cast here, between lookups. A root of another type throws
                    // ClassCastException after footer_text is found and before body_text is
                    // checked.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    id = R.id.body_text;
                    SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        // contentLayout is passed twice, once as the root and once as the
                        // contentLayout field, so both refer to one view.
                        return new FragmentCorporateInvalidBinding(contentLayout,
                                retryButton, footerText, contentLayout, messageText);
                    }
                }
            }
            break missingId;
        }

        // Uses the full resource name of the first missing ID in the message and always throws.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
