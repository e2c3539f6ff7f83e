/*
 * Maps a drawer menu row, a ConstraintLayout with an icon, a label and an arrow, onto typed
 * fields. inflate loads the layout and hands its root to bind. bind casts the root to use as
 * container, then looks up icon8, label and arrow in turn. It throws a NullPointerException naming
 * the first one that is missing, and otherwise builds the binding.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextViewButtonRole;

public final class ItemDrawerMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * container is the row's root itself, the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    /**
     * The lookup is generic, so a view with the label id that is not an SCTextViewButtonRole would
     * fail with a ClassCastException when it is assigned in bind.
     */
    @NonNull
    public final SCTextViewButtonRole label;
    @NonNull
    public final ImageView arrow;

    /**
     * This private constructor is reached only from bind.
     */
    private ItemDrawerMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView icon,
            @NonNull SCTextViewButtonRole label, @NonNull ImageView arrow) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.arrow = arrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params; attaching is left to the check
        // below.
        View root = inflater.inflate(R.layout.item_drawer_menu, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrawerMenuBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before icon8 is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.icon8;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.label;
            SCTextViewButtonRole label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }
            return new ItemDrawerMenuBinding((ConstraintLayout) rootView, container, icon, label, arrow);
        }
        // If icon8 is found but label is not, id last held the label id, so the message names
        // label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
