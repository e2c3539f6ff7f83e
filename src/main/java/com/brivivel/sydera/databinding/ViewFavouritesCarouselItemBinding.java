/*
 * Binds one carousel item layout, which is inflated straight into a parent. inflate attaches the
 * layout's views to the parent and then binds the parent, so the parent becomes the root. bind
 * needs all five views: an image, the first text, a content ConstraintLayout, a badge image and a
 * label text. It throws on the first one that is missing, naming its ID.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewFavouritesCarouselItemBinding implements ViewBinding {

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SCTextView firstText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SCTextView labelText;

    /**
     * The view given to bind; through inflate this is the parent, which may also hold views from
     * other layouts.
     */
    @NonNull
    private final View rootView;

    private ViewFavouritesCarouselItemBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull SCTextView firstText, @NonNull ConstraintLayout contentLayout, @NonNull ImageView badgeImage, @NonNull SCTextView labelText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.labelText = labelText;
    }

    @NonNull
    public static ViewFavouritesCarouselItemBinding bind(@NonNull View rootView) {
        // The lookups run image, first text, content, badge, label, and id is updated first each
        // time, so the exception names the view that failed.
        int id = R.id.icon2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.firstText;
            SCTextView firstText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = R.id.cardView;
                // The view with ID cardView is cast to ConstraintLayout, so a view of another type
                // under that ID throws ClassCastException instead of the missing-view exception.
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.badgeImage;
                    ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (badgeImage != null) {
                        id = R.id.time;
                        SCTextView labelText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelText != null) {
                            return new ViewFavouritesCarouselItemBinding(rootView, imageView, firstText, contentLayout, badgeImage, labelText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the last id tried goes
        // into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewFavouritesCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is checked before inflation, so nothing is added when it is null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so bind can find them
        // there.
        inflater.inflate(R.layout.view_favourites_carousel_item, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
