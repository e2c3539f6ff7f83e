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
 * layout ids: titleText comes from headerText, secondText from subtitleText, thirdText from
 * statusText, fourthText from priceText, fifthText from detailText, containerLayout from
 * footerLayout and sixthText from footerLabel.
 */
public final class ViewTicketExpiredCardBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final SCTextView titleText;

    public final SCButton firstButton;

    public final SCButton secondButton;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ImageView iconImage;

    public final LinearLayout rowLayout;

    public final DottedLineView dottedLine;

    public final SCTextView firstText;

    public final SCTextView secondText;

    public final SCTextView thirdText;

    public final SCButton actionButton;

    public final ImageView badgeImage;

    public final SCTextView fourthText;

    public final UnifiedProgressBar progressBar;

    public final SCTextView fifthText;

    public final ConstraintLayout containerLayout;

    public final SCTextView sixthText;

    public final SCTextView seventhText;

    /**
     * Private so every instance comes from bind(), which has checked all nineteen children for
     * null.
     */
    private ViewTicketExpiredCardBinding(
        final ConstraintLayout rootLayout, final SCTextView titleText, final SCButton firstButton,
        final SCButton secondButton, final ConstraintLayout firstLayout, final ConstraintLayout secondLayout,
        final ImageView iconImage, final LinearLayout rowLayout, final DottedLineView dottedLine,
        final SCTextView firstText, final SCTextView secondText, final SCTextView thirdText, final SCButton actionButton,
        final ImageView badgeImage, final SCTextView fourthText, final UnifiedProgressBar progressBar,
        final SCTextView fifthText, final ConstraintLayout containerLayout, final SCTextView sixthText,
        final SCTextView seventhText ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.dottedLine = dottedLine;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.actionButton = actionButton;
        this.badgeImage = badgeImage;
        this.fourthText = fourthText;
        this.progressBar = progressBar;
        this.fifthText = fifthText;
        this.containerLayout = containerLayout;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    /**
     * Same all-or-nothing lookup as the other card bindings. The root must be a ConstraintLayout,
     * or the cast on return throws ClassCastException.
     */
    public static ViewTicketExpiredCardBinding bind( final View rootView ) {
        // Holds the id of the current lookup so the error can name the first missing view.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing, the error names the
            // earliest one in this sequence.
            id = R.id.headerText;
            final SCTextView titleText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
            if ( titleText != null ) {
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
                                            id = R.id.firstText;
                                            final SCTextView firstText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                            if ( firstText != null ) {
                                                id = R.id.subtitleText;
                                                final SCTextView secondText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                if ( secondText != null ) {
                                                    id = R.id.statusText;
                                                    final SCTextView thirdText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                    if ( thirdText != null ) {
                                                        id = R.id.actionButton;
                                                        final SCButton actionButton = (SCButton) ViewBindings.findChildViewById( rootView, id );
                                                        if ( actionButton != null ) {
                                                            id = R.id.badgeImage;
                                                            final ImageView badgeImage = (ImageView) ViewBindings.findChildViewById( rootView, id );
                                                            if ( badgeImage != null ) {
                                                                id = R.id.priceText;
                                                                final SCTextView fourthText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                if ( fourthText != null ) {
                                                                    id = R.id.progressBar;
                                                                    final UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById( rootView, id );
                                                                    if ( progressBar != null ) {
                                                                        id = R.id.detailText;
                                                                        final SCTextView fifthText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                        if ( fifthText != null ) {
                                                                            id = R.id.footerLayout;
                                                                            final ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById( rootView, id );
                                                                            if ( containerLayout != null ) {
                                                                                id = R.id.footerLabel;
                                                                                final SCTextView sixthText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                                if ( sixthText != null ) {
                                                                                    id = R.id.seventhText;
                                                                                    final SCTextView seventhText = (SCTextView) ViewBindings.findChildViewById( rootView, id );
                                                                                    if ( seventhText != null ) {
                                                                                        // Reached only after all nineteen lookups succeed.
                                                                                        return new ViewTicketExpiredCardBinding( (ConstraintLayout) rootView,
                                                                                                titleText,
                                                                                                firstButton,
                                                                                                secondButton,
                                                                                                firstLayout,
                                                                                                secondLayout,
                                                                                                iconImage,
                                                                                                rowLayout,
                                                                                                dottedLine,
                                                                                                firstText,
                                                                                                secondText,
                                                                                                thirdText,
                                                                                                actionButton,
                                                                                                badgeImage,
                                                                                                fourthText,
                                                                                                progressBar,
                                                                                                fifthText,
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
        // Reached only by falling out of the labelled block after a failed lookup.
        final String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }

    /**
     * Inflates view_ticket_expired_card and binds it. parent must be non-null when attachToParent
     * is true.
     */
    public static ViewTicketExpiredCardBinding inflate( final LayoutInflater inflater,final ViewGroup parent, final boolean attachToParent ) {
        // Passing false returns the inflated root itself, which is what bind() expects.
        final View root = inflater.inflate(R.layout.view_ticket_expired_card, parent, false );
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
