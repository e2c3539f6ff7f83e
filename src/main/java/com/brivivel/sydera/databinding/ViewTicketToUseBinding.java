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
import com.brivivel.sydera.views.buy.ticketsviews.DottedLineView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Holds direct references to every required view in view_ticket_to_use. Instances come only from
 * bind or inflate, so every field is non-null.
 */
public final class ViewTicketToUseBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SCButton firstButton;
    public final SCButton secondButton;
    public final SCButton thirdButton;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ImageView rightIcon;
    public final DottedLineView dottedLineTop;
    public final SCTextView ticketTitleText;
    public final SCButton fourthButton;
    public final SCTextView priceText;
    public final SCButton tertiaryButton;
    public final ImageView iconFirst;
    public final SCTextView detailText;
    public final UnifiedProgressBar progressBar;
    public final SCTextView statusText;
    public final ConstraintLayout footerLayout;
    public final SCTextView labelSecond;
    public final SCButton sixthButton;
    public final SCTextView noteText;
    public final SCTextView hintText;

    /**
     * Private so that a binding can only be built after bind has verified all 21 children.
     */
    private ViewTicketToUseBinding(ConstraintLayout rootView, SCButton firstButton, SCButton secondButton, SCButton thirdButton, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ImageView rightIcon, DottedLineView dottedLineTop, SCTextView ticketTitleText, SCButton fourthButton, SCTextView priceText, SCButton tertiaryButton, ImageView iconFirst, SCTextView detailText, UnifiedProgressBar progressBar, SCTextView statusText, ConstraintLayout footerLayout, SCTextView labelSecond, SCButton sixthButton, SCTextView noteText, SCTextView hintText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.rightIcon = rightIcon;
        this.dottedLineTop = dottedLineTop;
        this.ticketTitleText = ticketTitleText;
        this.fourthButton = fourthButton;
        this.priceText = priceText;
        this.tertiaryButton = tertiaryButton;
        this.iconFirst = iconFirst;
        this.detailText = detailText;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.labelSecond = labelSecond;
        this.sixthButton = sixthButton;
        this.noteText = noteText;
        this.hintText = hintText;
    }

    /**
     * Looks up each required child in a fixed order and stops at the first missing one. The root
     * must be a ConstraintLayout for the final cast to succeed.
     */
    public static ViewTicketToUseBinding bind(View view) {
        // id always tracks the current lookup, so the exception names the view that actually
        // failed. Keep each assignment matched with its lookup.
        int id = R.id.firstButton;
        SCButton firstButton = (SCButton) ViewBindings.findChildViewById(view, R.id.firstButton);
        if (firstButton != null) {
            id = R.id.secondButton;
            SCButton secondButton = (SCButton) ViewBindings.findChildViewById(view, R.id.secondButton);
            if (secondButton != null) {
                id = R.id.thirdButton;
                SCButton thirdButton = (SCButton) ViewBindings.findChildViewById(view, R.id.thirdButton);
                if (thirdButton != null) {
                    id = R.id.firstLayout;
                    ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.firstLayout);
                    if (firstLayout != null) {
                        id = R.id.secondLayout;
                        ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.secondLayout);
                        if (secondLayout != null) {
                            id = R.id.thirdLayout;
                            ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.thirdLayout);
                            if (thirdLayout != null) {
                                id = R.id.rightIcon;
                                ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon);
                                if (rightIcon != null) {
                                    id = R.id.dottedLineTop;
                                    DottedLineView dottedLineTop = (DottedLineView) ViewBindings.findChildViewById(view, R.id.dottedLineTop);
                                    if (dottedLineTop != null) {
                                        id = R.id.ticketTitleText;
                                        SCTextView ticketTitleText = (SCTextView) ViewBindings.findChildViewById(view, R.id.ticketTitleText);
                                        if (ticketTitleText != null) {
                                            id = R.id.fourthButton;
                                            SCButton fourthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.fourthButton);
                                            if (fourthButton != null) {
                                                id = R.id.priceText;
                                                SCTextView priceText = (SCTextView) ViewBindings.findChildViewById(view, R.id.priceText);
                                                if (priceText != null) {
                                                    id = R.id.tertiaryButton;
                                                    SCButton tertiaryButton = (SCButton) ViewBindings.findChildViewById(view, R.id.tertiaryButton);
                                                    if (tertiaryButton != null) {
                                                        id = R.id.iconFirst;
                                                        ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(view, R.id.iconFirst);
                                                        if (iconFirst != null) {
                                                            id = R.id.detailText;
                                                            SCTextView detailText = (SCTextView) ViewBindings.findChildViewById(view, R.id.detailText);
                                                            if (detailText != null) {
                                                                id = R.id.progressBar;
                                                                UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                                if (progressBar != null) {
                                                                    id = R.id.statusText;
                                                                    SCTextView statusText = (SCTextView) ViewBindings.findChildViewById(view, R.id.statusText);
                                                                    if (statusText != null) {
                                                                        id = R.id.footerLayout;
                                                                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.footerLayout);
                                                                        if (footerLayout != null) {
                                                                            id = R.id.labelSecond;
                                                                            SCTextView labelSecond = (SCTextView) ViewBindings.findChildViewById(view, R.id.labelSecond);
                                                                            if (labelSecond != null) {
                                                                                id = R.id.sixthButton;
                                                                                SCButton sixthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.sixthButton);
                                                                                if (sixthButton != null) {
                                                                                    id = R.id.noteText;
                                                                                    SCTextView noteText = (SCTextView) ViewBindings.findChildViewById(view, R.id.noteText);
                                                                                    if (noteText != null) {
                                                                                        id = R.id.hintText;
                                                                                        SCTextView hintText = (SCTextView) ViewBindings.findChildViewById(view, R.id.hintText);
                                                                                        if (hintText != null) {
                                                                                            // The argument order must match the constructor's
                                                                                            // parameter order. There are five SCButtons and
                                                                                            // several ConstraintLayouts and SCTextViews, so a
                                                                                            // swap would compile and bind the wrong views.
                                                                                            return new ViewTicketToUseBinding((ConstraintLayout) view, firstButton, secondButton, thirdButton, firstLayout, secondLayout, thirdLayout, rightIcon, dottedLineTop, ticketTitleText, fourthButton, priceText, tertiaryButton, iconFirst, detailText, progressBar, statusText, footerLayout, labelSecond, sixthButton, noteText, hintText);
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
        // Reports only the first missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching, so the layout root is what bind receives. It then attaches by
     * hand when asked, which requires a non-null viewGroup.
     */
    public static ViewTicketToUseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_ticket_to_use, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root view that bind was given, which is never null.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
