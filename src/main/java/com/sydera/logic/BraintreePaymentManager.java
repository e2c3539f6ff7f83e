/*
 * Manages payment methods and payments for a Braintree-backed checkout. It fetches and keeps a
 * client token, loads the customer's vault and turns each stored method into a display record,
 * appends an Android Pay entry when that option is activated, and tracks which method is selected.
 * Network calls run synchronously through networkManager.executeCall, and a null reply is replaced
 * by a TicketsResponse carrying a network error. The shared caches (clientToken,
 * cachedPaymentMethods, cachedGooglePayReady) persist between calls, and each change to the vault
 * or the selection nulls cachedPaymentMethods so the next load goes back to the network. A payment
 * runs takeUnvaultedPayment to obtain a merchant reference, then fetchOrderNumber with that
 * reference to fetch the receipt and clear the basket.
 */
package com.sydera.logic;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;

import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.android.gms.common.api.e;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.sydera.R;
import com.sydera.logic.network.GoogleApiWithWalletClientHelper;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.braintreepayment.CreditCardDetails;
import com.sydera.model.braintreepayment.DeletePaymentMethodQuery;
import com.sydera.model.braintreepayment.GetClientTokenQuery;
import com.sydera.model.braintreepayment.GetClientTokenResponse;
import com.sydera.model.braintreepayment.GetVaultQuery;
import com.sydera.model.braintreepayment.GetVaultResponse;
import com.sydera.model.braintreepayment.PaymentMethodDetail;
import com.sydera.model.braintreepayment.StorePaymentMethodInVaultQuery;
import com.sydera.model.braintreepayment.StorePaymentMethodInVaultResponse;
import com.sydera.model.braintreepayment.TakeUnvaultedPaymentQuery;
import com.sydera.model.braintreepayment.TakeUnvaultedPaymentResponse;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.errorcodes.Errors;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.model.tickets.Basket;
import com.sydera.model.tickets.GetMobileOrderReceiptResponse;
import com.sydera.model.tickets.Order;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.service.BraintreePaymentService;
import com.sydera.utils.CLog;
import com.sydera.utils.CollectionUtils;
import com.sydera.utils.cache.CachedValueWithExpiration;
import com.sydera.utils.reactive.Optional;
import com.sydera.views.buy.CacheTicketManager;

import io.reactivex.n;
import io.reactivex.p;
import io.reactivex.subjects.a_2;
import io.reactivex.t;
import io.reactivex.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import lombok.Getter;
import lombok.Setter;

public class BraintreePaymentManager {
    private static final String TAG = BraintreePaymentManager.class.getCanonicalName();
    /**
     * Holds the lazily built Android Pay entry. If creation returns null, the reference stores
     * itself as a sentinel, so the null result is remembered instead of being rebuilt on every
     * call.
     */
    private final AtomicReference<Object> androidPayMethodRef = new AtomicReference<>();
    /**
     * Set only after a successful token response and never reset by any code in this class, so one
     * token serves every later getClientToken call.
     */
    private String clientToken;
    /**
     * A null value means the next getPaymentMethods call reloads the vault; setting it to null is
     * how every mutating method invalidates the list.
     */
    private CachedValueWithExpiration<List<PaymentMethodPresentationDetails>> cachedPaymentMethods;
    /**
     * Written only when the readiness status call succeeds; errors are never cached, so a failed
     * check is retried on the next call.
     */
    private CachedValueWithExpiration<Boolean> cachedGooglePayReady;

    /**
     * Checked in fetchOrderNumber: when its m() result is true, the receipt call is skipped and
     * the flow fails with OrderReceiptAPIFails.
     */
    @Getter
    @Setter
    private a_2<Boolean> breakSecondApiReceipt = a_2.a(false);

    /**
     * The shown constructor sets none of these collaborators, so they must all be assigned before
     * any method runs, or calls on them throw NullPointerException.
     */
    GoogleApiWithWalletClientHelper googleApiWalletHelper;
    AnalyticsAppsFlyerManager appsFlyerManager;
    CustomerAccountManager customerAccountManager;
    UIPrefs_ uiPrefs;
    CacheTicketManager cacheTicketManager;
    SecureUserInfoManager secureUserInfoManager;
    DatabaseManager databaseManager;
    SCServiceFactory serviceFactory;
    NetworkManager networkManager;
    public Context appContext;

    /**
     * useFakeNonce swaps the real nonce in takeUnvaultedPayment, trackPurchases gates the purchase
     * analytics tag, and allowNotReady makes isGooglePayReady report true whenever the status call
     * itself succeeds.
     */
    boolean useFakeNonce;
    boolean trackPurchases;
    boolean allowNotReady;

    public BraintreePaymentManager() {
    }

    /**
     * Has an empty body, so none of the caches or the client token are reset here.
     */
    void clearState() {
    }

    /**
     * Display record for one payment method, created through the Lombok builder; fields left unset
     * keep Java defaults (null, 0 or false).
     */
    @lombok.Data
    @lombok.Builder
    public static class PaymentMethodPresentationDetails {
        @Setter private PaymentType paymentType;
        @Setter @StringRes private int imageDescriptionRes;
        @Setter @DrawableRes private int imageRes;

        /**
         * Cardholder name or e-mail address.
         */
        @Setter private String primaryText;
        /**
         * Masked card number.
         */
        @Setter private String secondaryText;
        /**
         * Compared with the stored selected UUID in getSelectedPaymentMethod; the Android Pay
         * entry uses the constant "ANDROID_PAY_UUID", which deletePaymentMethod recognises.
         */
        @Setter private String UUID;
        /**
         * Set only for cards that have card details, so PayPal and Android Pay entries always
         * count as unexpired.
         */
        @Setter private boolean expired;

        public enum PaymentType {
            CARD,
            PAYPAL,
            ANDROID_PAY,
            FREE;
        }

        /**
         * Maps the type to an analytics label; FREE has no case, so it keeps the initial "none".
         */
        public String getTypeForAnalitycs() {
            String strPaymentType = "none";
            switch (paymentType) {
                case CARD:
                    strPaymentType = "card";
                    break;
                case PAYPAL:
                    strPaymentType = "paypal";
                    break;
                case ANDROID_PAY:
                    strPaymentType = "androidpay";
                    break;
            }
            return strPaymentType;
        }
    }

    // AndroidPay
    public PaymentMethodPresentationDetails getAndroidPayMethod() {
        // The first read skips the lock; the second read inside the lock makes sure only one
        // thread runs createAndroidPayMethod even when several see null at the same time.
        Object androidPay = androidPayMethodRef.get();
        if (androidPay == null) {
            synchronized (androidPayMethodRef) {
                androidPay = androidPayMethodRef.get();
                if (androidPay == null) {
                    androidPay = createAndroidPayMethod();
                    androidPayMethodRef.set(androidPay == null ? androidPayMethodRef : androidPay);
                }
            }
        }
        // Turns the sentinel back into null, so callers get either the built entry or null and
        // never the AtomicReference itself.
        return androidPay == androidPayMethodRef ? null : (PaymentMethodPresentationDetails) androidPay;
    }

    /**
     * Reads the label from appContext resources, so appContext must be set before the first call.
     */
    private PaymentMethodPresentationDetails createAndroidPayMethod() {
        return PaymentMethodPresentationDetails.builder()
                .paymentType(PaymentMethodPresentationDetails.PaymentType.ANDROID_PAY)
                .UUID("ANDROID_PAY_UUID")
                .imageRes(R.drawable.bt_ic_android_pay)
                .imageDescriptionRes(R.string.android_pay)
                .primaryText(appContext.getResources().getString(R.string.android_pay))
                .secondaryText("")
                .build();
    }

    /**
     * A non-null response passes through unchanged, even if it already holds errors; a null one
     * becomes an empty TicketsResponse with a single ErrorInfo holding the localized
     * network-problem message, so callers never receive null.
     */
    private TicketsResponse withNetworkErrorIfNull(final TicketsResponse ticketsResponse) {
        TicketsResponse res = ticketsResponse;
        if (res == null) {
            res = new TicketsResponse();
            res.setCustomErrors(Collections.singletonList(new ErrorInfo(null, appContext.getString(R.string.error_network_problem))));
        }
        return res;
    }

    /**
     * Answers from the cache while it is valid. Otherwise it connects through
     * googleApiWalletHelper, keeps only connection results whose Optional holds a client, and then
     * queries the wallet API for readiness.
     */
    public t<Boolean> isGooglePayReady() {
        if (cachedGooglePayReady != null && cachedGooglePayReady.isValid()) {
            return t.a(cachedGooglePayReady.getValue());
        }

        return t.a(emitter ->
                googleApiWalletHelper.connect()
                        .a(Optional::hasValue)
                        .c(10, TimeUnit.SECONDS)
                        .e()
                        .a(optionalGoogleApiClient -> {
                            IsReadyToPayRequest readyPayReq = IsReadyToPayRequest.a()
                                    .a(4)
                                    .a(5)
                                    .a();
                            com.google.android.gms.wallet.b.b_3.a((e) optionalGoogleApiClient.getValue(), readyPayReq)
                                    .a(isReadyToPlayResult -> {
                                                Log.v(TAG, "Google Play Ready status: " +
                                                        isReadyToPlayResult.a().e() + ", " +
                                                        "ready: " + isReadyToPlayResult.b());
                                                // When the status check passes, googleReady is
                                                // allowNotReady OR the result's b() flag, and that
                                                // value is cached and emitted; for example,
                                                // allowNotReady false with b() false caches and
                                                // emits false. Both branches disconnect so the
                                                // helper connection is released.
                                                if (isReadyToPlayResult.a().d()) {
                                                    boolean googleReady = allowNotReady || isReadyToPlayResult.b();
                                                    cachedGooglePayReady = new CachedValueWithExpiration<>(googleReady);
                                                    emitter.onSuccess(googleReady);
                                                    googleApiWalletHelper.disconnect();
                                                } else {
                                                    emitter.onError(new Errors.AndroidPaymentConnectionError());
                                                    googleApiWalletHelper.disconnect();
                                                }
                                            }
                                    );
                        }, error -> {
                            // On a connection error nothing is cached, so the next call tries
                            // again.
                            Log.e(TAG, "Got error connecting to google API", error);
                            googleApiWalletHelper.disconnect();
                            emitter.onError(error);
                        }));
    }

    /**
     * Stores the activation flag and clears the method cache so the Android Pay entry is added or
     * dropped on the next load. With usePayment set, Android Pay becomes the selection only when
     * getSelectedPaymentMethod resolves nothing, which happens only when the method list is empty.
     */
    public io.reactivex.a_2 activateAndroidPay(boolean activated, boolean usePayment) {
        return io.reactivex.a_2.a(newObserver -> {
            secureUserInfoManager.setAndroidPayActivated(activated);
            cachedPaymentMethods = null;
            if (usePayment) {
                getSelectedPaymentMethod()
                        .b(io.reactivex.f.a_2.b())
                        .a(io.reactivex.a.b.a_2.a())
                        .a(pm -> {
                            if (!pm.hasValue()) {
                                selectPaymentMethodUuid(getAndroidPayMethod().getUUID());
                            }
                            newObserver.onComplete();
                        }, throwable -> newObserver.onError(throwable));

            } else {
                newObserver.onComplete();
            }

        }).b(io.reactivex.a.b.a_2.a());
    }

    // Client Token
    public TicketsResponse getClientToken() {
        // Answers from the cached token without any network call.
        if (clientToken != null) {
            return new GetClientTokenResponse(clientToken);
        }

        BraintreePaymentService paymentService = serviceFactory.getBraintreePaymentServiceAndUpdateTokens();
        // The service factory can return null, in which case the caller gets the generic
        // network-error response.
        if (paymentService == null) {
            CLog.c(TAG, "getClientToken: serviceFactory.getBraintreePaymentService() == null");
            return withNetworkErrorIfNull(null);
        }

        retrofit2.b_2<GetClientTokenResponse> call = paymentService.getClientToken(new GetClientTokenQuery(null));
        final TicketsResponse ticketsResponse = networkManager.executeCall(call);
        // Only a successful reply of the expected type is cached; failures leave clientToken null
        // so the next call retries.
        if (ticketsResponse != null && ticketsResponse.success() && ticketsResponse instanceof GetClientTokenResponse) {
            clientToken = ((GetClientTokenResponse) ticketsResponse).getClientToken();
        }
        return withNetworkErrorIfNull(ticketsResponse);
    }

    // Select payment method
    public void selectPaymentMethodUuid(String paymentMethodUuid) {
        // Clearing the cache here means the next getSelectedPaymentMethod rebuilds the list
        // together with the new selection.
        secureUserInfoManager.setSelectedPaymentMethodUUID(paymentMethodUuid);
        cachedPaymentMethods = null;
    }

    @SuppressWarnings("ConstantConditions")
    private t<Optional<String>> getSelectedPaymentMethodUUID() {
        return new t<Optional<String>>() {
            @Override
            protected void a(v<? super Optional<String>> observer) {
                String selectedPaymentMethodUUID = secureUserInfoManager.getSelectedPaymentMethodUUID();
                if (!TextUtils.isEmpty(selectedPaymentMethodUUID)) {
                    observer.onSuccess(new Optional<>(selectedPaymentMethodUUID));
                } else {
                    observer.onSuccess(new Optional<>(null));
                }
            }
        };
    }

    public t<Optional<PaymentMethodPresentationDetails>> getSelectedPaymentMethod() {
        // Pairs the method list with the stored UUID. For example, with methods [A expired, B, C
        // expired] and a stored UUID matching none of them, the unexpired filter leaves [B], so B
        // is returned; if all are expired, the final line returns the last entry, C; an empty list
        // gives an empty Optional.
        return getPaymentMethods().a(getSelectedPaymentMethodUUID(), (paymentMethodPresentationDetails, optionalSelectedPaymentMethodUUID) -> {
            if (!CollectionUtils.isEmpty(paymentMethodPresentationDetails)) {
                // Prefer the stored selection, then the last unexpired method, then the last one
                if (optionalSelectedPaymentMethodUUID.hasValue()) {
                    final List<PaymentMethodPresentationDetails> filteredList =
                            CollectionUtils.filter(paymentMethodPresentationDetails,
                                    s -> optionalSelectedPaymentMethodUUID.getValue().equals(s.getUUID()));
                    // If several entries share the UUID, the first match wins.
                    if (filteredList.size() > 0) {
                        return new Optional<>(CollectionUtils.firstOrNull(filteredList));
                    }
                }

                final PaymentMethodPresentationDetails paymentMethodPresentationDetail = CollectionUtils
                        .lastOrNull(CollectionUtils.filter(paymentMethodPresentationDetails,
                                (p) -> !p.isExpired()));
                if (paymentMethodPresentationDetail != null) {
                    return new Optional<>(paymentMethodPresentationDetail);
                }
            }
            return new Optional<>(CollectionUtils.lastOrNull(paymentMethodPresentationDetails));
        });
    }

    /**
     * Debit and credit cards both become CARD with the cardholder name, masked number and expiry
     * state, and PayPal gets the e-mail address. Unrecognised types leave paymentType and UUID
     * unset, because the UUID is copied only inside the non-null-type branch.
     */
    private PaymentMethodPresentationDetails toPresentationDetails(PaymentMethodDetail paymentMethodDetail) {
        final PaymentMethodPresentationDetails.PaymentMethodPresentationDetailsBuilder builder = PaymentMethodPresentationDetails.builder();
        final PaymentMethodDetail.PaymentType paymentType = paymentMethodDetail.getPaymentType();
        if (paymentType != null) {
            if (paymentType.equals(PaymentMethodDetail.PaymentType.CreditCard) || paymentType.equals(PaymentMethodDetail.PaymentType.DebitCard)) {

                builder.paymentType(PaymentMethodPresentationDetails.PaymentType.CARD);

                final CreditCardDetails creditCardDetail = paymentMethodDetail.getCreditCardDetail();
                if (creditCardDetail != null) {
                    builder.primaryText(creditCardDetail.getCardholderName());
                    final CreditCardDetails.CreditCardType creditCardType = creditCardDetail.getCardTypeEnum();
                    // The generic card icon is used only when the card type is null; a known type
                    // other than Mastercard or Visa leaves imageRes and imageDescriptionRes at 0.
                    if (creditCardType != null) {
                        if (creditCardType.equals(CreditCardDetails.CreditCardType.MasterCard)) {
                            builder.imageRes(R.drawable.payment_icon_mastercard);
                            builder.imageDescriptionRes(R.string.mastercard);
                        } else if (creditCardType.equals(CreditCardDetails.CreditCardType.Visa)) {
                            builder.imageRes(R.drawable.payment_icon_visa);
                            builder.imageDescriptionRes(R.string.visa);
                        }
                    } else {
                        builder.imageRes(R.drawable.payment_icon_card);
                        builder.imageDescriptionRes(R.string.card);
                    }
                    builder.secondaryText(creditCardDetail.getMaskedNumber());
                    builder.expired(creditCardDetail.isExpired());
                }

            } else if (paymentType.equals(PaymentMethodDetail.PaymentType.Paypal)) {

                builder.paymentType(PaymentMethodPresentationDetails.PaymentType.PAYPAL);
                builder.imageRes(R.drawable.payment_icon_paypal);
                builder.imageDescriptionRes(R.string.paypal);
                builder.primaryText(paymentMethodDetail.getEmailAddress());
            }

            builder.UUID(paymentMethodDetail.getPaymentMethodUuid());
        }

        return builder.build();
    }

    public boolean isAndroidPayActivated() {
        return secureUserInfoManager.isAndroidPayActivated();
    }

    public void clearPaymentMethodsCache() {
        cachedPaymentMethods = null;
    }

    // Vault
    public t<List<PaymentMethodPresentationDetails>> getPaymentMethods() {
        // Runs the vault call synchronously on the subscribing thread. If the subscriber has
        // disposed by the time the reply arrives, nothing is emitted and nothing is cached.
        return t.a(emitter -> {
            if (cachedPaymentMethods == null || !cachedPaymentMethods.isValid()) {
                final TicketsResponse response = getVault();

                List<PaymentMethodPresentationDetails> paymentMethods = null;
                if (!emitter.isDisposed()) {
                    // getVault never returns null, so only the error check and the type check
                    // decide success; any failure emits RetrievePaymentMethodsError and leaves the
                    // cache as it was.
                    if (!response.hasErrors() && response instanceof GetVaultResponse) {
                        final List<PaymentMethodDetail> paymentMethodDetailList = ((GetVaultResponse) response).getPaymentMethods();
                        paymentMethods = new ArrayList<>();
                        // A null detail list from the server yields an empty list, plus Android
                        // Pay when activated.
                        if (paymentMethodDetailList != null) {
                            for (PaymentMethodDetail paymentMethodDetail : paymentMethodDetailList) {
                                paymentMethods.add(toPresentationDetails(paymentMethodDetail));
                            }
                        }
                        // Android Pay is appended last and is never expired, so when it is
                        // activated it becomes the fallback pick in getSelectedPaymentMethod
                        // whenever the stored UUID matches nothing.
                        if (isAndroidPayActivated()) {
                            paymentMethods.add(getAndroidPayMethod());
                        }

                        // The same list instance is cached and emitted, so later cache hits return
                        // that same object.
                        cachedPaymentMethods = new CachedValueWithExpiration<>(paymentMethods);
                        emitter.onSuccess(paymentMethods);
                    } else {
                        emitter.onError(new Errors.RetrievePaymentMethodsError());
                    }
                }
            } else {
                emitter.onSuccess(cachedPaymentMethods.getValue());
            }
        });
    }

    public t<Boolean> hasUnexpiredPaymentMethod() {
        // True when at least one entry is unexpired; an activated Android Pay entry alone is
        // enough.
        return getPaymentMethods().c(
                pm -> !CollectionUtils.isEmpty(CollectionUtils.filter(pm, (p) -> !p.isExpired())));
    }

    public TicketsResponse getVault() {
        // Without a customer UUID no request is made and the result is the network-error response.
        final String customerUUID = secureUserInfoManager.getCustomerUUID();
        TicketsResponse ticketsResponse = null;
        if (customerUUID != null) {
            BraintreePaymentService paymentService = serviceFactory.getBraintreePaymentServiceAndUpdateTokens();
            if (paymentService == null) {
                CLog.c(TAG, "getClientToken: serviceFactory.getBraintreePaymentService() == null");
                return withNetworkErrorIfNull(null);
            }
            retrofit2.b_2<GetVaultResponse> call = paymentService.getVault(new GetVaultQuery(customerUUID));
            ticketsResponse = networkManager.executeCall(call);
        }
        return withNetworkErrorIfNull(ticketsResponse);
    }

    // Vault
    private TicketsResponse storeInVault(StorePaymentMethodInVaultQuery request) {
        // The server reply is passed back unchanged apart from the null-to-error wrapping.
        BraintreePaymentService paymentService = serviceFactory.getBraintreePaymentServiceAndUpdateTokens();
        if (paymentService == null) {
            CLog.c(TAG, "storeVault: serviceFactory.getBraintreePaymentService() == null");
            return withNetworkErrorIfNull(null);
        }
        retrofit2.b_2<StorePaymentMethodInVaultResponse> call = paymentService.storePaymentMethodInVault(request);
        return withNetworkErrorIfNull(networkManager.executeCall(call));
    }

    public TicketsResponse storePaymentMethodInVault(String deviceData, String paymentMethodNonce,
                                                     CustomerAddress customerAddress, String emailAddress,
                                                     String cardholderName,
                                                     StorePaymentMethodInVaultQuery.PaymentMethodType paymentMethodType) {
        // Uses the stored customer UUID. The cached method list is not cleared here, so it stays
        // until clearPaymentMethodsCache, another invalidating call or expiry.
        return storeInVault(new StorePaymentMethodInVaultQuery.Builder()
                .customerUuid(secureUserInfoManager.getCustomerUUID())
                .billingAddress(customerAddress)
                .deviceData(deviceData)
                .paymentMethodNonce(paymentMethodNonce)
                .emailAddress(emailAddress)
                .cardholderName(cardholderName)
                .paymentMethodType(paymentMethodType)
                .build());
    }

    public boolean deletePaymentMethod(String uuid) {
        // The Android Pay entry exists only on the device, so deleting it just deactivates it
        // locally and always reports success without a network call.
        if ("ANDROID_PAY_UUID".equals(uuid)) {
            secureUserInfoManager.setAndroidPayActivated(false);
            cachedPaymentMethods = null;
            return true;
        }
        BraintreePaymentService paymentService = serviceFactory.getBraintreePaymentServiceAndUpdateTokens();
        if (paymentService == null) {
            CLog.c(TAG, "deletePaymentMethod: serviceFactory.getBraintreePaymentService() == null");
            return false;
        }
        retrofit2.b_2<TicketsResponse> call = paymentService.deletePaymentMethod(new DeletePaymentMethodQuery(uuid));
        final TicketsResponse ticketsResponse = networkManager.executeCall(call);
        // The cache is cleared only on success. The stored selection is left as it is, so a
        // deleted UUID simply stops matching and getSelectedPaymentMethod falls back.
        boolean res = ticketsResponse != null && ticketsResponse.success();
        if (res) {
            cachedPaymentMethods = null;
        }
        return res;
    }

    // Payment
    public t<String> takeUnvaultedPayment(PaymentMethodNonce paymentMethodNonce, String deviceData) {

        return t.a(emitter -> {

            final Basket basket = cacheTicketManager.getCurrentBasket();
            String requestPaymentMethodNonce;
            // With useFakeNonce set, paymentMethodNonce is never read, so it may be null in that
            // mode.
            if (useFakeNonce) {
                // fake nonce instead of the real one
                requestPaymentMethodNonce = "fake-android-pay-visa-nonce";
            } else {
                requestPaymentMethodNonce = paymentMethodNonce.i();
            }
            // Built from the current basket, so a basket must be present when this is subscribed
            // to.
            com.sydera.model.braintreepayment.TakeUnvaultedPaymentQuery query = TakeUnvaultedPaymentQuery.builder(builder -> builder
                    .basketUuid(basket.getBasketUuid())
                    .customerUuid(secureUserInfoManager.getCustomerUUID())
                    .deviceData(deviceData)
                    .merchantReference(basket.getMerchantReference())
                    .paymentMethodNonce(requestPaymentMethodNonce)).build();

            // Uses the ticket service rather than the Braintree service, and the call runs
            // synchronously inside the emitter.
            retrofit2.b_2<TakeUnvaultedPaymentResponse> call = serviceFactory.getTicketService().takeUnvaultedPayment(query);
            final TakeUnvaultedPaymentResponse ticketsResponse = networkManager.executeCall(call);
            // Success requires both a non-null reply and a non-null merchant reference; either gap
            // gives PaymentFailedError.
            if (ticketsResponse != null) {
                String merchantReference = ticketsResponse.getMerchantReference();
                if (merchantReference != null) {
                    Log.v(TAG, "RECEIVED MerchantReference (for Android Pay method): " + merchantReference);
                    emitter.onSuccess(merchantReference);
                } else {
                    emitter.onError(new Errors.PaymentFailedError());
                }
            } else {
                emitter.onError(new Errors.PaymentFailedError());
            }
        }).b(io.reactivex.f.a_2.b());
    }

    // Order Receipt
    public t<String> fetchOrderNumber(String merchantReference) {
        return t.a(n.a((p<Object>) emitter -> {
            // The reference is saved before the receipt call, so it stays stored on every error
            // path; only the no-argument callback below removes it.
            databaseManager.saveMerchantReference(merchantReference);
            if (breakSecondApiReceipt.m() || appContext.getResources().getBoolean(R.bool.test_merchant_reference)) {
                // for testing: simulate a failing receipt call
                emitter.onError(new Errors.OrderReceiptAPIFails());
            } else {
                TicketsResponse response = cacheTicketManager.getOrderReceipt(merchantReference);
                if (response != null) {
                    if (response.success() && response instanceof GetMobileOrderReceiptResponse) {
                        final GetMobileOrderReceiptResponse getMobileOrderReceiptResponse = (GetMobileOrderReceiptResponse) response;
                        final Order order = getMobileOrderReceiptResponse.getOrder();
                        // An order without items has been fully refunded
                        if (order != null && (order.getOrderItems() == null || order.getOrderItems().isEmpty())) {
                            emitter.onNext("Order fully refunded");
                            emitter.onComplete();
                        } else if (order != null && !TextUtils.isEmpty(order.getOrderNumber()) && order.validateOrder()) {
                            emitter.onNext(order.getOrderNumber());
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Errors.OrderReceiptAPIFails());
                        }
                    } else {
                        emitter.onError(new Errors.OrderReceiptAPIFails());
                    }
                } else {
                    // A null receipt reply is reported as a connection error, not as a receipt
                    // failure.
                    emitter.onError(new Errors.InternetConnectionError());
                }
            }
        }).b(io.reactivex.f.a_2.b()).a(() -> {
            // Basket totals are read before clearBasket on the next lines, so the purchase tag
            // still reflects what was bought.
            if (trackPurchases) {
                double totalPrice = cacheTicketManager.getBasketItemsTotalPrice();
                int totalCount = cacheTicketManager.getBasketItemsTotalCount();

                appsFlyerManager.sendTag("purchaseConfirmation",
                        AnalyticsAppsFlyerManager.AppsFlyerTagBuilder.builder().
                                ticketCount(totalCount).
                                transactionValue(totalPrice).
                                build());
            }
            cacheTicketManager.clearBasket();
            databaseManager.removeMerchantReference(merchantReference);
        }).a(error -> {
            // Only OrderReceiptAPIFails clears the basket, and the saved merchant reference is
            // kept; InternetConnectionError leaves both the basket and the reference in place.
            if (error instanceof Errors.OrderReceiptAPIFails) {
                cacheTicketManager.clearBasket();
            }
        }));
    }

    public t<Boolean> canOfferAndroidPay() {
        // Short-circuits to false when the prompt flag from uiPrefs is already set, so the Google
        // API is not contacted.
        if ((Boolean) uiPrefs.isAndroidPayInfoWasShown().b()) {
            return t.a(false);
        }

        // The flag is checked again after readiness arrives, so a prompt marked as seen during the
        // check still gives false.
        return isGooglePayReady().c(
                isReady -> isReady && !(Boolean) uiPrefs.isAndroidPayInfoWasShown().b());
    }

    public void markAndroidPayPromptSeen() {
        // Passes true into the same preference that canOfferAndroidPay checks first.
        uiPrefs.isAndroidPayInfoWasShown().b(true);
    }

}
