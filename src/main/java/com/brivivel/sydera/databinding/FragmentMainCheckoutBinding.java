/*
 * Gives typed access to a layout holding an item list, a discount code entry area, summary and
 * total texts, a payment buttons section, two alert views and a progress bar. The static bind
 * method looks up thirty-one views by resource id beneath the passed root, each lookup nested
 * inside the success of the one before. Only when every one is found does it pass them to the
 * private constructor, which stores them in final fields read directly by callers. Many field
 * names differ from the ids they are bound to, so the source id is noted on those fields.
 */
package com.brivivel.sydera.databinding;

import com.brivivel.sydera.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.buy.payment.button.PaymentButtonsSectionView;
import com.brivivel.sydera.views.buy.payment.maincheckout.DiscountCodeItemView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;

public final class FragmentMainCheckoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SCButton submitButton;

    @NonNull
    public final SCEditTextFullStyle promoCodeEditText;

    @NonNull
    public final ImageView divider;

    @NonNull
    public final DiscountCodeItemView basketDiscountView;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final ImageView addDiscountImageView;

    @NonNull
    public final ImageView chevronUp;

    @NonNull
    public final SCTextView titleTextView;

    @NonNull
    public final ConstraintLayout discountLayout;

    @NonNull
    public final ConstraintLayout discountCodeFieldLayout;

    @NonNull
    public final TextView marketingText;

    @NonNull
    public final ConstraintLayout discountCodeLayout;

    @NonNull
    public final SCTextView subtitleText;

    @NonNull
    public final SCTextView detailsText;

    @NonNull
    public final MyMissingTicketsAlertView myMissingTicketsAlertView;

    @NonNull
    public final NoNetworkConnectionAlertView noNetworkAlertView;

    @NonNull
    public final SCTextView errorText;

    @NonNull
    public final LinearLayout refreshBasketBanner;

    @NonNull
    public final SCTextView labelOne;

    @NonNull
    public final UnifiedProgressBar progressBar;

    @NonNull
    public final SCTextView footerText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final PaymentButtonsSectionView paymentButtons;

    @NonNull
    public final SCTextView summaryTitleText;

    @NonNull
    public final SCTextView amountValueText;

    @NonNull
    public final ConstraintLayout subtotalLayout;

    @NonNull
    public final SCTextView discountCodeError;

    @NonNull
    public final SCTextView totalLabelText;

    @NonNull
    public final SCTextView amountText;

    @NonNull
    public final ConstraintLayout viewPagerHeaderLayout;

    @NonNull
    public final ImageView chevronDown;

    /**
     * Parameters follow bind's lookup order. Many share a type: eleven SCTextView, four
     * ConstraintLayout and three ImageView. Swapping two of them in the call from bind would still
     * compile but store the wrong views in the fields.
     */
    private FragmentMainCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull SCButton submitButton, @NonNull SCEditTextFullStyle promoCodeEditText, @NonNull ImageView divider, @NonNull DiscountCodeItemView basketDiscountView, @NonNull RecyclerView itemsRecyclerView, @NonNull ImageView addDiscountImageView, @NonNull ImageView chevronUp, @NonNull SCTextView titleTextView, @NonNull ConstraintLayout discountLayout, @NonNull ConstraintLayout discountCodeFieldLayout, @NonNull TextView marketingText, @NonNull ConstraintLayout discountCodeLayout, @NonNull SCTextView subtitleText, @NonNull SCTextView detailsText, @NonNull MyMissingTicketsAlertView myMissingTicketsAlertView, @NonNull NoNetworkConnectionAlertView noNetworkAlertView, @NonNull SCTextView errorText, @NonNull LinearLayout refreshBasketBanner, @NonNull SCTextView labelOne, @NonNull UnifiedProgressBar progressBar, @NonNull SCTextView footerText, @NonNull View dividerView, @NonNull PaymentButtonsSectionView paymentButtons, @NonNull SCTextView summaryTitleText, @NonNull SCTextView amountValueText, @NonNull ConstraintLayout subtotalLayout, @NonNull SCTextView discountCodeError, @NonNull SCTextView totalLabelText, @NonNull SCTextView amountText, @NonNull ConstraintLayout viewPagerHeaderLayout, @NonNull ImageView chevronDown) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.promoCodeEditText = promoCodeEditText;
        this.divider = divider;
        this.basketDiscountView = basketDiscountView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.addDiscountImageView = addDiscountImageView;
        this.chevronUp = chevronUp;
        this.titleTextView = titleTextView;
        this.discountLayout = discountLayout;
        this.discountCodeFieldLayout = discountCodeFieldLayout;
        this.marketingText = marketingText;
        this.discountCodeLayout = discountCodeLayout;
        this.subtitleText = subtitleText;
        this.detailsText = detailsText;
        this.myMissingTicketsAlertView = myMissingTicketsAlertView;
        this.noNetworkAlertView = noNetworkAlertView;
        this.errorText = errorText;
        this.refreshBasketBanner = refreshBasketBanner;
        this.labelOne = labelOne;
        this.progressBar = progressBar;
        this.footerText = footerText;
        this.dividerView = dividerView;
        this.paymentButtons = paymentButtons;
        this.summaryTitleText = summaryTitleText;
        this.amountValueText = amountValueText;
        this.subtotalLayout = subtotalLayout;
        this.discountCodeError = discountCodeError;
        this.totalLabelText = totalLabelText;
        this.amountText = amountText;
        this.viewPagerHeaderLayout = viewPagerHeaderLayout;
        this.chevronDown = chevronDown;
    }

    @NonNull
    public static FragmentMainCheckoutBinding bind(@NonNull View view) {
        int id = R.id.useMyCreditButton;
        SCButton submitButton = (SCButton) ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            id = R.id.discountCodeItemViewField;
            SCEditTextFullStyle promoCodeEditText = (SCEditTextFullStyle) ViewBindings.findChildViewById(view, id);
            if (promoCodeEditText != null) {
                id = R.id.closeImage;
                ImageView divider = (ImageView) ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = R.id.discountCodeItemView;
                    DiscountCodeItemView basketDiscountView = (DiscountCodeItemView) ViewBindings.findChildViewById(view, id);
                    if (basketDiscountView != null) {
                        id = R.id.itemsRecyclerView;
                        RecyclerView itemsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (itemsRecyclerView != null) {
                            id = R.id.message_text;
                            ImageView addDiscountImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (addDiscountImageView != null) {
                                id = R.id.referralImage;
                                ImageView chevronUp = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (chevronUp != null) {
                                    id = R.id.titleTextView;
                                    SCTextView titleTextView = (SCTextView) ViewBindings.findChildViewById(view, id);
                                    if (titleTextView != null) {
                                        id = R.id.layoutHorizontal;
                                        ConstraintLayout discountLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (discountLayout != null) {
                                            id = R.id.linearLayoutFields;
                                            ConstraintLayout discountCodeFieldLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (discountCodeFieldLayout != null) {
                                                id = R.id.marketingText;
                                                TextView marketingText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (marketingText != null) {
                                                    id = R.id.mainLayoutHorizontal;
                                                    ConstraintLayout discountCodeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    if (discountCodeLayout != null) {
                                                        id = R.id.subtitleText2;
                                                        SCTextView subtitleText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                        if (subtitleText != null) {
                                                            id = R.id.description_text;
                                                            SCTextView detailsText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                            if (detailsText != null) {
                                                                id = R.id.missing_tickets_alert;
                                                                MyMissingTicketsAlertView myMissingTicketsAlertView = (MyMissingTicketsAlertView) ViewBindings.findChildViewById(view, id);
                                                                if (myMissingTicketsAlertView != null) {
                                                                    id = R.id.noNetworkAlert;
                                                                    NoNetworkConnectionAlertView noNetworkAlertView = (NoNetworkConnectionAlertView) ViewBindings.findChildViewById(view, id);
                                                                    if (noNetworkAlertView != null) {
                                                                        id = R.id.purchasingText;
                                                                        SCTextView errorText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (errorText != null) {
                                                                            id = R.id.mainLayoutVertical;
                                                                            LinearLayout refreshBasketBanner = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (refreshBasketBanner != null) {
                                                                                id = R.id.price_text;
                                                                                SCTextView labelOne = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (labelOne != null) {
                                                                                    // This view must be a UnifiedProgressBar or the cast
                                                                                    // throws ClassCastException rather than the
                                                                                    // missing-view exception.
                                                                                    id = R.id.loadingProgress;
                                                                                    UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                    if (progressBar != null) {
                                                                                        id = R.id.infoText3;
                                                                                        SCTextView footerText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (footerText != null) {
                                                                                            id = R.id.dividerView2;
                                                                                            // No cast is applied, so only presence is checked
                                                                                            // for this view.
                                                                                            View dividerView = ViewBindings.findChildViewById(view, id);
                                                                                            if (dividerView != null) {
                                                                                                id = R.id.sectionPaymentButtonsLayout;
                                                                                                PaymentButtonsSectionView paymentButtons = (PaymentButtonsSectionView) ViewBindings.findChildViewById(view, id);
                                                                                                if (paymentButtons != null) {
                                                                                                    id = R.id.summaryTitleText;
                                                                                                    SCTextView summaryTitleText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (summaryTitleText != null) {
                                                                                                        id = R.id.summaryValueText;
                                                                                                        SCTextView amountValueText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (amountValueText != null) {
                                                                                                            id = R.id.summaryBackground;
                                                                                                            ConstraintLayout subtotalLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (subtotalLayout != null) {
                                                                                                                id = R.id.status_text;
                                                                                                                SCTextView discountCodeError = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (discountCodeError != null) {
                                                                                                                    id = R.id.totalLabelText;
                                                                                                                    SCTextView totalLabelText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (totalLabelText != null) {
                                                                                                                        id = R.id.totalValueText;
                                                                                                                        SCTextView amountText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (amountText != null) {
                                                                                                                            id = R.id.buttonsLayout;
                                                                                                                            ConstraintLayout viewPagerHeaderLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (viewPagerHeaderLayout != null) {
                                                                                                                                id = R.id.chevronDown;
                                                                                                                                // No explicit cast is written here; the assignment
                                                                                                                                // compiles because findChildViewById returns its
                                                                                                                                // generic view type.
                                                                                                                                ImageView chevronDown = ViewBindings.findChildViewById(view, id);
                                                                                                                                // A missing final view throws here directly, with
                                                                                                                                // the same message the outer throw would give,
                                                                                                                                // instead of falling back through the nesting.
                                                                                                                                if (chevronDown == null) {
                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                                                                                                                }
                                                                                                                                // Reached only when all thirty-one lookups
                                                                                                                                // succeeded. The root is cast to ConstraintLayout,
                                                                                                                                // so passing a root of another type throws
                                                                                                                                // ClassCastException.
                                                                                                                                return new FragmentMainCheckoutBinding((ConstraintLayout) view, submitButton, promoCodeEditText, divider, basketDiscountView, itemsRecyclerView, addDiscountImageView, chevronUp, titleTextView, discountLayout, discountCodeFieldLayout, marketingText, discountCodeLayout, subtitleText, detailsText, myMissingTicketsAlertView, noNetworkAlertView, errorText, refreshBasketBanner, labelOne, progressBar, footerText, dividerView, paymentButtons, summaryTitleText, amountValueText, subtotalLayout, discountCodeError, totalLabelText, amountText, viewPagerHeaderLayout, chevronDown);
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup before R.id.chevronDown returned null; id still holds the id of
        // that failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
