package com.brivivel.sydera.views.buy.payment.maincheckout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.ErrorManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.BrivivelTagManager.Tag;
import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.EmptyViewState;
import com.sydera.logic.usecase.basket.DiscountCodeWithSaving;
import com.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.sydera.logic.usecase.basket.RefreshBasketUseCase;
import com.sydera.logic.usecase.basket.RemoveDiscountCodeUseCase;
import com.sydera.logic.usecase.basket.RemoveDiscountResult;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.tickets.discounts.DiscountCode;
import com.sydera.utils.CollectionUtils;
import com.sydera.utils.reactive.ErrorLoggingConsumer;
import com.sydera.utils.reactive.Optional;
import com.sydera.views.buy.BasketState;
import com.sydera.views.buy.CacheTicketManager;

import io.fabric.sdk.android.Fabric;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/**
 * Presenter for the checkout screen: loads the grouped basket, keeps the chosen payment method on
 * screen, follows basket state changes and starts payment with the request codes 2003, 2004 and
 * 2005.
 */
class MainCheckoutPresenter extends BasePresenter<MainCheckoutPresenter.MainCheckoutView, EmptyViewState> implements RemoveDiscountAlertFragment.OnRemoveDiscountCodeListener {
    public static final String TAG = MainCheckoutPresenter.class.getSimpleName();

    protected BrivivelTagManager tagManager;

    SecureUserInfoManager secureUserInfoManager;
    CacheTicketManager cacheTicketManager;
    ErrorManager errorManager;
    BraintreePaymentManager braintreePaymentManager;
    GetBasketItemsGroupedUseCase basketItemsUseCase;
    RemoveDiscountCodeUseCase removeDiscountCodeUseCase;
    RefreshBasketUseCase refreshBasketUseCase;

    /**
     * Held apart from the shared disposables so it can be dropped in unbind and set up again on
     * each attachView.
     */
    private Disposable basketStateSubscription;
    /**
     * Last loaded basket; it stays null until the first onNext, and the methods that read it do
     * not check for null.
     */
    private GetBasketItemsGroupedUseCase.BasketUI basketUI;

    MainCheckoutPresenter() {
    }

    @Override
    protected void applyViewState(@Nullable EmptyViewState viewState) {
        super.applyViewState(viewState);
    }

    @Override
    public void attachView(@NonNull MainCheckoutView view, @Nullable EmptyViewState viewState) {
        super.attachView(view, viewState);
        // Subscribes on every attach; unbind disposes the subscription, so a view that is attached
        // again does not add a second observer.
        observeBasketState();
    }

    @NonNull
    @Override
    protected EmptyViewState createViewState() {
        return new EmptyViewState();
    }

    @Override
    protected void onFirstBind(EmptyViewState viewState) {
        super.onFirstBind(viewState);
        trackCheckoutOpened();
        // Runs only on the first bind; later binds show the cached basketUI from onInitialize
        // instead of loading again.
        loadBasket();
    }

    @Override
    public void unbind() {
        super.unbind();
        disposeBasketStateObserver();
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        // onInitialize can run before the first load has finished, so the basket is only shown
        // once it exists.
        if (basketUI != null) {
            showBasket(basketUI);
        }
        // This reads basketUI with no null check, so it throws if it runs before a basket has
        // loaded.
        getSelectedPaymentMethodAndUpdateUI();
        whenViewBound(view -> view.setLoading(false));
    }

    @Override
    protected void dispose() {
        super.dispose();
        // The use cases belong to this presenter (the factory creates new ones), so they are
        // disposed here along with it.
        removeDiscountCodeUseCase.dispose();
        basketItemsUseCase.dispose();
        refreshBasketUseCase.dispose();
    }

    private void trackCheckoutOpened() {

        // Only a true value gets past the filter, so showNoPaymentMethod runs only when the
        // pay-by-phone option can be offered.
        disposables.a(braintreePaymentManager.canOfferAndroidPay()
                .a((Predicate<Boolean>) canOffer -> canOffer)
                .a(isAndroidPayAvailable ->
                                whenViewBound(view -> view.showNoPaymentMethod()),
                        new ErrorLoggingConsumer(TAG)));

        //Track for otherPaymentMethods
        disposables.a(braintreePaymentManager.getSelectedPaymentMethod()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a((Consumer<Optional<BraintreePaymentManager.PaymentMethodPresentationDetails>>) optionalPaymentPresentation -> {
                    if (optionalPaymentPresentation.hasValue()) {
                        // A payment type with no case here is tagged with an empty method name.
                        String paymentMethodName = "";
                        switch (optionalPaymentPresentation.getValue().getPaymentType()) {
                            case CARD:
                                paymentMethodName = "card";
                                break;
                            case PAYPAL:
                                paymentMethodName = "paypal";
                                break;
                            case ANDROID_PAY:
                                paymentMethodName = "androidpay";
                                break;
                            default:
                                break;
                        }
                        Tag tag = Tag.builder()
                                .paymentMethod(paymentMethodName)
                                .build();
                        tagManager.sendTag("openScreenCheckout", tag);
                    } else {
                        //Track AndroidPayNotSetUp
                        disposables.a(braintreePaymentManager.isGooglePayReady()
                                .b(Schedulers.b())
                                .a(AndroidSchedulers.mainThread())
                                .a((Consumer<Boolean>) isGooglePayReady -> {
                                    Tag tag = Tag.builder()
                                            .paymentMethod("none")
                                            .androidPayStatus(isGooglePayReady ? "available" : "notavailable")// whether Android Pay is available or not
                                            .build();
                                    tagManager.sendTag("openScreenCheckout", tag);
                                }, new ErrorLoggingConsumer(TAG)));
                    }
                }, new ErrorLoggingConsumer(TAG)));
    }


    /**
     * typeB is the type the view shows as selected. When isChecked is false, only the flow flag is
     * cleared and no payment starts.
     */
    void submitPayment(@NonNull BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType typeB, boolean isChecked) {
        whenViewBound(view -> view.setPaymentFlowActive(isChecked));

        if (isChecked) {
            // A free basket skips the saved-method lookup and starts with a null payment UUID and
            // request code 2004.
            if (typeB == BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType.FREE) {
                final String buuid = secureUserInfoManager.getBasketUuid();
                final String ref = secureUserInfoManager.getMerchantReference();
                whenViewBound(view -> view.startPaymentWithUuid(buuid, ref, null, 2004, buildAnalyticsTag()));
            } else {
                disposables.a(braintreePaymentManager.getSelectedPaymentMethod()
                        .b(Schedulers.b())
                        .a(AndroidSchedulers.mainThread())
                        .d(optionalPaymentPresentation -> {
                            //Setup objects
                            final String buuid = secureUserInfoManager.getBasketUuid();
                            final String ref = secureUserInfoManager.getMerchantReference();

                            // With a saved method, Android Pay starts through startPayment with
                            // code 2005; any other saved method starts through
                            // startPaymentWithUuid with its UUID and code 2003.
                            if (optionalPaymentPresentation.hasValue()) {
                                if (optionalPaymentPresentation.getValue().getPaymentType() == BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType.ANDROID_PAY) {
                                    whenViewBound(view -> view.startPayment(buuid, ref, 2005, buildAnalyticsTag()));
                                } else {

                                    final String paymentUuid = optionalPaymentPresentation.getValue().getUUID();
                                    // If there is no basket UUID the payment does not start, and
                                    // the flow flag set above stays active.
                                    if (buuid != null) { //Safety
                                        tagManager.sendTag("payNowCheckoutClickEvent", null);
                                        whenViewBound(view -> view.startPaymentWithUuid(buuid, ref, paymentUuid, 2003, buildAnalyticsTag()));


                                    }
                                }
                            } else {
                                // With no saved method, Android Pay is made the default first; the
                                // method cache is cleared so that later lookups see the new
                                // default. Any other type does nothing in this case.
                                if (typeB == BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType.ANDROID_PAY) {
                                    disposables.a(braintreePaymentManager.activateAndroidPay(true, true)
                                            .a(() -> {
                                                braintreePaymentManager.clearPaymentMethodsCache();
                                                whenViewBound(view -> view.startPayment(buuid, ref, 2005, buildAnalyticsTag()));
                                            }, throwable -> {
                                                Log.e(TAG, "Error when setting Android Pay as default method", throwable);
                                            }));
                                }
                            }
                        }));
            }
        }
    }

    /**
     * Needs basketUI to be loaded. Prices use Locale.UK so that, for example, 12.5 always formats
     * as "12.50" with a dot.
     */
    private Tag buildAnalyticsTag() {
        List<DiscountCode> discountCodes = basketUI.getAllAppliedDiscounts();
        String discountCodesString = CollectionUtils.join(discountCodes, DiscountCode::getDiscountCode);

        String discountTypesString = CollectionUtils.join(discountCodes, DiscountCode::getDiscountTypeForAnalytcs);

        return Tag.builder()
                .discountTypes(discountTypesString)
                .discountCodes(discountCodesString)
                .discountCount(discountCodes.size() + "")
                .priceBeforeDiscount(String.format(Locale.UK, "%.2f", basketUI.getPriceBeforeDiscount()))
                .discountedPrice(String.format(Locale.UK, "%.2f", basketUI.getDiscountedPrice()))
                .build();
    }

    private void loadBasket() {
        basketItemsUseCase.execute(new io.reactivex.d.b<GetBasketItemsGroupedUseCase.BasketUI>() {

            @Override
            public void onNext(GetBasketItemsGroupedUseCase.BasketUI basketUI) {
                onBasketLoaded(basketUI);
            }

            @Override
            public void onComplete() {

            }

            // called when the subscription starts
            @Override
            protected void a() {
                super.a();
                whenViewBound(view -> view.setLoading(true));
            }

            public void onBasketLoaded(GetBasketItemsGroupedUseCase.BasketUI basketUI) {
                MainCheckoutPresenter.this.basketUI = basketUI;
                showBasket(basketUI);
                whenViewBound(view -> view.setLoading(false));
                getSelectedPaymentMethodAndUpdateUI();
            }

            @Override
            public void onError(Throwable e) {
                if (Fabric.j()) {
                    Crashlytics.logException(e);
                }
                whenViewBound(view -> view.showToast(R.string.unexpected_error));
                whenViewBound(view -> view.setLoading(false));
            }
        }, null);
    }

    public void refreshBasket() {
        // Disposes any refresh still running so that only one is active at a time.
        refreshBasketUseCase.dispose();
        refreshBasketUseCase.execute(new io.reactivex.d.a_2() {
            // called when the subscription starts
            @Override
            protected void a() {
                super.a();
                whenViewBound(view -> view.setLoading(true));
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "refreshBasketUseCase, onComplete");
                whenViewBound(view -> view.setLoading(false));
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "", e);
                if (Fabric.j()) {
                    Crashlytics.logException(e);
                }

                whenViewBound(view -> view.setLoading(false));
            }
        }, null);
    }

    private void showBasket(GetBasketItemsGroupedUseCase.BasketUI basketUI) {
        // A basket with no tickets shows only the empty state; discounts and payment details are
        // not drawn.
        if (basketUI.getTicketsCount() == 0) {
            whenViewBound(MainCheckoutView::showEmptyBasket);
        } else {
            whenViewBound(view -> {
                view.showDiscounts(basketUI.getAllAppliedDiscountCodesWithSaving());
                view.showGroupedTickets(basketUI.getGroupedTickets());
                view.showBasket(basketUI);
                float discount = basketUI.getBasketDiscountAmount();
                if (discount == 0) {
                    view.setDiscountVisible(false);
                } else {
                    view.setDiscountVisible(true);
                }

                boolean hasDiscountCodeAlready = basketUI.hasBasketDiscountCode();
                // Checkout stays disabled while a basket-level discount code is applied.
                view.setCheckoutEnabled(!hasDiscountCodeAlready);
            });
        }
    }

    private void observeBasketState() {
        basketStateSubscription = cacheTicketManager.getCurrentBasketStateObservable()
                .a(AndroidSchedulers.mainThread())
                .a((BasketState basketState) -> {
                    Log.i(TAG, "new basket state: " + basketState.name());
                    // Other basket states are logged but do not change the view.
                    switch (basketState) {
                        case NEEDS_REFRESH:
                            whenViewBound(view -> view.setRefreshRequired(true));
                            break;
                        case CLEARED_ON_ERROR:
                            whenViewBound(view -> view.showToast(R.string.basket_cleared_on_error_message));
                            break;
                        case UP_TO_DATE:
                            whenViewBound(view -> view.setRefreshRequired(false));
                            break;
                        default:
                            break; // Do nothing
                    }
                }, (Throwable e) -> {
                    Log.e(TAG, "in getting basketState", e);
                    if (Fabric.j()) {
                        Crashlytics.logException(e);
                    }
                });
    }

    private void disposeBasketStateObserver() {
        if ((basketStateSubscription != null) && (!basketStateSubscription.isDisposed())) {
            basketStateSubscription.dispose();
        }
    }

    private void getSelectedPaymentMethodAndUpdateUI() {
        // A zero discounted price shows the FREE type and does not ask Braintree for a saved
        // method; this exact float comparison assumes the price is exactly 0.
        if (basketUI.getDiscountedPrice() == 0) {
            whenViewBound(view -> view.showPaymentMethod(
                    new Optional<>(BraintreePaymentManager.PaymentMethodPresentationDetails.builder()
                            .paymentType(BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType.FREE)
                            .build())));
        } else {
            disposables.a(braintreePaymentManager.getSelectedPaymentMethod()
                    .b(Schedulers.b())
                    .a(AndroidSchedulers.mainThread())
                    .c(e -> {
                        whenViewBound(view -> view.setPaymentMethodLoading(false));
                    })
                    .a((Consumer<Optional<BraintreePaymentManager.PaymentMethodPresentationDetails>>) paymentDetailsOptional -> {
                        whenViewBound(view -> {
                            view.showPaymentMethod(paymentDetailsOptional);
                        });
                    }, throwable -> {
                        whenViewBound(view -> view.showToast(R.string.no_internet_connection));
                    }));
        }
    }

    private void removeDiscountCode(@NonNull String discountCode) {
        removeDiscountCodeUseCase.execute(new io.reactivex.d.c<RemoveDiscountResult>() {
            @Override
            public void onSuccess(RemoveDiscountResult value) {
                handleRemoveResult(value);
            }

            // called when the subscription starts
            @Override
            protected void a() {
                super.a();
                whenViewBound(view -> view.setLoading(true));
            }

            public void handleRemoveResult(RemoveDiscountResult value) {
                // The loading flag is cleared in both cases; an error message is shown only when
                // the removal fails.
                if (!value.isSuccess()) {
                    showDiscountError(value.getApplyCodeResult());
                }
                whenViewBound(view -> view.setLoading(false));
            }

            @Override
            public void onError(Throwable e) {
                if (Fabric.j()) {
                    Crashlytics.logException(e);
                }
                whenViewBound(view -> view.showToast(R.string.unexpected_error));
                whenViewBound(view -> view.setLoading(false));
            }
        }, discountCode);
    }

    private void showDiscountError(String applyCodeResult) {
        // "network_error" gets a fixed connection message; any other code is looked up in the
        // discounts error group, with a fallback text.
        if ("network_error".equals(applyCodeResult)) {
            whenViewBound(view -> view.showErrorMessage(R.string.connection_issue_message));
        } else {
            whenViewBound(view -> view.showMessage(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, applyCodeResult, "Unexpected error")));
        }
    }

    @Override
    public void onDiscountCodeRemoved(String discountCode) {//FROM REMOVE FRAGMENT
        removeDiscountCode(discountCode);
    }

    public interface MainCheckoutView {
        void showGroupedTickets(List<GetBasketItemsGroupedUseCase.GroupedBasketItems> groupedBasketItems);

        void setLoading(boolean isLoading);

        void showEmptyBasket();

        void showBasket(GetBasketItemsGroupedUseCase.BasketUI basketUI);

        void showPaymentMethod(Optional<BraintreePaymentManager.PaymentMethodPresentationDetails> paymentMethodPresentationDetails);

        void showDiscounts(List<DiscountCodeWithSaving> codes);

        void setRefreshRequired(boolean refreshRequired);

        void setDiscountVisible(boolean visible);

        void setCheckoutEnabled(boolean enabled);

        void showMessage(String errorMessage);

        void showErrorMessage(@StringRes int res);

        void startPayment(String buuid, String ref, int requestCode, Tag tag);

        void startPaymentWithUuid(String buuid, String ref, String paymentUuid, int requestCode, Tag tag);

        void setPaymentMethodLoading(boolean isLoading);

        void showToast(int resId);

        void setPaymentFlowActive(boolean active);

        void showNoPaymentMethod();
    }
}
