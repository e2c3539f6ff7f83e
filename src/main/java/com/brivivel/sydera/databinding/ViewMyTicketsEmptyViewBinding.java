/*
 * Binds a CardView root to two SCButtons and two SCTextViews looked up by id, and also exposes the
 * root a second time as contentCard. bind nests each lookup inside the success of the one before,
 * so the binding is built only once all four are found. Otherwise it throws, naming the id that
 * was not found.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewMyTicketsEmptyViewBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final SCButton actionButton;

    @NonNull
    public final SCTextView messageText;

    @NonNull
    public final SCButton secondaryButton;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor parameters.
     */
    @NonNull
    public final CardView contentCard;

    @NonNull
    public final SCTextView headerText;

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    private ViewMyTicketsEmptyViewBinding(@NonNull CardView rootView,
                                          @NonNull SCButton actionButton,
                                          @NonNull SCTextView messageText,
                                          @NonNull SCButton secondaryButton,
                                          @NonNull CardView contentCard,
                                          @NonNull SCTextView headerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.secondaryButton = secondaryButton;
        this.contentCard = contentCard;
        this.headerText = headerText;
    }

    /**
     * Lookups run in the order directionImage, message_text, secondary_button, contentLayout6, and
     * id is updated just before each one. If message_text is absent, the exception names
     * message_text and later ids are never checked. The root is cast to CardView only after the
     * first three children are found, so a root of another type with one of those children missing
     * reports that id rather than a ClassCastException.
     */
    public static ViewMyTicketsEmptyViewBinding bind(View rootView) {
        // id of the first missing child, reported in the exception below
        int id = R.id.directionImage;
        SCButton actionButton = (SCButton) ViewBindings.findChildViewById(rootView, R.id.directionImage);
        if (actionButton != null) {
            id = R.id.message_text;
            SCTextView messageText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.message_text);
            if (messageText != null) {
                id = R.id.secondary_button;
                SCButton secondaryButton = (SCButton) ViewBindings.findChildViewById(rootView, R.id.secondary_button);
                if (secondaryButton != null) {
                    CardView contentCard = (CardView) rootView;
                    id = R.id.contentLayout6;
                    SCTextView headerText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.contentLayout6);
                    if (headerText != null) {
                        return new ViewMyTicketsEmptyViewBinding(contentCard, actionButton, messageText, secondaryButton, contentCard, headerText);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
