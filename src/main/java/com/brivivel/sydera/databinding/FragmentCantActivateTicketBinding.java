/*
 * Collects the retry button and two texts of the cannot-activate-ticket layout, so screen code can
 * set text and handle retry without its own lookups. bind casts the root first, finds each child
 * by ID and throws NullPointerException naming the first missing one.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentCantActivateTicketBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout rootLayout;
    public final SCButton retryButton;
    public final SCTextView titleText;
    public final SCTextView messageText;

    private FragmentCantActivateTicketBinding(RelativeLayout rootView, RelativeLayout rootLayout, SCButton retryButton,
            SCTextView titleText, SCTextView messageText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public static FragmentCantActivateTicketBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException at once, before any child is checked.
        RelativeLayout layout = (RelativeLayout) rootView;

        SCButton retryButton = (SCButton) ViewBindings.findChildViewById(rootView, R.id.retryButton);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.retryButton));
        }

        // titleText comes from R.id.subtitleTextView and messageText from R.id.details_text, so
        // the IDs do not follow the field names.
        SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.subtitleTextView);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitleTextView));
        }

        SCTextView messageText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.details_text);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.details_text));
        }
        // The same root object is passed twice, so rootView and rootLayout always refer to one
        // view.
        return new FragmentCantActivateTicketBinding(layout, layout, retryButton, titleText, messageText);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
