/*
 * Gives typed access to the nineteen child views of view_ticket_expired_card and to its
 * ConstraintLayout root. inflate() builds the layout, optionally adds it to a parent, and passes
 * it to bind(). bind() searches the ids in a fixed order and either builds the binding or throws
 * on the first one it cannot find. Because several fields are bound from ids with different names,
 * renaming a layout id means changing the matching R.id in bind(), not the field.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.buy.ticketsviews.DottedLineView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of view_ticket_expired_card. Field names do not always match
 * layout ids: expiredDateTextView comes from headerText, ticketSavings from subtitleText, subtitleTextView from
 * statusText, fourthText from priceText, activatedDateTextView from detailText, containerLayout from
 * footerLayout and sixthText from footerLabel.
 */
public final class ViewTicketExpiredCardBinding implements ViewBinding {

    /**
     * Private root, returned by getRoot(); it is the same object bind() was given, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Bound from the first id searched, so a layout missing headerText is reported before any
     * other missing view.
     */
    public final SCTextView expiredDateTextView;

    public final SCButton firstButton;

    public final SCButton secondButton;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ImageView iconImage;

    /**
     * The only LinearLayout in this binding; any other class under id rowLayout makes the cast in
     * bind() throw ClassCastException rather than the missing-id error.
     */
    public final LinearLayout rowLayout;

    public final DottedLineView dottedLine;

    public final SCTextView rateMyRideTextView;

    public final SCTextView ticketSavings;

    public final SCTextView subtitleTextView;

    public final SCButton actionButton;

    public final ImageView corporateLogoImageView;

    public final SCTextView fourthText;

    /**
     * The cast in bind() needs the view with id progressBar to be a UnifiedProgressBar.
     */
    public final UnifiedProgressBar progressBar;

    public final SCTextView activatedDateTextView;

    /**
     * sixthText and seventhText are searched from rootView, not from inside this layout, so where
     * they sit in the tree does not matter to bind().
     */
    public final ConstraintLayout containerLayout;

    public final SCTextView sixthText;

    /**
     * Unlike fourthText and sixthText, it is bound from an id of the same name; as the last
     * lookup, it is searched only when all eighteen before it were found.
     */
    public final SCTextView seventhText;

    /**
     * Stores each reference unchanged and checks nothing itself; bind() guarantees every argument
     * is non-null.
     */
    private ViewTicketExpiredCardBinding(
        final ConstraintLayout rootLayout, final SCTextView expiredDateTextView, final SCButton firstButton,
        final SCButton secondButton, final ConstraintLayout firstLayout, final ConstraintLayout secondLayout,
        final ImageView iconImage, final LinearLayout rowLayout, final DottedLineView dottedLine,
        final SCTextView rateMyRideTextView, final SCTextView ticketSavings, final SCTextView subtitleTextView, final SCButton actionButton,
        final ImageView corporateLogoImageView, final SCTextView fourthText, final UnifiedProgressBar progressBar,
        final SCTextView activatedDateTextView, final ConstraintLayout containerLayout, final SCTextView sixthText,
        final SCTextView seventhText ) {
        // rootLayout is the root view passed to bind(), not a child found by id.
        this.rootLayout = rootLayout;
        this.expiredDateTextView = expiredDateTextView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.dottedLine = dottedLine;
        this.rateMyRideTextView = rateMyRideTextView;
        this.ticketSavings = ticketSavings;
        this.subtitleTextView = subtitleTextView;
        this.actionButton = actionButton;
        this.corporateLogoImageView = corporateLogoImageView;
        this.fourthText = fourthText;
        this.progressBar = progressBar;
        this.activatedDateTextView = activatedDateTextView;
        this.containerLayout = containerLayout;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    /**
     * Every search goes through ViewBindings.findChildViewById, which looks only at descendants of
     * rootView, so a rootView that is not a ViewGroup fails on headerText, the first id. When two
     * descendants share an id, the one met first in child order is bound.
     */
    public static ViewTicketExpiredCardBinding bind( final View rootView ) {
        // Updated just before each search and left unchanged when a search fails, so after the
        // block it names the view that stopped binding.
        int id;
        // Never broken out of explicitly: a failed null check falls through the end of the block
        // to the throw below, and success returns from the innermost branch.
        missingId: {
            // Lookups run in this order and stop at the first null. Example: with statusText
            // missing, the ten lookups from headerText to subtitleText succeed, id stays
            // R.id.statusText, and the exception names statusText, even though the field it fills
            // is subtitleTextView; messages always name ids, never fields.
            id = R.id.headerText;
            // The cast comes before the null check; null casts quietly, but a view of another
            // class under this id throws ClassCastException here.
            final SCTextView expiredDateTextView = (SCTextView) ViewBindings.findChildViewById( rootView, id );
            if ( expiredDateTextView != null ) {
                id = R.id.firstButton;
                final SCButton firstButton = (SCButton) ViewBindings.findChildViewById( rootView, id );
                if ( firstButton != null ) {
                    id = R.id.secondButton;
                    final SCButton secondButton = (SCButton) ViewBindings.findChildViewById( rootView, id );
                    if ( secondButton != null ) {
                        id = R.id.firstLayout;
                        final ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById( rootView, id );
                        if ( firstLayout != null ) {
                            id = R.id.secondLayout;
                            final ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById( rootView, id );
                            if ( secondLayout != null ) {
                                id = R.id.iconImage;
                                final ImageView iconImage = (ImageView) ViewBindings.findChildViewById( rootView, id );
                                if ( iconImage != null ) {
                                    id = R.id.rowLayout;
                                    final LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById( rootView, id );
                                    if ( rowLayout != null ) {
                                        id = R.id.dottedLine;
                                        final DottedLineView dottedLine = (DottedLineView) ViewBindings.findChildViewById( rootView, id );
                                        if ( dottedLine != null ) {
                                            id = R.id.rateMyRideTextView;
                                            final SCTextView rateMyRideTextView = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                            if ( rateMyRideTextView != null ) {
                                                id = R.id.subtitleText;
                                                // A view that the layout places under subtitleText
                                                // ends up in the field ticketSavings, so code
                                                // reading ticketSavings depends on that id.
                                                final SCTextView ticketSavings = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                if ( ticketSavings != null ) {
                                                    id = R.id.statusText;
                                                    final SCTextView subtitleTextView = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                    if ( subtitleTextView != null ) {
                                                        id = R.id.actionButton;
                                                        final SCButton actionButton = (SCButton) ViewBindings.findChildViewById( rootView, id );
                                                        if ( actionButton != null ) {
                                                            id = R.id.corporateLogoImageView;
                                                            final ImageView corporateLogoImageView = (ImageView) ViewBindings.findChildViewById( rootView, id );
                                                            if ( corporateLogoImageView != null ) {
                                                                id = R.id.priceText;
                                                                // The order of lookups is independent of the order
                                                                // of fields; priceText is searched fourteenth.
                                                                final SCTextView fourthText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                if ( fourthText != null ) {
                                                                    id = R.id.progressBar;
                                                                    final UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById( rootView, id );
                                                                    if ( progressBar != null ) {
                                                                        id = R.id.detailText;
                                                                        // The view under detailText is searched only after
                                                                        // progressBar has been found.
                                                                        final SCTextView activatedDateTextView = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                        if ( activatedDateTextView != null ) {
                                                                            id = R.id.footerLayout;
                                                                            final ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById( rootView, id );
                                                                            if ( containerLayout != null ) {
                                                                                id = R.id.footerLabel;
                                                                                final SCTextView sixthText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                                if ( sixthText != null ) {
                                                                                    id = R.id.seventhText;
                                                                                    final SCTextView seventhText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                                    if ( seventhText != null ) {
                                                                                        // rootView is cast to ConstraintLayout only after
                                                                                        // all nineteen children exist, so a root ViewGroup
                                                                                        // of another class that holds every child fails here
                                                                                        // with ClassCastException.
                                                                                        return new ViewTicketExpiredCardBinding( (ConstraintLayout) rootView,
                                                                                                expiredDateTextView,
                                                                                                firstButton,
                                                                                                secondButton,
                                                                                                firstLayout,
                                                                                                secondLayout,
                                                                                                iconImage,
                                                                                                rowLayout,
                                                                                                dottedLine,
                                                                                                rateMyRideTextView,
                                                                                                ticketSavings,
                                                                                                subtitleTextView,
                                                                                                actionButton,
                                                                                                corporateLogoImageView,
                                                                                                fourthText,
                                                                                                progressBar,
                                                                                                activatedDateTextView,
                                                                                                containerLayout,
                                                                                                sixthText,
                                                                                                seventhText );
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a null lookup; getResourceName converts the stored integer id into a
        // package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName( id );
        // Callers never get a partial binding: either all nineteen fields are set or this
        // exception propagates out of bind() and inflate().
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }

    /**
     * A null parent works only with attachToParent false; with true, parent.addView throws
     * NullPointerException.
     */
    public static ViewTicketExpiredCardBinding inflate( final LayoutInflater inflater,final ViewGroup parent, final boolean attachToParent ) {
        // Inflating with attachToRoot false makes inflate return the card root itself; a non-null
        // parent is still used by LayoutInflater to build the root's layout params.
        final View root = inflater.inflate(R.layout.view_ticket_expired_card, parent, false );
        if ( attachToParent ) {
            // Attaching before bind() means a missing-id exception leaves the card already inside
            // parent.
            parent.addView( root );
        }
        // Binding the card root, not parent, keeps getRoot() pointing at the inflated card.
        return bind( root );
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrowed to ConstraintLayout so callers need no cast; when attachToParent was false,
        // this is the view to add to a hierarchy.
        return rootLayout;
    }

}
