/*
 * Wraps an inflated view_ticket_to_buy layout so callers reach its children through typed final
 * fields instead of repeated id lookups. A caller can use inflate, which inflates the layout and
 * passes the new root to bind, or call bind directly on a view already inflated from that layout.
 * bind looks up each required child in a fixed order, one nested check per view, and builds the
 * binding only when every lookup succeeds. The first absent child ends the chain and raises a
 * NullPointerException naming its id. Two included sub-layouts are wrapped in their own
 * ViewInfoPassengerNotAvailableBinding objects, and getRoot returns the ConstraintLayout that bind
 * was given.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.buy.ticketsviews.DottedLineView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Instances come only from bind or inflate, and bind calls the private constructor only after all
 * 25 child lookups return non-null, so every field of a live binding refers to a real view.
 */
public final class ViewTicketToBuyBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, kept private and exposed only through
     * getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Nested binding over the child with id passengerNotAvailableFirst; that sub-layout's own
     * children are reached through it, not through this class.
     */
    public final ViewInfoPassengerNotAvailableBinding passengerNotAvailableFirst;
    public final ViewInfoPassengerNotAvailableBinding passengerNotAvailableSecond;
    public final ImageView leftIcon;
    /**
     * Bound to the child with id rightIcon, not an id matching this field's name, so layout edits
     * must keep that id.
     */
    public final ImageView corporateLogoImageView;
    public final DottedLineView dottedLineTop;
    public final DottedLineView dottedLineBottom;
    /**
     * Bound to the child with id containerLayout.
     */
    public final ConstraintLayout multibuyLayout;
    /**
     * Bound to the child with id titleText.
     */
    public final TextView validPeriodTextView;
    public final TextView subtitleTextView;
    /**
     * bind casts the primaryButton child to SCButton, so the layout must declare that id with
     * SCButton or a subclass.
     */
    public final SCButton primaryButton;
    /**
     * Bound to the child with id buttonsLayout.
     */
    public final LinearLayout priceBreakdownContainer;
    /**
     * Bound to the child with id bottomLayout.
     */
    public final ConstraintLayout priceBreakdownLayout;
    public final SCButton secondaryButton;
    public final SCTextView priceText;
    public final SCButton tertiaryButton;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final SCTextView detailText;
    /**
     * Bound to the child with id progressBar.
     */
    public final UnifiedProgressBar ticketProgressBar;
    /**
     * Bound to the child with id arrowIcon.
     */
    public final ImageView chevronImageView;
    public final SCTextView labelFirst;
    public final SCTextView labelSecond;
    /**
     * Declared as plain View, so bind applies no cast and accepts any view class under id divider.
     */
    public final View divider;
    public final SCTextView footerText;

    /**
     * Only stores references; every lookup and null check has already happened in bind, so none of
     * the arguments is null.
     */
    private ViewTicketToBuyBinding(ConstraintLayout rootView, ViewInfoPassengerNotAvailableBinding passengerNotAvailableFirst, ViewInfoPassengerNotAvailableBinding passengerNotAvailableSecond, ImageView leftIcon, ImageView corporateLogoImageView, DottedLineView dottedLineTop, DottedLineView dottedLineBottom, ConstraintLayout multibuyLayout, TextView validPeriodTextView, TextView subtitleTextView, SCButton primaryButton, LinearLayout priceBreakdownContainer, ConstraintLayout priceBreakdownLayout, SCButton secondaryButton, SCTextView priceText, SCButton tertiaryButton, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, SCTextView detailText, UnifiedProgressBar ticketProgressBar, ImageView chevronImageView, SCTextView labelFirst, SCTextView labelSecond, View divider, SCTextView footerText) {
        this.rootView = rootView;
        this.passengerNotAvailableFirst = passengerNotAvailableFirst;
        this.passengerNotAvailableSecond = passengerNotAvailableSecond;
        this.leftIcon = leftIcon;
        this.corporateLogoImageView = corporateLogoImageView;
        this.dottedLineTop = dottedLineTop;
        this.dottedLineBottom = dottedLineBottom;
        this.multibuyLayout = multibuyLayout;
        this.validPeriodTextView = validPeriodTextView;
        this.subtitleTextView = subtitleTextView;
        this.primaryButton = primaryButton;
        this.priceBreakdownContainer = priceBreakdownContainer;
        this.priceBreakdownLayout = priceBreakdownLayout;
        this.secondaryButton = secondaryButton;
        this.priceText = priceText;
        this.tertiaryButton = tertiaryButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.detailText = detailText;
        this.ticketProgressBar = ticketProgressBar;
        this.chevronImageView = chevronImageView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.divider = divider;
        this.footerText = footerText;
    }

    /**
     * The given view must itself be a ConstraintLayout because it becomes the root. Each lookup
     * sits inside the previous one's non-null check, so control reaches the constructor only when
     * all 25 succeed; otherwise it falls out of the nesting to the single throw at the end.
     */
    public static ViewTicketToBuyBinding bind(View view) {
        // id is reassigned before every lookup so that, when a check fails and control drops to
        // the end, the exception names exactly the view that was missing.
        int id = R.id.passengerNotAvailableFirst;
        View passengerNotAvailableFirstView = ViewBindings.findChildViewById(view, R.id.passengerNotAvailableFirst);
        if (passengerNotAvailableFirstView != null) {
            // The nested binding is built as soon as its root is found, so that sub-layout's own
            // checks run before any later lookup in this method.
            ViewInfoPassengerNotAvailableBinding passengerNotAvailableFirst = ViewInfoPassengerNotAvailableBinding.bind(passengerNotAvailableFirstView);
            id = R.id.passengerNotAvailableSecond;
            View passengerNotAvailableSecondView = ViewBindings.findChildViewById(view, R.id.passengerNotAvailableSecond);
            if (passengerNotAvailableSecondView != null) {
                ViewInfoPassengerNotAvailableBinding passengerNotAvailableSecond = ViewInfoPassengerNotAvailableBinding.bind(passengerNotAvailableSecondView);
                id = R.id.leftIcon;
                // Each cast assumes the layout declares that id with a compatible class; a view of
                // another class under the same id throws ClassCastException instead of the
                // missing-view exception.
                ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon);
                if (leftIcon != null) {
                    id = R.id.rightIcon;
                    // Example: if every view up to leftIcon is present but rightIcon is absent, id
                    // is R.id.rightIcon when this returns null, no deeper lookup runs, and the
                    // thrown message ends with that id's resource name.
                    ImageView corporateLogoImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon);
                    if (corporateLogoImageView != null) {
                        id = R.id.dottedLineTop;
                        DottedLineView dottedLineTop = (DottedLineView) ViewBindings.findChildViewById(view, R.id.dottedLineTop);
                        if (dottedLineTop != null) {
                            id = R.id.dottedLineBottom;
                            DottedLineView dottedLineBottom = (DottedLineView) ViewBindings.findChildViewById(view, R.id.dottedLineBottom);
                            if (dottedLineBottom != null) {
                                id = R.id.containerLayout;
                                // A failure here reports containerLayout in the message, not
                                // multibuyLayout, so search the layout by id when reading such
                                // errors.
                                ConstraintLayout multibuyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerLayout);
                                if (multibuyLayout != null) {
                                    id = R.id.titleText;
                                    // A failure here reports titleText, matching the layout id
                                    // rather than the field name.
                                    TextView validPeriodTextView = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                                    if (validPeriodTextView != null) {
                                        id = R.id.subtitleText;
                                        TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.subtitleText);
                                        if (subtitleTextView != null) {
                                            id = R.id.primaryButton;
                                            SCButton primaryButton = (SCButton) ViewBindings.findChildViewById(view, R.id.primaryButton);
                                            if (primaryButton != null) {
                                                id = R.id.buttonsLayout;
                                                // The buttonsLayout child is stored as
                                                // priceBreakdownContainer; keep the id and the field
                                                // in step when editing the layout.
                                                LinearLayout priceBreakdownContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonsLayout);
                                                if (priceBreakdownContainer != null) {
                                                    id = R.id.bottomLayout;
                                                    ConstraintLayout priceBreakdownLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomLayout);
                                                    if (priceBreakdownLayout != null) {
                                                        id = R.id.secondaryButton;
                                                        SCButton secondaryButton = (SCButton) ViewBindings.findChildViewById(view, R.id.secondaryButton);
                                                        if (secondaryButton != null) {
                                                            id = R.id.priceText;
                                                            SCTextView priceText = (SCTextView) ViewBindings.findChildViewById(view, R.id.priceText);
                                                            if (priceText != null) {
                                                                id = R.id.tertiaryButton;
                                                                SCButton tertiaryButton = (SCButton) ViewBindings.findChildViewById(view, R.id.tertiaryButton);
                                                                if (tertiaryButton != null) {
                                                                    id = R.id.iconFirst;
                                                                    ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(view, R.id.iconFirst);
                                                                    if (iconFirst != null) {
                                                                        id = R.id.iconSecond;
                                                                        ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(view, R.id.iconSecond);
                                                                        if (iconSecond != null) {
                                                                            id = R.id.iconThird;
                                                                            ImageView iconThird = (ImageView) ViewBindings.findChildViewById(view, R.id.iconThird);
                                                                            if (iconThird != null) {
                                                                                id = R.id.detailText;
                                                                                SCTextView detailText = (SCTextView) ViewBindings.findChildViewById(view, R.id.detailText);
                                                                                if (detailText != null) {
                                                                                    id = R.id.progressBar;
                                                                                    // Stored as ticketProgressBar though looked up by id
                                                                                    // progressBar.
                                                                                    UnifiedProgressBar ticketProgressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                                                    if (ticketProgressBar != null) {
                                                                                        id = R.id.arrowIcon;
                                                                                        ImageView chevronImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrowIcon);
                                                                                        if (chevronImageView != null) {
                                                                                            id = R.id.labelFirst;
                                                                                            SCTextView labelFirst = (SCTextView) ViewBindings.findChildViewById(view, R.id.labelFirst);
                                                                                            if (labelFirst != null) {
                                                                                                id = R.id.labelSecond;
                                                                                                SCTextView labelSecond = (SCTextView) ViewBindings.findChildViewById(view, R.id.labelSecond);
                                                                                                if (labelSecond != null) {
                                                                                                    id = R.id.divider;
                                                                                                    // No cast is written because the field is a plain
                                                                                                    // View.
                                                                                                    View divider = ViewBindings.findChildViewById(view, R.id.divider);
                                                                                                    if (divider != null) {
                                                                                                        id = R.id.footerText;
                                                                                                        SCTextView footerText = (SCTextView) ViewBindings.findChildViewById(view, R.id.footerText);
                                                                                                        if (footerText != null) {
                                                                                                            // Reached only when every lookup returned non-null;
                                                                                                            // casting view itself throws ClassCastException if
                                                                                                            // the root is not a ConstraintLayout.
                                                                                                            return new ViewTicketToBuyBinding((ConstraintLayout) view, passengerNotAvailableFirst, passengerNotAvailableSecond, leftIcon, corporateLogoImageView, dottedLineTop, dottedLineBottom, multibuyLayout, validPeriodTextView, subtitleTextView, primaryButton, priceBreakdownContainer, priceBreakdownLayout, secondaryButton, priceText, tertiaryButton, iconFirst, iconSecond, iconThird, detailText, ticketProgressBar, chevronImageView, labelFirst, labelSecond, divider, footerText);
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
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if these resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view by hand when attachToParent is true; viewGroup must be non-null in that case or
     * addView throws NullPointerException. Because adding happens before bind, a bind failure
     * leaves the new view already in the parent.
     */
    public static ViewTicketToBuyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_ticket_to_buy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same view object that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
