package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Holds a favourite place row; icon and titleText ids come from the imported library R class, the
 * others from the app R class.
 */
public final class ItemFavouritePlaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SCTextView locationText;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final SCTextView titleText;

    private ItemFavouritePlaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull SCTextView locationText, @NonNull ImageButton moreButton,
            @NonNull SCTextView titleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.locationText = locationText;
        this.moreButton = moreButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout itself is named through the app R class, since R here is the library class.
     */
    @NonNull
    public static ItemFavouritePlaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.brivivel.sydera.R.layout.item_favourite_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFavouritePlaceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Icon, locationText, moreButton and titleText are looked up in that order; the first missing
        // one is named.
        missingId: {
            // R here is the imported library class, so this id is that class's icon id, not the
            // app's.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = com.brivivel.sydera.R.id.description;
            SCTextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }
            id = com.brivivel.sydera.R.id.deleteButton;
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            // The titleText id also comes from the imported library R class.
            id = R.id.title_text;
            SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new ItemFavouritePlaceBinding((ConstraintLayout) rootView, icon, locationText, moreButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
