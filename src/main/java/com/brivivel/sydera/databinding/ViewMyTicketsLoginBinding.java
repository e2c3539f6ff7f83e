/*
 * Binds a RelativeLayout root to a message SCTextView and a login SCButton found by id, and
 * exposes the root both through getRoot and as contentLayout. bind is the only factory, and it
 * throws rather than return a partial binding.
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

public final class ViewMyTicketsLoginBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SCTextView messageText;

    @NonNull
    public final SCButton loginButton;

    /**
     * Refers to the same RelativeLayout as rootView; no separate child is looked up for it.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ViewMyTicketsLoginBinding(@NonNull RelativeLayout rootView,
                                      @NonNull SCTextView messageText,
                                      @NonNull SCButton loginButton,
                                      @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.loginButton = loginButton;
        this.contentLayout = contentLayout;
    }

    /**
     * Looks up subtitleText4 first, then loginButton. The root is cast to RelativeLayout only once
     * both are present, so a root of the wrong type shows up as ClassCastException only when the
     * children exist. Otherwise the NullPointerException names whichever id was missing.
     */
    public static ViewMyTicketsLoginBinding bind(View rootView) {
        // id of the first missing child, reported in the exception below
        int id = R.id.subtitleText4;
        SCTextView messageText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.subtitleText4);
        if (messageText != null) {
            id = R.id.loginButton;
            SCButton loginButton = (SCButton) ViewBindings.findChildViewById(rootView, R.id.loginButton);
            if (loginButton != null) {
                RelativeLayout contentLayout = (RelativeLayout) rootView;
                return new ViewMyTicketsLoginBinding(contentLayout, messageText, loginButton, contentLayout);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
