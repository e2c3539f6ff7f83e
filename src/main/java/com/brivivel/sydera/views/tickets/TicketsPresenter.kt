/*
 * Drives the tickets screen: handleDeepLink starts the network and basket subscriptions and then
 * picks which state the view shows, loading purchased tickets only when neither the deep link nor
 * ticketState decides it. Connectivity is watched twice. The first emitted value is checked once
 * for an immediate offline state, and every later value restarts an offline grace timer through
 * switchMap. Basket changes redraw the basket button from the application-wide count. All
 * subscriptions go through addDisposable so BasePresenter can release them, and detachView also
 * clears the audit data.
 */
package com.brivivel.sydera.views.tickets

import android.content.Context
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.ViewAuditEventsRepository
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.model.tickets.Basket
import com.brivivel.sydera.utils.representIntervalInSecondsAsTimeString
import com.brivivel.sydera.views.buy.CacheTicketManager
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TicketsPresenter(
    private val context: Context,
    private val cacheTicketManager: CacheTicketManager,
    private val secureUserInfoManager: SecureUserInfoManager,
    private val customerAccountManager: CustomerAccountManager,
    private val networkStateRepository: NetworkStateRepository,
    private val viewAuditEventsRepository: ViewAuditEventsRepository,
    private val secureApiServiceRepository: SecureApiServiceRepository,
    private val getPurchasedTicketsUseCase: GetPurchasedTicketsUseCase,
) : BasePresenter<TicketsView>() {

    /**
     * A non-null params wins over ticketState. ticketState 0 shows the list and 1 shows the empty
     * state. Any other value falls through to a real load.
     */
    fun handleDeepLink(params: TicketDeepLinkParams?, ticketState: Int) {
        subscribeToNetworkState()
        subscribeToBasketChanges()
        when {
            params != null -> view?.showNoTicketsState()
            ticketState == 0 -> view?.showTicketsList()
            ticketState == 1 -> view?.showNoTicketsState()
            else -> loadPurchasedTickets()
        }
    }

    /**
     * True only when disconnected and the grace delay is 0. With a positive delay the timer in
     * createOfflineDelayFlowable handles the offline case instead.
     */
    private fun shouldShowOfflineState(it: Boolean): Boolean {
        val delay = secureApiServiceRepository.getOfflineDelayAfterLastTimeWasOnlineInMillis()
        return !it && delay == 0L
    }

    private fun displayOfflineInterval(interval: String) {
        view?.let {
            it.showOfflineInterval(interval)
        }
    }

    private fun subscribeToBasketChanges() {
        val subscription = cacheTicketManager.currentBasketSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateBasketButton)
        addDisposable(subscription)
    }

    /**
     * The emitted basket is ignored and the count is read from the application. For example, 3
     * gives a visible button labelled "3", while 0 or less hides it.
     */
    private fun updateBasketButton(basket: Basket) {
        val count = SCApplication.getInstance().currentBasketCount
        val isVisible = count > 0
        view?.setBasketButtonVisibility(isVisible, count.toString())
    }

    private fun subscribeToNetworkState() {
        // firstOrError takes just the current connectivity value, so this check runs once per
        // handleDeepLink call.
        val networkStateSubscription = networkStateRepository.networkConnectedFlowable
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::handleOfflineState,
                ::logNetworkError
            )

        addDisposable(networkStateSubscription)

        // Because of switchMap, a new connectivity value cancels a pending timer, so reconnecting
        // within the grace period never shows the offline interval.
        val offlineDelaySubscription = networkStateRepository.networkConnectedFlowable
            .switchMap(::createOfflineDelayFlowable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::handleConnectivityChange,
                ::logConnectivityError
            )

        addDisposable(offlineDelaySubscription)
    }

    private fun logNetworkError(throwable: Throwable?) {
        throwable?.let { CrashlyticsLogger.logException(it) }
    }

    // When disconnected, waits for the offline grace period and then emits whether a delay applied
    private fun createOfflineDelayFlowable(it: Boolean): Flowable<Boolean> {
        val delayMillis = if (!it) {
            secureApiServiceRepository.getOfflineDelayAfterLastTimeWasOnlineInMillis()
        } else {
            0L
        }

        // Worked cases: disconnected with a 5000 ms delay emits true after 5 s. Connected emits
        // false at once. Disconnected with a 0 delay emits false at once and is left to
        // handleOfflineState.
        val delayFlowable = Flowable.timer(delayMillis, TimeUnit.MILLISECONDS)

        return delayFlowable.map { delayMillis > 0L }
    }

    private fun logConnectivityError(throwable: Throwable?) {
        throwable?.let { CrashlyticsLogger.logException(it) }
    }

    /**
     * Only a true value, meaning the grace timer ran to completion while offline, shows the
     * interval.
     */
    private fun handleConnectivityChange(it: Boolean) {
        if (it) {
            getOfflineIntervalAndShowInvalidSessionScreen()
        }
    }

    private fun handleOfflineState(it: Boolean?) {
        if (shouldShowOfflineState(it!!))
            getOfflineIntervalAndShowInvalidSessionScreen()
    }

    private fun getOfflineIntervalAndShowInvalidSessionScreen() {
        // The timeout is in seconds and is formatted for display by formatOfflineInterval.
        displayOfflineInterval(formatOfflineInterval(secureApiServiceRepository.getOfflineTimeoutInSeconds()))
    }

    private fun loadPurchasedTickets() {
        // The callable only starts the use case on the io thread. Results reach the view through
        // the callbacks in executePurchasedTicketsUseCase, not through this stream.
        val ticketSubscription = Observable.fromCallable {
            executePurchasedTicketsUseCase()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        addDisposable(ticketSubscription)
    }

    private fun executePurchasedTicketsUseCase() {
        getPurchasedTicketsUseCase.executeWithCallbacks(
            ::showTicketsState,
            ::handleTicketsError,
            Unit
        )
    }

    /**
     * A null list counts as empty, so both flags are false.
     */
    private fun showTicketsState(viewModel: List<PurchasedTicketStamp>?) {
        val hasActiveTickets = viewModel.orEmpty().any { it.isActive }
        val hasBasketTickets = viewModel.orEmpty().any { !it.isActive && !it.isExpired && !it.isActiveOnAnotherDevice }

        // The list needs a logged-in user plus at least one active ticket, or one that is not
        // active, not expired and not active on another device. For example, a list holding only
        // an expired inactive ticket gives the empty state.
        if (secureUserInfoManager.isLoggedIn && !viewModel.isNullOrEmpty() && (hasBasketTickets || hasActiveTickets)) {
            view?.showTicketsList()
        } else {
            view?.showNoTicketsState()
        }
    }

    /**
     * Any load failure falls back to the empty state before the error is logged.
     */
    private fun handleTicketsError(throwable: Throwable?) {
        view?.showNoTicketsState()
        throwable?.let { CrashlyticsLogger.logException(it) }
    }

    override fun detachView() {
        super.detachView()
        viewAuditEventsRepository.clearData()
    }

    private fun formatOfflineInterval(offlineInterval: Long) =
        offlineInterval.representIntervalInSecondsAsTimeString(
            context
        )
}
