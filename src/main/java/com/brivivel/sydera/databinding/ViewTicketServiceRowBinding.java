/*
 * Binds view_ticket_service_row by looking up five child views by id under a ConstraintLayout
 * root, while the root itself also serves as contentLayout. inflate() creates the layout,
 * optionally attaches it to a parent, and calls bind(), which throws NullPointerException naming
 * the first id it cannot find.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTicketServiceRowBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final SCTextView titleText;

    public final ImageView iconImage;

    public final SCTextView subtitleText;

    public final MaterialCardView cardView;

    /**
     * Refers to the same object as rootLayout, so a change made through either field is visible
     * through both.
     */
    public final ConstraintLayout contentLayout;

    public final SCTextView labelText;

    private ViewTicketServiceRowBinding(
        final ConstraintLayout rootLayout, final SCTextView titleText, final ImageView iconImage,
        final SCTextView subtitleText, final MaterialCardView cardView, final ConstraintLayout contentLayout,
        final SCTextView labelText ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    /**
     * Searches use ViewBindings.findChildViewById, which looks only below rootView; that is why
     * the root cannot be found by id and is passed in directly as contentLayout.
     */
    public static ViewTicketServiceRowBinding bind( final View rootView ) {
        int id;
        // Labelled block with no explicit break: a failed null check falls through to the throw
        // below, and id still holds the id that failed.
        missingId: {
            // The fields drop the row prefix of their ids: titleText, iconImage and subtitleText
            // come from rowTitleText, rowIconImage and rowSubtitleText.
            id = R.id.rowTitleText;
            final SCTextView titleText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
            if ( titleText != null ) {
                id = R.id.rowIconImage;
                final ImageView iconImage = (ImageView) ViewBindings.findChildViewById( rootView, id );
                if ( iconImage != null ) {
                    id = R.id.rowSubtitleText;
                    final SCTextView subtitleText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                    if ( subtitleText != null ) {
                        id = R.id.cardView;
                        final MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById( rootView, id );
                        if ( cardView != null ) {
                            // This cast runs before labelText is searched, so a root ViewGroup of
                            // another class that holds the first four children throws
                            // ClassCastException here even when labelText is also missing.
                            final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            id = R.id.labelText;
                            final SCTextView labelText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                            if ( labelText != null ) {
                                return new ViewTicketServiceRowBinding( (ConstraintLayout) rootView,
                                        titleText,
                                        iconImage,
                                        subtitleText,
                                        cardView,
                                        constraintLayout,
                                        labelText );
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id of the first missing view into its
        // package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }

    /**
     * parent may be null only when attachToParent is false; the row is attached before bind(), so
     * a missing-id exception leaves it inside parent.
     */
    public static ViewTicketServiceRowBinding inflate( final LayoutInflater inflater,final ViewGroup parent, final boolean attachToParent ) {
        final View root = inflater.inflate(R.layout.view_ticket_service_row, parent, false );
        if ( attachToParent ) {
            parent.addView( root );
        }
        return bind( root );
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
