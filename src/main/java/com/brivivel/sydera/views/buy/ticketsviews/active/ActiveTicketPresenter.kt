/*
 * Drives the active-tickets screen: it loads the stored active tickets into the view, activates a
 * ticket passed in through initialParams, and syncs QR tickets fetched from the server into the
 * local database. bindView sets the loading state, optionally starts a ticket-status refresh and
 * two network-state subscriptions, and requests the word of the day, the ticket list and an
 * audit-event send. A QR sync records each removed ticket as an audit event and queues its zonal
 * feed uuid in ticketUuids. Once the audit events are sent, it deletes the queued items,
 * re-fetches and re-syncs, and reloads the list. Work is split between compositeDisposable,
 * compositeDisposableOnUnbind and the use cases' own dispose calls, which clearUnbindDisposables
 * and disposeCompositeDisposable trigger.
 */
package com.brivivel.sydera.views.buy.ticketsviews.active

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.database.word.Word
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.NotificationAuditEventManager
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.TicketActivationKeeper
import com.brivivel.sydera.logic.ViewAuditEventsRepository
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.ViewState
import com.brivivel.sydera.logic.mvp.Viewing
import com.brivivel.sydera.logic.qr.QrOrderManager
import com.brivivel.sydera.logic.usecase.authetntication.ActivateTicketSingleUseCase
import com.brivivel.sydera.logic.usecase.buy.active.UrlLoadedSuccessfullyUseCase
import com.brivivel.sydera.logic.usecase.tickets.active.CheckActiveTicketsExpirationStatusAndUpdateItUseCase
import com.brivivel.sydera.logic.usecase.tickets.active.GetActiveTicketsUseCase
import com.brivivel.sydera.logic.usecase.tickets.active.GetWordOfTheDayUseCase
import com.brivivel.core.model.tickets.qr.QROrderItem
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.parceler.Parcel

/**
 * Every lateinit dependency below is filled by the init block's inject call, so no member may
 * touch them before construction finishes.
 */
class ActiveTicketPresenter(val context: SCApplication) :
    BasePresenter<ActiveTicketPresenter.ActiveTicketView, ActiveTicketPresenter.ActiveTicketViewState>() {

    @Inject
    lateinit var viewAuditEventsRepository: ViewAuditEventsRepository

    @Inject
    lateinit var activateTicketSingleUseCase: ActivateTicketSingleUseCase

    @Inject
    lateinit var uiPrefs: UIPrefs

    @Inject
    lateinit var getWordOfTheDayUseCase: GetWordOfTheDayUseCase

    @Inject
    lateinit var getActiveTicketsUseCase: GetActiveTicketsUseCase

    @Inject
    lateinit var checkActiveTicketsUseCase: CheckActiveTicketsExpirationStatusAndUpdateItUseCase

    @Inject
    lateinit var ticketActivationKeeper: TicketActivationKeeper

    @Inject
    lateinit var notificationAuditEventManager: NotificationAuditEventManager

    @Inject
    lateinit var getUrlLoadingResponseUseCase: UrlLoadedSuccessfullyUseCase

    @Inject
    lateinit var networkStateRepository: NetworkStateRepository

    @Inject
    lateinit var secureApiServiceRepository: SecureApiServiceRepository

    @Inject
    lateinit var orderManager: QrOrderManager

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var databaseManager: DatabaseProvider

    /**
     * A ticket uuid to activate. onFirstBind consumes it and resets it to null. While it is
     * non-null, bindView skips the status refresh and both network subscriptions.
     */
    var initialParams: String? = null
    /**
     * Shared between the two sync-listener callbacks: onTicketRemoved appends, and
     * onDeleteFinished's audit callback deletes these items and then empties the list.
     */
    private val ticketUuids = ArrayList<String>()
    /**
     * Holds only the most recent QR fetch, so a repeat call can remove that fetch from
     * compositeDisposable before adding the new one.
     */
    private var qrTicketsDisposable: Disposable? = null

    init {
        (context.applicationContext as SCApplication).appComponents.inject(this)
    }

    /**
     * The use case takes Unit as its parameter. Its result is only logged; neither outcome updates
     * the view.
     */
    private fun checkIfActiveTicketExpiredAndUpdate() {
        checkActiveTicketsUseCase.execute(object : DisposableCompletableObserver() {
            override fun onComplete() {
                Timber.d("Successfully check and update active tickets")
            }

            override fun onError(e: Throwable) {
                CrashlyticsLogger.logError("Error when check and update active tickets", e)
            }
        }, Unit)
    }

    /**
     * Online gives a delay of 0, so the view learns of a connection at once. Offline waits the
     * repository's delay in milliseconds before the view is told.
     */
    private fun getNetworkChangeDelay(isOnline: Boolean): Long {
        if (isOnline) {
            return 0
        }
        return secureApiServiceRepository.getOfflineDelayAfterLastTimeWasOnlineInMillis()
    }

    /**
     * Both the success path and the error path end with setLoading(false), so the spinner set in
     * bindView is cleared whatever the outcome.
     */
    private fun loadActiveTickets() {
        getActiveTicketsUseCase.executeWithCallbacks(Consumer { purchasedTickets ->
            showActiveTickets(purchasedTickets)
            dispatchViewChange(Viewing { view -> view.setLoading(false) })
        },
                Consumer { throwable -> onActiveTicketsError(throwable) },
                Unit)
    }

    private fun onActiveTicketsError(throwable: Throwable) {
        CrashlyticsLogger.logError("Error when getting active tickets", throwable)
        dispatchViewChange(Viewing { view -> view.setLoading(false) })
    }

    /**
     * Only a transition to connected triggers the expiry check; a disconnect does nothing here.
     */
    private fun handleNetworkConnectionChange(isConnected: Boolean) {
        if (isConnected) {
            checkExpiredTickets()
        }
    }

    /**
     * A null stamp, or a null or empty orderItemUuid, records nothing. Otherwise the swipe audit
     * runs on the io scheduler, tied to compositeDisposable.
     */
    fun recordPurchasedTicket(stamp: PurchasedTicketStamp?) {
        if (stamp?.orderItemUuid != null && !stamp?.orderItemUuid.isNullOrEmpty()) {
            compositeDisposable.add(
                Completable.fromAction { viewAuditEventsRepository.onTicketsSwipe(stamp?.orderItemUuid!!) }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            )
        }
    }

    /**
     * Passes null as the callback, so nothing runs after the send; the work happens on the io
     * scheduler.
     */
    private fun scheduleNotificationAuditEvent() {
        compositeDisposable.add(
            Completable.fromAction { notificationAuditEventManager.sendAuditEvents(null) }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    private fun showActiveTickets(purchasedTickets: List<PurchasedTicketStamp>) {
        // The hint shows only while the preference reads false, and the preference is set to true
        // before dispatch. Example: two tickets on a fresh install show the hint once; every later
        // list of two or more skips it.
        if (purchasedTickets.size > 1 && !uiPrefs.isFirstTimeWhenUserActivatesMoreThanOneTicket().get()) {
            uiPrefs.isFirstTimeWhenUserActivatesMoreThanOneTicket().put(true)
            dispatchViewChange(Viewing { view -> view.showMultipleTicketsHint() })
        }

        // An empty list shows the no-tickets state, as there is nothing to display.
        if (purchasedTickets.isNotEmpty()) {
            dispatchViewChange(Viewing { view -> view.displayActiveTickets(purchasedTickets) })
        } else {
            dispatchViewChange(Viewing { view -> view.showNoTickets() })
        }
    }

    /**
     * Disposing first ensures only the newest activation request stays subscribed. Status and
     * error are only logged.
     */
    private fun activateTicket(ticketUuid: String) {
        activateTicketSingleUseCase.dispose()
        activateTicketSingleUseCase.executeSingle(Consumer { Timber.i("TicketActivation status%s", it) },
                Consumer { Timber.e(it, "TicketActivation error") },
                ticketUuid)
    }

    override fun createInitialViewState(): ActiveTicketViewState {
        return ActiveTicketViewState()
    }

    /**
     * Clearing initialParams after use means a later first bind cannot activate the same ticket
     * again.
     */
    public override fun onFirstBind(state: ActiveTicketViewState) {
        if (initialParams != null) {
            activateTicket(initialParams!!)
            initialParams = null
        }
    }

    fun checkExpiredTickets() {
        checkIfActiveTicketExpiredAndUpdate()
    }

    /**
     * Nothing is fetched without a non-empty customer uuid. A response whose success() is false is
     * ignored silently, and thrown errors are only logged.
     */
    fun getQrTicketFromServerIfCustomerUuidNotNullOrEmpty() {
        val customerUuid = secureUserInfoManager.customerUUID
        if (customerUuid != null && !customerUuid.isNullOrEmpty()) {
            // Only an earlier fetch is dropped from the presenter's composite before the new
            // fetch is added.
            qrTicketsDisposable?.let { compositeDisposable.remove(it) }
            // The fetch runs on io and the result arrives on the main thread; addTicketsToDb then
            // moves the database work back to io.
            compositeDisposable.add(Observable.fromCallable { orderManager.getQrTickets() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                if (it.success()) {
                    val mutableItems: List<QROrderItem>? = it.orderItems
                    addTicketsToDb(mutableItems)
                }
            }, Consumer {
                CrashlyticsLogger.logException(it)
            }).also { qrTicketsDisposable = it })
        }
    }

    /**
     * Skips the sync when the customer uuid is null or empty, or when the ticket list is null or
     * empty. The broadcast is sent after syncTickets returns, on the io thread.
     */
    private fun addTicketsToDb(tickets: List<QROrderItem>?) {
        val customerUuid = secureUserInfoManager.customerUUID
        if (!customerUuid.isNullOrEmpty() && tickets != null && !tickets.isEmpty()) {
            compositeDisposable.add(
                Observable.just(databaseManager)
                    .subscribeOn(Schedulers.io())
                    .subscribe(Consumer { dp ->
                        dp.syncTickets(customerUuid, tickets, object : DatabaseProvider.TicketDeleteListener {
                            // A null zonalFeedUuid is not queued for deletion, but the removal is
                            // still recorded as an audit event together with the ticket uuid.
                            override fun onTicketRemoved(
                                    zonalFeedUuid: String?,
                                    ticketUuid: String?
                            ) {
                                if (zonalFeedUuid != null) {
                                    ticketUuids.add(zonalFeedUuid)
                                }
                                notificationAuditEventManager.recordMobileTicketDeleted(
                                        zonalFeedUuid,
                                        customerUuid,
                                        ticketUuid
                                )
                            }

                            override fun onDeleteFinished() {
                                // Runs only after the audit events are sent. It deletes the queued
                                // items, re-fetches and re-syncs with a null listener, so that
                                // second pass records no further removals, then reloads the
                                // visible list.
                                notificationAuditEventManager.sendAuditEvents {
                                    dp.deleteQrTicketItems(ticketUuids)
                                    ticketUuids.clear()
                                    val getQrTicketsResponse = orderManager.getQrTickets()
                                    if (getQrTicketsResponse.success()) {
                                        dp.syncTickets(customerUuid, getQrTicketsResponse.orderItems, null)
                                    }
                                    loadActiveTickets()
                                }
                            }
                        })

                        // Notifies in-process receivers registered for this action that the ticket
                        // data changed.
                        val intent = Intent("com.brivivel.DATA_UPDATED_INFO")
                        val localBroadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)
                        localBroadcastManager.sendBroadcast(intent)
                    }, Consumer { CrashlyticsLogger.logException(it) })
            )
        }
    }

    /**
     * setUrlLoaded(true) is sent when loading completes and setUrlLoaded(false) when it fails.
     */
    fun loadUrlResponse(url: String) {
        // Disposing the previous request first means only the latest url's outcome reaches the
        // view.
        val fromView = Viewing<ActiveTicketView> { view -> view.setUrlLoaded(true) }
        val toView = Viewing<ActiveTicketView> { view -> view.setUrlLoaded(false) }
        getUrlLoadingResponseUseCase.dispose()
        getUrlLoadingResponseUseCase.execute(object : DisposableCompletableObserver() {
            override fun onComplete() {
                dispatchViewChange(fromView)
            }

            override fun onError(e: Throwable) {
                dispatchViewChange(toView)
            }
        }, url)
    }

    /**
     * The activation use case is disposed here rather than in clearUnbindDisposables, so an
     * activation survives an unbind and stops only when the composite is disposed.
     */
    override fun disposeCompositeDisposable() {
        super.disposeCompositeDisposable()
        activateTicketSingleUseCase.dispose()
    }

    //region view state instance
    @Parcel
    class ActiveTicketViewState : ViewState {
        /**
         * The field is public and non-private so Parceler can read and write it directly. It
         * starts true for a new state.
         */
        @JvmField
        var firstOpen: Boolean = true
    }
    //endregion

    //region view interface
    interface ActiveTicketView {

        fun showNoTickets()

        fun setLoading(loading: Boolean)

        fun setUrlLoaded(loaded: Boolean)

        fun displayActiveTickets(purchasedTickets: List<PurchasedTicketStamp>)

        fun showMultipleTicketsHint()

        fun setWordOfTheDay(wordOfTheDay: Word.WordStamp)

        fun setNetworkConnected(connected: Boolean)

        fun requireHostActivity(): Activity

    }
    //endregion

    override fun bindView(view: ActiveTicketView, state: ActiveTicketViewState?) {
        // This loading state is cleared by loadActiveTickets further down, on success or on error.
        dispatchViewChange(Viewing { view.setLoading(true) })

        if (initialParams == null) {
            val disposableHolder = compositeDisposableOnUnbind
            // The three subscriptions go into the unbind holder, so they live only while a view is
            // bound. Status-refresh errors are only logged at debug level.
            disposableHolder.addAll(
                    Single.fromCallable { ticketActivationKeeper.refreshTicketStatuses(context, -1L) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { _, e -> if (e != null) { Timber.d(e) } },
                    networkStateRepository.networkConnectedFlowable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer { handleNetworkConnectionChange(it) }, Consumer { CrashlyticsLogger.logException(it) }),
                    networkStateRepository.networkConnectedFlowable
                            .switchMap { isConnected ->
                                val delay = getNetworkChangeDelay(isConnected)
                                // The switchMap cancels a pending timer whenever a new state
                                // arrives. Example: with an offline delay of 5000 ms, a drop then
                                // a reconnect 2 s later cancels the timer, so the view never sees
                                // false, only true.
                                Timber.d(
                                    "Delay when network state changed, delay - %s, network state - %s",
                                    delay, isConnected)
                                // emit the network state once the delay has passed
                                Flowable.timer(delay, TimeUnit.MILLISECONDS).map { isConnected }
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer { view.setNetworkConnected(it) }, Consumer { CrashlyticsLogger.logException(it) }))
        }

        // Any earlier word-of-the-day request is disposed first, and the host activity is passed
        // as the use case's parameter.
        getWordOfTheDayUseCase.dispose()
        getWordOfTheDayUseCase.executeWithCallbacks(
                Consumer { wordStamp -> dispatchViewChange(Viewing { it.setWordOfTheDay(wordStamp) }) },
                Consumer { throwable -> CrashlyticsLogger.logException(throwable) },
                view.requireHostActivity())

        // The ticket load and the audit send are started before super.bindView runs.
        loadActiveTickets()
        scheduleNotificationAuditEvent()
        super.bindView(view, state)
    }

    /**
     * Stops the four reading use cases when the view unbinds; activation is left running, as noted
     * at disposeCompositeDisposable.
     */
    override fun clearUnbindDisposables() {
        super.clearUnbindDisposables()
        getWordOfTheDayUseCase.dispose()
        getActiveTicketsUseCase.dispose()
        checkActiveTicketsUseCase.dispose()
        getUrlLoadingResponseUseCase.dispose()
    }
}
