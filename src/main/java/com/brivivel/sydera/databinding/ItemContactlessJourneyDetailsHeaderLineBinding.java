package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Binds the shared header line used by the journey detail rows; it has no inflate, so callers pass
 * a view from an enclosing layout.
 */
public final class ItemContactlessJourneyDetailsHeaderLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SCTextView titleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SCTextView subtitleText;

    private ItemContactlessJourneyDetailsHeaderLineBinding(@NonNull ConstraintLayout rootView,
            @NonNull SCTextView titleText, @NonNull ImageView icon,
            @NonNull SCTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactlessJourneyDetailsHeaderLineBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Title, icon and subtitle are all required; the first one absent is named in the thrown
        // exception.
        missingId: {
            id = R.id.titleText;
            SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The icon id is a raw integer rather than an R reference, so it only matches while
            // the generated resource ids stay the same.
            id = 2131362878;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // The header root must be a ConstraintLayout for this cast to succeed.
            return new ItemContactlessJourneyDetailsHeaderLineBinding((ConstraintLayout) rootView, titleText, icon, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
