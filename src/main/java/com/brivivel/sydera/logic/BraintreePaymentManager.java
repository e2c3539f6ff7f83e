/*
 * Manages Braintree payments. It loads the customer's vaulted payment methods into display entries
 * and picks the selected one, fetches vaulted nonces, stores and deletes methods, takes unvaulted
 * payments against the current basket and confirms purchases by reading the order receipt. Most
 * blocking Retrofit calls go through executeBraintreeCall, which turns any failure into null.
 * Single, Observable and Completable sources are built around these blocking helpers. The
 * payment-method list is cached in cachedPaymentMethods, and the Google Pay entry is appended to
 * it whenever the stored activation flag is on.
 */
package com.brivivel.sydera.logic;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.core.Constants;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.secureapi.ErrorInfo;
import com.brivivel.core.model.secureapi.TicketsResponse;
import com.brivivel.core.utils.CLog;
import com.brivivel.sydera.R;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.dagger.scopes.ApplicationContext;
import com.brivivel.sydera.dagger.scopes.ApplicationScope;
import com.brivivel.sydera.model.braintreepayment.CreditCardDetails;
import com.brivivel.sydera.model.braintreepayment.DeletePaymentMethodQuery;
import com.brivivel.sydera.model.braintreepayment.GetClientTokenQuery;
import com.brivivel.sydera.model.braintreepayment.GetClientTokenResponse;
import com.brivivel.sydera.model.braintreepayment.GetVaultQuery;
import com.brivivel.sydera.model.braintreepayment.GetVaultResponse;
import com.brivivel.sydera.model.common.BaseHeaderResponse;
import com.brivivel.sydera.model.braintreepayment.GetVaultedPaymentTokenNonceQuery;
import com.brivivel.sydera.model.braintreepayment.GetVaultedPaymentTokenNonceResponse;
import com.brivivel.sydera.model.braintreepayment.PaymentMethodDetail;
import com.brivivel.sydera.model.braintreepayment.StorePaymentMethodInVaultQuery;
import com.brivivel.sydera.model.braintreepayment.TakeUnvaultedPaymentQuery;
import com.brivivel.sydera.model.braintreepayment.TakeUnvaultedPaymentResponse;
import com.brivivel.sydera.model.customeraccount.CustomerAddress;
import com.brivivel.sydera.model.errorcodes.Errors;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.model.tickets.Basket;
import com.brivivel.sydera.model.tickets.GetMobileOrderReceiptResponse;
import com.brivivel.sydera.model.tickets.Order;
import com.brivivel.sydera.service.BraintreePaymentService;
import com.brivivel.sydera.service.TicketService;
import com.brivivel.core.utils.CollectionUtils;
import com.brivivel.sydera.utils.Utils;
import com.brivivel.sydera.utils.cache.CachedValueWithExpiration;
import com.brivivel.sydera.utils.reactive.Optional;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import lombok.Builder;
import lombok.Data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Instance state shared by the methods below: the cached payment-method list, the cached client
 * token and the receipt-failure switch. Writes to them are not synchronized, so when two fetches
 * overlap, the last one to finish sets the cache.
 */
@ApplicationScope
public class BraintreePaymentManager {
	/**
	 * Tag passed to CLog by the call helpers.
	 */
	private static final String className = BraintreePaymentManager.class.getName();

	/**
	 * Read once from resources in the constructor; when false, onPurchaseComplete skips the
	 * AppsFlyer purchase event but still clears the basket.
	 */
	boolean appsFlyerEnabled;

	/**
	 * When true, takeUnvaultedPayment2 sends a fixed literal instead of the caller's nonce.
	 */
	boolean useFakeNonce;

	CacheTicketManager cacheTicketManager;

	/**
	 * Last fetched list of presentation entries; null means the next getPaymentMethods or
	 * getPaymentMethodsObservable subscription goes to the vault. Both fetch methods reassign it,
	 * and saveSelectedPaymentMethod, setupAndroidPay and clearCachedPaymentMethods set it to null.
	 */
	CachedValueWithExpiration<List<PaymentMethodPresentationDetails>> cachedPaymentMethods;

	AnalyticsAppsFlyerManager analyticsAppsFlyerManager;

	DatabaseProvider databaseProvider;

	AuthenticationManager authenticationManager;

	UIPrefs uiPrefs;

	BraintreePaymentService braintreePaymentService;

	SecureUserInfoManager secureUserInfoManager;

	TicketService ticketService;

	private final BrivivelTagManager tagManager;

	private Context context;

	/**
	 * Set by the first successful getClientToken call and returned from then on without any expiry
	 * inside this instance.
	 */
	private String clientToken;

	boolean googlePayEnabled;

	/**
	 * Built once in the constructor, so every list that includes Google Pay holds this same object
	 * with its fixed UUID.
	 */
	private final PaymentMethodPresentationDetails androidPayMethod;

	/**
	 * Starts false; while it holds true, fetchOrderReceipt fails with OrderReceiptAPIFails without
	 * asking for a receipt. setBreakSecondApiReceipt replaces the subject itself, so anyone
	 * holding the old subject no longer affects this check.
	 */
	private BehaviorSubject<Boolean> breakSecondApiReceipt = BehaviorSubject.createDefault(false);

	@Inject
    public BraintreePaymentManager(
            @ApplicationContext Context context, SecureUserInfoManager secureUserInfoManager, CacheTicketManager cacheTicketManager,
            AnalyticsAppsFlyerManager analyticsAppsFlyerManager, DatabaseProvider databaseProvider, AuthenticationManager authenticationManager,
            UIPrefs uiPrefs, BraintreePaymentService braintreePaymentService, TicketService ticketService,
            BrivivelTagManager tagManager) {
		// Must be assigned before createAndroidPayMethod runs at the end of the constructor, since
		// that reads a string through it.
		this.context = context;
		this.secureUserInfoManager = secureUserInfoManager;
		this.cacheTicketManager = cacheTicketManager;
		this.analyticsAppsFlyerManager = analyticsAppsFlyerManager;
		this.databaseProvider = databaseProvider;
		this.authenticationManager = authenticationManager;
		this.uiPrefs = uiPrefs;
		this.braintreePaymentService = braintreePaymentService;
		this.ticketService = ticketService;
        this.tagManager = tagManager;
		// The resource flags are read only here, so a change to them takes effect only in a new
		// instance.
		this.appsFlyerEnabled = context.getResources().getBoolean(R.bool.appsflyer_analytics_enabled);
		this.useFakeNonce = context.getResources().getBoolean(R.bool.secureapi_braintree_use_fake_nonce);
		this.googlePayEnabled = context.getResources().getBoolean(R.bool.braintree_google_pay_enabled);
		this.androidPayMethod = createAndroidPayMethod();
	}

    /**
     * Emits the cached list while it is valid; otherwise it blocks on getVault, so it must run off
     * the main thread. Vault entries are converted in vault order and Google Pay goes last when
     * activated, e.g. two cards with Google Pay on give [card1, card2, Google Pay]. The new list
     * replaces the cache before it is emitted.
     */
    private void fetchPaymentMethods(SingleEmitter<List<PaymentMethodPresentationDetails>> emitter) throws Exception {
        if (cachedPaymentMethods != null && cachedPaymentMethods.isValid()) {
			emitter.onSuccess(cachedPaymentMethods.getValue());
		} else {
			BaseHeaderResponse response = getVault();
            // A subscriber that left during the blocking call gets nothing, and the cache is not
            // refreshed either.
            if (!emitter.isDisposed()) {
                List<PaymentMethodPresentationDetails> result = null;
                // getVault() gives null when the call failed, which is no vault response either.
                if (!(response instanceof GetVaultResponse) || !response.success()) {
                    // A response that is not a GetVaultResponse, or whose success() is false, is
                    // reported the same way as no response at all.
                    emitter.onError(new Errors.RetrievePaymentMethodsError());
                } else {
                    GetVaultResponse paymentType = (GetVaultResponse) response;
                    List<PaymentMethodDetail> paymentMethods = paymentType.getPaymentMethods();
                    result = new ArrayList();
                    // A successful vault with no method list still yields a list, which stays
                    // empty unless Google Pay is added.
                    if (paymentMethods != null) {
                        for (PaymentMethodDetail paymentMethodDetail : paymentMethods) {
                            result.add(toPresentationDetails(paymentMethodDetail));
                        }
                    }
                    if (isAndroidPayActivated()) {
                        result.add(getAndroidPayMethod());
                    }
                    cachedPaymentMethods = new CachedValueWithExpiration<>(result);
                    emitter.onSuccess(result);
                }
            }
		}
	}

	/**
	 * Same cache-or-vault flow as fetchPaymentMethods, emitting the list through onNext; if the
	 * emitter was disposed during the vault call, the method ends with nothing emitted and the
	 * cache unchanged.
	 */
	private void fetchPaymentMethodsObservable(ObservableEmitter<List<PaymentMethodPresentationDetails>> observableEmitter) throws Exception {
		if (cachedPaymentMethods != null && cachedPaymentMethods.isValid()) {
			observableEmitter.onNext(cachedPaymentMethods.getValue());
		} else {
			BaseHeaderResponse response = getVault();
			if (observableEmitter.isDisposed()) return;

			List<PaymentMethodPresentationDetails> result = null;
			if (!(response instanceof GetVaultResponse) || !response.success()) {
				observableEmitter.onError(new Errors.RetrievePaymentMethodsError());
			} else {
				GetVaultResponse paymentType = (GetVaultResponse) response;
				List<PaymentMethodDetail> paymentMethods = paymentType.getPaymentMethods();
				result = new ArrayList<>();
				if (paymentMethods != null) {
					for (PaymentMethodDetail paymentMethodDetail : paymentMethods)
						result.add(toPresentationDetails(paymentMethodDetail));
				}

				if (isAndroidPayActivated())
					result.add(getAndroidPayMethod());

				cachedPaymentMethods = new CachedValueWithExpiration<>(result);
				observableEmitter.onNext(result);
			}
		}
	}

	/**
	 * The caller checks hasValue first; an entry with a null UUID never matches because the stored
	 * value is the receiver of equals.
	 */
	private static boolean matchesSelectedUuid(Optional<String> selectedUuid, PaymentMethodPresentationDetails pm) {
		return selectedUuid.getValue().equals(pm.getUUID());
	}

	private static boolean isUsable(PaymentMethodPresentationDetails p) {
		return !p.isExpired();
	}

	/**
	 * Picks, in order, the first entry whose UUID equals the stored selection, else the last
	 * unexpired entry, else the last entry. Example: for [A expired, B, C expired], a stored UUID
	 * of C gives C even though it is expired; no stored UUID, or an unknown one, gives B; if B
	 * were expired too, the result is C as the last entry.
	 */
	private static Optional<PaymentMethodPresentationDetails> selectPaymentMethod(
			List<PaymentMethodPresentationDetails> list,
			Optional<String> selectedUuid) throws Exception {

		if (!CollectionUtils.isEmpty(list)) {

			if (selectedUuid.hasValue()) {
				List<PaymentMethodPresentationDetails> selectedPaymentMethods = CollectionUtils.filter(list, p -> matchesSelectedUuid(selectedUuid, p));
				if (selectedPaymentMethods.size() > 0) {
					PaymentMethodPresentationDetails selectedPaymentMethod = CollectionUtils.first(selectedPaymentMethods);
					return new Optional<>(selectedPaymentMethod);
				}
			}

			// Google Pay is appended last and is never marked expired, so it wins this step
			// whenever it is activated and nothing matches the stored selection.
			PaymentMethodPresentationDetails lastUsablePaymentMethod = CollectionUtils.last(CollectionUtils.filter(list, BraintreePaymentManager::isUsable));
			if (lastUsablePaymentMethod != null)
				return new Optional<>(lastUsablePaymentMethod);
		}

		//If empty list, optional get value will return null
		return new Optional<>(CollectionUtils.last(list));
	}

	/**
	 * Blocks on the vaulted-nonce call. A non-empty nonce in a successful response is emitted. A
	 * response that has errors becomes IllegalStateException with the error id when there is one.
	 * Anything else, including a failed call or an empty nonce without errors, becomes
	 * IllegalArgumentException.
	 */
	private void fetchVaultedNonce(String customerUuid, String paymentMethodUuid, SingleEmitter<String> emitter) throws Exception {
		// Both UUIDs must be non-null, because isEmpty is called on them directly.
		if (customerUuid.isEmpty() || paymentMethodUuid.isEmpty()) {
			emitter.onError(new IllegalArgumentException("Customer uuid and/or payment method uuid can't be empty"));
		} else {
			GetVaultedPaymentTokenNonceQuery query = new GetVaultedPaymentTokenNonceQuery(customerUuid, paymentMethodUuid);
			GetVaultedPaymentTokenNonceResponse response = executeBraintreeCall(getBTService().getVaultedPaymentTokenNonce(query));
			if (response != null && response.success() && response.getNonce() != null && !response.getNonce().isEmpty())
				emitter.onSuccess(response.getNonce());
			else if (response != null && response.hasErrors()) {
				ErrorInfo errInfo = response.getErrorInfo();
				String error = "Response contains error";
				// e.g. an error id of 42 gives the message "Response contains error: 42".
				if (errInfo != null) error += ": " + errInfo.getId();
				emitter.onError(new IllegalStateException(error));
			} else
				emitter.onError(new IllegalArgumentException("No nonce in response"));
		}
	}

	/**
	 * Fills the request builder with the basket UUID and merchant reference, the stored customer
	 * UUID, the device data, the nonce and the billing address; it runs as the callback passed to
	 * TakeUnvaultedPaymentQuery.builder.
	 */
	private void applyTakeUnvaultedParams(Basket basket, String deviceData, String nonce, CustomerAddress billingAddress,
										 TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder builder) throws Exception {

		builder
				.basketUuid(basket.getBasketUuid())
				.customerUuid(secureUserInfoManager.getCustomerUUID())
				.deviceData(deviceData)
				.merchantReference(basket.getMerchantReference())
				.paymentMethodNonce(nonce)
				.billingAddress(billingAddress);
	}

	/**
	 * Blocks on the take-unvaulted-payment call for the current basket and emits the merchant
	 * reference the server returns. A failed call and a response without a reference both become
	 * PaymentFailedError. Callers reach it through takeUnvaultedPaymentAsync.
	 */
	private void takeUnvaultedPayment2(CustomerAddress billingAddress, String paymentNonce, String deviceData,
			SingleEmitter<String> emitter) throws Exception {

		// The billing address is changed in place, so afterwards the caller's instance carries the
		// stored first and last names.
		if (billingAddress != null) {
			billingAddress.setFirstName(secureUserInfoManager.getFirstName());
			billingAddress.setLastName(secureUserInfoManager.getLastName());
		}

		// The basket is read when the Single runs, not when it is created.
		Basket basket = cacheTicketManager.getCurrentBasket();
        String nonce = useFakeNonce ? "fake-android-pay-nonce" : paymentNonce;
		TakeUnvaultedPaymentQuery query = TakeUnvaultedPaymentQuery.builder((TakeUnvaultedPaymentQuery.TakeUnvaultedPaymentRequest.TakeUnvaultedPaymentRequestBuilder builder) ->
				applyTakeUnvaultedParams(basket, deviceData, nonce, billingAddress, builder)
		).build();

		TakeUnvaultedPaymentResponse response = executeBraintreeCall(getTicketService().takeUnvaultedPayment(query));
		if (response != null) {
			String merchantReference = response.getMerchantReference();
			if (merchantReference != null)
				emitter.onSuccess(merchantReference);
			else
				emitter.onError(new Errors.PaymentFailedError());
		} else
			emitter.onError(new Errors.PaymentFailedError());
	}

	/**
	 * Runs once the selected method is resolved. When nothing could be selected, Google Pay's UUID
	 * is stored as the selection. The emitter completes in both cases.
	 */
	private void onGooglePaySetupComplete(CompletableEmitter emitter, Optional<PaymentMethodPresentationDetails> selectedPaymentMethod) throws Exception {
        tagManager.logEvent("cnp_google_pay_setup");
		if (!selectedPaymentMethod.hasValue()) {
            tagManager.logEvent("cnp_google_pay_available");
			saveSelectedPaymentMethod(getAndroidPayMethod().getUUID());
		}
		emitter.onComplete();
	}

	/**
	 * Logs the not-supported event and passes the original error on to the Completable.
	 */
	private void onGooglePaySetupError(CompletableEmitter emitter, Throwable t) throws Exception {
        tagManager.logEvent("cnp_google_pay_not_supported");
		emitter.onError(t);
	}

	/**
	 * The activation flag is stored and the cached list dropped before the payment methods are
	 * read, so the list is rebuilt with or without the Google Pay entry.
	 */
	private void setupAndroidPay(boolean googlePayAvailable, boolean braintreeEnabled, CompletableEmitter emitter) throws Exception {
		secureUserInfoManager.setAndroidPayActivated(googlePayAvailable);
		cachedPaymentMethods = null;
		// With Braintree disabled, the Completable completes at once, and neither the list fetch
		// nor the Google Pay setup events happen; the activation flag is still stored.
		if (braintreeEnabled)
			getSelectedPaymentMethod().H(Schedulers.io()).w(AndroidSchedulers.mainThread())
					.subscribe(p -> onGooglePaySetupComplete(emitter, p),
							t -> onGooglePaySetupError(emitter, t));
		else
			emitter.onComplete();
	}

	/**
	 * Maps a vault entry to display fields. Credit and debit cards share CARD and carry the
	 * cardholder name, masked number, expiry and a brand icon; PayPal carries the account email. A
	 * null payment type yields an entry with every field at its default, including a null UUID and
	 * type.
	 */
	private PaymentMethodPresentationDetails toPresentationDetails(PaymentMethodDetail pm) {
		PaymentMethodPresentationDetails.PaymentMethodPresentationDetailsBuilder builder = PaymentMethodPresentationDetails.builder();
        PaymentMethodDetail.PaymentType paymentType = pm.getPaymentType();
        if (paymentType != null) {
            if (paymentType.equals(PaymentMethodDetail.PaymentType.CreditCard) || paymentType.equals(PaymentMethodDetail.PaymentType.DebitCard)) {
                builder.paymentType(PaymentMethodPresentationDetails.PaymentType.CARD);
                CreditCardDetails cc = pm.getCreditCardDetail();
                if (cc != null) {
                    builder.primaryText(cc.getCardholderName());

                    CreditCardDetails.CreditCardType creditCardTypeEnum = cc.getCardTypeEnum();
                    if (creditCardTypeEnum != null) {
                        if (creditCardTypeEnum.equals(CreditCardDetails.CreditCardType.MasterCard)) {
                            builder.imageRes(R.drawable.ic_master_card);
                            builder.imageDescriptionRes(R.string.master_card);
                        } else if (creditCardTypeEnum.equals(CreditCardDetails.CreditCardType.Visa)) {
                            builder.imageRes(R.drawable.ic_visa_card);
                            builder.imageDescriptionRes(R.string.visa_card);
                        }
                    } else {
                        // A missing card brand falls back to the generic card icon and label.
                        builder.imageRes(R.drawable.ic_card);
                        builder.imageDescriptionRes(R.string.card);
                    }

                    builder.secondaryText(cc.getMaskedNumber());
                    builder.expired(cc.isExpired());
                }
            } else if (paymentType.equals(PaymentMethodDetail.PaymentType.Paypal)) {
                builder.paymentType(PaymentMethodPresentationDetails.PaymentType.PAYPAL);
                builder.imageRes(R.drawable.ic_paypal_card);
                builder.imageDescriptionRes(R.string.paypal);
                builder.primaryText(pm.getEmailAddress());
            }
            // The UUID is copied for every non-null type, including types that match neither
            // branch above.
            builder.UUID(pm.getPaymentMethodUuid());
        }

		return builder.build();
	}

    /**
     * Never returns null: a failed call becomes an error response through nullToErrorResponse.
     */
    private TicketsResponse storePaymentMethodInVault(StorePaymentMethodInVaultQuery query) {
        BraintreePaymentService service = getBTService();
        Call<TicketsResponse> call = service.storePaymentMethodInVault(query);
        return nullToErrorResponse(executeBraintreeCall(call));
    }

    // Helper method for isReadyToPay request
	private static JSONObject getBaseCardPaymentMethod() throws JSONException {
		// Builds the CARD entry of a Google Pay API request: the allowed auth methods and card
		// networks come from Constants, and a full billing address is required.
		JSONObject cardPaymentMethod = new JSONObject();
		cardPaymentMethod.put("type", "CARD");

		// Optionally, you can add billing address/phone number associated with a CARD payment method.
		JSONObject cardParameters = new JSONObject();
		cardParameters.put("allowedAuthMethods", new JSONArray(Constants.SUPPORTED_METHODS));
		cardParameters.put("allowedCardNetworks", new JSONArray(Constants.SUPPORTED_NETWORKS));
		cardParameters.put("billingAddressRequired", true);

		JSONObject billingAddressParameters = new JSONObject();
		billingAddressParameters.put("format", "FULL");

		cardParameters.put("billingAddressParameters", billingAddressParameters);
		cardPaymentMethod.put("parameters", cardParameters);
		return cardPaymentMethod;
	}

	/**
	 * Result shape: apiVersion 2, apiVersionMinor 0, and allowedPaymentMethods holding the single
	 * card method. It returns null if any JSON step throws, so callers must check for null.
	 */
	public static JSONObject getIsReadyToPayRequest() {
		try {
			JSONObject isReadyToPayRequest = getBaseRequest();
			isReadyToPayRequest.put(
					"allowedPaymentMethods",
					new JSONArray().put(getBaseCardPaymentMethod()));

			return isReadyToPayRequest;

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The substitute carries one custom error with a null id and the localized generic failure
	 * text.
	 */
	private TicketsResponse nullToErrorResponse(TicketsResponse response) {
		if (response == null) {
			response = new TicketsResponse();
			response.setCustomErrors(Collections.singletonList(new ErrorInfo(null, context.getString(R.string.error_something_went_wrong))));
		}
		return response;
	}

	/**
	 * Saves the merchant reference as pending first, so it is kept if the receipt never arrives.
	 * An order with no items emits "Order fully refunded", and an order with a number that passes
	 * validateOrder emits that number. Any other successful receipt, or an unsuccessful one,
	 * deletes the pending reference and fails with OrderReceiptAPIFails. A null receipt keeps the
	 * pending reference and fails with InternetConnectionError.
	 */
	private void fetchOrderReceipt(String mRef, ObservableEmitter<String> observableEmitter) throws Exception {
		databaseProvider.savePendingMerchantReference(mRef);
		// Either the runtime switch or the resource flag forces the failure before any receipt
		// request and leaves the pending reference saved.
		if (breakSecondApiReceipt.getValue() || context.getResources().getBoolean(R.bool.secureapi_braintree_simulate_receipt_fail)) {
			observableEmitter.onError(new Errors.OrderReceiptAPIFails());
		} else {
			// Blocking call, made when the Observable is subscribed.
			TicketsResponse receipt = cacheTicketManager.getMobileOrderReceipt(mRef);

			if (receipt != null) {
				if (receipt.success() && receipt instanceof GetMobileOrderReceiptResponse) {
					GetMobileOrderReceiptResponse getMobileOrderReceiptResponse = (GetMobileOrderReceiptResponse) receipt;
					Order order = getMobileOrderReceiptResponse.getOrder();
					// The empty-items check comes before the order-number check, so an order with
					// no items counts as fully refunded even if it has a number.
					if (order != null && (order.getOrderItems() == null || order.getOrderItems().isEmpty())) {
						tagManager.logEvent("braintree_order_fully_refund", null);
						observableEmitter.onNext("Order fully refunded");
						observableEmitter.onComplete();
					} else if (order != null && !TextUtils.isEmpty(order.getOrderNumber()) && order.validateOrder()) {
                        tagManager.logEvent("braintree_order_with_number", null);
                        observableEmitter.onNext(order.getOrderNumber());
                        observableEmitter.onComplete();
					} else {
						databaseProvider.deletePendingMerchantReference(mRef);
						tagManager.logEvent("braintree_order_api_failed", null);
						observableEmitter.onError(new Errors.OrderReceiptAPIFails());
					}
				} else {
					databaseProvider.deletePendingMerchantReference(mRef);
                    tagManager.logEvent("braintree_order_api_failed", null);
					observableEmitter.onError(new Errors.OrderReceiptAPIFails());
				}
			} else {
				tagManager.logEvent("braintree_order_internet_connection_error", null);
				observableEmitter.onError(new Errors.InternetConnectionError());
			}
		}
	}

	/**
	 * Reads the basket totals for the AppsFlyer event before the basket is cleared below; then it
	 * removes the pending reference that fetchOrderReceipt saved.
	 */
	private void onPurchaseComplete(String merchantRefference) throws Exception {
		if (appsFlyerEnabled) {
			double totalPrice = cacheTicketManager.getBasketItemsTotalPrice();
			int totalCount = cacheTicketManager.getBasketItemsTotalCount();
			this.tagManager.logEvent("braintree_order_purchase_confirmation", null);
			String eventType = "purchaseConfirmation";
			AnalyticsAppsFlyerManager.AppsFlyerTagBuilder purchaseConfirmationTag = AnalyticsAppsFlyerManager.AppsFlyerTagBuilder.builder()
					.ticketCount(totalCount)
					.transactionValue(totalPrice)
					.build();
			analyticsAppsFlyerManager.trackEvent(eventType, purchaseConfirmationTag);
		}
		// Must follow the totals read above, since clearing would make them empty.
		cacheTicketManager.clearBasket();
		databaseProvider.deletePendingMerchantReference(merchantRefference);
	}

	/**
	 * Only OrderReceiptAPIFails clears the basket; an InternetConnectionError keeps both the
	 * basket and the pending merchant reference.
	 */
	private void onPurchaseError(Throwable t) throws Exception {
		if (t instanceof Errors.OrderReceiptAPIFails) {
			tagManager.logEvent("braintree_order_api_failed", null);
			cacheTicketManager.clearBasket();
		}
	}

	/**
	 * Runs the Retrofit call synchronously on the calling thread. The body is returned only for a
	 * successful HTTP status with a non-null body. An unsuccessful status, a null body or any
	 * thrown exception is logged and gives null, so callers cannot tell these failures apart. On
	 * the Android main thread, the network exception is also caught here and gives null.
	 */
	public <T> T executeBraintreeCall(Call<T> call) {
		try {
			Response<T> resp = call.execute();
			if (!resp.isSuccessful() || resp.body() == null) //call wasn't successful
				CLog.w(className, "Braintree call not successful: " + resp.d());
			else
				return resp.body();
		} catch (Exception ex) {
			CLog.CLe(className, "Braintree call returned exception", ex);
		}
		return null;
	}

	/**
	 * Deferred: the basket, the names and the payment call are used only once the Single is
	 * subscribed.
	 */
	public Single<String> takeUnvaultedPaymentAsync(String paymentNonce, String deviceData,
			CustomerAddress billingAddress) {

		return Single.create((SingleEmitter<String> emitter)
				-> this.takeUnvaultedPayment2(billingAddress, paymentNonce, deviceData, emitter)
		).H(Schedulers.io());
	}

	/**
	 * The available flag is stored whether or not braintreeEnabled is true.
	 */
	public Completable activateAndroidPay(boolean available, boolean braintreeEnabled) {
		return Completable.create(emitter ->
				setupAndroidPay(available, braintreeEnabled, emitter)).v(AndroidSchedulers.mainThread());
	}

	/**
	 * Blocking. The customer UUID is read from secure storage at call time, and the result is
	 * never null.
	 */
	public TicketsResponse storePaymentMethod(String deviceData, String paymentMethodNonce, CustomerAddress billingAddress,
			String emailAddress, String cardholderName, StorePaymentMethodInVaultQuery.PaymentMethodType type) {
		StorePaymentMethodInVaultQuery query = new StorePaymentMethodInVaultQuery.Builder()
				.setCustomerUuid(secureUserInfoManager.getCustomerUUID())
				.setBillingAddress(billingAddress)
				.setDeviceData(deviceData)
				.setPaymentMethodNonce(paymentMethodNonce)
				.setEmailAddress(emailAddress)
				.setCardholderName(cardholderName)
				.setPaymentMethodType(type)
				.build();

		return storePaymentMethodInVault(query);
	}

	/**
	 * Dropping the cache makes the next read fetch the vault again instead of only reselecting
	 * from the old list.
	 */
	public void saveSelectedPaymentMethod(String uuid) {
		secureUserInfoManager.saveSelectedPaymentMethod(uuid);
		cachedPaymentMethods = null;
	}

	/**
	 * Returns the cached token when there is one. Otherwise it needs a stored customer UUID and
	 * blocks on the token call; on success, a non-empty token is stored on the application object
	 * along with the current time. Without a customer UUID, or when the call fails, it returns an
	 * empty string and leaves the field null, so the next call tries again.
	 */
	public String getClientToken() {
		if (clientToken != null) return clientToken;
		String customerUuid = secureUserInfoManager.getCustomerUUID();
		if (!Utils.isNullOrEmptyString(customerUuid)) {
			// The query is built with null; the customer UUID is only checked for presence above.
			GetClientTokenQuery query = new GetClientTokenQuery(null);
			BraintreePaymentService service = getBTService();
			Call<GetClientTokenResponse> call = service.getClientToken(query);
			GetClientTokenResponse response = executeBraintreeCall(call);
			if (response != null && response.success()) {
				clientToken = response.getClientToken();
				if (!Utils.isNullOrEmptyString(clientToken)) {
					SCApplication.getInstance().setBTToken(clientToken);
					SCApplication.getInstance().setLastValidBtTokenTime(System.currentTimeMillis());
				}
                tagManager.logEvent("braintree_get_client_token_success", null);
				return clientToken;
			}
		}
        tagManager.logEvent("braintree_get_client_token_empty", null);
		return "";
	}

	/**
	 * Without a customer UUID no request is made; that and a failed call give null.
	 */
	public BaseHeaderResponse getVault() {
		GetVaultResponse response = null;
		String customerUuid = secureUserInfoManager.getCustomerUUID();
		if (!Utils.isNullOrEmptyString(customerUuid)) {
			GetVaultQuery query = new GetVaultQuery(customerUuid);
			BraintreePaymentService service = getBTService();
			Call<GetVaultResponse> call = service.getVault(query);
			response = executeBraintreeCall(call);
		}
		return response;
	}

	/**
	 * Fixed GOOGLE_PAY entry whose expired flag stays false, so every expiry check treats it as
	 * usable.
	 */
	PaymentMethodPresentationDetails createAndroidPayMethod() {
		return PaymentMethodPresentationDetails.builder()
				.paymentType(PaymentMethodPresentationDetails.PaymentType.GOOGLE_PAY)
				.UUID("GOOGLE_PAY_UUID")
				.imageRes(R.drawable.ic_android_pay)
				.imageDescriptionRes(R.string.apple_pay)
				.primaryText(context.getString(R.string.apple_pay))
				.secondaryText("")
				.build();
	}

	public PaymentMethodPresentationDetails getAndroidPayMethod() {
		return androidPayMethod;
	}

	public BraintreePaymentService getBTService() {
		return braintreePaymentService;
	}

	public BehaviorSubject<Boolean> getBreakSecondApiReceipt() {
		return breakSecondApiReceipt;
	}

	/**
	 * Each subscription checks the cache and may block on the vault call on the subscribing
	 * thread.
	 */
	public Single<List<PaymentMethodPresentationDetails>> getPaymentMethods() {
		return Single.create(this::fetchPaymentMethods);
	}

	public Observable<List<PaymentMethodPresentationDetails>> getPaymentMethodsObservable() {
		return Observable.create(this::fetchPaymentMethodsObservable);
	}

	/**
	 * Blocking. Success is judged by the HTTP status alone, not by the TicketsResponse body, and
	 * only a success drops the cached list.
	 */
	public boolean deletePaymentMethod(String uuid) {
		DeletePaymentMethodQuery query = new DeletePaymentMethodQuery(uuid);
		BraintreePaymentService service = getBTService();
		Call<TicketsResponse> call = service.deletePaymentMethod(query);

		try {
			Response<TicketsResponse> response = call.execute();
			if (response != null && response.isSuccessful()) {
				clearCachedPaymentMethods();
				return true;
			}
		} catch (Exception ex) {
			CLog.CLe(className, ex.getMessage(), ex);
		}
		return false;
	}

	/**
	 * Turns the single-value receipt stream into a Single: its value is the order number or the
	 * refund text, and its error is OrderReceiptAPIFails or InternetConnectionError.
	 * onPurchaseComplete and onPurchaseError are attached to that stream.
	 */
	public Single<String> confirmPurchase(String paymentRef) {
		return Single.fromObservable(
				Observable.create((ObservableEmitter<String> emitter) -> fetchOrderReceipt(paymentRef, emitter))
						.E0(Schedulers.io())
						.u(() -> onPurchaseComplete(paymentRef))
						.x(t -> onPurchaseError(t))
        );
	}

	/**
	 * True when at least one entry is unexpired; an activated Google Pay entry alone is enough to
	 * make it true.
	 */
	private static Boolean hasUnexpiredMethods(List<PaymentMethodPresentationDetails> paymentMethodDetails) throws Exception {
		return !CollectionUtils.isEmpty(CollectionUtils.filter(paymentMethodDetails, BraintreePaymentManager::isNotExpired));
	}

	private static boolean isNotExpired(PaymentMethodPresentationDetails p) {
		return !p.isExpired();
	}

	/**
	 * Version fields shared by the Google Pay API request objects.
	 */
	private static JSONObject getBaseRequest() throws JSONException {
		return new JSONObject()
				.put("apiVersion", 2)
				.put("apiVersionMinor", 0);
	}

	/**
	 * Reads the stored selection at each subscription, not when the Single is created, and never
	 * errors; an empty or null value becomes an Optional holding null.
	 */
	private Single<Optional<String>> getSelectedPaymentMethodUUID() {
		return new Single<Optional<String>>() {
			@Override
			protected void subscribeActual(SingleObserver<? super Optional<String>> singleObserver) {
				String uuid = secureUserInfoManager.getSelectedPaymentMethodUUID();
				if (!TextUtils.isEmpty(uuid))
					singleObserver.onSuccess(new Optional<>(uuid));
				else
					singleObserver.onSuccess(new Optional<>(null));
			}
		};
	}

	/**
	 * Combines the cached or freshly fetched list with the stored selection through
	 * selectPaymentMethod; if the list fetch fails, the whole Single fails.
	 */
	public Single<Optional<PaymentMethodPresentationDetails>> getSelectedPaymentMethod() {
		return getPaymentMethods().zipWith(getSelectedPaymentMethodUUID(), BraintreePaymentManager::selectPaymentMethod);
	}

	public TicketService getTicketService() {
		return ticketService;
	}

	public boolean isAndroidPayActivated() {
		return secureUserInfoManager.isAndroidPayActivated();
	}

	public void setBreakSecondApiReceipt(BehaviorSubject<Boolean> breakSecondApiReceipt) {
		this.breakSecondApiReceipt = breakSecondApiReceipt;
	}

	public Single<String> getVaultedPaymentNonce(String customerUuid, String paymentMethodUuid) {
		return Single.create(
				emitter -> fetchVaultedNonce(customerUuid, paymentMethodUuid, emitter));
	}

	public Single<Boolean> hasUnexpiredPaymentMethods() {
		return getPaymentMethods().v(BraintreePaymentManager::hasUnexpiredMethods);
	}

	public void clearCachedPaymentMethods() {
		cachedPaymentMethods = null;
	}

	/**
	 * Lombok generates the accessors, equals and hashCode, and the builder; fields left unset on
	 * the builder keep Java defaults (null, 0, false).
	 */
	@Data
	@Builder
	public static class PaymentMethodPresentationDetails {
		private PaymentType paymentType;
		private int imageDescriptionRes;
		private int imageRes;
		private String primaryText;
		private String secondaryText;
		private String UUID;
		private boolean expired;

		/**
		 * Maps the type to an analytics label, with FREE falling through to "none". paymentType
		 * must be set, because a switch on a null enum throws NullPointerException.
		 */
		public String getTypeForAnalitycs() {
			switch (paymentType) {
				case CARD: return "card";
				case GOOGLE_PAY: return "androidpay";
				case PAYPAL: return "paypal";
				default:
					return "none";
			}
		}

		public enum PaymentType {CARD, PAYPAL, GOOGLE_PAY, FREE}
	}
}
