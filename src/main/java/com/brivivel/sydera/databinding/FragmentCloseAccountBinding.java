/*
 * Binds the close-account screen so its code can reach each view as a field: an email input,
 * several texts, an SCButton, a progress bar and a nested toolbar binding. bind finds each child
 * under rootView by ID in a fixed order and throws NullPointerException naming the first missing
 * ID. It then builds a ToolbarOnlyTitleBinding from the toolbar child, and only after that casts
 * the root to LinearLayout and calls the private constructor.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentCloseAccountBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Found under R.id.inputField. Field names here do not match their IDs, so use bind to map
     * them when changing the layout.
     */
    public final SCEditTextFullStyle emailInput;
    public final SCTextView headingText;
    public final SCTextView descriptionText;
    public final SCTextView noteText;
    /**
     * Named closeButton but typed and cast as SCButton, so the view under this ID must be an
     * SCButton.
     */
    public final SCButton closeButton;
    public final SCTextView confirmText;
    public final SCTextView reasonText;
    public final ProgressBar progress;
    public final SCTextView infoText;
    public final SCTextView title;
    /**
     * A nested binding, not a view; its views are reached through this object.
     */
    public final ToolbarOnlyTitleBinding toolbar;

    /**
     * Private; every argument comes from bind and is non-null by the time it arrives.
     */
    private FragmentCloseAccountBinding(LinearLayout rootView, SCEditTextFullStyle emailInput, SCTextView headingText,
            SCTextView descriptionText, SCTextView noteText, SCButton closeButton, SCTextView confirmText,
            SCTextView reasonText, ProgressBar progress, SCTextView infoText, SCTextView title,
            ToolbarOnlyTitleBinding toolbar) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.headingText = headingText;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.closeButton = closeButton;
        this.confirmText = confirmText;
        this.reasonText = reasonText;
        this.progress = progress;
        this.infoText = infoText;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Lookups stop at the first missing ID, so later views are never checked in that call. A view
     * of the wrong class under an ID throws ClassCastException at its cast, before the null check.
     */
    public static FragmentCloseAccountBinding bind(@NonNull View rootView) {
        SCEditTextFullStyle emailInput = (SCEditTextFullStyle) ViewBindings.findChildViewById(rootView, R.id.inputField);
        if (emailInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.inputField));
        }

        SCTextView headingText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.inputTitle);
        if (headingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.inputTitle));
        }

        SCTextView descriptionText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.inputDescription);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.inputDescription));
        }

        // noteText is taken from R.id.appBarLayout and must be an SCTextView there, or the cast
        // throws.
        SCTextView noteText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (noteText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appBarLayout));
        }

        // The closeButton field is filled from the view under R.id.cancelText.
        SCButton closeButton = (SCButton) ViewBindings.findChildViewById(rootView, R.id.cancelText);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancelText));
        }

        SCTextView confirmText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.detailTitle);
        if (confirmText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detailTitle));
        }

        SCTextView reasonText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.detailDescription);
        if (reasonText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detailDescription));
        }

        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar2);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar2));
        }

        SCTextView infoText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.infoText2);
        if (infoText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.infoText2));
        }

        SCTextView title = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }

        // The toolbar child is null-checked before ToolbarOnlyTitleBinding.bind is called, so a
        // missing toolbar is reported under R.id.toolbarBinding.
        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbarBinding);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbarBinding));
        }
        ToolbarOnlyTitleBinding toolbar = ToolbarOnlyTitleBinding.bind(toolbarView);
        // The root is cast to LinearLayout only after every child is found, so a wrong root type
        // shows up last, as ClassCastException.
        return new FragmentCloseAccountBinding((LinearLayout) rootView, emailInput, headingText, descriptionText,
                noteText, closeButton, confirmText, reasonText, progress, infoText, title, toolbar);
    }

    /**
     * Returns the LinearLayout root that bind received.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
