/*
 * Gives typed access to the children of the view_ticket_to_buy_in_cart layout, created either by
 * inflate, which inflates the layout and passes the new root to bind, or by calling bind on an
 * existing view from that layout. bind first checks eighteen children one after another in nested
 * ifs, tracking the current id so a failure names the missing view. It then looks up the remaining
 * six together and rejects the layout if any of them is absent. Two of those six are wrapped in
 * their own nested bindings only after all checks pass, and getRoot returns the ConstraintLayout
 * given to bind.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.buy.ticketsviews.BundleBoxInsideTicketView;
import com.brivivel.sydera.views.buy.ticketsviews.DottedLineView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Instances exist only through bind, which checks every child before calling the private
 * constructor, so all 24 child fields are non-null on any binding.
 */
public final class ViewTicketToBuyInCartBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SCButton removeButton;
    public final ImageView iconImage;
    public final BundleBoxInsideTicketView bundleBox;
    public final LinearLayout leftLayout;
    public final SCButton actionButton;
    /**
     * Bound to the child with id rightLayout.
     */
    public final LinearLayout discountCodesContainer;
    public final DottedLineView dottedLineTop;
    /**
     * Bound to the child with id dottedLineBottom.
     */
    public final DottedLineView dotLineImageView2;
    /**
     * Bound to the child with id cartTitleText.
     */
    public final SCTextView titleText;
    public final HorizontalScrollView scrollView;
    /**
     * Bound to the child with id summaryText.
     */
    public final SCTextView priceText;
    public final ImageView cartIcon;
    public final ImageView iconFirst;
    public final ImageView iconThird;
    /**
     * Bound to the child with id detailText.
     */
    public final SCTextView fullPriceTextView;
    public final UnifiedProgressBar ticketProgressBar;
    /**
     * Bound to the child with id labelThird, not labelFirst.
     */
    public final SCTextView labelFirst;
    /**
     * Bound to the child with id labelSecond.
     */
    public final SCTextView multibuyAppliedWarningTextView;
    public final SCTextView validIDTextView;
    public final SCTextView totalPriceTextView;
    public final SCTextView fixedPeriodTextView;
    /**
     * Kept as plain View, so any view class under id quantityButton is accepted.
     */
    public final View quantityButton;
    /**
     * Nested binding over the ticketMiddlePart child, created in the constructor call at the end
     * of bind.
     */
    public final LayoutTicketMiddlePartBinding ticketMiddlePart;
    public final LayoutTransferInformationBinding transferInfo;

    /**
     * Stores references only; bind has already confirmed none of them is null.
     */
    private ViewTicketToBuyInCartBinding(ConstraintLayout rootView, SCButton removeButton, ImageView iconImage, BundleBoxInsideTicketView bundleBox, LinearLayout leftLayout, SCButton actionButton, LinearLayout discountCodesContainer, DottedLineView dottedLineTop, DottedLineView dotLineImageView2, SCTextView titleText, HorizontalScrollView scrollView, SCTextView priceText, ImageView cartIcon, ImageView iconFirst, ImageView iconThird, SCTextView fullPriceTextView, UnifiedProgressBar ticketProgressBar, SCTextView labelFirst, SCTextView multibuyAppliedWarningTextView, SCTextView validIDTextView, SCTextView totalPriceTextView, SCTextView fixedPeriodTextView, View quantityButton, LayoutTicketMiddlePartBinding ticketMiddlePart, LayoutTransferInformationBinding transferInfo) {
        this.rootView = rootView;
        this.removeButton = removeButton;
        this.iconImage = iconImage;
        this.bundleBox = bundleBox;
        this.leftLayout = leftLayout;
        this.actionButton = actionButton;
        this.discountCodesContainer = discountCodesContainer;
        this.dottedLineTop = dottedLineTop;
        this.dotLineImageView2 = dotLineImageView2;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.cartIcon = cartIcon;
        this.iconFirst = iconFirst;
        this.iconThird = iconThird;
        this.fullPriceTextView = fullPriceTextView;
        this.ticketProgressBar = ticketProgressBar;
        this.labelFirst = labelFirst;
        this.multibuyAppliedWarningTextView = multibuyAppliedWarningTextView;
        this.validIDTextView = validIDTextView;
        this.totalPriceTextView = totalPriceTextView;
        this.fixedPeriodTextView = fixedPeriodTextView;
        this.quantityButton = quantityButton;
        this.ticketMiddlePart = ticketMiddlePart;
        this.transferInfo = transferInfo;
    }

    /**
     * The view must be a ConstraintLayout since it becomes the root. Missing-view errors take two
     * forms: a gap among the first eighteen children gives a message with that child's id name,
     * while a gap among the last six gives the layout's name instead, so the message alone does
     * not say which of the six was absent.
     */
    public static ViewTicketToBuyInCartBinding bind(View view) {
        // Set ahead of each nested lookup so the fall-through throw at the end reports whichever
        // of the first eighteen children was not found.
        int id = R.id.removeButton;
        SCButton removeButton = (SCButton) ViewBindings.findChildViewById(view, R.id.removeButton);
        if (removeButton != null) {
            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iconImage);
            if (iconImage != null) {
                id = R.id.bundleBox;
                BundleBoxInsideTicketView bundleBox = (BundleBoxInsideTicketView) ViewBindings.findChildViewById(view, R.id.bundleBox);
                if (bundleBox != null) {
                    id = R.id.leftLayout;
                    LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.leftLayout);
                    if (leftLayout != null) {
                        id = R.id.actionButton;
                        SCButton actionButton = (SCButton) ViewBindings.findChildViewById(view, R.id.actionButton);
                        if (actionButton != null) {
                            id = R.id.rightLayout;
                            // The rightLayout child is stored as discountCodesContainer; an error
                            // here names rightLayout.
                            LinearLayout discountCodesContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rightLayout);
                            if (discountCodesContainer != null) {
                                id = R.id.dottedLineTop;
                                DottedLineView dottedLineTop = (DottedLineView) ViewBindings.findChildViewById(view, R.id.dottedLineTop);
                                if (dottedLineTop != null) {
                                    id = R.id.dottedLineBottom;
                                    DottedLineView dotLineImageView2 = (DottedLineView) ViewBindings.findChildViewById(view, R.id.dottedLineBottom);
                                    if (dotLineImageView2 != null) {
                                        id = R.id.cartTitleText;
                                        SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(view, R.id.cartTitleText);
                                        if (titleText != null) {
                                            id = R.id.scrollView;
                                            HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                            if (scrollView != null) {
                                                id = R.id.summaryText;
                                                SCTextView priceText = (SCTextView) ViewBindings.findChildViewById(view, R.id.summaryText);
                                                if (priceText != null) {
                                                    id = R.id.cartIcon;
                                                    ImageView cartIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.cartIcon);
                                                    if (cartIcon != null) {
                                                        id = R.id.iconFirst;
                                                        ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(view, R.id.iconFirst);
                                                        if (iconFirst != null) {
                                                            id = R.id.iconThird;
                                                            ImageView iconThird = (ImageView) ViewBindings.findChildViewById(view, R.id.iconThird);
                                                            if (iconThird != null) {
                                                                id = R.id.detailText;
                                                                SCTextView fullPriceTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.detailText);
                                                                if (fullPriceTextView != null) {
                                                                    id = R.id.progressBar;
                                                                    UnifiedProgressBar ticketProgressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                                    if (ticketProgressBar != null) {
                                                                        id = R.id.labelThird;
                                                                        // The labelThird child is stored as labelFirst, so
                                                                        // editing labelThird in the layout affects this
                                                                        // field.
                                                                        SCTextView labelFirst = (SCTextView) ViewBindings.findChildViewById(view, R.id.labelThird);
                                                                        if (labelFirst != null) {
                                                                            id = R.id.labelSecond;
                                                                            SCTextView multibuyAppliedWarningTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.labelSecond);
                                                                            if (multibuyAppliedWarningTextView != null) {
                                                                                // From here id is no longer updated; these six are
                                                                                // looked up unconditionally and checked in one
                                                                                // combined test below.
                                                                                SCTextView validIDTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.validIDTextView);
                                                                                SCTextView totalPriceTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.totalPriceTextView);
                                                                                SCTextView fixedPeriodTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.fixedPeriodTextView);
                                                                                View quantityButton = ViewBindings.findChildViewById(view, R.id.quantityButton);
                                                                                View ticketMiddlePartView = ViewBindings.findChildViewById(view, R.id.ticketMiddlePart);
                                                                                View transferInfoView = ViewBindings.findChildViewById(view, R.id.transferInfo);
                                                                                // Example: with every view present except
                                                                                // totalPriceTextView, this test is true and the
                                                                                // message names R.layout.view_ticket_to_buy_in_cart,
                                                                                // not the totalPriceTextView id.
                                                                                if (validIDTextView == null || totalPriceTextView == null || fixedPeriodTextView == null || quantityButton == null || ticketMiddlePartView == null || transferInfoView == null) {
                                                                                    // getResourceName also accepts a layout id, giving
                                                                                    // its package:layout/entry form.
                                                                                    throw new NullPointerException("Missing required view in: ".concat(view.getResources().getResourceName(R.layout.view_ticket_to_buy_in_cart)));
                                                                                }
                                                                                // The two nested bindings are built only here, after
                                                                                // every lookup in this layout has succeeded, so
                                                                                // their own checks run last; the cast of view throws
                                                                                // ClassCastException if the root is not a
                                                                                // ConstraintLayout.
                                                                                return new ViewTicketToBuyInCartBinding((ConstraintLayout) view, removeButton, iconImage, bundleBox, leftLayout, actionButton, discountCodesContainer, dottedLineTop, dotLineImageView2, titleText, scrollView, priceText, cartIcon, iconFirst, iconThird, fullPriceTextView, ticketProgressBar, labelFirst, multibuyAppliedWarningTextView, validIDTextView, totalPriceTextView, fixedPeriodTextView, quantityButton, LayoutTicketMiddlePartBinding.bind(ticketMiddlePartView), LayoutTransferInformationBinding.bind(transferInfoView));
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
        // Reached only when one of the nested checks failed; id then holds the first missing
        // child's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot is false during inflation so the parent only supplies layout parameters; with
     * attachToParent true, viewGroup must be non-null, and the view is added before bind validates
     * it.
     */
    public static ViewTicketToBuyInCartBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_ticket_to_buy_in_cart, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the view that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
