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
 * Holds direct references to every required view in view_ticket_to_buy_in_cart. Instances come
 * only from bind or inflate, so every field is non-null.
 */
public final class ViewTicketToBuyInCartBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SCButton removeButton;
    public final ImageView iconImage;
    public final BundleBoxInsideTicketView bundleBox;
    public final LinearLayout leftLayout;
    public final SCButton actionButton;
    public final LinearLayout rightLayout;
    public final DottedLineView dottedLineTop;
    public final DottedLineView dottedLineBottom;
    public final SCTextView cartTitleText;
    public final HorizontalScrollView scrollView;
    public final SCTextView summaryText;
    public final ImageView cartIcon;
    public final ImageView iconFirst;
    public final ImageView iconThird;
    public final SCTextView detailText;
    public final UnifiedProgressBar progressBar;
    public final SCTextView labelThird;
    public final SCTextView labelSecond;

    /**
     * Private so that a binding can only be built after bind has checked each child exists.
     */
    private ViewTicketToBuyInCartBinding(ConstraintLayout rootView, SCButton removeButton, ImageView iconImage, BundleBoxInsideTicketView bundleBox, LinearLayout leftLayout, SCButton actionButton, LinearLayout rightLayout, DottedLineView dottedLineTop, DottedLineView dottedLineBottom, SCTextView cartTitleText, HorizontalScrollView scrollView, SCTextView summaryText, ImageView cartIcon, ImageView iconFirst, ImageView iconThird, SCTextView detailText, UnifiedProgressBar progressBar, SCTextView labelThird, SCTextView labelSecond) {
        this.rootView = rootView;
        this.removeButton = removeButton;
        this.iconImage = iconImage;
        this.bundleBox = bundleBox;
        this.leftLayout = leftLayout;
        this.actionButton = actionButton;
        this.rightLayout = rightLayout;
        this.dottedLineTop = dottedLineTop;
        this.dottedLineBottom = dottedLineBottom;
        this.cartTitleText = cartTitleText;
        this.scrollView = scrollView;
        this.summaryText = summaryText;
        this.cartIcon = cartIcon;
        this.iconFirst = iconFirst;
        this.iconThird = iconThird;
        this.detailText = detailText;
        this.progressBar = progressBar;
        this.labelThird = labelThird;
        this.labelSecond = labelSecond;
    }

    /**
     * Checks the 18 required children one by one and stops at the first missing one. The root must
     * be a ConstraintLayout for the final cast to succeed.
     */
    public static ViewTicketToBuyInCartBinding bind(View view) {
        // id follows the lookup in progress, so a failure message names the view that was actually
        // missing. Keep each assignment paired with the lookup after it.
        int id = R.id.removeButton;
        SCButton removeButton = (SCButton) ViewBindings.findChildViewById(view, R.id.removeButton);
        if (removeButton != null) {
            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iconImage);
            if (iconImage != null) {
                id = R.id.bundleBox;
                // bundleBox must be a BundleBoxInsideTicketView in the layout. If a view of
                // another type has this id, the cast throws ClassCastException.
                BundleBoxInsideTicketView bundleBox = (BundleBoxInsideTicketView) ViewBindings.findChildViewById(view, R.id.bundleBox);
                if (bundleBox != null) {
                    id = R.id.leftLayout;
                    LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.leftLayout);
                    if (leftLayout != null) {
                        id = R.id.actionButton;
                        SCButton actionButton = (SCButton) ViewBindings.findChildViewById(view, R.id.actionButton);
                        if (actionButton != null) {
                            id = R.id.rightLayout;
                            LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rightLayout);
                            if (rightLayout != null) {
                                id = R.id.dottedLineTop;
                                DottedLineView dottedLineTop = (DottedLineView) ViewBindings.findChildViewById(view, R.id.dottedLineTop);
                                if (dottedLineTop != null) {
                                    id = R.id.dottedLineBottom;
                                    DottedLineView dottedLineBottom = (DottedLineView) ViewBindings.findChildViewById(view, R.id.dottedLineBottom);
                                    if (dottedLineBottom != null) {
                                        id = R.id.cartTitleText;
                                        SCTextView cartTitleText = (SCTextView) ViewBindings.findChildViewById(view, R.id.cartTitleText);
                                        if (cartTitleText != null) {
                                            id = R.id.scrollView;
                                            HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                            if (scrollView != null) {
                                                id = R.id.summaryText;
                                                SCTextView summaryText = (SCTextView) ViewBindings.findChildViewById(view, R.id.summaryText);
                                                if (summaryText != null) {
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
                                                                SCTextView detailText = (SCTextView) ViewBindings.findChildViewById(view, R.id.detailText);
                                                                if (detailText != null) {
                                                                    id = R.id.progressBar;
                                                                    UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                                    if (progressBar != null) {
                                                                        id = R.id.labelThird;
                                                                        SCTextView labelThird = (SCTextView) ViewBindings.findChildViewById(view, R.id.labelThird);
                                                                        if (labelThird != null) {
                                                                            id = R.id.labelSecond;
                                                                            SCTextView labelSecond = (SCTextView) ViewBindings.findChildViewById(view, R.id.labelSecond);
                                                                            if (labelSecond != null) {
                                                                                // The argument order must match the constructor's
                                                                                // parameter order. Fields of the same type, such as
                                                                                // the two dotted lines or the label texts, would
                                                                                // compile silently if swapped.
                                                                                return new ViewTicketToBuyInCartBinding((ConstraintLayout) view, removeButton, iconImage, bundleBox, leftLayout, actionButton, rightLayout, dottedLineTop, dottedLineBottom, cartTitleText, scrollView, summaryText, cartIcon, iconFirst, iconThird, detailText, progressBar, labelThird, labelSecond);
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
     * Inflates without attaching, so the layout root is returned and passed to bind. It then
     * attaches by hand only when asked. viewGroup must be non-null when attachToParent is true.
     */
    public static ViewTicketToBuyInCartBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_ticket_to_buy_in_cart, viewGroup, false);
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
