/*
 * Presents the user's basket. onFirstBind subscribes to the grouped basket items, caches the
 * latest BasketUI and pushes it to the view as a header plus an element list. Each bind also
 * subscribes to the ticket cache's basket state to drive the refresh indicator, and unbind
 * disposes that subscription. Add, remove and refresh actions check connectivity, call the ticket
 * cache or the refresh use case, and map the returned basket error code to a message or alert.
 * Login spans several calls: checkLoginAndPrompt sets loginPending and registers loggedInObserver,
 * which records loggedIn, and the next bind shows the pending-tickets message once both flags are
 * set.
 */
package com.sydera.views.buy.basket;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.sydera.R;
import com.sydera.logic.BasketErrorCode;
import com.sydera.logic.ErrorManager;
import com.sydera.logic.LoginManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.ViewState;
import com.sydera.logic.network.NetworkManager;
import com.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.BasketUI;
import com.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.GroupedBasketItems;
import com.sydera.logic.usecase.basket.RefreshBasketUseCase;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.errorcodes.ErrorCodes.ErrorGroup;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.views.buy.CacheTicketManager;
import com.sydera.views.buy.ticketsviews.BoughtTicketCardView;

import io.fabric.sdk.android.c;
import io.reactivex.a.b.a_2;
import io.reactivex.disposables.b;
import io.reactivex.n;

import java.util.ArrayList;
import java.util.List;

public class MyBasketPresenter extends BasePresenter<MyBasketPresenter.MyBasketView, MyBasketPresenter.MyBasketViewState> {

    public static final String TAG = MyBasketPresenter.class.getSimpleName();
    /**
     * Filled in by MyBasketPresenter_ at construction. Of these fields, only loginManager is
     * null-checked before use.
     */
    protected SecureUserInfoManager secureUserInfoManager;
    protected LoginManager loginManager;
    protected NetworkManager networkManager;
    protected CacheTicketManager cacheTicketManager;
    protected BrivivelTagManager brivivelTagManager;

    ErrorManager errorManager;
    RefreshBasketUseCase refreshBasketUseCase;
    GetBasketItemsGroupedUseCase basketItemsGroupedUseCase;

    Context context;

    /**
     * Holds the basket-state subscription: it is assigned in every bind and disposed in unbind.
     */
    private b basketStateSubscription;
    /**
     * Holds the latest emission from the grouped-items subscription. It stays null until the first
     * emission, which is why onInitialize, checkPendingTicketsAlert and checkLoginAndPrompt test
     * it.
     */
    private BasketUI basketUI;

    @NonNull
    @Override
    protected MyBasketViewState createViewState() {
        return newViewState();
    }

    @Override
    public void bind(@NonNull MyBasketView basketView, @Nullable MyBasketViewState viewState) {
        super.bind(basketView, viewState);
        // Runs before the state subscription starts; its boolean result is ignored here.
        checkPendingTicketsAlert();

        // Paired with disposeBasketState in unbind, so each bound view gets its own state stream.
        subscribeToBasketState();
    }

    @Override
    protected void onFirstBind(MyBasketViewState viewState) {
        super.onFirstBind(viewState);

        // Subscribed only here, not on rebind; its emissions keep updating basketUI until dispose
        // ends the use case.
        subscribeToBasket();
    }

    @Override
    protected void onRebind(@Nullable MyBasketViewState viewState) {
        super.onRebind(viewState);
    }

    @Override
    public void unbind() {
        super.unbind();

        disposeBasketState();
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        // Re-shows an already cached basket so that a view initialized after the data arrived is
        // not left empty.
        if (basketUI != null)
            showBasket(basketUI);
    }

    @Override
    protected void dispose() {
        super.dispose();
        // Ends both use cases. It also detaches the login observer in case a login prompt was
        // shown but no login change ever arrived.
        basketItemsGroupedUseCase.dispose();
        refreshBasketUseCase.dispose();
        if (loginManager != null && loggedInObserver != null) {
            loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
        }
    }

    private void subscribeToBasket() {
        basketItemsGroupedUseCase.execute(new io.reactivex.d.b<BasketUI>() {

            @Override
            public void onNext(BasketUI value) {
                handleBasketUI(value);
            }

            public void handleBasketUI(BasketUI value) {
                // The value is cached before it is shown, so later onInitialize and pending-ticket
                // checks see the newest basket.
                basketUI = value;
                showBasket(value);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "", e);

                if (c.j()) {
                    Crashlytics.logException(e);
                }

                // The error is logged, reported to Crashlytics only when c.j() holds, and shown as
                // a generic message; nothing resubscribes.
                whenViewBound(view -> view.showMessage(R.string.unexpected_error));
            }

            @Override
            public void onComplete() {
            }
        }, null);
    }

    private void subscribeToBasketState() {
        basketStateSubscription =
                cacheTicketManager.getCurrentBasketStateObservable()
                        .a(a_2.a())
                        .a(basketState -> {
                            Log.i(TAG, "new basket state: " + basketState.name());
                            // NEEDS_REFRESH and UP_TO_DATE switch the refresh indicator on and
                            // off. CLEARED_ON_ERROR shows a message and leaves the indicator as it
                            // is. Any other state is only logged.
                            switch (basketState) {
                                case NEEDS_REFRESH:
                                    whenViewBound(basketView -> basketView.setRefreshing(true));
                                    break;

                                case CLEARED_ON_ERROR:
                                    whenViewBound(basketView -> basketView.showMessage(R.string.basket_cleared_on_error_message));
                                    break;

                                case UP_TO_DATE:
                                    whenViewBound(basketView -> basketView.setRefreshing(false));
                                    break;
                            }
                        }, throwable -> {
                            Log.e(TAG, "in getting basketState", throwable);

                            if (c.j()) {
                                Crashlytics.logException(throwable);
                            }
                        });
    }

    private void disposeBasketState() {
        // Guards against no bind having happened yet and against an already disposed handle, so a
        // repeated unbind does no harm.
        if (basketStateSubscription != null && !basketStateSubscription.isDisposed())
            basketStateSubscription.dispose();
    }

    private void showBasket(BasketUI basketUI) {
        whenViewBound(basketView -> {
            basketView.showBasketUI(basketUI);
            basketView.showBasketElements(buildBasketElements(basketUI));
        });
    }

    @NonNull
    private List<BasketElement> buildBasketElements(BasketUI basketUI) {
        List<BasketElement> elements = new ArrayList<>();

        if (basketUI.isAnyTicketEligableForBundleDiscount())
            elements.add(BasketElement.ofEmpty());

        if (basketUI.hasNonBundleDiscount())
            elements.add(BasketElement.ofAppliedCodes(basketUI.getDiscountCodesCountWithoutBundle()));

        for (int i = 0; i < basketUI.getGroupedTickets().size(); i++) {
            elements.add(BasketElement.ofGroupedItems(basketUI.getGroupedTickets().get(i)));
        }
        return elements;
    }

    private boolean checkPendingTicketsAlert() {
        // This fires only after a login was requested and then reported. loginPending is cleared
        // even when nothing is shown, so each prompt yields at most one message.
        if (viewState.loginPending && viewState.loggedIn) {
            viewState.loginPending = false;
            // With no cached basket, or with zero tickets, the method returns false and shows
            // nothing.
            if (basketUI != null && basketUI.getTicketsCount() > 0) {
                whenViewBound(MyBasketView::showPendingAddedMessage);
                return true;
            }
        }
        return false;
    }

    void removeTicket(GroupedBasketItems item, BoughtTicketCardView.BoughtTicketCardListener.TicketRemovedObserver observer) {
        disposables.a(
                n.c(() -> {
                    if (networkManager.isOnline()) {
                        return cacheTicketManager.removeTicket(item.getFirstBasketItem().getBasketItemUuid());
                    }

                    return BasketErrorCode.NO_INTERNET;
                }).b(io.reactivex.f.a_2.b())
                        .a(a_2.a())
                        .b(observer::onRemoved)
                        .a(errorCode -> {
                            // Only NO_INTERNET and OK produce feedback; any other returned code
                            // shows nothing, and thrown errors are only logged.
                            if (errorCode == BasketErrorCode.NO_INTERNET) {
                                whenViewBound(MyBasketView -> MyBasketView.showErrorAlert(R.string.you_must_have_an_internet_connection_to_buy_ticket, "addingOfflineAlert"));
                            } else if (errorCode == BasketErrorCode.OK) {
                                whenViewBound(view -> view.showMessage(R.string.successfully_removed_ticket));
                            }
                        }, throwable -> {
                            Log.e(TAG, "", throwable);
                            if (c.j()) {
                                Crashlytics.logException(throwable);
                            }
                        }));
    }

    void removeTickets(GroupedBasketItems items, BoughtTicketCardView.BoughtTicketCardListener.TicketRemovedObserver observer) {
        disposables.a(
                n.c(() -> {
                    if (networkManager.isOnline()) {
                        // Unlike removeTicket, this removes every uuid in the group with a single
                        // call.
                        return cacheTicketManager.removeTickets(items.getBasketItemsUuids());
                    }

                    return BasketErrorCode.NO_INTERNET;
                }).b(io.reactivex.f.a_2.b())
                        .a(a_2.a())
                        .b(observer::onRemoved)
                        .a(errorCode -> {
                            if (errorCode == BasketErrorCode.NO_INTERNET) {
                                whenViewBound(MyBasketView -> MyBasketView.showErrorAlert(R.string.you_must_have_an_internet_connection_to_buy_ticket, "addingOfflineAlert"));
                            } else if (errorCode == BasketErrorCode.OK) {
                                whenViewBound(view -> view.showMessage(R.string.successfully_removed_ticket));
                            }
                        }, throwable -> {
                            Log.e(TAG, "", throwable);

                            if (c.j()) {
                                Crashlytics.logException(throwable);
                            }
                        }));
    }

    public void addTicket(GroupedBasketItems item, BoughtTicketCardView.BoughtTicketCardListener.TicketAddedObserver observer) {
        disposables.a(
                n.c(() -> {
                    if (networkManager.isOnline()) {
                        return cacheTicketManager.addTicketWithErrorInfo(item.getTicket().getTicketUuid());
                    }
                    // The offline case builds an ErrorInfo carrying NO_INTERNET's base error, so
                    // it goes through the same id mapping as a server result.
                    return new ErrorInfo(BasketErrorCode.NO_INTERNET.getMBaseError(), context.getString(R.string.error_network_problem));
                }).b(io.reactivex.f.a_2.b())
                        .a(a_2.a())
                        .c(disposable -> observer.onAddStarted())
                        .b(observer::onAdded)
                        .a(errorInfo -> {
                            // The codes are checked in order: NO_INTERNET, then OK, then MB1 or
                            // MB3 for maximum quantity, then MB10 for a quantity error that is
                            // also tagged with its description. Any other code gets its message
                            // from errorManager, which searches the mobileBasket and discounts
                            // groups and is given the network-problem string.
                            BasketErrorCode errorCode = BasketErrorCode.fromString(errorInfo.getId());
                            if (errorCode == BasketErrorCode.NO_INTERNET) {
                                whenViewBound(myBasketView -> myBasketView.showErrorAlert(R.string.you_must_have_an_internet_connection_to_buy_ticket, "addingOfflineAlert"));
                            } else if (errorCode == BasketErrorCode.OK) {
                                whenViewBound(view -> view.showMessage(R.string.successfully_added_new_ticket));
                            } else if (errorCode.equals(BasketErrorCode.MB1) || errorCode.equals(BasketErrorCode.MB3)) {
                                whenViewBound(BasketView -> BasketView.showMaxQuantityError());
                            } else if (errorCode.equals(BasketErrorCode.MB10)) {
                                brivivelTagManager.sendTag("quantityError", BrivivelTagManager.Tag.builder()
                                        .description(errorInfo.getDescription())
                                        .build());
                                whenViewBound(MyBasketView::showQuantityError);
                            } else {
                                ErrorGroup groups[] = {ErrorGroup.mobileBasket, ErrorGroup.discounts};
                                String errorMessage = errorManager.getErrorMessage(
                                        groups,
                                        errorCode.getMBaseError(),
                                        context.getString(R.string.error_network_problem));
                                whenViewBound(MyBasketView -> MyBasketView.showTaggedAlert(errorMessage, "ticketDiscountAlert"));
                            }
                        }, throwable -> {
                            Log.e(TAG, "", throwable);
                            if (c.j()) {
                                Crashlytics.logException(throwable);
                            }
                        }));
    }

    public void refreshBasket() {
        // The previous run is disposed before a new one starts, so a repeated refresh replaces an
        // earlier run.
        refreshBasketUseCase.dispose();

        refreshBasketUseCase.execute(new io.reactivex.d.a_2() {
            @Override
            protected void a() {
                super.a();
                // The loading indicator turns on here and turns off on both completion and error.
                whenViewBound(MyBasketView -> MyBasketView.setLoading(true));
            }

            @Override
            public void onComplete() {
                whenViewBound(MyBasketView -> MyBasketView.setLoading(false));
                Log.i(TAG, "refreshBasketUseCase, on" +
                        "Complete");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "", e);

                if (c.j()) {
                    Crashlytics.logException(e);
                }
                whenViewBound(MyBasketView -> MyBasketView.setLoading(false));
            }
        }, null);
    }

    // Logged in: offer the pending basket tickets; otherwise wait for login and ask the user to log in
    public void checkLoginAndPrompt() {
        if (secureUserInfoManager.isLoggedIn()) {
            if (basketUI != null && basketUI.getTicketsCount() > 0) {
                whenViewBound(MyBasketView::showPendingAddedMessage);
            }
        } else {
            if (loginManager != null && loggedInObserver != null) {
                // The observer is registered only when the user is not logged in. It removes
                // itself after its first change, so each prompt registers it afresh.
                loginManager.getLoggedInObservable().addObserver(loggedInObserver);
            }
            // Together with loggedIn, which the observer sets, this flag makes the next bind show
            // the pending-tickets message.
            viewState.loginPending = true;
            whenViewBound(MyBasketView::showLoginPrompt);
        }
    }

    /**
     * Records only the first login change it receives, then unregisters itself. That first value
     * may be false, and then loggedIn stays false.
     */
    ObservableNonNullProperty.Observer<Boolean> loggedInObserver = new ObservableNonNullProperty.Observer<Boolean>() {
        @Override
        public void onChanged(ObservableNonNullProperty<Boolean> property, @NonNull Boolean loggedIn) {
            Log.d(TAG, "update: logged in:" + loggedIn);
            // The change is only stored here; the message waits for checkPendingTicketsAlert on
            // the next bind.
            viewState.loggedIn = loggedIn;
            if (loginManager != null && loggedInObserver != null) {
                loginManager.getLoggedInObservable().removeObserver(loggedInObserver);
            }
        }
    };

    @NonNull
    protected MyBasketViewState newViewState() {
        return new MyBasketViewState();
    }

    public interface MyBasketView {

        void showBasketUI(BasketUI basketUI);

        void showBasketElements(List<BasketElement> basketElements);

        void setLoading(boolean isLoading);

        void setRefreshing(boolean isRefreshing);

        void showMessage(@StringRes int resourceId);

        void showErrorAlert(@StringRes int resourceId, String tag);

        /**
         * Shown after a completed login when the basket has tickets, or straight away from
         * checkLoginAndPrompt when the user is already logged in.
         */
        void showPendingAddedMessage();

        void showQuantityError();

        void showMaxQuantityError();

        /**
         * The tag names the alert; this presenter passes "ticketDiscountAlert" for mapped add
         * errors.
         */
        void showTaggedAlert(String errorMessage, String tag);

        void showLoginPrompt();
    }

    /**
     * Holds plain flags that are parcelled by the generated Parcelable class; both start as false.
     */
    public static class MyBasketViewState implements ViewState {
        public boolean loginPending = false;
        public boolean loggedIn = false;
    }
}
