/*
 * Runs one Braintree payment step and reports the outcome to the caller through setResult and
 * finish. startPaymentFlow chooses the path from paymentMethod. A value of 1 requests a PayPal
 * billing agreement and 2 tokenizes the card held in cardBuilder. Any other value pays an existing
 * basket when basketUuid is set and either paymentMethodUuid is set or the transaction is free.
 * The PayPal and card paths reach onPaymentMethodNonceCreated, which collects device data under
 * the action ON_PAYMENT_NONCE_DEVICE_DATA; the receiver for that action in SCBraintreeActivity_
 * calls storeInVault and then saveToVault. The basket path collects device data under
 * ON_TAKE_BASKET_DEVICE_DATA_RECEIVED, which comes back through handleDeviceData into takePayment.
 */
package com.brivivel.sydera.views.buy.braintreepayments;

import android.content.Intent;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.BraintreeError;
import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.api.models.PostalAddress;
import com.sydera.R;
import com.sydera.logic.BasketErrorCode;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.logic.CustomerAccountManager_;
import com.sydera.logic.TicketManager;
import com.sydera.model.braintreepayment.SCBraintreeError;
import com.sydera.model.braintreepayment.StorePaymentMethodInVaultQuery;
import com.sydera.model.braintreepayment.StorePaymentMethodInVaultResponse;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.errorcodes.Errors;
import com.sydera.model.tickets.TakePaymentQuery;
import com.sydera.model.tickets.TakePaymentResponse;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.utils.CLog;
import com.sydera.views.buy.CacheTicketManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements PaymentMethodNonceCreatedListener so that Braintree delivers tokenization results to
 * onPaymentMethodNonceCreated instead of returning them from the tokenize calls.
 */
public class SCBraintreeActivity extends BaseBraintreeActivity implements PaymentMethodNonceCreatedListener {

    /**
     * Read by startPaymentFlow: 1 means PayPal and 2 means card. Any other value, including the
     * default 0 when the extra is absent, falls through to the basket payment path.
     */
    int paymentMethod;
    CardBuilder cardBuilder;
    CustomerAddress billingAddress;
    String basketUuid;
    String merchantReference;
    String cardholderName;
    boolean freeTransaction;
    /**
     * When true, a successful vault store also writes billingAddress to the customer account. It
     * stays false unless the launch extra sets it.
     */
    boolean saveNewAddress = false;

    /**
     * Identifies an already stored payment method. takePayment sends it, and it is returned to the
     * caller under EXTRA_PAYMENT_METHOD_UUID.
     */
    String paymentMethodUuid;
    TicketManager ticketManager;
    CustomerAccountManager customerAccountManager;
    CacheTicketManager cacheTicketManager;
    /**
     * Filled from a boolean resource in SCBraintreeActivity_.init_ before super.onCreate runs, so
     * onCreate below sees the real value.
     */
    boolean appFlyerSendAllowed;

    protected String logTag = this.getClass().getCanonicalName();
    /**
     * Holds the last nonce Braintree delivered, including one that is then rejected as empty.
     */
    PaymentMethodNonce paymentMethodNonce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracking starts only when the resource flag allows it.
        if (appFlyerSendAllowed) {
            AppsFlyerLib.getInstance().startTracking(this.getApplication(), getString(R.string.appsflyer_key));
        }
    }

    @Override
    protected void startPaymentFlow() {
        // 1: PayPal, 2: card
        if (paymentMethod == 1) {
            startPayPalFlow();
        } else if (paymentMethod == 2) {
            tokenizeCard();
        } else if (basketUuid != null && (paymentMethodUuid != null || freeTransaction)) {
            submitBasket();
        } else {
            // Nothing can be paid, so the caller gets RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void tokenizeCard() {
        // Waits for the first emission of braintreeFragmentReady so that tokenizing never starts
        // before the fragment exists. firstElement limits this to one run, and the emitted value
        // is ignored.
        braintreeFragmentReady.firstElement().observeOn(Schedulers.io())
                .subscribe(aLong -> {
                    // The outcome arrives later through the fragment's listeners, either
                    // onPaymentMethodNonceCreated or onError, and is not returned here.
                    Card.tokenize(braintreeFragment, cardBuilder);
                });
    }

    private void startPayPalFlow() {
        braintreeFragmentReady.firstElement().observeOn(Schedulers.io())
                .subscribe(aLong -> {
                    // Shipping is not required, so saveToVault falls back to the nonce's billing
                    // address when no shipping address comes back. The locale code is passed as
                    // the literal text shown.
                    PayPalRequest paypalRequest = new PayPalRequest().shippingAddressRequired(false).localeCode("UK");
                    PayPal.requestBillingAgreement(braintreeFragment, paypalRequest);
                });
    }

    @Override
    //Payment method nonce created. It's time to store payment method in SC vault (store in success callback)
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        this.paymentMethodNonce = paymentMethodNonce;

        // A missing nonce, a null nonce string, or the literal text "null" all count as failure.
        // The caller then gets result code 5 with an empty SCBraintreeError under extraError.
        if (paymentMethodNonce == null ||
                paymentMethodNonce.getNonce() == null ||
                paymentMethodNonce.getNonce().equals("null")) {
            Intent intent = new Intent();
            intent.putExtra("extraError", new SCBraintreeError());
            setResult(5, intent);
            finish();
        } else {
            CLog.debug(logTag, "PaymentMethodNonce description: " + paymentMethodNonce.getDescription());
            CLog.debug(logTag, "PaymentMethodNonce nonce received");
            CLog.debug(logTag, "PaymentMethodNonce label " + paymentMethodNonce.getTypeLabel());

            // PayPal nonces collect device data without the kount_mid string resource, while other
            // nonces pass it. In both cases the listener carries the nonce and the action whose
            // receiver calls storeInVault.
            if (paymentMethodNonce instanceof PayPalAccountNonce) {
                DataCollector.collectDeviceData(this.braintreeFragment,
                        new BaseBraintreeActivity.DeviceDataListener(getApplicationContext(), "ON_PAYMENT_NONCE_DEVICE_DATA", paymentMethodNonce));
            }
            else {
                DataCollector.collectDeviceData(this.braintreeFragment,
                        getString(R.string.kount_mid),
                        new BaseBraintreeActivity.DeviceDataListener(getApplicationContext(), "ON_PAYMENT_NONCE_DEVICE_DATA", paymentMethodNonce));
            }
        }
    }

    /**
     * Called by the nonce broadcast receiver. The argument order is the reverse of saveToVault,
     * which takes the nonce first.
     */
    void storeInVault(String deviceData, PaymentMethodNonce paymentMethodNonce) {
        saveToVault(paymentMethodNonce, deviceData);
    }

    @Override
    public void onError(Exception error) {
        // Only ErrorWithResponse carries field errors, and these are mapped into SCBraintreeError
        // so the caller can show per-field messages. Any other exception ends with a bare result
        // code 5 and no extras.
        if (error instanceof ErrorWithResponse) {
            ErrorWithResponse errorWithResponse = (ErrorWithResponse) error;
            errorWithResponse.getFieldErrors();
            String message = errorWithResponse.getMessage();

            Intent intent = new Intent();
            SCBraintreeError scBraintreeError = new SCBraintreeError();
            scBraintreeError.setMessage(message);
            // The creditCard error nests the per-field errors. Only expirationMonth and number are
            // copied; the other card fields are left out.
            BraintreeError cardError = errorWithResponse.errorFor("creditCard");
            if (cardError != null) {
                BraintreeError cardMonthError = cardError.errorFor("expirationMonth");
                if (cardMonthError != null) {
                    scBraintreeError.setCardMonthErrorMessage(cardMonthError.getMessage());
                }
                BraintreeError cardNumberError = cardError.errorFor("number");
                if (cardNumberError != null) {
                    scBraintreeError.setCardNumberErrorMessage(cardNumberError.getMessage());
                }
            }
            intent.putExtra("extraError", scBraintreeError);
            setResult(5, intent);
        } else {
            setResult(5);
        }
        finish();
    }

    /**
     * Resolves a billing address, stores the nonce in the vault, optionally saves the address to
     * the customer account, and then finishes with RESULT_OK or result code 5.
     * SCBraintreeActivity_ runs this method on a background thread because
     * storePaymentMethodInVault is called synchronously.
     */
    void saveToVault(PaymentMethodNonce paymentMethodNonce, String deviceData) {
        boolean isPaypal = paymentMethodNonce instanceof PayPalAccountNonce;
        if (isPaypal) {
            PayPalAccountNonce paypalNonce = (PayPalAccountNonce) paymentMethodNonce;
            // The shipping address is preferred, and the billing address is used only when no
            // shipping address was returned.
            PostalAddress paypalAddress = paypalNonce.getShippingAddress(); //It's a shipping address
            if (paypalAddress == null) {
                paypalAddress = paypalNonce.getBillingAddress(); //It's a billing address
            }
            // If the PayPal account returned neither address, billingAddress keeps the value
            // passed in the launch extras.
            if (paypalAddress != null) {
                billingAddress = CustomerAddress.builder()
                        .street(paypalAddress.getStreetAddress()) //street address
                        .firstName(paypalNonce.getFirstName()) //first name
                        .lastName(paypalNonce.getLastName()) //last name
                        .town(paypalAddress.getLocality()) //locality (Town/City)
                        .region(paypalAddress.getRegion()) //region
                        .postcode(paypalAddress.getPostalCode()) // postalCode
                        .build();
            }
        }

        // Card payments launched without a billingAddress extra fall back to the address stored on
        // the customer account.
        if (billingAddress == null) {
            billingAddress = CustomerAccountManager_.getInstance_(this).getBillingAddress();
        }

        StorePaymentMethodInVaultQuery.PaymentMethodType paymentMethodType = StorePaymentMethodInVaultQuery.PaymentMethodType.CARD;
        if (isPaypal) {
            // The PayPal path stores its vault entry with type PAYPAL and a null address. The
            // address built above is cleared here, so the later steps see null.
            billingAddress = null;
            paymentMethodType = StorePaymentMethodInVaultQuery.PaymentMethodType.PAYPAL;
        }

        TicketsResponse storeVaultResponse =
                braintreePaymentManager_.storePaymentMethodInVault(deviceData,
                        paymentMethodNonce.getNonce(),
                        billingAddress,
                        null,
                        cardholderName,
                        paymentMethodType
                );
        CLog.debug(logTag, "store vault " + (storeVaultResponse != null));
        // Success needs all four checks to pass: a non-null response of the vault response type,
        // no errors, and a payment method UUID.
        if (storeVaultResponse != null &&
                storeVaultResponse instanceof StorePaymentMethodInVaultResponse &&
                !storeVaultResponse.hasErrors() &&
                ((StorePaymentMethodInVaultResponse) storeVaultResponse).getPaymentMethodUuid() != null) {
            // Failures to save the address are only logged, and the result stays RESULT_OK.
            if (saveNewAddress) {
                OperationResponse response = customerAccountManager.updateCustomerAddress(billingAddress);
                if (!response.success()) {
                    CLog.error(logTag, "saveAddresses: update cusomer address error2");
                }
                if (response.getError() != null) {
                    CLog.error(logTag, "saveAddresses: save new address error id:" + response.getError().getId() +
                            " desc:" + response.getError().getDescription());
                }
            }

            setResult(RESULT_OK);
        } else {
            Intent intent = new Intent();
            SCBraintreeError scBraintreeError = new SCBraintreeError();
            // The message is filled only when the response has an error and errorManager_ exists.
            // Otherwise the caller receives an SCBraintreeError with no message.
            if (storeVaultResponse != null &&
                    storeVaultResponse.getError() != null &&
                    errorManager_ != null) {
                scBraintreeError.setMessage(errorManager_.getErrorMessage(ErrorCodes.ErrorGroup.braintreeGateway,
                        storeVaultResponse.getError().getId(),
                        storeVaultResponse.getError().getDescription()));
            }
            intent.putExtra("extraError", scBraintreeError);
            setResult(5, intent);
        }
        finish();
    }

    /**
     * Does not pay directly. It collects device data first, and the broadcast for
     * ON_TAKE_BASKET_DEVICE_DATA_RECEIVED leads through handleDeviceData to takePayment. The
     * listener gets a null nonce because no new payment method is involved.
     */
    void submitBasket() {
        CLog.debug(logTag, "buying basket:" + basketUuid +
                " paymentMethod:" + paymentMethodUuid +
                "fragment:" + (braintreeFragment != null) +
                " customerUUID:" + customerUuid);

        DataCollector.collectDeviceData(braintreeFragment,
                getString(R.string.kount_mid),
                new BaseBraintreeActivity.DeviceDataListener(getApplicationContext(), "ON_TAKE_BASKET_DEVICE_DATA_RECEIVED", null));
    }

    void handleDeviceData(String deviceData) {
        takePayment(deviceData);
    }

    /**
     * SCBraintreeActivity_ runs this method on a background thread because
     * ticketManager.takePayment is synchronous. The caller receives one of these results:
     * RESULT_OK with orderNumber; code 6 when the order-number fetch fails with
     * OrderReceiptAPIFails; code 3 for other fetch errors and for most payment errors; or code 2
     * with EXTRA_PAYMENT_METHOD_UUID when no merchant reference comes back or the error is MB13.
     */
    void takePayment(String deviceData) {
        CLog.debug(logTag, "doTakePayment deviceData: " + deviceData);

        TakePaymentQuery takePaymentQuery = new TakePaymentQuery(
                basketUuid,
                merchantReference,
                paymentMethodUuid,
                deviceData,
                customerUuid);

        TicketsResponse response = ticketManager.takePayment(takePaymentQuery);
        if (response != null && response instanceof TakePaymentResponse) {
            String orderReferenceID = ((TakePaymentResponse) response).getMerchantReference();
            if (orderReferenceID != null) {
                // The fetch is kept in compositeDisposable, and its outcome is handled on the main
                // thread, where setResult and finish run.
                compositeDisposable.add(braintreePaymentManager_.fetchOrderNumber(orderReferenceID)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(orderNumber -> {
                                    Intent receiptIntent = new Intent();
                                    receiptIntent.putExtra("orderNumber", orderNumber);
                                    setResult(RESULT_OK, receiptIntent);
                                    finish();
                                },
                                error -> {
                                    if (error instanceof Errors.OrderReceiptAPIFails) {
                                        setResult(6);
                                        finish();
                                    } else {
                                        setResult(3);
                                        finish();
                                    }
                                }
                        ));
            } else {
                // The payment response arrived but carried no merchant reference, so no order
                // number can be fetched.
                Intent intent = new Intent();
                intent.putExtra("EXTRA_PAYMENT_METHOD_UUID", paymentMethodUuid);
                setResult(2, intent);
                finish();
            }

        } else {
            // Error ids are mapped through BasketErrorCode.fromString. MB13 returns code 2 with
            // the payment method UUID, while MB14, any other error and a null response all return
            // code 3.
            if (response != null && response.getError() != null &&
                    BasketErrorCode.MB13.equals(BasketErrorCode.fromString(response.getError().getId()))) {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_PAYMENT_METHOD_UUID", paymentMethodUuid);
                setResult(2, intent);
            } else if (response != null && response.getError() != null &&
                    BasketErrorCode.MB14.equals(BasketErrorCode.fromString(response.getError().getId()))) {
                setResult(3);
            } else {
                setResult(3);
            }
            finish();
        }
    }

    @Override
    protected void addPaymentExtras(Intent resultIntent) {
        resultIntent.putExtra("EXTRA_PAYMENT_METHOD_UUID", paymentMethodUuid);
    }
}
