/*
 * Binds the favourite item row, a layout inflated straight into a parent, so the parent itself
 * becomes the binding's root. bind resolves eight children in a fixed order: alert icon, divider,
 * title, container, subtitle, icon, arrow and details. It stops at the first missing child and
 * throws with that child's resource name, so a binding only exists when every view is present. The
 * public final fields are set once in the private constructor, and callers reach the row's views
 * through them.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewFavouriteItemBinding implements ViewBinding {

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SCTextView subtitleText;

    @NonNull
    public final SCTextView titleText;

    @NonNull
    public final SCTextView favouriteDetails;

    /**
     * This is the view handed to bind; when built through inflate it is the parent group, not a
     * separate row view.
     */
    @NonNull
    private final View rootView;

    private ViewFavouriteItemBinding(@NonNull View rootView, @NonNull ImageView alertIcon, @NonNull View divider, @NonNull SCTextView titleText, @NonNull LinearLayout container, @NonNull SCTextView subtitleText, @NonNull ImageView iconView, @NonNull ImageView arrowImage,
      @NonNull SCTextView favouriteDetails) {
        this.rootView = rootView;
        this.alertIcon = alertIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.arrowImage = arrowImage;
        this.favouriteDetails = favouriteDetails;
    }

    @NonNull
    public static ViewFavouriteItemBinding bind(@NonNull View view) {
        int id = R.id.image_view;
        View divider;
        ImageView alertIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        // The divider lookup sits inside the condition, with id assigned there. If alertIcon is
        // null, short-circuiting leaves id at image_view; if only the divider is missing, id
        // already holds firstView for the message.
        if (alertIcon != null && (divider = ViewBindings.findChildViewById(view, (id = R.id.firstView))) != null) {
            id = R.id.heading_text;
            SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.content_container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = R.id.subtitleText3;
                    SCTextView subtitleText = (SCTextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.icon;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (iconView != null) {
                            id = R.id.arrowImage;
                            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (arrowImage != null) {
                                // This ID comes from the com.brivivel.sydera R class, written out
                                // in full, while the earlier IDs come from the imported R class.
                                id = com.brivivel.sydera.R.id.favouriteDetails;
                                SCTextView favouriteDetails = (SCTextView) ViewBindings.findChildViewById(view, id);
                                if (favouriteDetails != null) {
                                    // The arguments are matched by position to the constructor,
                                    // whose order differs from the field declaration order, so
                                    // this call must follow the constructor signature.
                                    return new ViewFavouriteItemBinding(view, alertIcon, divider, titleText, container, subtitleText, iconView, arrowImage,
                                        favouriteDetails);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // readable package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewFavouriteItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the layout's views to viewGroup, so bind must
            // search viewGroup to find them.
            layoutInflater.inflate(R.layout.view_favourite_item, viewGroup);
            return bind(viewGroup);
        }
        // Thrown before any inflation when viewGroup is null.
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
