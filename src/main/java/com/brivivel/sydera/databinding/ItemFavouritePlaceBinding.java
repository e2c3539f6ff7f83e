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
 * Holds a favourite place row; icon and title ids come from the imported library R class, the
 * others from the app R class.
 */
public final class ItemFavouritePlaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SCTextView description;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final SCTextView title;

    private ItemFavouritePlaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull SCTextView description, @NonNull ImageButton deleteButton,
            @NonNull SCTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.description = description;
        this.deleteButton = deleteButton;
        this.title = title;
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
        // Icon, description, deleteButton and title are looked up in that order; the first missing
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
            SCTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = com.brivivel.sydera.R.id.deleteButton;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            // The title id also comes from the imported library R class.
            id = R.id.title;
            SCTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ItemFavouritePlaceBinding((ConstraintLayout) rootView, icon, description, deleteButton, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
