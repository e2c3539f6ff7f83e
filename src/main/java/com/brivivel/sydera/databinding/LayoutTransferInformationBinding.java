/*
 * Wraps a LinearLayout root and its back-button ImageView so callers can reach the button without
 * their own lookup. The single static bind call builds the binding, or throws when the button is
 * absent.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;

/**
 * Binds the transfer information panel: its LinearLayout root and the back button.
 */
public final class LayoutTransferInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    private LayoutTransferInformationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTransferInformationBinding bind(@NonNull View rootView) {
        int id;
        // With one child, the labelled block has a single exit by break. If backButton is not
        // found, control jumps to the throw with id still set to R.id.backButton.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // This cast throws if rootView is not a LinearLayout.
            return new LayoutTransferInformationBinding((LinearLayout) rootView, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
