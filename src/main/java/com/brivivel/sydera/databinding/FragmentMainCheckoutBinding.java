package com.brivivel.sydera.databinding;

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

/**
 * Binds the main checkout layout, whose root is a ConstraintLayout, exposing thirty children that
 * are all required to be present.
 */
public final class FragmentMainCheckoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SCButton useMyCreditButton;

    @NonNull
    public final SCEditTextFullStyle discountCodeItemViewField;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final DiscountCodeItemView discountCodeItemView;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final ImageView expandImage;

    @NonNull
    public final ImageView referralImage;

    @NonNull
    public final SCTextView titleTextView;

    @NonNull
    public final ConstraintLayout layoutHorizontal;

    @NonNull
    public final ConstraintLayout linearLayoutFields;

    @NonNull
    public final TextView marketingText;

    @NonNull
    public final ConstraintLayout mainLayoutHorizontal;

    @NonNull
    public final SCTextView subtitleText;

    @NonNull
    public final SCTextView descriptionText;

    @NonNull
    public final MyMissingTicketsAlertView myMissingTicketsAlertView;

    @NonNull
    public final NoNetworkConnectionAlertView noNetworkAlertView;

    @NonNull
    public final SCTextView purchasingText;

    @NonNull
    public final LinearLayout mainLayoutVertical;

    @NonNull
    public final SCTextView priceText;

    @NonNull
    public final UnifiedProgressBar progressBar;

    @NonNull
    public final SCTextView infoText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final PaymentButtonsSectionView sectionPaymentButtonsLayout;

    @NonNull
    public final SCTextView summaryTitleText;

    @NonNull
    public final SCTextView summaryValueText;

    @NonNull
    public final ConstraintLayout summaryBackground;

    @NonNull
    public final SCTextView statusText;

    @NonNull
    public final SCTextView totalLabelText;

    @NonNull
    public final SCTextView totalValueText;

    @NonNull
    public final ConstraintLayout buttonsLayout;

    /**
     * Argument order here must match the order bind passes them in, since many parameters share a
     * type, such as the SCTextView and ConstraintLayout fields, and a swap would still compile.
     */
    private FragmentMainCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull SCButton useMyCreditButton, @NonNull SCEditTextFullStyle discountCodeItemViewField, @NonNull ImageView closeImage, @NonNull DiscountCodeItemView discountCodeItemView, @NonNull RecyclerView itemsRecyclerView, @NonNull ImageView expandImage, @NonNull ImageView referralImage, @NonNull SCTextView titleTextView, @NonNull ConstraintLayout layoutHorizontal, @NonNull ConstraintLayout linearLayoutFields, @NonNull TextView marketingText, @NonNull ConstraintLayout mainLayoutHorizontal, @NonNull SCTextView subtitleText, @NonNull SCTextView descriptionText, @NonNull MyMissingTicketsAlertView myMissingTicketsAlertView, @NonNull NoNetworkConnectionAlertView noNetworkAlertView, @NonNull SCTextView purchasingText, @NonNull LinearLayout mainLayoutVertical, @NonNull SCTextView priceText, @NonNull UnifiedProgressBar progressBar, @NonNull SCTextView infoText, @NonNull View dividerView, @NonNull PaymentButtonsSectionView sectionPaymentButtonsLayout, @NonNull SCTextView summaryTitleText, @NonNull SCTextView summaryValueText, @NonNull ConstraintLayout summaryBackground, @NonNull SCTextView statusText, @NonNull SCTextView totalLabelText, @NonNull SCTextView totalValueText, @NonNull ConstraintLayout buttonsLayout) {
        this.rootView = rootView;
        this.useMyCreditButton = useMyCreditButton;
        this.discountCodeItemViewField = discountCodeItemViewField;
        this.closeImage = closeImage;
        this.discountCodeItemView = discountCodeItemView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.expandImage = expandImage;
        this.referralImage = referralImage;
        this.titleTextView = titleTextView;
        this.layoutHorizontal = layoutHorizontal;
        this.linearLayoutFields = linearLayoutFields;
        this.marketingText = marketingText;
        this.mainLayoutHorizontal = mainLayoutHorizontal;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.myMissingTicketsAlertView = myMissingTicketsAlertView;
        this.noNetworkAlertView = noNetworkAlertView;
        this.purchasingText = purchasingText;
        this.mainLayoutVertical = mainLayoutVertical;
        this.priceText = priceText;
        this.progressBar = progressBar;
        this.infoText = infoText;
        this.dividerView = dividerView;
        this.sectionPaymentButtonsLayout = sectionPaymentButtonsLayout;
        this.summaryTitleText = summaryTitleText;
        this.summaryValueText = summaryValueText;
        this.summaryBackground = summaryBackground;
        this.statusText = statusText;
        this.totalLabelText = totalLabelText;
        this.totalValueText = totalValueText;
        this.buttonsLayout = buttonsLayout;
    }

    @NonNull
    public static FragmentMainCheckoutBinding bind(@NonNull View view) {
        int id = 2131361907;
        SCButton useMyCreditButton = (SCButton) ViewBindings.findChildViewById(view, id);
        if (useMyCreditButton != null) {
            id = 2131361908;
            SCEditTextFullStyle discountCodeItemViewField = (SCEditTextFullStyle) ViewBindings.findChildViewById(view, id);
            if (discountCodeItemViewField != null) {
                id = 2131361909;
                ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (closeImage != null) {
                    id = 2131362017;
                    DiscountCodeItemView discountCodeItemView = (DiscountCodeItemView) ViewBindings.findChildViewById(view, id);
                    if (discountCodeItemView != null) {
                        id = 2131362020;
                        RecyclerView itemsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (itemsRecyclerView != null) {
                            id = 2131362258;
                            ImageView expandImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (expandImage != null) {
                                id = 2131362265;
                                ImageView referralImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (referralImage != null) {
                                    id = 2131362470;
                                    SCTextView titleTextView = (SCTextView) ViewBindings.findChildViewById(view, id);
                                    if (titleTextView != null) {
                                        id = 2131362471;
                                        ConstraintLayout layoutHorizontal = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (layoutHorizontal != null) {
                                            id = 2131362472;
                                            ConstraintLayout linearLayoutFields = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayoutFields != null) {
                                                id = 2131362473;
                                                TextView marketingText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (marketingText != null) {
                                                    id = 2131362476;
                                                    ConstraintLayout mainLayoutHorizontal = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    if (mainLayoutHorizontal != null) {
                                                        id = 2131362477;
                                                        SCTextView subtitleText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                        if (subtitleText != null) {
                                                            id = 2131362478;
                                                            SCTextView descriptionText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                            if (descriptionText != null) {
                                                                id = 2131363219;
                                                                MyMissingTicketsAlertView myMissingTicketsAlertView = (MyMissingTicketsAlertView) ViewBindings.findChildViewById(view, id);
                                                                if (myMissingTicketsAlertView != null) {
                                                                    id = 2131363293;
                                                                    NoNetworkConnectionAlertView noNetworkAlertView = (NoNetworkConnectionAlertView) ViewBindings.findChildViewById(view, id);
                                                                    if (noNetworkAlertView != null) {
                                                                        id = 2131363331;
                                                                        SCTextView purchasingText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (purchasingText != null) {
                                                                            id = 2131363431;
                                                                            LinearLayout mainLayoutVertical = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (mainLayoutVertical != null) {
                                                                                id = 2131363455;
                                                                                SCTextView priceText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (priceText != null) {
                                                                                    // This progress bar id equals the one used by the
                                                                                    // map-location binding; the same resource id can
                                                                                    // appear in several layouts, while the cast type
                                                                                    // here is UnifiedProgressBar.
                                                                                    id = 2131363481;
                                                                                    UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                    if (progressBar != null) {
                                                                                        id = 2131363527;
                                                                                        SCTextView infoText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (infoText != null) {
                                                                                            id = 2131363542;
                                                                                            // The divider is kept as a plain View with no cast,
                                                                                            // so any view type with this id satisfies the check.
                                                                                            View dividerView = ViewBindings.findChildViewById(view, id);
                                                                                            if (dividerView != null) {
                                                                                                id = 2131363632;
                                                                                                PaymentButtonsSectionView sectionPaymentButtonsLayout = (PaymentButtonsSectionView) ViewBindings.findChildViewById(view, id);
                                                                                                if (sectionPaymentButtonsLayout != null) {
                                                                                                    id = 2131363816;
                                                                                                    SCTextView summaryTitleText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (summaryTitleText != null) {
                                                                                                        id = 2131363817;
                                                                                                        SCTextView summaryValueText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (summaryValueText != null) {
                                                                                                            id = 2131363827;
                                                                                                            ConstraintLayout summaryBackground = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (summaryBackground != null) {
                                                                                                                id = 2131363875;
                                                                                                                SCTextView statusText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (statusText != null) {
                                                                                                                    id = 2131364095;
                                                                                                                    SCTextView totalLabelText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (totalLabelText != null) {
                                                                                                                        id = 2131364096;
                                                                                                                        SCTextView totalValueText = (SCTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (totalValueText != null) {
                                                                                                                            id = 2131364209;
                                                                                                                            ConstraintLayout buttonsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (buttonsLayout != null) {
                                                                                                                                // The root is cast to ConstraintLayout; a layout
                                                                                                                                // with a different root type fails with
                                                                                                                                // ClassCastException rather than the missing-view
                                                                                                                                // message.
                                                                                                                                return new FragmentMainCheckoutBinding((ConstraintLayout) view, useMyCreditButton, discountCodeItemViewField, closeImage, discountCodeItemView, itemsRecyclerView, expandImage, referralImage, titleTextView, layoutHorizontal, linearLayoutFields, marketingText, mainLayoutHorizontal, subtitleText, descriptionText, myMissingTicketsAlertView, noNetworkAlertView, purchasingText, mainLayoutVertical, priceText, progressBar, infoText, dividerView, sectionPaymentButtonsLayout, summaryTitleText, summaryValueText, summaryBackground, statusText, totalLabelText, totalValueText, buttonsLayout);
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
        // Reached after any null lookup, with id still set to the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
