/*
 * Presenter for the basket screen. It refreshes the basket through a use case, loads the grouped
 * items, and turns them into a reversed list of display elements, logging analytics for bundle
 * offers. Adding and removing tickets runs on the io scheduler, with results handled on the main
 * thread and per-code messages shown through onView. A parcelable view state keeps a flag for a
 * checkout tapped while logged out, and each attachView checks it to resume checkout. A
 * basket-state stream is subscribed on every attach and disposed on detach. The cached basketUI
 * gates checkout and the work done on resume.
 */
package com.brivivel.sydera.views.buy.basket;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.model.common.ResponseErrorMessage;
import com.brivivel.core.utils.CrashlyticsLogger;
import com.brivivel.sydera.R;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.BasketErrorCode;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.mvp.BasePresenter;
import com.brivivel.sydera.logic.mvp.ViewState;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.BasketUI;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.GroupedBasketItems;
import com.brivivel.sydera.logic.usecase.basket.RefreshBasketUseCase;
import com.brivivel.sydera.model.errorcodes.ErrorCodes;
import com.brivivel.sydera.views.buy.BasketState;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.buy.ticketsviews.TicketToBuyInCartView.BoughtTicketCardListener.TicketAddedObserver;
import com.brivivel.sydera.views.buy.ticketsviews.TicketToBuyInCartView.BoughtTicketCardListener.TicketRemovedObserver;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcel;

/**
 * The view state type is MyBasketViewState, so the checkout flag survives through the parcel
 * wrapper.
 */
public class MyBasketPresenter extends BasePresenter<MyBasketPresenter.MyBasketView, MyBasketPresenter.MyBasketViewState> {

	/**
	 * Holds the network-problem string. showBasketError passes it as the third argument when
	 * looking up error text.
	 */
	private final String basketTitle;

	@Inject
	SecureUserInfoManager secureUserInfoManager;

	@Inject
	CacheTicketManager cacheTicketManager;

	@Inject
	BrivivelTagManager tagManager;

	@Inject
	ErrorManager errorManager;

	@Inject
	RefreshBasketUseCase refreshBasketUseCase;

	@Inject
	GetBasketItemsGroupedUseCase basketItemsUseCase;


	/**
	 * The last basket emitted by loadBasket. It stays null until the first load, which blocks
	 * checkout and makes onResume do nothing.
	 */
	private BasketUI basketUI;
	/**
	 * The basket-state subscription. It is kept separately from the composite disposable so it can
	 * be replaced on attach and dropped on detach.
	 */
	private Disposable basketDisposable;

	public MyBasketPresenter(SCApplication application) {
		super();
		// Injection runs before anything else, so every @Inject field is set before any lifecycle
		// method uses it.
		application.getAppComponents().inject(this);
		basketTitle = application.getString(R.string.error_network_problem);
	}

	@Override
	protected void onFirstViewAttach(MyBasketViewState viewState) {
		super.onFirstViewAttach(viewState);
		// Disposing first cancels any refresh still running, so only one refresh observer updates
		// the spinner at a time.
		refreshBasketUseCase.dispose();
		refreshBasketUseCase.execute(new DisposableCompletableObserver() {
			@Override
			public void onComplete() {
				onView(view -> view.setRefreshing(false));
				Timber.i("refreshBasketUseCase, onComplete");
				// The basket is loaded only after a successful refresh. On error the spinner is
				// hidden and the last shown basket stays as it is.
				loadBasket();
			}

			@Override
			protected void onStart() {
				super.onStart();
				onView(view -> view.setRefreshing(true));
			}

			@Override
			public void onError(@NonNull Throwable e) {
				Timber.d(e);
				CrashlyticsLogger.logException(e);
				onView(view -> view.setRefreshing(false));
			}
		}, kotlin.Unit.INSTANCE);
	}

	@Override
	protected void restoreViewState(MyBasketViewState viewState) {
		super.restoreViewState(viewState);
	}

	/**
	 * Logged in: checkout opens only when a basket has loaded and has at least one ticket, and
	 * otherwise nothing happens. Logged out: the flag is set before the login prompt so
	 * proceedAfterLogin can resume checkout on a later attach.
	 */
	public void onCheckoutClicked() {
		if (secureUserInfoManager.isLoggedIn()) {
			if (basketUI != null && basketUI.getTicketsCount() > 0) {
				onView(this::navigateToCheckout);
			}
		} else {
			viewState.wasProceedToSecureCheckoutClickedForUnlogedUser = true;
			onView(MyBasketView::showLoginPrompt);
		}
	}

	public void refreshBasket() {
		// Same sequence as onFirstViewAttach, so a new pull-to-refresh replaces any running
		// refresh.
		refreshBasketUseCase.dispose();
		refreshBasketUseCase.execute(new DisposableCompletableObserver() {
			@Override
			public void onComplete() {
				onView(view -> view.setRefreshing(false));
				Timber.i("refreshBasketUseCase, onComplete");
				loadBasket();
			}

			@Override
			protected void onStart() {
				super.onStart();
				onView(view -> view.setRefreshing(true));
			}

			@Override
			public void onError(@NonNull Throwable e) {
				Timber.d(e);
				CrashlyticsLogger.logException(e);
				onView(view -> view.setRefreshing(false));
			}
		}, kotlin.Unit.INSTANCE);
	}

	/**
	 * Removes every basket item in the group. doFinally calls the observer on success and on error
	 * alike, so its UI is always released.
	 */
	void removeTicket(GroupedBasketItems item, TicketRemovedObserver observer) {
		getCompositeDisposable().add(Single.fromCallable(() -> removeBasketItems(item))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally(observer::onTicketRemoved)
			.subscribe(this::onRemoveItemResult,
				MyBasketPresenter::logBasketError));
	}

	/**
	 * Removes only the group's first item, lowering its quantity by one. Codes other than
	 * NO_INTERNET and OK show nothing, and errors are only reported.
	 */
	void removeGroupedItems(GroupedBasketItems item, TicketRemovedObserver observer) {

			getCompositeDisposable().add(Single.fromCallable(() -> removeFirstItem(item))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(observer::onTicketRemoved)
				.subscribe(this::handleBasketErrorCode,
					MyBasketPresenter::reportError));

	}

	/**
	 * Each emitted BasketUI is cached and bound to the view. A load error shows a generic message
	 * and leaves the cached basket in place.
	 */
	void loadBasket() {
		basketItemsUseCase.execute(new DisposableObserver() {
			@Override
			public void onComplete() {

			}

			public void onBasketLoaded(BasketUI basketUI) {
				MyBasketPresenter.this.basketUI = basketUI;
				MyBasketPresenter.this.showBasket(basketUI);
			}

			@Override
			public void onError(@NonNull Throwable e) {
				Timber.d(e);
				CrashlyticsLogger.logException(e);
				onView(view -> view.showMessageResource(R.string.unexpected_error));
			}

			@Override
			public void onNext(Object o) {
				onBasketLoaded((BasketUI) o);
			}
		}, kotlin.Unit.INSTANCE);
	}

	/**
	 * Adds one more of the group's ticket. The observer hears onTicketAddStarted at subscription,
	 * before the io work, and onTicketAdded when the stream ends either way.
	 */
	public void addTicket(GroupedBasketItems item, TicketAddedObserver observer) {
		getCompositeDisposable().add(Single.fromCallable(
			() -> addTicketToBasket(item))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe(disp -> notifyTicketAdded(observer, disp))
			.doFinally(observer::onTicketAdded)
			.subscribe(this::handleTicketError,
				MyBasketPresenter::logError));
	}

	@Override
	protected MyBasketViewState createViewState() {
		return new MyBasketViewState();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// These two use cases are disposed here on their own, since they are not held in the
		// composite disposable.
		basketItemsUseCase.dispose();
		refreshBasketUseCase.dispose();
	}

	@Override
	public void attachView(MyBasketView view, MyBasketViewState parcel) {
		super.attachView(view, parcel);
		// The checkout flag is checked before the basket stream is re-subscribed. It is checked
		// against the basketUI cached so far, which is still null on a first attach.
		proceedAfterLogin();
		subscribeToBasketState();
	}


	public void onResume() {
		// Skipped until the first load has finished, because onFirstViewAttach already refreshes
		// and loads then.
		if(basketUI != null) {
			// The cached basket is shown at once, while the refresh and a fresh load run in the
			// background.
			refreshBasket();
			showBasket(basketUI);
			loadBasket();
		}
	}

	@Override
	public void detachView() {
		super.detachView();
		// Stops basket-state callbacks while no view is attached. attachView subscribes again.
		unsubscribeBasketState();
	}

	private void handleBasketErrorCode(BasketErrorCode errorCode){
		// Codes other than NO_INTERNET and OK show no message.
		if (errorCode == BasketErrorCode.NO_INTERNET) {
			onView(MyBasketPresenter::showNoInternetAlert);
		} else if (errorCode == BasketErrorCode.OK) {
			onView(MyBasketPresenter::showRemovalConfirmed);
		}
	}

	private void bindBasketToView(BasketUI basket, MyBasketView view) {
		view.showBasket(basket);
		view.showBasketElements(buildBasketElements(basket));
	}

	private void proceedAfterLogin() {
		// Both flags must be true. The checkout flag is cleared before the basket check, so it
		// fires at most once even if the basket is empty or not loaded yet.
		if (viewState.wasProceedToSecureCheckoutClickedForUnlogedUser && viewState.isLoggedIn) {
			viewState.wasProceedToSecureCheckoutClickedForUnlogedUser = false;
			if (basketUI != null && basketUI.getTicketsCount() > 0) {
				onView(this::proceedToCheckout);
				if(basketUI.isAnyTicketEligableForBundleDiscount()){
					tagManager.logEvent("cnp_checkout_with_bundle");
				}
			}
		}
	}

	private void subscribeToBasketState() {
		// Any earlier subscription is dropped first, so repeated attaches never deliver each state
		// twice.
		if (basketDisposable != null && !basketDisposable.isDisposed()) {
			basketDisposable.dispose();
		}
		basketDisposable = cacheTicketManager.getCurrentBasketStateObservable()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(MyBasketPresenter.this::onBasketStateChanged,
				MyBasketPresenter::logBasketStateError);
	}

	private void unsubscribeBasketState() {
		if (basketDisposable != null && !basketDisposable.isDisposed()) {
			basketDisposable.dispose();
		}
	}

	private BasketErrorCode removeBasketItems(GroupedBasketItems item) {
		return cacheTicketManager.removeBasketItems(item.getBasketItemsUuids());
	}

	private void showBasket(BasketUI pair) {
		onView(view -> bindBasketToView(pair, view));
	}

	/**
	 * Elements are appended as banner (if any ticket is bundle-eligible), applied-codes count (if
	 * there is any discount code), then each group in order, and the list is then reversed. For
	 * example, banner, codes, A, B becomes B, A, codes, banner. The analytics events fire on every
	 * rebuild.
	 */
	private List buildBasketElements(BasketUI basket) {
		List elements = new ArrayList<>();
		boolean isAnyBundleEligible = false;
		boolean isBundleOfferPresented = false;
		if(basket.isAnyTicketEligableForBundleDiscount()){
			tagManager.logEvent("cnp_bundle_prompt");
			elements.add(BasketElement.ofBanner());
			isBundleOfferPresented = true;
		}

		if(basket.getDiscountCodesCount() > 0){
			// The element is shown whenever the total code count is above zero, but it carries the
			// count without the bundle code. So one bundle code alone shows 0.
			elements.add(BasketElement.ofAppliedCodesQuantity(basket.getDiscountCodesCountWithoutBundle()));
		}

		for (int i = 0; i < basket.getGroupedTickets().size(); i++) {
			GroupedBasketItems groupedItems = basket.getGroupedTickets().get(i);
			elements.add(BasketElement.ofGroupedBasketItems(groupedItems));
			// The success event needs the banner shown and at least one group whose discount type
			// is exactly "BUNDLE". The flag check stops further comparisons once a match is found.
			if(isBundleOfferPresented && !isAnyBundleEligible && groupedItems.hasDiscountCode() && "BUNDLE".equals(groupedItems.getBasketItemDiscountCode().getDiscountType())){
				isAnyBundleEligible = true;
			}
		}

		if(isAnyBundleEligible){
			tagManager.logEvent("cnp_bundle_added_successfully");
		}
		// reverse the order in which the elements were added
		Collections.reverse(elements);
		return elements;
	}

	private ResponseErrorMessage addTicketToBasket(GroupedBasketItems item) {
		return cacheTicketManager.addTicketQuantity(item.getTicket(), 1);
	}

	/**
	 * The disposable is ignored. The method only signals that the add has started.
	 */
	private static void notifyTicketAdded(TicketAddedObserver observer, Disposable disposable) {
		observer.onTicketAddStarted();
	}

	private static void showNoInternet(MyBasketView view) {
		view.showErrorResource(R.string.you_must_have_an_internet_connection_to_buy_ticket);
	}

	private static void showQuantityError(String msg, MyBasketView view) {
		view.showQuantityMessage(msg);
	}

	/**
	 * The message is looked up by the code's base error in the mobileBasket and discounts groups
	 * together.
	 */
	private void showBasketError(BasketErrorCode errorCode, MyBasketView view) {
		String errorMessage = errorManager.getErrorMessageWithArray(
			new ErrorCodes.ErrorGroup[]{ErrorCodes.ErrorGroup.mobileBasket, ErrorCodes.ErrorGroup.discounts},
			errorCode.getBaseError(),
			basketTitle);
		view.showErrorMessage(errorMessage);
	}

	private static void showBasketUpdated(MyBasketView view) {
		view.showMessageResource(R.string.successfully_added_new_ticket);
	}

	private void handleTicketError(ResponseErrorMessage info) {
		// The code is matched from the response id and description. The checks run in order:
		// NO_INTERNET, OK, limit errors MB1 and MB3, quantity errors, and a general error text for
		// anything else.
		BasketErrorCode errorCode = BasketErrorCode.Companion.findByBaseError(info.getId(), info.getDescription());
		if (errorCode == BasketErrorCode.NO_INTERNET) {
			onView(MyBasketPresenter::showNoInternet);
		} else if (errorCode == BasketErrorCode.OK) {
			onView(MyBasketPresenter::showBasketUpdated);
		} else if (errorCode.equals(BasketErrorCode.MB1) || errorCode.equals(BasketErrorCode.MB3)) {
			onView(MyBasketView::showBasketLimitError);
		} else if (errorCode.equals(BasketErrorCode.MB10) || errorCode.isCorporateLimitError()) {
			// MB10 passes a null message to the view, while corporate limit errors pass the code's
			// own text. Both log the raw description as a quantityError event.
			String errorMessage = errorCode.equals(BasketErrorCode.MB10) ? null : errorCode.getErrorMessage();
			tagManager.logSelectContent("quantityError", BrivivelTagManager.TagBundle.create().setSubmitError(info.getDescription()).getBundle());
			onView(view -> showQuantityError(errorMessage, view));
		} else {
			onView(view -> showBasketError(errorCode, view));
		}
	}

	private static void logError(Throwable throwable) {
		Timber.d(throwable);
		CrashlyticsLogger.logException(throwable);
	}

	/**
	 * This and proceedToCheckout both open checkout with the cached basketUI.
	 */
	private void navigateToCheckout(MyBasketView view) {
		view.showCheckoutBasket(basketUI);
	}

	private void proceedToCheckout(MyBasketView view) {
		view.showCheckoutBasket(basketUI);
	}

	private static void showCleared(MyBasketView view) {
		view.showMessageResource(R.string.basket_cleared_on_error_message);
	}

	private static void hideProgress(MyBasketView view) {
		view.setProgressVisible(false);
	}

	private void onBasketStateChanged(BasketState basketState) {
		Timber.i("new basket state: %s", basketState.name());
		// Any state other than these three is ignored. NEEDS_REFRESH runs the full
		// refresh-then-load sequence.
		switch (basketState) {
			case CLEARED_ON_ERROR:
				onView(MyBasketPresenter::showCleared);
				break;
			case NEEDS_REFRESH:
				refreshBasket();
				break;
			case UP_TO_DATE:
				onView(MyBasketPresenter::hideProgress);
				break;
		}
	}

	private static void logBasketStateError(Throwable th) {
		Timber.e(th, "in getting basketState");
		CrashlyticsLogger.logException(th);
	}

	private BasketErrorCode removeFirstItem(GroupedBasketItems item) {
		return cacheTicketManager.removeBasketItems(Collections.singletonList(item.getFirstBasketItem().getBasketItemUuid()));
	}

	private static void showNoInternetAlert(MyBasketView view) {
		view.showErrorResource(R.string.you_must_have_an_internet_connection_to_buy_ticket);
	}

	private static void showRemovalConfirmed(MyBasketView view) {
		view.showMessageResource(R.string.successfully_removed_ticket);
	}

	private void onRemoveItemResult(BasketErrorCode errorCode) {
		if (errorCode == BasketErrorCode.NO_INTERNET) {
			onView(MyBasketPresenter::showNoInternetMessage);
		} else if (errorCode == BasketErrorCode.OK) {
			onView(MyBasketPresenter::showItemRemoved);
		}
	}

	private static void logBasketError(Throwable throwable) {
		Timber.d(throwable);
		CrashlyticsLogger.logException(throwable);
	}

	private static void reportError(Throwable error) {
		CrashlyticsLogger.logException(error);
	}

	private static void showNoInternetMessage(MyBasketView view) {
		view.showErrorResource(R.string.you_must_have_an_internet_connection_to_buy_ticket);
	}

	private static void showItemRemoved(MyBasketView view) {
		view.showMessageResource(R.string.successfully_removed_ticket);
	}

	public interface MyBasketView {
		void setProgressVisible(boolean value);

		void showErrorResource(@StringRes int resource);

		void showBasket(BasketUI basket);

		void showErrorMessage(String message);

		void showQuantityMessage(String message);

		void setRefreshing(boolean value);

		void showLoginPrompt();

		void showCheckoutBasket(BasketUI basket);

		void showMessageResource(@StringRes int resource);

		void showBasketLimitError();

		void showBasketElements(List elements);
	}

	/**
	 * Both flags start false and are carried across process death by the generated parcel wrapper.
	 */
	@Parcel
	public static class MyBasketViewState implements ViewState {
		public boolean isLoggedIn = false;
		public boolean wasProceedToSecureCheckoutClickedForUnlogedUser = false;
	}
}
