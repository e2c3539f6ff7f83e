/*
 * Gives typed access to the twenty child views of the view_ticket_active_card layout and to its
 * ConstraintLayout root. inflate() builds the layout, adds it to a parent when asked, and hands
 * the new view to bind(). bind() searches for each child id in a fixed order and either returns a
 * fully populated binding or throws on the first missing id. The binding keeps no state beyond
 * final view references that are set once, so it reflects the views exactly as they were found at
 * bind time.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * The class is final and its constructor private, so bind(), directly or through inflate(), is the
 * only way to get an instance, and every instance has passed all of bind()'s checks.
 */
public final class ViewTicketActiveCardBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot(); bind() fills it by casting the very view it was
     * given, so it is identical to the argument of bind().
     */
    private final ConstraintLayout rootLayout;

    /**
     * Every field name in this binding equals the layout id it is looked up with, and each field
     * is non-null after construction because the constructor is reached only once every lookup has
     * returned a view.
     */
    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ConstraintLayout thirdLayout;

    /**
     * Typed as plain ImageView, so any ImageView subclass under this id passes the cast in bind().
     */
    public final ImageView iconImage;

    public final DottedLineView dottedLine;

    public final SCTextView titleText;

    public final SCTextView subtitleTextView;

    public final SCTextView expiresTextView;

    public final SCButton repurchaseButton;

    public final SCButton secondaryButton;

    public final SCTextView rateMyRideTextView;

    public final SCButton actionButton;

    public final ImageView corporateLogoImageView;

    public final SCTextView priceText;

    /**
     * The cast in bind() requires the view with id progressBar to be a UnifiedProgressBar; a view
     * of an unrelated class there throws ClassCastException instead of the missing-id error.
     */
    public final UnifiedProgressBar progressBar;

    public final SCTextView ticketSavings;

    /**
     * footerLabel, footerValue and footerNote are searched from rootView, not from inside
     * footerLayout, so bind() succeeds wherever they sit in the tree.
     */
    public final ConstraintLayout footerLayout;

    public final SCTextView footerLabel;

    public final SCTextView footerValue;

    public final SCTextView footerNote;

    /**
     * Does no null checks of its own; it relies on bind() having rejected any missing view before
     * calling it.
     */
    private ViewTicketActiveCardBinding(
        final ConstraintLayout rootLayout, final ConstraintLayout firstLayout, final ConstraintLayout secondLayout,
        final ConstraintLayout thirdLayout, final ImageView iconImage, final DottedLineView dottedLine,
        final SCTextView titleText, final SCTextView subtitleTextView, final SCTextView expiresTextView,
        final SCButton repurchaseButton, final SCButton secondaryButton, final SCTextView rateMyRideTextView,
        final SCButton actionButton, final ImageView corporateLogoImageView, final SCTextView priceText,
        final UnifiedProgressBar progressBar, final SCTextView ticketSavings, final ConstraintLayout footerLayout,
        final SCTextView footerLabel, final SCTextView footerValue, final SCTextView footerNote ) {
        // The root is passed in as rootView itself, not as the result of a child lookup.
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.iconImage = iconImage;
        this.dottedLine = dottedLine;
        this.titleText = titleText;
        this.subtitleTextView = subtitleTextView;
        this.expiresTextView = expiresTextView;
        this.repurchaseButton = repurchaseButton;
        this.secondaryButton = secondaryButton;
        this.rateMyRideTextView = rateMyRideTextView;
        this.actionButton = actionButton;
        this.corporateLogoImageView = corporateLogoImageView;
        this.priceText = priceText;
        this.progressBar = progressBar;
        this.ticketSavings = ticketSavings;
        this.footerLayout = footerLayout;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.footerNote = footerNote;
    }

    /**
     * Resolves every child under rootView and returns a binding only when all twenty are found.
     * Each search uses ViewBindings.findChildViewById, which walks the children of rootView and
     * never matches rootView itself, so a rootView that is not a ViewGroup fails on the first id.
     * If two descendants share an id, the one met first while walking the children in order is
     * bound.
     */
    public static ViewTicketActiveCardBinding bind( final View rootView ) {
        // Assigned just before each search and left unchanged when a search fails, so after
        // control leaves the block it holds the id of the first missing view.
        int id;
        // Labelled block that is never broken out of by name: a failed null check simply falls
        // through the closing braces to the code after the block, and the only way to succeed is
        // the return deep inside it.
        missingId: {
            // Lookups stop at the first null, so only one missing id is reported per call.
            // Example: if footerValue is absent but the eighteen ids before it exist, eighteen
            // lookups succeed, id is left as R.id.footerValue, footerNote is never searched, and
            // the exception names footerValue.
            id = R.id.firstLayout;
            // The cast runs before the null check; a null result casts without error, but a view
            // of another class under this id throws ClassCastException on this line.
            final ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById( rootView, id );
            if ( firstLayout != null ) {
                id = R.id.secondLayout;
                final ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById( rootView, id );
                if ( secondLayout != null ) {
                    id = R.id.thirdLayout;
                    final ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById( rootView, id );
                    if ( thirdLayout != null ) {
                        id = R.id.iconImage;
                        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById( rootView, id );
                        if ( iconImage != null ) {
                            id = R.id.dottedLine;
                            final DottedLineView dottedLine = (DottedLineView) ViewBindings.findChildViewById( rootView, id );
                            if ( dottedLine != null ) {
                                id = R.id.titleText;
                                final SCTextView titleText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                if ( titleText != null ) {
                                    id = R.id.subtitleTextView;
                                    final SCTextView subtitleTextView = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                    if ( subtitleTextView != null ) {
                                        id = R.id.expiresTextView;
                                        final SCTextView expiresTextView = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                        if ( expiresTextView != null ) {
                                            id = R.id.repurchaseButton;
                                            final SCButton repurchaseButton = (SCButton) ViewBindings.findChildViewById( rootView, id );
                                            if ( repurchaseButton != null ) {
                                                id = R.id.secondaryButton;
                                                final SCButton secondaryButton = (SCButton) ViewBindings.findChildViewById( rootView, id );
                                                if ( secondaryButton != null ) {
                                                    id = R.id.rateMyRideTextView;
                                                    final SCTextView rateMyRideTextView = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                    if ( rateMyRideTextView != null ) {
                                                        id = R.id.actionButton;
                                                        final SCButton actionButton = (SCButton) ViewBindings.findChildViewById( rootView, id );
                                                        if ( actionButton != null ) {
                                                            id = R.id.corporateLogoImageView;
                                                            final ImageView corporateLogoImageView = (ImageView) ViewBindings.findChildViewById( rootView, id );
                                                            if ( corporateLogoImageView != null ) {
                                                                id = R.id.priceText;
                                                                final SCTextView priceText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                if ( priceText != null ) {
                                                                    id = R.id.progressBar;
                                                                    final UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById( rootView, id );
                                                                    if ( progressBar != null ) {
                                                                        id = R.id.ticketSavings;
                                                                        final SCTextView ticketSavings = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                        if ( ticketSavings != null ) {
                                                                            id = R.id.footerLayout;
                                                                            final ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById( rootView, id );
                                                                            if ( footerLayout != null ) {
                                                                                id = R.id.footerLabel;
                                                                                final SCTextView footerLabel = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                                if ( footerLabel != null ) {
                                                                                    id = R.id.footerValue;
                                                                                    final SCTextView footerValue = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                                    if ( footerValue != null ) {
                                                                                        id = R.id.footerNote;
                                                                                        final SCTextView footerNote = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                                        if ( footerNote != null ) {
                                                                                            // rootView is cast to ConstraintLayout only after
                                                                                            // all twenty children are found, so a root ViewGroup
                                                                                            // of another class that holds every child passes
                                                                                            // each lookup and then fails here with
                                                                                            // ClassCastException.
                                                                                            return new ViewTicketActiveCardBinding( (ConstraintLayout) rootView,
                                                                                                    firstLayout,
                                                                                                    secondLayout,
                                                                                                    thirdLayout,
                                                                                                    iconImage,
                                                                                                    dottedLine,
                                                                                                    titleText,
                                                                                                    subtitleTextView,
                                                                                                    expiresTextView,
                                                                                                    repurchaseButton,
                                                                                                    secondaryButton,
                                                                                                    rateMyRideTextView,
                                                                                                    actionButton,
                                                                                                    corporateLogoImageView,
                                                                                                    priceText,
                                                                                                    progressBar,
                                                                                                    ticketSavings,
                                                                                                    footerLayout,
                                                                                                    footerLabel,
                                                                                                    footerValue,
                                                                                                    footerNote );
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
        }
        // Reached only when some lookup returned null; getResourceName turns the integer id kept
        // in id into its package:type/entry name so the message is readable.
        final String missingId = rootView.getResources().getResourceName( id );
        // Throwing instead of returning null means callers of bind() and inflate() never receive a
        // partly filled binding; the message is the fixed prefix followed by a name ending in, for
        // example, id/footerValue.
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException.
     */
    public static ViewTicketActiveCardBinding inflate( final LayoutInflater inflater,final ViewGroup parent, final boolean attachToParent ) {
        // attachToRoot is always false, so the value returned by inflate is the card itself rather
        // than parent; a non-null parent still lets LayoutInflater build layout params of the
        // parent's type for the card root.
        final View root = inflater.inflate(R.layout.view_ticket_active_card, parent, false );
        if ( attachToParent ) {
            // The add happens before bind(), so if a required view is missing, the card is already
            // in parent when the exception is thrown.
            parent.addView( root );
        }
        // bind() receives the card root, which is why getRoot() later returns the inflated card
        // and not parent.
        return bind( root );
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind() received; when attachToParent was false, this
        // is the view the caller must add to a hierarchy.
        return rootLayout;
    }

}
