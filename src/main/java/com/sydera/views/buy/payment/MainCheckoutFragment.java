/*
 * Checkout screen logic: setupSubscriptions hides the content, fills the ticket list from the
 * cached basket, and subscribes to the payment buttons and to the payment manager's overlay and
 * selected-method streams, each registered through addDisposable. Pay now goes through
 * onPayNowClicked, which requires the terms checkbox to be checked and then starts a card/PayPal
 * or Android Pay activity with the basket UUID and merchant reference. The results of those
 * activities come back through handlePaymentResult, handlePaymentOrderResult, onPayPalResult and
 * onAndroidPayResult, which map result codes to the success, retry, fraud or receipt-failure
 * screens.
 */
package com.sydera.views.buy.payment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.SCApplication;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.model.braintreepayment.SCBraintreeError;
import com.sydera.model.tickets.Basket;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.TextFormatUtils;
import com.sydera.utils.ViewUtils;
import com.sydera.utils.appsee.AppSeeUtils;
import com.sydera.utils.reactive.ErrorLoggingConsumer;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.buy.braintreepayments.BraintreeAndroidPayActivity_;
import com.sydera.views.buy.braintreepayments.SCBraintreeActivity_;
import com.sydera.views.buy.payment.button.PaymentButtonsSectionView;
import com.sydera.views.buy.payment.changemethod.ChangePaymentMethodFragment_;
import com.sydera.views.buy.payment.confirmation.PaymentFailedFraudFragment_;
import com.sydera.views.buy.payment.confirmation.PaymentFailedRetryFragment_;
import com.sydera.views.buy.payment.confirmation.PaymentOrderreceiptAPIFailsFragment_;
import com.sydera.views.buy.payment.confirmation.PaymentSuccessfulFragment_;
import com.sydera.views.buy.payment.maincheckout.ItemToBuyView;
import com.sydera.views.buy.payment.maincheckout.ItemToBuyView_;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.component.SCCheckBox;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Secure checkout screen: lists the tickets in the basket, lets the user add or change the payment method and pay.
 */
public class MainCheckoutFragment extends BaseFragmentWithTopBar {

    @Override
    public String getTitle() {
        // Resolved through the application root context rather than the fragment's own, so it does
        // not depend on getActivity().
        return SCApplication.getRootContext().getString(R.string.secure_checkout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking and the top bar are set up again on every resume, not only on creation.
        AppSeeUtils.startScreen("checkoutScreen");
        setupTopBar();
    }

    SecureUserInfoManager secureUserInfoManager;

    BraintreePaymentManager braintreePaymentManager;

    LinearLayout ticketListLayout;

    TextView totalItemsTextView;

    TextView totalPriceTextView;

    TextView termsErrorView;

    SCCheckBox termsCheckBox;

    ScrollView checkoutScrollView;

    /**
     * Source of the change-method, add-method and pay-now event streams subscribed to in
     * setupSubscriptions.
     */
    PaymentButtonsSectionView paymentButtonsView;

    /**
     * Shown by setupOverlayClose and hidden again by its close icon.
     */
    View overlayView;

    @Override
    public boolean isHomeUpEnabled() {
        return true;
    }

    @Override
    public void onHomeUpClicked() {
        super.onHomeUpClicked();
    }

    @Override
    public boolean isBackToLandingEnabled() {
        return false;
    }

    @Override
    public boolean isSecureScreen() {
        return true;
    }

    /**
     * Loads the basket and subscribes to the payment buttons and the payment manager.
     */

    void setupSubscriptions() {

        if (getNavigationProvider() != null) {
            getNavigationProvider().resetNavigation();
        }
        // The content stays invisible, with progress shown, until showTickets fills the list and
        // reveals it.
        checkoutScrollView.setVisibility(View.INVISIBLE);

        showProgress(true);
        getTickets();

        // Each subscription is registered with addDisposable together with the fragment's other
        // subscriptions.
        addDisposable(paymentButtonsView.getChangePaymentMethodClicked().b(() -> {
            if (getNavigationProvider() != null) {
                getNavigationProvider().navigateTo(ChangePaymentMethodFragment_.newBuilder());
            }
        }));

        addDisposable(paymentButtonsView.getAddPaymentMethod().d(paymentMethod -> {
            if (getNavigationProvider() != null) {
                // A card opens NewCardFragment in a single-fragment activity with request code
                // 2020, and PayPal opens the Braintree activity with flow type 1 and request code
                // 2001; any other type opens nothing.
                if (paymentMethod == BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType.CARD) {
                    SingleFragmentActivity_.intent(this).fragmentBuilder(new SerializableFragmentBuilder(NewCardFragment_.newBuilder())).a(2020);
                } else if (paymentMethod == BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType.PAYPAL) {
                    SCBraintreeActivity_.intent(this).flowType(1).a(2001);
                }
            }
        }));

        addDisposable(paymentButtonsView.getPayNow().d(paymentMethod -> onPayNowClicked(paymentMethod)));

        // setupOverlayClose runs on emissions from shouldShowOverlay, and errors go to an
        // ErrorLoggingConsumer under TAG.
        addDisposable(braintreePaymentManager.shouldShowOverlay().a(paymentManagerLoading -> paymentManagerLoading).a(__ -> setupOverlayClose(), new ErrorLoggingConsumer(TAG)));
        addDisposable(braintreePaymentManager.getSelectedPaymentMethod().b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(optPaymentMethod -> {
            if (optPaymentMethod.isPresent()) {
                // Maps the selected method's type to its analytics label, so a PAYPAL method sends
                // "paypal"; a type outside the three cases sends an empty label.
                String paymentType = "";
                switch (optPaymentMethod.getValue().getPaymentType()) {
                    case CARD:
                        paymentType = "card";
                        break;
                    case PAYPAL:
                        paymentType = "paypal";
                        break;
                    case ANDROID_PAY:
                        paymentType = "androidpay";
                        break;
                }
                getBrivivelTagManager().sendEvent("openScreenCheckout", BrivivelTagManager.Tag.builder().paymentMethod(paymentType).build());
            } else {
                // With no selected method, the open event reports "none" plus whether Android Pay
                // is available, so each emission still produces exactly one open event.
                addDisposable(braintreePaymentManager.isAndroidPayAvailable().b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(isAndroidPayAvailable -> {
                    getBrivivelTagManager().sendEvent("openScreenCheckout", BrivivelTagManager.Tag.builder().paymentMethod("none").androidPayStatus(isAndroidPayAvailable ? "available" : "notavailable").build());
                }, new ErrorLoggingConsumer(TAG)));
            }
        }, new ErrorLoggingConsumer(TAG)));
    }

    void getTickets() {
        // Reads the basket from the cache manager in the same call, so the list is filled before
        // setupSubscriptions continues.
        showTickets(ticketCacheManager.getBasketItems());
    }

    /**
     * Fills the list with the basket tickets and shows the item count and total price.
     */

    void showTickets(List<Basket.BasketItem> basketItems) {
        // The total is a float sum of ticket prices; items whose ticket is null count toward
        // neither the item number nor the total.
        float totalFare = 0f;
        // When the list layout is null nothing is updated, so the progress stays on and the scroll
        // view stays invisible.
        if (ticketListLayout != null) {
            // Clears earlier rows so that repeated calls do not duplicate tickets.
            ticketListLayout.removeAllViews();
            int numberOfTickets = 0;
            if (basketItems != null && basketItems.size() > 0) {
                for (Basket.BasketItem basketItem : basketItems) {

                    Ticket ticket = basketItem.getTicket();

                    if (ticket != null) {
                        ItemToBuyView itemView = ItemToBuyView_.build(getContext());
                        itemView.setupView(ticket.getTicketName(), String.format(getContext().getString(R.string.one_type_of_ticket), ticket.getTicketPassengerClass()
                                .toString()), TextFormatUtils.formatPrice(ticket.getTicketPrice()));

                        ticketListLayout.addView(itemView);

                        numberOfTickets++;
                        totalFare += ticket.getTicketPrice();
                    }
                }
            }

            // Count and total are shown even for a null or empty basket, which gives 0 items and a
            // price of 0; two tickets priced 3.50 and 4.00 give a count of 2 and a total of 7.50,
            // formatted by TextFormatUtils.
            totalItemsTextView.setText(getContext().getResources().getQuantityString(R.plurals.total_of_items, numberOfTickets, numberOfTickets));
            totalPriceTextView.setText(TextFormatUtils.formatPrice(totalFare));
            checkoutScrollView.setVisibility(View.VISIBLE);
            showProgress(false);
        }
    }

    void openTermsAndConditions() {
        if (getNavigationProvider() != null) {
            getNavigationProvider().navigateTo(MainCheckoutTermsAndConditionsFragment_.newBuilder());
        }
    }

    /**
     * Handles pay now once the terms are accepted.
     * Payments start either with the selected card or PayPal method, or with Android Pay.
     */

    private void onPayNowClicked(BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType paymentType) {
        // The error flag and error text follow the checkbox on every click, so an earlier error
        // clears once the box is checked.
        boolean termsAccepted = termsCheckBox.isChecked();
        termsCheckBox.setError(!termsAccepted);
        // Requests a redraw so the changed error styling appears.
        termsCheckBox.postInvalidate();
        termsErrorView.setVisibility(termsAccepted ? View.GONE : View.VISIBLE);
        if (termsAccepted) {
            // The selected method is read again each time pay now is clicked, and the basket UUID
            // and merchant reference are read inside the callback.
            addDisposable(braintreePaymentManager.getSelectedPaymentMethod().b(Schedulers.b()).a(AndroidSchedulers.mainThread()).d(optPaymentMethod -> {

                String basketUUID = secureUserInfoManager.getBasketUuid();
                String merchantRef = secureUserInfoManager.getMerchantReference();

                if (optPaymentMethod.isPresent()) {

                    // Card and PayPal payments need a basket UUID and start nothing without one;
                    // the method's UUID is passed as the payment method id, with request code
                    // 2003.
                    if (optPaymentMethod.getValue().getPaymentType() != BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType.ANDROID_PAY) {
                        String nonce = optPaymentMethod.getValue().getUUID();

                        if (basketUUID != null) {
                            getBrivivelTagManager().sendEvent("payNowCheckoutClickEvent", null);
                            SCBraintreeActivity_.intent(this).basketUuid(basketUUID).merchantReference(merchantRef).paymentMethodUuid(nonce).a(2003);
                        }

                    } else {
                        // The Android Pay activity gets the basket UUID and reference as they are,
                        // with request code 2005.
                        BraintreeAndroidPayActivity_.intent(this).basketUuid(basketUUID).merchantReference(merchantRef).a(2005);
                    }
                } else {
                    // With no saved method, only an Android Pay click starts a payment: Android
                    // Pay is made the default, the methods are refreshed, and then the activity
                    // opens. If setting the default fails, the error is logged and nothing opens;
                    // other types do nothing here.
                    if (paymentType == BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType.ANDROID_PAY) {
                        addDisposable(braintreePaymentManager.setAndroidPayAsDefault(true, true).a(() -> {
                            braintreePaymentManager.refreshPaymentMethods();
                            BraintreeAndroidPayActivity_.intent(this).basketUuid(basketUUID).merchantReference(merchantRef).a(2005);
                        }, e -> Log.e(TAG, "Error when setting Android Pay as default method", e)));
                    }
                }
            }));

        } else {
            // scroll to the terms checkbox so that the error is visible
            termsCheckBox.getParent().requestChildFocus(termsCheckBox, termsCheckBox);
            // Announces the error text to accessibility services once the checkbox has been
            // brought into view.
            termsErrorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    void hideTermsError() {
        // Hides the error only while the fragment is attached, the box is checked and the error is
        // showing.
        if (isAdded() && termsCheckBox.isChecked() && termsErrorView.getVisibility() == View.VISIBLE) {
            termsErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Routines when the payment has been made.
     */

    void handlePaymentResult(int resultCode, Intent data) {
        // On success the orderNumber extra from the result intent is passed to the success screen.
        if (resultCode == Activity.RESULT_OK) {
            showMessageRes(R.string.payment_success);

            String orderNumber = data.getStringExtra("orderNumber");
            PaymentSuccessfulFragment_.FragmentBuilder_ fb = PaymentSuccessfulFragment_.newBuilder().orderNumber(orderNumber);
            if (getNavigationProvider() != null) {
                getNavigationProvider().navigateTo(fb);
            }
        } else if (resultCode != Activity.RESULT_CANCELED) {
            // Codes 4 and 2 both open the retry screen with the payment method UUID from the
            // extras, and 4 also logs a client-token failure. Code 6 opens the receipt-failure
            // screen in a new activity and finishes this one, code 3 shows the fraud screen, and
            // any other code does nothing.
            if (resultCode == 4 || resultCode == 2) {
                if (resultCode == 4) {
                    Log.e(TAG, "onPaymentResult: Getting client token failed !");
                }
                String orderUUID = data.getStringExtra("EXTRA_PAYMENT_METHOD_UUID");
                PaymentFailedRetryFragment_.FragmentBuilder_ fb = PaymentFailedRetryFragment_.newBuilder().paymentMethodUuid(orderUUID);
                if (getNavigationProvider() != null) {
                    getNavigationProvider().navigateTo(fb);
                }
            } else {
                if (getNavigationProvider() != null) {
                    if (resultCode == 6) {
                        SingleFragmentActivity_.intent(getContext()).fragmentBuilder(new SerializableFragmentBuilder(PaymentOrderreceiptAPIFailsFragment_.newBuilder())).a();
                        getActivity().finish();
                    } else if (resultCode == 3) {
                        getNavigationProvider().navigateTo(PaymentFailedFraudFragment_.newBuilder());
                    }
                }
            }
        }
    }

    public void handlePaymentOrderResult(int resultCode, String orderNumber) {
        // Unlike handlePaymentResult, every failure code except 6 goes to the fraud screen, so
        // code 2 shows fraud here rather than retry; a cancel does nothing.
        if (resultCode == Activity.RESULT_OK) {
            showMessageRes(R.string.payment_success);

            PaymentSuccessfulFragment_.FragmentBuilder_ fb = PaymentSuccessfulFragment_.newBuilder().orderNumber(orderNumber);
            if (getNavigationProvider() != null) {
                getNavigationProvider().navigateTo(fb);
            }
        } else {
            if (resultCode != Activity.RESULT_CANCELED) {
                if (getNavigationProvider() != null) {
                    if (resultCode == 6) {
                        SingleFragmentActivity_.intent(getContext()).fragmentBuilder(new SerializableFragmentBuilder(PaymentOrderreceiptAPIFailsFragment_.newBuilder())).a();
                        getActivity().finish();
                    } else {
                        getNavigationProvider().navigateTo(PaymentFailedFraudFragment_.newBuilder());
                    }
                }
            }
        }
    }

    void setupOverlayClose() {
        ViewUtils.showView(overlayView);
        // Each call attaches a new click listener to the close icon, replacing the earlier one;
        // closing notifies the manager before hiding the overlay.
        overlayView.findViewById(R.id.iconCrossTAIYL).setOnClickListener(v -> {
            braintreePaymentManager.onOverlayClosed();
            ViewUtils.hideView(overlayView);
        });
    }

    void openChangePaymentMethod() {
        if (getNavigationProvider() != null) {
            getNavigationProvider().navigateTo(ChangePaymentMethodFragment_.newBuilder());
        }
    }

    void onPayPalResult(int resultCode, SCBraintreeError errorCode) {
        // Logs the result code and the error object as received.
        Log.v(TAG, "Got PayPal result code: " + resultCode + ", error: " + errorCode);

        // After PayPal is added, the methods are refreshed and the user goes to the change-method
        // screen. Any other non-cancel code shows an alert with the error's message, or "unknown
        // error" when the error or its message is null.
        if (resultCode == Activity.RESULT_OK) {
            showMessageRes(R.string.paypal_added);
            braintreePaymentManager.refreshPaymentMethods();
            getNavigationProvider().navigateTo(ChangePaymentMethodFragment_.newBuilder());
        } else if (resultCode != Activity.RESULT_CANCELED) {
            getNavigationProvider().showFragment(BlueErrorAlertFragment_.newBuilder().message(errorCode == null || errorCode.getMessage() == null ? "unknown error" : errorCode.getMessage()).build(), true);
        }
    }

    void onAndroidPayResult(int resultCode) {
        // Only success is handled; cancel and error codes leave the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            braintreePaymentManager.refreshPaymentMethods();
            getNavigationProvider().navigateTo(ChangePaymentMethodFragment_.newBuilder());
        }
    }

}
