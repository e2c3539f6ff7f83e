/*
 * Runs the checkout screen: it loads the grouped basket, draws its tickets, discounts and payment
 * method, applies and removes discount codes, changes ticket counts and starts payment. The loaded
 * basket is cached in basketUI and the chosen method in selectedPaymentMethod. The first bind
 * loads the basket, later binds redraw from that cache, and every bind subscribes again to
 * basket-state changes that drive the refresh banner. Ticket changes and the saved-method read run
 * on the io scheduler and report back on the main thread, and every view update goes through
 * dispatchViewChange. The Google Pay branch of selectPaymentType and the analytics bundles read
 * the cached prices, so they expect the basket to have loaded.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.core.model.tickets.BundleDiscountSettings;
import com.brivivel.core.utils.CrashlyticsLogger;
import com.brivivel.sydera.R;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.BasketErrorCode;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.PaymentMethodItem;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.mvp.BasePresenter;
import com.brivivel.sydera.logic.mvp.EmptyViewState;
import com.brivivel.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase;
import com.brivivel.sydera.logic.usecase.basket.DiscountCodeWithSaving;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.BasketUI;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.GroupedBasketItems;
import com.brivivel.sydera.logic.usecase.basket.RefreshBasketUseCase;
import com.brivivel.sydera.logic.usecase.basket.RemoveDiscountCodeUseCase;
import com.brivivel.sydera.logic.usecase.basket.RemoveDiscountResult;
import com.brivivel.sydera.model.common.ResponseErrorMessage;
import com.brivivel.sydera.model.customeraccount.CustomerAddress;
import com.brivivel.sydera.model.errorcodes.ErrorCodes;
import com.brivivel.sydera.model.tickets.discounts.DiscountCode;
import com.brivivel.sydera.utils.reactive.Optional;
import com.brivivel.sydera.views.buy.BasketState;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.payment.maincheckout.BoughtTicketCardListener.TicketAddedObserver;
import com.brivivel.sydera.views.buy.payment.maincheckout.BoughtTicketCardListener.TicketRemovedObserver;
import com.brivivel.sydera.views.buy.takepayment.PaymentMethod;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class MainCheckoutPresenter extends BasePresenter<MainCheckoutPresenter.MainCheckoutView, EmptyViewState> {
    public static final String TAG = MainCheckoutPresenter.class.getSimpleName();

    @Inject
    BrivivelTagManager brivivelTagManager;
    @Inject
    SecureUserInfoManager secureUserInfoManager;
    @Inject
    CacheTicketManager cacheTicketManager;
    @Inject
    ErrorManager errorManager;
    @Inject
    TakePaymentRepository takePaymentRepository;
    @Inject
    GetBasketItemsGroupedUseCase getBasketItemsGroupedUseCase;
    @Inject
    RemoveDiscountCodeUseCase removeDiscountCodeUseCase;
    @Inject
    ApplyDiscountCodeUseCase applyDiscountCodeUseCase;
    @Inject
    RefreshBasketUseCase refreshBasketUseCase;
    @Inject
    AnalyticsAppsFlyerManager appsFlyerManager;
    @Inject
    FeatureFlagManager featureFlagManager;
    @Inject
    FirebaseAnalyticsCachePrefs firebaseAnalyticsCachePrefs;

    /**
     * Held apart from the shared disposables so it can be dropped in unbind and set up again on
     * each bind.
     */
    private Disposable basketStateSubscription;
    /**
     * Last loaded basket; it stays null until the first onNext.
     */
    private BasketUI basketUI;
    /**
     * Payment method shown on screen; null until the saved method has been read.
     */
    private PaymentMethodItem selectedPaymentMethod;
    /**
     * Gets the grouped tickets after each basket load, and gets them once straight away if it is
     * set while a basket is already cached.
     */
    @Nullable
    private OnBasketItemsLoadedListener onBasketItemsLoadedListener;

    /**
     * The application context must be an SCApplication; any other application type fails the cast
     * here, before injection.
     */
    public MainCheckoutPresenter(@NonNull Context rootContext) {
        ((SCApplication) rootContext.getApplicationContext()).getAppComponents().inject(this);
    }

    @NonNull
    @Override
    protected EmptyViewState createInitialViewState() {
        // Nothing is kept in view state; the basket and the chosen method live in fields and
        // outlive rebinds.
        return new EmptyViewState();
    }

    @Override
    public void bindView(@NonNull MainCheckoutView view, @Nullable EmptyViewState savedState) {
        super.bindView(view, savedState);
        // A view bound again (back from another screen) is a new one, without the list.
        dispatchViewChange(v -> v.setupTicketList(false));
        // Subscribes on every bind; unbinding disposes the subscription, so a view that is bound
        // again does not add a second observer.
        observeBasketState();
        // Later binds show the cached basketUI instead of loading again.
        if (basketUI != null) {
            // Redraws the cached basket and then reads the saved method again, which is also what
            // enables the payment buttons on this path.
            showBasket(basketUI);
            getSelectedPaymentMethodAndUpdateUI();
        }
    }

    @Override
    public void onFirstBind(@Nullable EmptyViewState savedState) {
        // Later binds rely on the single subscription started here to keep basketUI current; they
        // never load the basket again.
        super.onFirstBind(savedState);
        // Runs only on the first bind.
        loadBasket();
    }

    @Override
    public void clearUnbindDisposables() {
        super.clearUnbindDisposables();
        disposeBasketStateObserver();
    }

    @Override
    protected void disposeCompositeDisposable() {
        super.disposeCompositeDisposable();
        // The use cases belong to this presenter, so they are disposed here along with it.
        removeDiscountCodeUseCase.dispose();
        applyDiscountCodeUseCase.dispose();
        getBasketItemsGroupedUseCase.dispose();
        refreshBasketUseCase.dispose();
    }

    public void setOnBasketItemsLoadedListener(@Nullable OnBasketItemsLoadedListener listener) {
        // Passing null stops the callbacks; a listener set after the basket has loaded gets the
        // cached grouped tickets at once.
        onBasketItemsLoadedListener = listener;
        if (listener != null && basketUI != null) {
            listener.onBasketItemsLoaded(basketUI.getGroupedTickets());
        }
    }

    /**
     * Starts payment with the method on screen: a free basket pays with the zero-cost method, a
     * saved card or PayPal account pays with its UUID, and Google Pay first asks Google Pay for a
     * token (request code 4001, see onGooglePayReady).
     */
    public void selectPaymentType(@NonNull PaymentMethodItem.PaymentType paymentType) {
        if (paymentType == PaymentMethodItem.PaymentType.FREE) {
            // A free basket skips the saved-method check and the pay-now event, and pays with the
            // zero-cost method, which needs no UUID.
            dispatchViewChange(view -> view.startTakePayment(PaymentMethod.BpsPaymentMethod.ZeroCost.instance, getPaymentSuccessfulEventTag()));
        } else if (paymentType == PaymentMethodItem.PaymentType.GOOGLE_PAY) {
            // The price is read straight from basketUI, so the basket must be loaded; for example,
            // a discounted price of 7.5 is sent as "7.50".
            final String totalPrice = String.format(Locale.UK, "%.2f", basketUI.getDiscountedPrice());
            dispatchViewChange(view -> view.startGooglePayment(totalPrice, 4001, getPaymentSuccessfulEventTag()));
        } else if (selectedPaymentMethod != null && selectedPaymentMethod.getUuid() != null) {
            final String paymentUuid = selectedPaymentMethod.getUuid();
            // Only saved cards and PayPal log the pay-now event; free and Google Pay payments do
            // not.
            brivivelTagManager.logEvent("payNowCheckoutClickEvent", null);
            // The type passed in, not the stored item, decides between PayPal and card; any type
            // other than PAYPAL becomes an existing-card payment with the same UUID.
            final PaymentMethod method = paymentType == PaymentMethodItem.PaymentType.PAYPAL
                    ? new PaymentMethod.BraintreePaymentMethod.PayPal(paymentUuid)
                    : new PaymentMethod.BpsPaymentMethod.ExistingCard(paymentUuid);
            dispatchViewChange(view -> view.startTakePayment(method, getPaymentSuccessfulEventTag()));
        } else {
            // Reached when the saved method has not been read yet, was empty, or has no UUID.
            dispatchViewChange(view -> view.showPaymentMethodErrorRes(R.string.unexpected_error));
        }
    }

    /**
     * Called with what Google Pay returned for request 4001. A missing token or billing address
     * means Google Pay gave nothing to pay with, so no payment starts.
     */
    public void onGooglePayReady(@Nullable String paymentToken, @Nullable CustomerAddress billingAddress, @Nullable Boolean scaRequired) {
        // Either value missing blocks the payment and shows unexpected_error in the payment-method
        // area.
        if (paymentToken == null || billingAddress == null) {
            dispatchViewChange(view -> view.showPaymentMethodErrorRes(R.string.unexpected_error));
            return;
        }
        // A null scaRequired is passed on as true; only an explicit false turns the flag off.
        final PaymentMethod method = new PaymentMethod.BpsPaymentMethod.GooglePay(paymentToken, billingAddress, scaRequired == null || scaRequired);
        dispatchViewChange(view -> view.startTakePayment(method, getPaymentSuccessfulEventTag()));
    }

    /**
     * Tag sent once the payment succeeds. Needs basketUI to be loaded. Prices use Locale.UK so
     * that, for example, 12.5 always formats as "12.50" with a dot.
     */
    @NonNull
    public Bundle getPaymentSuccessfulEventTag() {
        Bundle tag = new Bundle();
        // With no basket loaded, the caller gets an empty Bundle, never null.
        if (basketUI == null) {
            return tag;
        }
        List<DiscountCode> discountCodes = basketUI.getAllAppliedDiscounts();
        StringBuilder discountCodesString = new StringBuilder();
        StringBuilder discountTypesString = new StringBuilder();
        // Null codes are skipped, and a comma goes only before the second and later entries. Codes
        // A and B with types X and Y give "A,B" and "X,Y", in matching order.
        for (DiscountCode code : discountCodes) {
            if (code == null) continue;
            if (discountCodesString.length() > 0) {
                discountCodesString.append(",");
                discountTypesString.append(",");
            }
            discountCodesString.append(code.getDiscountCode());
            discountTypesString.append(code.getDiscountType());
        }
        tag.putString("discountTypes", discountTypesString.toString());
        tag.putString("discountCodes", discountCodesString.toString());
        // The count is the list size with nulls included: a list of A and null gives "A" above but
        // a count of "2".
        tag.putString("discountCount", discountCodes.size() + "");
        tag.putString("priceBeforeDiscount", String.format(Locale.UK, "%.2f", basketUI.getPriceBeforeDiscount()));
        tag.putString("discountedPrice", String.format(Locale.UK, "%.2f", basketUI.getDiscountedPrice()));
        // Present only once selectedPaymentMethod is set; for a free basket that is the FREE item.
        if (selectedPaymentMethod != null) {
            tag.putString("paymentMethod", selectedPaymentMethod.getTypeForAnalytics());
        }
        return tag;
    }

    /**
     * Purchase values for the ecommerce events: the price paid ("value") and the applied codes
     * ("coupon").
     */
    @NonNull
    public Bundle getFirebasePurchaseEventData() {
        Bundle bundle = new Bundle();
        // The currency is always GBP; value and coupon are added only once the basket is loaded.
        bundle.putString("currency", "GBP");
        if (basketUI != null) {
            // Stored as a raw float, unlike the two-decimal strings in
            // getPaymentSuccessfulEventTag.
            bundle.putFloat("value", basketUI.getDiscountedPrice());
            StringBuilder coupon = new StringBuilder();
            for (DiscountCode code : basketUI.getAllAppliedDiscounts()) {
                if (code == null) continue;
                // Same joining rule as the success tag: nulls are skipped and commas go only
                // between codes.
                if (coupon.length() > 0) coupon.append(",");
                coupon.append(code.getDiscountCode());
            }
            bundle.putString("coupon", coupon.toString());
        }
        return bundle;
    }

    public void trackSelectMultiBuyBox(@NonNull GroupedBasketItems basketItem, @Nullable BundleDiscountSettings discount) {
        brivivelTagManager.logEvent("cnp_multibuy_box", null);
    }

    public void trackSelectMultiBuyStepper(@NonNull GroupedBasketItems basketItem) {
        brivivelTagManager.logEvent("cnp_multibuy_stepper", null);
    }

    private void loadBasket() {
        // Each basket the stream emits replaces the cache and redraws the screen; onComplete does
        // nothing.
        getBasketItemsGroupedUseCase.execute(new DisposableObserver<BasketUI>() {

            @Override
            public void onNext(@NonNull BasketUI basketUI) {
                onBasketLoaded(basketUI);
            }

            @Override
            public void onComplete() {

            }

            // called when the subscription starts
            @Override
            protected void onStart() {
                super.onStart();
                // The buttons stay disabled from subscription until a payment method is read for
                // the loaded basket.
                dispatchViewChange(view -> view.setPaymentButtonsEnabled(false));
            }

            public void onBasketLoaded(BasketUI basketUI) {
                // The field is set before drawing, because getSelectedPaymentMethodAndUpdateUI
                // reads the field and not this argument.
                MainCheckoutPresenter.this.basketUI = basketUI;
                showBasket(basketUI);
                getSelectedPaymentMethodAndUpdateUI();
                if (onBasketItemsLoadedListener != null) {
                    onBasketItemsLoadedListener.onBasketItemsLoaded(basketUI.getGroupedTickets());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                CrashlyticsLogger.logException(e);
                // The buttons disabled in onStart are not enabled again on this path, and basketUI
                // keeps its last value.
                dispatchViewChange(view -> view.showMessageRes(R.string.unexpected_error));
            }
        }, kotlin.Unit.INSTANCE);
    }

    /**
     * showProgress is what the caller asks for; the refresh banner is hidden once the refresh
     * completes either way.
     */
    public void refreshBasket(boolean showProgress) {
        refreshBasketUseCase.dispose();
        refreshBasketUseCase.execute(new DisposableCompletableObserver() {
            // called when the subscription starts
            @Override
            protected void onStart() {
                super.onStart();
                if (showProgress) {
                    dispatchViewChange(view -> view.setPaymentButtonsEnabled(false));
                }
            }

            @Override
            public void onComplete() {
                Timber.i("refreshBasketUseCase, onComplete");
                // Success only hides the banner; nothing on this path enables the payment buttons.
                dispatchViewChange(view -> view.setRefreshBannerVisible(false));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Timber.e(e);
                CrashlyticsLogger.logException(e);
                // Failure enables the buttons even when showProgress left them on, and leaves the
                // refresh banner as it was.
                dispatchViewChange(view -> view.setPaymentButtonsEnabled(true));
            }
        }, kotlin.Unit.INSTANCE);
    }

    private void showBasket(BasketUI basketUI) {
        // A basket with no tickets closes the checkout; discounts and payment details are not
        // drawn.
        if (basketUI.getTicketsCount() == 0) {
            dispatchViewChange(MainCheckoutView::finishActivity);
        } else {
            dispatchViewChange(view -> {
                view.showTickets(basketUI.getGroupedTickets());
                view.showBasket(basketUI);
                // The discount row shows for any non-zero basket discount amount.
                view.setDiscountLayoutVisible(basketUI.getBasketDiscountAmount() != 0);
                // No further code can be entered while a basket-level discount code is applied.
                view.setDiscountCodeLayoutVisible(basketUI.getDiscountCodesCountWithoutBundle() == 0);
            });
        }
    }

    private void observeBasketState() {
        // Dropping any earlier subscription first keeps exactly one observer, even when bind runs
        // again without an unbind.
        disposeBasketStateObserver();
        basketStateSubscription = cacheTicketManager.getCurrentBasketStateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BasketState basketState) -> {
                    Timber.i("new basket state: %s", basketState.name());
                    switch (basketState) {
                        case NEEDS_REFRESH:
                            // NEEDS_REFRESH shows the banner, which the onComplete of
                            // refreshBasket or a later UP_TO_DATE hides again.
                            dispatchViewChange(view -> view.setRefreshBannerVisible(true));
                            break;
                        case CLEARED_ON_ERROR:
                            // A basket cleared on error only shows a message here; the banner is
                            // left as it was.
                            dispatchViewChange(view -> view.showMessageRes(R.string.basket_cleared_on_error_message));
                            break;
                        case UP_TO_DATE:
                            dispatchViewChange(view -> view.setRefreshBannerVisible(false));
                            break;
                        // Any other state leaves the banner as it is.
                        default:
                            break; // Do nothing
                    }
                }, (Throwable e) -> {
                    Timber.e(e, "in getting basketState");
                    CrashlyticsLogger.logException(e);
                });
    }

    private void disposeBasketStateObserver() {
        // Handles both the null seen before the first bind and a subscription that is already
        // disposed.
        if ((basketStateSubscription != null) && (!basketStateSubscription.isDisposed())) {
            basketStateSubscription.dispose();
        }
    }

    private void getSelectedPaymentMethodAndUpdateUI() {
        // A zero discounted price shows the FREE type and does not ask for a saved method; this
        // exact float comparison assumes the price is exactly 0.
        if (basketUI.getDiscountedPrice() == 0) {
            // The FREE item has empty texts and no UUID, so selectPaymentType has to route it by
            // type. It is replaced once a non-free basket reads the saved method.
            selectedPaymentMethod = new PaymentMethodItem(PaymentMethodItem.PaymentType.FREE, "", "", 0, 0, null, false);
            final Optional<PaymentMethodItem> free = new Optional<>(selectedPaymentMethod);
            dispatchViewChange(view -> {
                view.showPaymentMethod(free);
                view.setPaymentButtonsEnabled(true);
            });
        } else {
            // The saved method is read on the io scheduler and delivered on the main thread; the
            // subscription is kept in the shared disposables.
            getCompositeDisposable().add(takePaymentRepository.getSelectedPaymentMethod()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(paymentDetailsOptional -> {
                        // An empty result clears selectedPaymentMethod, so a later card or PayPal
                        // payment ends in unexpected_error.
                        selectedPaymentMethod = paymentDetailsOptional.hasValue() ? paymentDetailsOptional.getValue() : null;
                        dispatchViewChange(view -> {
                            view.showPaymentMethod(paymentDetailsOptional);
                            view.setPaymentButtonsEnabled(true);
                        });
                    }, throwable -> {
                        // On failure nothing enables the buttons, and selectedPaymentMethod keeps
                        // its previous value.
                        dispatchViewChange(view -> view.showMessageRes(R.string.no_internet_connection));
                    }));
        }
    }

    public void applyDiscountCode(@Nullable String discountCode) {
        // Null or blank input is refused before any call; for example, "  " trims to empty and
        // shows unexpected_error under the field.
        if (discountCode == null || discountCode.trim().isEmpty()) {
            dispatchViewChange(view -> view.showDiscountCodeErrorRes(R.string.unexpected_error));
            return;
        }
        applyDiscountCodeUseCase.execute(new DisposableSingleObserver<ApplyDiscountCodeUseCase.ApplyDiscountResults>() {
            @Override
            public void onSuccess(@NonNull ApplyDiscountCodeUseCase.ApplyDiscountResults value) {
                // On success the entry field is hidden; on failure the result code picks the
                // message shown.
                if (value.isSuccess()) {
                    dispatchViewChange(MainCheckoutView::hideDiscountCodeField);
                } else {
                    showDiscountError(value.getApplyCodeResult());
                }
                // The buttons come back after either outcome; only onError shows a general message
                // instead.
                dispatchViewChange(view -> view.setPaymentButtonsEnabled(true));
            }

            @Override
            protected void onStart() {
                super.onStart();
                dispatchViewChange(view -> view.setPaymentButtonsEnabled(false));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                CrashlyticsLogger.logException(e);
                dispatchViewChange(view -> {
                    view.showMessageRes(R.string.unexpected_error);
                    view.setPaymentButtonsEnabled(true);
                });
            }
        }, discountCode);
    }

    public void removeDiscountCode(@NonNull String discountCode) {
        // The code is passed through as given, with no blank check.
        removeDiscountCodeUseCase.execute(new DisposableSingleObserver<RemoveDiscountResult>() {
            @Override
            public void onSuccess(@NonNull RemoveDiscountResult value) {
                handleRemoveResult(value);
            }

            // called when the subscription starts
            @Override
            protected void onStart() {
                super.onStart();
                // The buttons stay disabled while the removal runs; handleRemoveResult or onError
                // enables them again.
                dispatchViewChange(view -> view.setPaymentButtonsEnabled(false));
            }

            public void handleRemoveResult(RemoveDiscountResult value) {
                // The buttons are enabled again in both cases; an error message is shown only
                // when the removal fails.
                if (!value.isSuccess()) {
                    showDiscountError(value.getApplyCodeResult());
                }
                dispatchViewChange(view -> view.setPaymentButtonsEnabled(true));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                CrashlyticsLogger.logException(e);
                dispatchViewChange(view -> {
                    view.showMessageRes(R.string.unexpected_error);
                    view.setPaymentButtonsEnabled(true);
                });
            }
        }, discountCode);
    }

    private void showDiscountError(String applyCodeResult) {
        // network_error gets a fixed connection message. Any other code, null included, is looked
        // up in the discounts group, with "Unexpected error" as the fallback.
        if ("network_error".equals(applyCodeResult)) {
            dispatchViewChange(view -> view.showDiscountCodeErrorRes(R.string.connection_issue_message));
        } else {
            final String message = errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, applyCodeResult, "Unexpected error");
            dispatchViewChange(view -> view.showDiscountCodeError(message));
        }
    }

    /**
     * Removes every item of the group; the observer is told in doFinally, so it hears on success,
     * error or disposal alike.
     */
    public void removeTicket(@NonNull GroupedBasketItems item, @NonNull TicketRemovedObserver observer) {
        // All UUIDs of the group go in one call on the io scheduler. The BasketErrorCode returned
        // becomes an alert on the main thread, and a thrown error is only logged.
        getCompositeDisposable().add(Single.fromCallable(() -> cacheTicketManager.removeBasketItems(item.getBasketItemsUuids()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(observer::onTicketRemoved)
                .subscribe(this::handleBasketErrorCode, CrashlyticsLogger::logException));
    }

    /**
     * Removes one unit of the group, its first basket item. maxUnifiedCount is the most units the
     * card offers; it does not change what one tap removes.
     */
    public void removeBasketItem(@NonNull GroupedBasketItems item, @NonNull TicketRemovedObserver observer, int maxUnifiedCount) {
        // The UUID is read on the calling thread before the io work starts, so each tap removes
        // exactly this one item.
        final String basketItemUuid = item.getFirstBasketItem().getBasketItemUuid();
        getCompositeDisposable().add(Single.fromCallable(() -> cacheTicketManager.removeBasketItems(java.util.Collections.singletonList(basketItemUuid)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(observer::onTicketRemoved)
                .subscribe(this::handleBasketErrorCode, CrashlyticsLogger::logException));
    }

    /**
     * Adds one unit of the group's ticket. More than maxUnifiedCount units in the group is too
     * many tickets, and nothing is added.
     */
    public void addTicket(@NonNull GroupedBasketItems item, @NonNull TicketAddedObserver observer, int maxUnifiedCount) {
        // The check uses >=, so a group already at the limit adds nothing; for example, a count of
        // 4 with a limit of 4 stops here. The observer is still called, and the view shows the
        // too-many message with no text.
        if (item.getCount() >= maxUnifiedCount) {
            observer.onTicketAdded();
            dispatchViewChange(view -> view.showTooManyTickets(null));
            return;
        }
        // Exactly one unit is added; the id in the returned result decides the outcome in
        // handleAddResult.
        getCompositeDisposable().add(Single.fromCallable(() -> cacheTicketManager.addTicketQuantity(item.getTicket(), 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(observer::onTicketAdded)
                .subscribe(this::handleAddResult, CrashlyticsLogger::logException));
    }

    private void handleAddResult(ResponseErrorMessage result) {
        // A result with no id is a success; the basket stream redraws the list.
        if (result.getId() == null || BasketErrorCode.OK.name().equals(result.getId())) {
            return;
        }
        // MB10 shows the too-many message with the result's description. Other ids are looked up
        // in the mobileBasket group, with that description as the fallback.
        if (BasketErrorCode.MB10.name().equals(result.getId())) {
            dispatchViewChange(view -> view.showTooManyTickets(result.getDescription()));
        } else {
            final String message = errorManager.getErrorMessage(ErrorCodes.ErrorGroup.mobileBasket, result.getId(), result.getDescription());
            dispatchViewChange(view -> view.showErrorAlert(message));
        }
    }

    /**
     * OK shows nothing and NO_INTERNET has its own message. Any other code is looked up by its
     * enum name, with "Unexpected error" as the fallback.
     */
    private void handleBasketErrorCode(BasketErrorCode errorCode) {
        if (errorCode == BasketErrorCode.NO_INTERNET) {
            dispatchViewChange(view -> view.showBlueErrorAlertRes(R.string.no_internet_connection));
        } else if (errorCode != BasketErrorCode.OK) {
            final String message = errorManager.getErrorMessage(ErrorCodes.ErrorGroup.mobileBasket, errorCode.name(), "Unexpected error");
            dispatchViewChange(view -> view.showBlueErrorAlert(message));
        }
    }

    /**
     * Every call from the presenter reaches the view through dispatchViewChange. startTakePayment
     * and startGooglePayment carry the bundle from getPaymentSuccessfulEventTag.
     */
    public interface MainCheckoutView {
        void setupTicketList(boolean isHiCap);

        void showTickets(List<GroupedBasketItems> items);

        void showBasket(BasketUI basketUI);

        void showPaymentMethod(Optional<? extends PaymentMethodItem> paymentMethodOpt);

        void setDiscountLayoutVisible(boolean visible);

        void setDiscountCodeLayoutVisible(boolean visible);

        void hideDiscountCodeField();

        void setRefreshBannerVisible(boolean visible);

        void setPaymentButtonsEnabled(boolean enabled);

        void showPaymentMethodErrorRes(@StringRes int msgRes);

        void showDiscountCodeErrorRes(@StringRes int resMessage);

        void showDiscountCodeError(String message);

        void showBlueErrorAlert(String message);

        void showBlueErrorAlertRes(@StringRes int msgRes);

        void showMessageRes(@StringRes int msgRes);

        void showMessage(String message);

        void showErrorAlert(String msh);

        void showTicketNoLongerExists();

        /**
         * A null message is passed when the local count check refuses the add.
         */
        void showTooManyTickets(@Nullable String message);

        void startTakePayment(PaymentMethod paymentMethod, Bundle successfulPurchaseTag);

        /**
         * requestCode is 4001 from selectPaymentType, and totalPrice is the discounted price as a
         * two-decimal string.
         */
        void startGooglePayment(String totalPrice, int requestCode, Bundle successfulPurchaseTag);

        void finishActivity();
    }
}
