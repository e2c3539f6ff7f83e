/*
 * Acts as the view of an MVP checkout screen. The presenter pushes the basket totals, grouped
 * tickets, discount codes and payment method into it, and user actions go back to the presenter,
 * above all submitPayment. Payment itself runs in separate activities started for result; their
 * result codes are routed through handlePaymentResult, handleOrderResult, handlePayPalResult and
 * handleAndroidPayResult to success, retry, fraud or receipt-failure screens. The analyticsTag
 * field is shared state: the startPayment methods set it, and the result handlers pass it on.
 * setupListeners hides the content and shows loading, and only showBasket makes the content
 * visible again.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.mvp.BasePresenterFragment;
import com.sydera.logic.mvp.EmptyViewState;
import com.sydera.logic.mvp.PresenterFactory;
import com.sydera.logic.usecase.basket.DiscountCodeWithSaving;
import com.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.sydera.model.braintreepayment.SCBraintreeError;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.TextFormatUtils;
import com.sydera.utils.ViewUtils;
import com.sydera.utils.reactive.Optional;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.buy.braintreepayments.BraintreeAndroidPayActivity_;
import com.sydera.views.buy.braintreepayments.SCBraintreeActivity_;
import com.sydera.views.buy.payment.MainCheckoutTermsAndConditionsFragment_;
import com.sydera.views.buy.payment.NewCardFragment_;
import com.sydera.views.buy.payment.button.PaymentButtonsSectionView;
import com.sydera.views.buy.payment.changemethod.ChangePaymentMethodFragment_;
import com.sydera.views.buy.payment.confirmation.PaymentFailedFraudFragment_;
import com.sydera.views.buy.payment.confirmation.PaymentFailedRetryFragment_;
import com.sydera.views.buy.payment.confirmation.PaymentOrderreceiptAPIFailsFragment_;
import com.sydera.views.buy.payment.confirmation.PaymentSuccessfulFragment_;
import com.sydera.views.buy.payment.discounts.ApplyDiscountFragment_;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.component.SCCheckBox;
import com.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.sydera.views.menu.privacypolicy.PrivacyPolicyFragment_;

import java.util.List;

public class MainCheckoutFragment extends BasePresenterFragment<MainCheckoutPresenter, MainCheckoutPresenter.MainCheckoutView, EmptyViewState> implements MainCheckoutPresenter.MainCheckoutView {

    /**
     * Emits the change-method, add-method and pay-now events that setupListeners subscribes to,
     * and receives the current method in showPaymentMethod.
     */
    PaymentButtonsSectionView paymentButtonsSection;

    SCCheckBox termsCheckBox;

    TextView errorText;

    LinearLayout ticketsContainer;

    LinearLayout discountsContainer;

    TextView totalItemsText;

    TextView priceBeforeDiscountText;

    TextView discountAmountText;

    TextView discountedPriceText;

    /**
     * Prompt panel expanded by showNoPaymentMethod and collapsed by its close icon.
     */
    View overlayView;

    /**
     * Kept invisible from setupListeners until showBasket has filled the totals.
     */
    ScrollView contentScrollView;

    RelativeLayout progressOverlay;

    TextView cardSectionView;

    TextView freePaymentText;

    TextView paypalSectionView;

    TextView loadingTextView;

    SCTextViewWithCustomLinkStyle privacyPolicyLink;

    SecureUserInfoManager secureUserInfoManager;

    BraintreePaymentManager braintreePaymentManager;

    /**
     * Set by startPayment and startPaymentWithUuid just before the payment activity starts. It is
     * read when the result arrives, so it is forwarded to the success and receipt-failure screens.
     */
    BrivivelTagManager.Tag analyticsTag;

    @Override
    public boolean shouldShowBasket() {
        return false;
    }

    @NonNull
    @Override
    protected PresenterFactory<MainCheckoutPresenter> getPresenterFactory() {
        return new MainCheckoutPresenterFactory(getContext().getApplicationContext());
    }

    @Override
    protected void onPresenterReady(@NonNull MainCheckoutPresenter presenter) {
    }

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.secure_checkout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is tracked on every resume, not only on first display.
        tagManager.trackScreen("checkoutScreen");
        onScreenResumed();
    }

    @Override
    public void onViewVisible() {
        super.onViewVisible();
    }

    @Override
    public boolean hasChevron() {
        return true;
    }

    /**
     * Wires the payment-button streams and the privacy link, and puts the screen in its loading
     * state until the presenter delivers a basket.
     */
    void setupListeners() {
        if (getNavigationProvider() != null) {
            getNavigationProvider().updateActionBar();
        }

        // INVISIBLE rather than GONE keeps the layout measured while the totals are still empty.
        contentScrollView.setVisibility(View.INVISIBLE);

        setLoading(true);
        // Each subscription is handed to addDisposable instead of being held in a field.
        addDisposable(paymentButtonsSection.getChangePaymentMethodClicked().c(() -> {
            if (getNavigationProvider() != null) {
                getNavigationProvider().transitToFragment(ChangePaymentMethodFragment_.refreshPaymentMethods());
            }
        }));
        // Only CARD and PAYPAL start anything; any other payment type is ignored. The request
        // codes used here, 2020 and 2001, are the ones whose results come back to this fragment.
        addDisposable(paymentButtonsSection.getAddPaymentMethod().d(paymentType -> {
            if (getNavigationProvider() != null) {
                if (paymentType == BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType.CARD) {
                    SingleFragmentActivity_.
                            intentFor((Fragment) this).
                            fragmentBuilder(new SerializableFragmentBuilder(NewCardFragment_.newBuilder())).
                            startForResult(2020);
                } else if (paymentType == BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType.PAYPAL) {
                    SCBraintreeActivity_.
                            intentBuilder(this).
                            mode(1).
                            startForResult(2001);
                }
            }
        }));

        // The terms checkbox is read at click time, so the presenter always sees its current
        // state.
        addDisposable(paymentButtonsSection.getPayNow().d(presentationDetails -> {
            presenter.submitPayment(
                    presentationDetails,
                    termsCheckBox.isChecked()
            );
        }));

        privacyPolicyLink.setOnLinkClickListener(v -> {
            getNavigationProvider().transitToFragment(PrivacyPolicyFragment_.builder().build());
            return true;
        });
    }

    @Override
    public void showDiscounts(List<DiscountCodeWithSaving> discountCodes) {
        // Clearing first makes repeated calls replace the list instead of appending duplicates.
        discountsContainer.removeAllViews();

        for (int i = 0; i < discountCodes.size(); i++) {
            DiscountCodeWithSaving discount = discountCodes.get(i);
            // Each discount gets its own item view, and its remove listener opens a confirmation
            // overlay.
            DiscountCodeItemView discountCodeItemView = DiscountCodeItemView_.create(getContext());

            discountCodeItemView.setOnRemoveDiscountClickListener((discountCode) -> {
                RemoveDiscountAlertFragment removeDiscountAlertFragment = RemoveDiscountAlertFragment_.builder()
                        .discountCode(discountCode.getDiscountCode())
                        .build();
                // The presenter itself receives the confirmation, so removing a code goes straight
                // back into the presenter.
                removeDiscountAlertFragment.setOnRemoveDiscountCodeListener(presenter);
                getNavigationProvider().displayOverlay(removeDiscountAlertFragment, false);
            });

            // Only items after the first get a 10dp top margin, so the first sits flush with the
            // container top. With three codes, that means two margins.
            if (i == 0) {
                discountsContainer.addView(discountCodeItemView);
            } else {
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = ViewUtils.dpToPixels(10.0F);
                discountsContainer.addView(discountCodeItemView, params);
            }

            // Binding happens after addView, once the item has been placed in the container.
            discountCodeItemView.bind(discount);
        }
    }

    @Override
    public void showGroupedTickets(List<GetBasketItemsGroupedUseCase.GroupedBasketItems> groupedItems) {
        // Guards calls that arrive before the layout fields are bound.
        if (ticketsContainer == null) return;

        ticketsContainer.removeAllViews();

        // A null or empty list leaves the container cleared with no rows.
        if (groupedItems != null && groupedItems.size() > 0) {
            for (GetBasketItemsGroupedUseCase.GroupedBasketItems groupedItem : groupedItems) {
                Ticket ticket = groupedItem.getTicket();
                ItemToBuyView itemToBuyView = ItemToBuyView_.build(getContext());
                // The discounted total is passed as the price paid and the pre-discount price as
                // the full price. ItemToBuyView therefore fills its full-price text only for
                // groups whose discount changed the total. The subtitle formats the group count
                // and the passenger class into type_of_ticket_with_count.
                itemToBuyView.setupView(ticket.getTicketName(),
                        String.format(getString(R.string.type_of_ticket_with_count),
                                groupedItem.getCount(),
                                ticket.getTicketPassengerClass().toString()),
                        groupedItem.getDiscountedTotalPrice(), groupedItem.getPriceBeforeDiscount());
                ticketsContainer.addView(itemToBuyView);
            }
        }
    }

    @Override
    public void showBasket(GetBasketItemsGroupedUseCase.BasketUI basket) {
        priceBeforeDiscountText.setText(TextFormatUtils.formatPrice(getContext(), basket.getPriceBeforeDiscount()));
        discountAmountText.setText(getResources().getString(R.string.discount_price_placeholder, basket.getBasketDiscountAmount()));
        // The ticket count is passed twice: once to choose the plural form and once as the format
        // argument.
        totalItemsText.setText(getResources().getQuantityString(R.plurals.total_of_items, basket.getTicketsCount(), basket.getTicketsCount()));
        discountedPriceText.setText(TextFormatUtils.formatPrice(getContext(), basket.getDiscountedPrice()));

        // This reveals the content hidden in setupListeners, so the totals appear only once they
        // are filled.
        contentScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCheckoutEnabled(boolean enabled) {
        // The two sections are mutually exclusive; each call leaves exactly one of them visible.
        if (enabled) {
            cardSectionView.setVisibility(View.GONE);
            paypalSectionView.setVisibility(View.VISIBLE);
        } else {
            paypalSectionView.setVisibility(View.GONE);
            cardSectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDiscountVisible(boolean visible) {
        if (visible) {
            discountsContainer.setVisibility(View.VISIBLE);
        } else {
            discountsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPaymentMethod(Optional<BraintreePaymentManager.PaymentMethodPresentationDetails> paymentMethodPresentationDetails) {
        // The free-payment note shows only when a method is present and its type is FREE. An empty
        // Optional hides it.
        if (paymentMethodPresentationDetails.hasValue() && paymentMethodPresentationDetails.getValue().getPaymentType() == BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType.FREE) {
            freePaymentText.setVisibility(View.VISIBLE);
        } else {
            freePaymentText.setVisibility(View.GONE);
        }
        // The Optional is handed on unchanged, so the buttons section handles the empty case
        // itself.
        paymentButtonsSection.setupView(paymentMethodPresentationDetails);
    }

    @Override
    public void setPaymentMethodLoading(boolean visible) {
        paymentButtonsSection.setProgressVisible(visible);
    }

    @Override
    public void showEmptyBasket() {
        // With an empty basket, checkout is left by simulating back; without an attached activity
        // nothing happens.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showMessage(String message) {
        BlueErrorAlertFragment_.FragmentBuilder_ messageAlert = BlueErrorAlertFragment_
                .builder()
                .message(message)
                .alertTag("addingOfflineAlert");
        // The alert is shown as an overlay, with false as the second argument, unlike the PayPal
        // error, which passes true.
        getNavigationProvider().displayOverlay(messageAlert.build(), false);
    }

    @Override
    public void showErrorMessage(@StringRes int messege) {
        showMessage(getString(messege));
    }

    @Override
    public void setRefreshRequired(boolean required) {
        // The view expands or collapses only when its visibility would actually change, so
        // repeated calls with the same flag do not replay the animation.
        if (required && loadingTextView.getVisibility() != View.VISIBLE) {
            ViewUtils.expandView(loadingTextView);
        } else if (!required && loadingTextView.getVisibility() != View.GONE) {
            ViewUtils.collapseView(loadingTextView);
        }
    }

    void openTermsAndConditions() {
        if (getNavigationProvider() != null) {
            getNavigationProvider().transitToFragmentBuilder(MainCheckoutTermsAndConditionsFragment_.
                    builder());
        }
    }

    @Override
    public void startPaymentWithUuid(String paymentNonce, String deviceData, String paymentUUID, int requestCode, BrivivelTagManager.Tag analyticsTag) {
        this.analyticsTag = analyticsTag;
        // newCard is true only when requestCode is 2004. The same code comes back as the result
        // request, so the caller chooses both in one value.
        SCBraintreeActivity_.
                intentBuilder(this).
                paymentNonce(paymentNonce).
                deviceData(deviceData).
                newCard(requestCode == 2004).
                paymentMethodUuid(paymentUUID).
                startForResult(requestCode);
    }

    @Override
    public void startPayment(String paymentNonce, String deviceData, int requestCode, BrivivelTagManager.Tag analyticsTag) {
        this.analyticsTag = analyticsTag;
        // Unlike startPaymentWithUuid, this path passes no payment-method UUID and opens the
        // Android Pay activity.
        BraintreeAndroidPayActivity_.
                intentBuilder(this).
                paymentNonce(paymentNonce).
                deviceData(deviceData).
                startForResult(requestCode);
    }

    @Override
    public void setPaymentFlowActive(boolean active) {
        // When the flow is inactive, the terms checkbox is flagged as an error and the error text
        // shown. When it is active, both are cleared. postInvalidate makes the checkbox redraw its
        // error state.
        termsCheckBox.setError(!active);
        termsCheckBox.postInvalidate();
        errorText.setVisibility(active ? View.GONE : View.VISIBLE);

        if (!active) {
            // Asking the parent to focus the checkbox scrolls it into view. The accessibility
            // event makes screen readers announce the error text.
            termsCheckBox.getParent().requestChildFocus(termsCheckBox, termsCheckBox);
            errorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    void handlePaymentResultSaved(int resultCode, Intent data) {
        handlePaymentResult(resultCode, data, true);
    }

    void handlePaymentResultUnsaved(int resultCode, Intent data) {
        handlePaymentResult(resultCode, data, false);
    }

    /**
     * Maps a payment activity result to the next screen. OK goes to success with the returned
     * order number, and the saved flag says whether the method was stored. CANCELED does nothing.
     * Codes 2 and 4 go to the retry screen, and 4 is also logged. Code 6 goes to the
     * receipt-failure activity, and code 3 to the fraud screen. Any other code is ignored.
     */
    private void handlePaymentResult(int resultCode, Intent data, boolean saved) {
        if (resultCode == Activity.RESULT_OK) {
            // The order number is read from the result intent's extras.
            String orderNumber = data.getStringExtra("orderNumber");
            PaymentSuccessfulFragment_.FragmentBuilder_ paymentScreenSuccess =
                    PaymentSuccessfulFragment_.builder()
                            .paymentMethodSaved(saved)
                            .analyticsTag(analyticsTag)
                            .orderNumber(orderNumber);

            if (getNavigationProvider() != null) {
                getNavigationProvider().transitToFragmentBuilder(paymentScreenSuccess);
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // nothing to do when cancelled

        } else if (resultCode == 2 || (resultCode == 4)) {
            // Both codes take the same retry path; only code 4 adds the log line.
            if (resultCode == 4) {
                Log.e(logTag, "onPaymentResult: Getting client token failed !");
            }

            // The retry screen receives the value stored under EXTRA_PAYMENT_METHOD_UUID.
            String orderId = data.getStringExtra("EXTRA_PAYMENT_METHOD_UUID");
            PaymentFailedRetryFragment_.FragmentBuilder_ paymentScreenRetry = PaymentFailedRetryFragment_.
                    builder().
                    paymentMethodUuid(orderId);
            if (getNavigationProvider() != null) {
                getNavigationProvider().transitToFragmentBuilder(paymentScreenRetry);
            }
        } else if (getNavigationProvider() != null && resultCode == 6) {
            //order receipt failure
            SingleFragmentActivity_
                    .intentFor(getContext())
                    .fragmentBuilder(new SerializableFragmentBuilder(PaymentOrderreceiptAPIFailsFragment_.newBuilder().analyticsTag(analyticsTag).paymentMethodSaved(saved)))
                    .start();
            // The receipt-failure screen opens as a new activity, and this one is finished, so
            // back does not return to checkout.
            getActivity().finish();

        } else if (getNavigationProvider() != null && resultCode == 3) {
            // Reached only for result code 3 when a navigation provider exists.
            getNavigationProvider().transitToFragmentBuilder(PaymentFailedFraudFragment_.builder());
        }
    }


    /**
     * Handles an order result. It differs from handlePaymentResult in two ways: nonceStage is used
     * directly as the order number, and every code other than OK, CANCELED and 6 leads to the
     * fraud screen.
     */
    public void handleOrderResult(int resultCode, String nonceStage) {
        if (resultCode == Activity.RESULT_OK) {
            // This success screen gets no paymentMethodSaved value, unlike the one built in
            // handlePaymentResult.
            PaymentSuccessfulFragment_.FragmentBuilder_ paymentScreenSuccess = PaymentSuccessfulFragment_.builder().analyticsTag(analyticsTag).orderNumber(nonceStage);
            if (getNavigationProvider() != null) {
                getNavigationProvider().transitToFragmentBuilder(paymentScreenSuccess);
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // nothing to do when cancelled

        } else if (getNavigationProvider() != null) {
            // Code 6 opens the receipt-failure activity and finishes this one. Every other failure
            // code falls through to the fraud screen.
            if (resultCode == 6) {
                //order receipt failed
                SingleFragmentActivity_
                        .intentFor(getContext())
                        .fragmentBuilder(new SerializableFragmentBuilder(PaymentOrderreceiptAPIFailsFragment_.newBuilder().analyticsTag(analyticsTag)))
                        .start();
                getActivity().finish();

            } else {
                //fraud alert
                getNavigationProvider().transitToFragmentBuilder(PaymentFailedFraudFragment_.builder());
            }
        }
    }

    @Override
    public void showNoPaymentMethod() {
        // The close listener is set again on each call, replacing the previous one instead of
        // adding another.
        ViewUtils.expandView(overlayView);
        overlayView.findViewById(R.id.iconCrossTAIYL).setOnClickListener(view -> {
            // Marking the prompt as seen happens before the panel collapses, so the manager
            // records the dismissal.
            braintreePaymentManager.markAndroidPayPromptSeen();
            ViewUtils.collapseView(overlayView);
        });
    }

    void openApplyDiscount() {
        SingleFragmentActivity_.intentFor((Fragment) this)
                .fragmentBuilder(new SerializableFragmentBuilder(ApplyDiscountFragment_.builder()))
                .start();
    }

    void openChangePaymentMethod() {
        if (getNavigationProvider() != null) {
            getNavigationProvider().transitToFragment(ChangePaymentMethodFragment_.refreshPaymentMethods());
        }
    }

    /**
     * Handles the result of adding PayPal. OK confirms with a toast and refreshes the method list.
     * CANCELED is silent. Any other code shows the error.
     */
    void handlePayPalResult(int result, SCBraintreeError error) {
        Log.v(logTag, "Got PayPal result code: " + result + ", error: " + error);

        if (result == Activity.RESULT_OK) {
            showToast(R.string.paypal_added);
            // The cache is cleared before moving on, so the change-method screen fetches a list
            // that includes the new account.
            braintreePaymentManager.clearPaymentMethodsCache();
            getNavigationProvider().transitToFragment(ChangePaymentMethodFragment_.refreshPaymentMethods());

        } else if (result != Activity.RESULT_CANCELED) {
            // If the error or its message is null, the text falls back to unknown error.
            getNavigationProvider().displayOverlay(
                    BlueErrorAlertFragment_
                            .builder()
                            .message((error != null && error.getMessage() != null) ? error.getMessage() : "unknown error")
                            .build(),
                    true
            );
        }
    }

    void handleAndroidPayResult(int result) {
        // Only success is handled; any other result leaves the screen as it is.
        if (result == Activity.RESULT_OK) {
            braintreePaymentManager.clearPaymentMethodsCache();
            getNavigationProvider().transitToFragment(ChangePaymentMethodFragment_.refreshPaymentMethods());
        }
    }

    void hideErrorIfChecked() {
        // isAdded guards against view access after detach. The error is hidden only when the box
        // is now checked and the error is showing; unchecking never re-shows it here.
        if (isAdded() && termsCheckBox.isChecked() && errorText.getVisibility() == View.VISIBLE) {
            errorText.setVisibility(View.GONE);
        }
    }

    void retryLoading() {
        // Retrying asks the presenter to reload the basket, which leads back to the show methods
        // above.
        presenter.refreshBasket();
    }

    /**
     * A long toast is used because info messages come from string resources the presenter chooses.
     */
    public void showLongToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showInfoMessage(@StringRes int message) {
        showLongToast(getString(message));
    }

}
