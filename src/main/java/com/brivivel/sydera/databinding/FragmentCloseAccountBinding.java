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

/**
 * Binding for the close-account screen; the root must be a LinearLayout and all listed children
 * are required.
 */
public final class FragmentCloseAccountBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SCEditTextFullStyle inputField;
    public final SCTextView inputTitle;
    public final SCTextView inputDescription;
    public final SCTextView inputMessage;
    /**
     * Named cancelText but typed and cast as SCButton, so the view under this ID must be an
     * SCButton.
     */
    public final SCButton cancelText;
    public final SCTextView detailTitle;
    public final SCTextView detailDescription;
    public final ProgressBar progressBar;
    public final SCTextView infoText;
    public final SCTextView title;
    public final ToolbarOnlyTitleBinding toolbar;

    private FragmentCloseAccountBinding(LinearLayout rootView, SCEditTextFullStyle inputField, SCTextView inputTitle,
            SCTextView inputDescription, SCTextView inputMessage, SCButton cancelText, SCTextView detailTitle,
            SCTextView detailDescription, ProgressBar progressBar, SCTextView infoText, SCTextView title,
            ToolbarOnlyTitleBinding toolbar) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.inputTitle = inputTitle;
        this.inputDescription = inputDescription;
        this.inputMessage = inputMessage;
        this.cancelText = cancelText;
        this.detailTitle = detailTitle;
        this.detailDescription = detailDescription;
        this.progressBar = progressBar;
        this.infoText = infoText;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Checks children in field order and throws a NullPointerException naming the first missing
     * ID.
     */
    public static FragmentCloseAccountBinding bind(@NonNull View rootView) {
        SCEditTextFullStyle inputField = (SCEditTextFullStyle) ViewBindings.findChildViewById(rootView, 2131361916);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131361916));
        }

        SCTextView inputTitle = (SCTextView) ViewBindings.findChildViewById(rootView, 2131361917);
        if (inputTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131361917));
        }

        SCTextView inputDescription = (SCTextView) ViewBindings.findChildViewById(rootView, 2131361918);
        if (inputDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131361918));
        }

        SCTextView inputMessage = (SCTextView) ViewBindings.findChildViewById(rootView, 2131361919);
        if (inputMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131361919));
        }

        SCButton cancelText = (SCButton) ViewBindings.findChildViewById(rootView, 2131362288);
        if (cancelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362288));
        }

        SCTextView detailTitle = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363447);
        if (detailTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363447));
        }

        SCTextView detailDescription = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363448);
        if (detailDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363448));
        }

        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363480);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363480));
        }

        SCTextView infoText = (SCTextView) ViewBindings.findChildViewById(rootView, 2131363514);
        if (infoText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131363514));
        }

        // This ID comes from the imported com.appsflyer.R class, not from a literal, so it
        // resolves to whatever that library's R.id.title holds.
        SCTextView title = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }

        // The toolbar include is checked as a View before its own binding is built.
        View toolbarView = ViewBindings.findChildViewById(rootView, 2131364076);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131364076));
        }
        // Binding the toolbar include can throw if one of the toolbar's own required views is
        // missing.
        ToolbarOnlyTitleBinding toolbar = ToolbarOnlyTitleBinding.bind(toolbarView);
        // Casts the root to LinearLayout only after every child has been found.
        return new FragmentCloseAccountBinding((LinearLayout) rootView, inputField, inputTitle, inputDescription,
                inputMessage, cancelText, detailTitle, detailDescription, progressBar, infoText, title, toolbar);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
