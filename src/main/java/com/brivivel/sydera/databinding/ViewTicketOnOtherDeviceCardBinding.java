/*
 * Gives typed access to the eighteen child views of view_ticket_on_other_device_card and to its
 * ConstraintLayout root. inflate() builds the layout, optionally adds it to a parent, and calls
 * bind(). bind() finds each child by id in a fixed order and either returns a complete binding or
 * throws NullPointerException naming the first id it could not find. All fields are final and set
 * once, so a binding always describes the views found when it was created.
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
 * Typed references to the views of view_ticket_on_other_device_card. Several fields are bound from
 * differently named ids: rateMyRideTextView from titleText, fourthText from statusText, primaryButton from
 * actionButton, eighthText from footerNote and secondaryButton from footerButton.
 */
public final class ViewTicketOnOtherDeviceCardBinding implements ViewBinding {

    /**
     * Private root exposed by getRoot(); bind() stores rootView itself here after casting it.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ConstraintLayout thirdLayout;

    public final ImageView iconImage;

    public final DottedLineView dottedLine;

    public final SCTextView rateMyRideTextView;

    /**
     * Bound from id subtitleText.
     */
    public final SCTextView subtitleTextView;

    /**
     * Bound from id timeText.
     */
    public final SCTextView expiresTextView;

    public final SCTextView fourthText;

    public final SCButton primaryButton;

    public final ImageView corporateLogoImageView;

    /**
     * Bound from id priceText.
     */
    public final SCTextView fifthText;

    /**
     * The cast in bind() requires the view with id progressBar to be a UnifiedProgressBar; any
     * other class throws ClassCastException rather than the missing-id error.
     */
    public final UnifiedProgressBar progressBar;

    /**
     * Bound from id footerLayout; the footer texts and button are searched from rootView, not from
     * inside this layout.
     */
    public final ConstraintLayout containerLayout;

    /**
     * Bound from id footerLabel.
     */
    public final SCTextView sixthText;

    /**
     * Bound from id seventhText, the sixteenth lookup.
     */
    public final SCTextView seventhText;

    public final SCTextView eighthText;

    /**
     * Bound from the last id searched, so it is looked up only when all seventeen earlier ids were
     * found.
     */
    public final SCButton secondaryButton;

    /**
     * Assigns arguments to fields in declaration order without checking them; bind() has already
     * rejected missing views.
     */
    private ViewTicketOnOtherDeviceCardBinding(
        final ConstraintLayout rootLayout, final ConstraintLayout firstLayout, final ConstraintLayout secondLayout,
        final ConstraintLayout thirdLayout, final ImageView iconImage, final DottedLineView dottedLine,
        final SCTextView rateMyRideTextView, final SCTextView subtitleTextView, final SCTextView expiresTextView,
        final SCTextView fourthText, final SCButton primaryButton, final ImageView corporateLogoImageView,
        final SCTextView fifthText, final UnifiedProgressBar progressBar, final ConstraintLayout containerLayout,
        final SCTextView sixthText, final SCTextView seventhText, final SCTextView eighthText,
        final SCButton secondaryButton ) {
        // rootLayout is the view passed to bind(), not the result of a child lookup.
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.iconImage = iconImage;
        this.dottedLine = dottedLine;
        this.rateMyRideTextView = rateMyRideTextView;
        this.subtitleTextView = subtitleTextView;
        this.expiresTextView = expiresTextView;
        this.fourthText = fourthText;
        this.primaryButton = primaryButton;
        this.corporateLogoImageView = corporateLogoImageView;
        this.fifthText = fifthText;
        this.progressBar = progressBar;
        this.containerLayout = containerLayout;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Each search uses ViewBindings.findChildViewById, which walks the children of rootView and
     * never matches rootView itself, so a rootView that is not a ViewGroup fails on firstLayout,
     * the first id. If two descendants share an id, the first one met in child order is bound.
     */
    public static ViewTicketOnOtherDeviceCardBinding bind( final View rootView ) {
        // Set just before each search and left as is when a search fails, so after the block it
        // identifies the missing view.
        int id;
        // No named break is used: a failed null check falls out of the block to the throw after
        // it, and only the innermost branch returns.
        missingId: {
            // Lookups run in this order and stop at the first null. Example: if footerButton is
            // missing, seventeen lookups succeed, id stays R.id.footerButton, and the message
            // names footerButton, although the field left unfilled is secondaryButton.
            id = R.id.firstLayout;
            // The cast precedes the null check; a null result casts without error, but a view of
            // another class under this id throws ClassCastException here.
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
                                // titleText is bound into rateMyRideTextView, so code reading that
                                // field depends on the layout's titleText view.
                                final SCTextView rateMyRideTextView = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                if ( rateMyRideTextView != null ) {
                                    id = R.id.subtitleText;
                                    final SCTextView subtitleTextView = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                    if ( subtitleTextView != null ) {
                                        id = R.id.timeText;
                                        final SCTextView expiresTextView = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                        if ( expiresTextView != null ) {
                                            id = R.id.statusText;
                                            final SCTextView fourthText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                            if ( fourthText != null ) {
                                                id = R.id.actionButton;
                                                final SCButton primaryButton = (SCButton) ViewBindings.findChildViewById( rootView, id );
                                                if ( primaryButton != null ) {
                                                    id = R.id.corporateLogoImageView;
                                                    final ImageView corporateLogoImageView = (ImageView) ViewBindings.findChildViewById( rootView, id );
                                                    if ( corporateLogoImageView != null ) {
                                                        id = R.id.priceText;
                                                        final SCTextView fifthText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                        if ( fifthText != null ) {
                                                            id = R.id.progressBar;
                                                            final UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById( rootView, id );
                                                            if ( progressBar != null ) {
                                                                id = R.id.footerLayout;
                                                                final ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById( rootView, id );
                                                                if ( containerLayout != null ) {
                                                                    id = R.id.footerLabel;
                                                                    final SCTextView sixthText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                    if ( sixthText != null ) {
                                                                        id = R.id.seventhText;
                                                                        final SCTextView seventhText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                        if ( seventhText != null ) {
                                                                            id = R.id.footerNote;
                                                                            final SCTextView eighthText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                            if ( eighthText != null ) {
                                                                                id = R.id.footerButton;
                                                                                final SCButton secondaryButton = (SCButton) ViewBindings.findChildViewById( rootView, id );
                                                                                if ( secondaryButton != null ) {
                                                                                    // rootView is cast to ConstraintLayout only after
                                                                                    // all eighteen children are found, so a root
                                                                                    // ViewGroup of another class that holds every child
                                                                                    // fails here with ClassCastException.
                                                                                    return new ViewTicketOnOtherDeviceCardBinding( (ConstraintLayout) rootView,
                                                                                            firstLayout,
                                                                                            secondLayout,
                                                                                            thirdLayout,
                                                                                            iconImage,
                                                                                            dottedLine,
                                                                                            rateMyRideTextView,
                                                                                            subtitleTextView,
                                                                                            expiresTextView,
                                                                                            fourthText,
                                                                                            primaryButton,
                                                                                            corporateLogoImageView,
                                                                                            fifthText,
                                                                                            progressBar,
                                                                                            containerLayout,
                                                                                            sixthText,
                                                                                            seventhText,
                                                                                            eighthText,
                                                                                            secondaryButton );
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
        // Reached only after a failed lookup; getResourceName turns the integer id into its
        // package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName( id );
        // Throwing rather than returning null ensures bind() and inflate() never hand out a
        // binding with missing views.
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView throws
     * NullPointerException.
     */
    public static ViewTicketOnOtherDeviceCardBinding inflate( final LayoutInflater inflater,final ViewGroup parent, final boolean attachToParent ) {
        // attachToRoot is false, so the inflated card itself is returned; a non-null parent still
        // gives the root layout params of the parent's type.
        final View root = inflater.inflate(R.layout.view_ticket_on_other_device_card, parent, false );
        if ( attachToParent ) {
            // The card is attached before bind() runs, so a missing-id exception leaves it inside
            // parent.
            parent.addView( root );
        }
        // Binding the card root keeps getRoot() returning the card rather than parent.
        return bind( root );
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as a ConstraintLayout; it is the view to insert into a hierarchy when
        // attachToParent was false.
        return rootLayout;
    }

}
