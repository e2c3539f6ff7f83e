/*
 * Drives the tickets screen: it fetches QR orders from the server, syncs them into the local
 * database, reads the stored purchased-ticket stamps back and splits them into active, upcoming,
 * expired and other-device lists for the view. It also handles activation, deactivation and
 * refunds. The main data path runs from attachView through ensureCustomerUuid to
 * getQrTicketFromServerIfCustomerUuidNotNullOrEmpty, then addTicketsToDb. From there
 * refreshPurchasedTickets hands the stamps to handlePurchasedTickets and updateTicketLists, and
 * each step triggers the next. Pending merchant references drive a separate delayed retry loop
 * through loadMerchantReferences and scheduleRefreshRetry. Background work runs on Schedulers.io()
 * and results come back on the Android main thread, where most view calls are wrapped in onView.
 */
package com.brivivel.sydera.views.home.mytickets

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import android.content.Context
import androidx.core.os.bundleOf
import com.brivivel.core.Constants
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.events.LoggedOutEvent
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.NetworkStateRepository
import com.brivivel.sydera.logic.NotificationAuditEventManager
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.ViewAuditEventsRepository
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext
import com.brivivel.sydera.logic.qr.QrOrderManager
import com.brivivel.sydera.logic.usecase.authetntication.UpdateTicketStatusWithServerTimeSingleUseCase
import com.brivivel.sydera.logic.usecase.tickets.RefreshPendingTicketsUseCase
import com.brivivel.sydera.logic.usecase.tickets.RefreshResult
import com.brivivel.sydera.logic.usecase.tickets.qr.ActivateQrTicketUseCase
import com.brivivel.sydera.logic.usecase.tickets.qr.GetPurchasedTicketsUseCase
import com.brivivel.sydera.logic.usecase.tickets.qr.RefundTicketUseCase
import com.brivivel.sydera.model.common.ResponseErrorMessage
import com.brivivel.sydera.model.exception.activation.ActivateTicketException
import com.brivivel.sydera.model.exception.activation.NotAllFieldsPresentedException
import com.brivivel.sydera.model.order.ActivateTicketErrorCode
import com.brivivel.sydera.model.order.ActivateTicketResponse
import com.brivivel.core.model.tickets.qr.QROrderItem
import com.brivivel.sydera.model.order.CanTakeSurvey
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.model.ticket.PurchasedTicket
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.model.ticket.QrTicketItem
import com.brivivel.sydera.uimodel.ratemyride.RateMyRideUiModel
import com.brivivel.sydera.utils.getCurrentTime
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * The presenter keeps no view state of its own (EmptyViewState); its mutable state lives in the
 * fields below and in the injected managers.
 */
class MyTicketsPresenter : BasePresenter<MyTicketsPresenter.MyTicketsView, EmptyViewState>() {

    private val purchasedTickets = arrayListOf<PurchasedTicketStamp>()
    /**
     * Only its first value is used: attachView subscribes with firstElement, so one emission
     * triggers one pending-ticket refresh plus one merchant reference reload per attach.
     */
    private val eventSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    @Inject lateinit var secureUserInfoManager: SecureUserInfoManager
    @Inject lateinit var secureApiServiceRepository: SecureApiServiceRepository
    @Inject lateinit var databaseManager: DatabaseProvider
    @Inject lateinit var orderManager: QrOrderManager
    @Inject lateinit var customerAccountManager: CustomerAccountManager
    @Inject lateinit var refreshPendingTicketsUseCase: RefreshPendingTicketsUseCase
    @Inject lateinit var getPurchasedTicketsUseCase: GetPurchasedTicketsUseCase
    @Inject lateinit var refundTicketUseCase: RefundTicketUseCase
    @Inject lateinit var updateTicketStatusWithServerTimeSingleUseCase: UpdateTicketStatusWithServerTimeSingleUseCase
    @Inject lateinit var notificationAuditEventManager: NotificationAuditEventManager
    @Inject lateinit var viewAuditEventsRepository: ViewAuditEventsRepository
    @Inject lateinit var brivivelTagManager: BrivivelTagManager
    @Inject lateinit var activateQrTicketUseCase: ActivateQrTicketUseCase
    @Inject lateinit var featureFlagManager: FeatureFlagManager
    @Inject lateinit var uiPrefs: UIPrefs
    @Inject lateinit var networkStateRepository: NetworkStateRepository

    /**
     * These are kept outside compositeDisposable so each can be checked for a running task or
     * replaced on its own; detachView disposes all five.
     */
    private var ticketStatusDisposable: Disposable? = null
    private var qrTicketsDisposable: Disposable? = null
    private var purchasedTicketsDisposable: Disposable? = null
    private var merchantReferenceDisposable: Disposable? = null
    private var refreshRetryDisposable: Disposable? = null

    /**
     * Set to true after a successful server fetch and written into the database, and set to false
     * again in handlePurchasedTickets if the server-time sync reported failure; callers can also
     * set it through setLastRefreshFinished.
     */
    private var lastRefreshFinished = false
    /**
     * Filled from the rate-my-ride feature flag in attachView; showRateMyRideIfNeeded needs it
     * true before showing a survey.
     */
    private var canShowRateMyRide: Boolean = false
    /**
     * The latest survey offer from the server, held until showRateMyRideIfNeeded shows it and
     * clears it; each new subscribeToSurvey result overwrites it, including with null.
     */
    private var pendingSurvey: CanTakeSurvey? = null
    /**
     * Starts true so that lastRefreshFinished is left alone until a server-time update actually
     * returns false.
     */
    private var serverTimeSynced: Boolean = true

    /**
     * Counts the delayed pending-ticket retries; it is reset to 0 when no pending merchant
     * references remain or when the cap is reached.
     */
    private val retryAttempts = AtomicInteger(0)
    /**
     * With the quadratic delay in scheduleRefreshRetry, five attempts wait 30, 120, 270, 480 and
     * 750 seconds, about 27 minutes in all.
     */
    private var maxRetryAttempts = 5

    /**
     * Injection runs at construction, so every lateinit field is set before the framework calls
     * any lifecycle method.
     */
    init {
        SCApplication.getInstance().appComponents.inject(this)
    }

    /**
     * The ticket waiting for an activation retry is kept on orderManager instead of in the
     * presenter, so a restored view gets it back here.
     */
    override fun restoreViewState(savedViewState: EmptyViewState?) {
        super.restoreViewState(savedViewState)
        loadMerchantReferences()
        onView { view?.setTicketForActivationUUid(orderManager.ticketForActivationRetry) }
    }

    override fun createViewState(): EmptyViewState {
        return EmptyViewState()
    }

    /**
     * Sets up every stream the screen needs on each attach: feature flags, the customer code and
     * first server fetch, pending references, the logout event and network changes. All of these
     * except the eventSubject subscription go into compositeDisposable.
     */
    override fun attachView(currentView: MyTicketsView, savedViewState: EmptyViewState?) {
        super.attachView(currentView, savedViewState)
        subscribeToFeatureFlags()
        ensureCustomerUuid()
        loadMerchantReferences()
        // Stored separately so that detachView can dispose it when it has not fired yet.
        ticketStatusDisposable = eventSubject.firstElement().subscribe {
            refreshPendingTickets()
            loadMerchantReferences()
        }

        // Captured by the lambdas below: success sets it, and doFinally reads it, so it stays
        // false when the flag request fails.
        var isCorporate = false

        // doFinally runs after success, error or disposal, so updateCustomerStudentFlag is called
        // once whatever the flag request returns. On that path the view receives its adapter
        // properties and loading is turned off.
        compositeDisposable.add(
            featureFlagManager.rateMyRideEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { updateCustomerStudentFlag(isCorporate) }
                .subscribe({ response ->
                    isCorporate = response
                    canShowRateMyRide = response
                }, { throwable ->
                    Timber.d(throwable)
                }))

        // A logout on the app-wide bus clears the screen to the no-tickets state without waiting
        // for any reload.
        compositeDisposable.add(
            SCApplication.getInstance().bus.subscribe { event ->
                if (event is LoggedOutEvent) {
                    onView {
                        currentView.showNoTickets()
                    }
                }
            }
        )

        // Each value from the connectivity flowable goes to handleRefreshFlag, so a true value
        // refetches tickets; stream errors are only logged.
        compositeDisposable.add(
            networkStateRepository.networkConnectedFlowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isConnected -> handleRefreshFlag(isConnected) },
                    { throwable ->
                        CrashlyticsLogger.logException(throwable)
                    })
        )
    }

    /**
     * The refresh, activation and purchased-ticket use cases are released on detach. The refund
     * and server-time use cases are only disposed in destroy, so they survive a detach and
     * reattach.
     */
    override fun detachView() {
        super.detachView()

        refreshPendingTicketsUseCase.dispose()
        activateQrTicketUseCase.dispose()
        getPurchasedTicketsUseCase.dispose()

        if (ticketStatusDisposable?.isDisposed == false) ticketStatusDisposable?.dispose()
        qrTicketsDisposable?.dispose()
        purchasedTicketsDisposable?.dispose()
        merchantReferenceDisposable?.dispose()
        refreshRetryDisposable?.dispose()
    }

    /**
     * Releases the two use cases that detachView leaves running.
     */
    override fun destroy() {
        super.destroy()

        updateTicketStatusWithServerTimeSingleUseCase.dispose()
        refundTicketUseCase.dispose()
    }

    /**
     * The deactivation call runs on the io thread; a false result and a thrown error both end in
     * onOrderDeactivateFailed with the same uuid.
     */
    fun deactivateOrder(orderItemUuid: String) {
        compositeDisposable.add(Single.fromCallable { orderManager.deactivateTicket(orderItemUuid) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isDeactivated ->
                if (isDeactivated) {
                    onView {
                        it.onOrderDeactivateSuccessful()
                    }
                } else {
                    onView {
                        it.onOrderDeactivateFailed(orderItemUuid)
                    }
                }
            }, {
                onView {
                    it.onOrderDeactivateFailed(orderItemUuid)
                }
            })
        )
    }

    /**
     * Shows loading, runs the refund use case for the item's orderItemUuid and reports the result.
     * Loading is turned off on both success and error.
     */
    fun refundOrderItem(orderItem: OrderItem) {
        onView { it.setLoading(true) }

        // Disposing first means a new refund replaces the observer of any refund still in flight,
        // so only the latest request reports back.
        refundTicketUseCase.dispose()
        refundTicketUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(isRefundSuccessful: Boolean) {
                onView { view ->
                    view.setLoading(false)
                    // Bundle-discount items get their own callback on success; the error path
                    // always uses onOrderDeactivateFinished(false), even for bundles.
                    if (orderItem.discountSettings?.isBundleDiscount() == true) {
                        view.onBundleOrderDeactivateFinished(isRefundSuccessful)
                    } else {
                        view.onOrderDeactivateFinished(isRefundSuccessful)
                    }
                }

                // Only a successful refund refetches QR tickets from the server, so the refunded
                // item disappears from the lists.
                if (isRefundSuccessful) {
                    getQrTicketFromServerIfCustomerUuidNotNullOrEmpty()
                }
            }

            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logError("Error during ticketRefundUseCase", throwable)
                onView { view ->
                    view.setLoading(false)
                    view.onOrderDeactivateFinished(false)
                }
            }
        }, orderItem.orderItemUuid)
    }

    /**
     * Shows the downloading indicator, then runs the pending-ticket use case; on success the
     * stored stamps are reloaded and the result flags decide any follow-up.
     */
    fun refreshPendingTickets() {
        onView { view ->
            view.showPendingTickets(false, 0)
            brivivelTagManager.logEvent("cnp_downloading_tickets")
            view.showDownloadingTickets(true)
        }
        refreshPendingTicketsUseCase.execute(object : DisposableSingleObserver<RefreshResult>() {
            override fun onSuccess(refreshResult: RefreshResult) {
                // Runs before the flag checks, so the lists are reloaded whatever the result state
                // is.
                refreshPurchasedTickets()
                // The result state is a bit mask
                if ((refreshResult.state and 2) == 2) {
                    onView { it.onOrderRefunded() }
                }
                // Each flag is tested separately: a state of 10 (2 | 8) both reports a refund and
                // refreshes ticket status, a state of 8 only refreshes status, and a state of 0
                // does neither.
                if ((refreshResult.state and 8) == 8) {
                    refreshTicketStatus()
                }
                onView { view.setLoading(false) }
            }

            // Errors are only logged; the view calls made at the start of the method are not
            // undone here.
            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logError("Error during refreshPendingTicketsUseCase", throwable)
            }
        }, Unit)
    }

    /**
     * Reads the pending merchant references stored for the current user. A non-empty list shows
     * the pending count and schedules a delayed retry; an empty or null list hides both indicators
     * and resets the retry counter.
     */
    fun loadMerchantReferences() {
        compositeDisposable.add(databaseManager.getMerchantReferenceForCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (list != null && !list.isEmpty()) {
                    onView { view ->
                        view.showDownloadingTickets(false)
                        view.showPendingTickets(true, list.size)
                        // Runs inside onView, so a retry is only scheduled while a view is
                        // attached.
                        scheduleRefreshRetry()
                    }
                } else {
                    // Resetting here means the next pending reference found starts again with the
                    // shortest delay.
                    retryAttempts.set(0)
                    onView { view ->
                        view.showPendingTickets(false, 0)
                        view.showDownloadingTickets(false)
                    }
                }
            }, { e ->
                val message = e.message
                if (message != null) {
                    CrashlyticsLogger.logError(message, e)
                }
            })
        )
    }

    /**
     * Called from loadMerchantReferences; when the delayed retry fires it calls
     * loadMerchantReferences again, so the loop keeps going while pending references remain.
     */
    private fun scheduleRefreshRetry() {
        // Once the counter reaches 5 this call schedules nothing and resets the counter, so a
        // later call starts again from attempt 1 with a 30 second delay.
        if (retryAttempts.get() >= maxRetryAttempts) {
            retryAttempts.set(0)
            return
        }

        retryAttempts.incrementAndGet()

        // Delay grows with the square of the attempt number
        val seconds: Double = 30 * Math.pow(retryAttempts.get().toDouble(), 2.0)

        // Worked values: attempt 1 waits 30 * 1 = 30 s, attempt 3 waits 30 * 9 = 270 s, and
        // attempt 5 waits 30 * 25 = 750 s; the Double is truncated by toLong() when scheduling.
        CrashlyticsLogger.logNonFatalError("REFRESH_PENDING_TICKET", "Retry getOrderReceipt for pending ticket", listOf("current_attempt" to retryAttempts.get().toString()))
        // Only one delayed retry is pending at a time: it waits the delay, then refreshes on the
        // main thread and reloads the merchant references. A retry that is still waiting is kept
        // rather than restarted, but the attempt counter has already gone up, so the logged
        // attempt can run ahead of the retries that actually fire.
        if (refreshRetryDisposable == null || refreshRetryDisposable?.isDisposed == true) {
            // delaySubscription holds off the subscription itself, so refreshPendingTickets does
            // not run until the delay ends. This disposable is not in compositeDisposable;
            // detachView disposes it.
            refreshRetryDisposable = Single.fromCallable { refreshPendingTickets() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .delaySubscription(seconds.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadMerchantReferences() }
        }
    }

    /**
     * Updates the stored tickets' status against server time and records whether that worked in
     * serverTimeSynced, which handlePurchasedTickets reads.
     */
    fun refreshTicketStatus() {
        // Disposing before each execute cancels any update still running, so only the latest
        // result sets serverTimeSynced.
        updateTicketStatusWithServerTimeSingleUseCase.dispose()
        updateTicketStatusWithServerTimeSingleUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(isSuccessful: Boolean) {
                serverTimeSynced = isSuccessful
                Timber.i("Tickets updated with: %s", isSuccessful)
            }

            override fun onError(throwable: Throwable) {
                Timber.e(throwable, "Tickets updated with: ")
            }
        }, Unit)
    }

    /**
     * A failed flag lookup falls back to false, so the new icon is hidden on error.
     */
    private fun subscribeToFeatureFlags() {
        compositeDisposable.add(
            featureFlagManager.isNewIconEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isShowEnabled ->
                    view.setNewIcon(isShowEnabled)
                }, {
                    view.setNewIcon(false)
                })
        )
    }

    /**
     * Stores the survey whatever the flag says, but only tries to show it when the rate-my-ride
     * flag is on and a survey exists.
     */
    private fun subscribeToSurvey(canTakeSurvey: CanTakeSurvey?) {
        compositeDisposable.add(
            featureFlagManager.rateMyRideEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isShowEnabled ->
                    pendingSurvey = canTakeSurvey
                    if (isShowEnabled && pendingSurvey != null) {
                        showRateMyRideIfNeeded()
                    }
                }, { throwable ->
                    Timber.d(throwable)
                }))
    }

    /**
     * Called after startActivationCheck has tried to load dynamic settings. If they are still
     * null, the order item view is shown instead of returning to handleTicketSelection, which
     * would otherwise start the check again.
     */
    private fun activateWithDynamicSettings(context: Context, stamp: PurchasedTicketStamp, allStamps: List<PurchasedTicketStamp>, isQrTicket: Boolean, orderItem: OrderItem) {
        val dynamicSettings = secureApiServiceRepository.dynamicSettingsResponse

        if (dynamicSettings == null) {
            onView { it.showOrderItemView(orderItem) }
        } else {
            handleTicketSelection(context, stamp, allStamps, isQrTicket)
        }
    }

    /**
     * Routes a tapped stamp to one view outcome. The when branches are checked top to bottom, so a
     * later branch is reached only when every earlier condition is false. A stamp without an order
     * item is ignored.
     */
    fun handleTicketSelection(context: Context?, purchasedTicketStamp: PurchasedTicketStamp, currentTicketStamps: List<PurchasedTicketStamp>, isQrTicket: Boolean) {
        val orderItem = purchasedTicketStamp.orderItem ?: return
        when {
            // Stamps that are not QR tickets use the fixed fifteen-minute early window instead of
            // the dynamic limit.
            !purchasedTicketStamp.isQrTicket -> {
                when {
                    !isWithinActivationWindow(orderItem, isQrTicket = false) -> {
                        onView { it.showOrderItemView(orderItem) }
                    }
                    // An in-window ticket shows the in-app rating notification instead of the
                    // ticket when the audit manager reports PAST_RULE.
                    notificationAuditEventManager.getCurrentState() == NotificationAuditEventManager.RuleState.PAST_RULE -> {
                        onView { it.showTicketStateInAppRatingNotification() }
                    }
                    else -> {
                        onView { it.showOrderItemTicket(orderItem, purchasedTicketStamp) }
                    }
                }
            }
            // A QR stamp opened in a non-QR context asks the user to confirm activation before
            // anything else is checked.
            !isQrTicket -> onView {
                it.showConfirmTicketActivation()
            }
            // Both calls read isDeviceTimeCorrect, and this branch runs only when it is false, so
            // the view always receives false for timeCorrect.
            !secureUserInfoManager.isDeviceTimeCorrect() ->
                view.showTimeMismatch(secureUserInfoManager.isDeviceTimeCorrect(), secureUserInfoManager.isLoggedIn)
            // With no dynamic settings and a context available, the settings are loaded first and
            // selection resumes through activateWithDynamicSettings. With a null context, the
            // window check below falls back to the fixed fifteen-minute limit.
            secureApiServiceRepository.dynamicSettingsResponse == null && context != null ->
                startActivationCheck(context, purchasedTicketStamp, currentTicketStamps, isQrTicket = true, orderItem = orderItem)
            isWithinActivationWindow(orderItem, isQrTicket = true) -> {
                // Checks every current stamp, so the view learns whether this carnet already has
                // an activated sibling.
                val isCarnetActivated = currentTicketStamps.any { it.isCarnetActivated(purchasedTicketStamp) }
                onView { it.showActivateTicketOn(purchasedTicketStamp, orderItem.ticket, isCarnetActivated) }
            }
            else -> {
                // Outside the window: a fixed-period start date takes priority over the ticket
                // start date, and if both are null the view gets no call.
                val startDate = orderItem.ticket?.startDate
                val fixedDateStart = orderItem.ticket?.ticketFixedPeriodStartDate

                if (fixedDateStart != null) {
                    brivivelTagManager.logEvent("mt_time_restricted_ticket")
                    onView { it.showFixedPeriodStart(fixedDateStart) }
                } else if (startDate != null) {
                    logCarnetActivationError(purchasedTicketStamp, startDate)
                    onView { it.showEarlyActivation(getEarlyActivationLimit(), startDate) }
                }
            }
        }
    }

    /**
     * Loads dynamic settings on the io thread; success goes back to activateWithDynamicSettings on
     * the main thread, and failure shows the order item view.
     */
    private fun startActivationCheck(context: Context, stamp: PurchasedTicketStamp, allStamps: List<PurchasedTicketStamp>, isQrTicket: Boolean, orderItem: OrderItem) {
        compositeDisposable.add(Completable.fromAction {
            secureApiServiceRepository.applyDynamicSettings(context)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Action {
            activateWithDynamicSettings(context, stamp, allStamps, isQrTicket, orderItem)
        }) { throwable ->
            handleDeactivationException(throwable!!, orderItem)
        })
    }

    /**
     * Logs the error and falls back to the plain order item view, the same result as having no
     * dynamic settings.
     */
    private fun handleDeactivationException(throwable: Throwable, orderItem: OrderItem) {
        Timber.e(throwable)
        onView { it.showOrderItemView(orderItem) }
    }

    /**
     * The corporate check runs on the io thread and its result is only logged; no view is updated
     * and no field is set.
     */
    fun checkCorporateStatus() {
        compositeDisposable.add(
                Single.fromCallable { customerAccountManager.checkCorporateStatus() }.subscribeOn(Schedulers.io())
                        .subscribe({
                            Timber.d("check corporate status, is corporate enabled: %s", it)
                        }, {
                            Timber.e(it, "Error check corporate status")
                        })
        )
    }

    /**
     * Only carnet stamps are logged; a missing ticket id or name is sent as an empty string, and
     * the start date is formatted as day/month/year and time.
     */
    fun logCarnetActivationError(purchasedTicketStamp: PurchasedTicketStamp, startValidityDate: Date) {
        if (purchasedTicketStamp.isCarnetTicket) {

            CrashlyticsLogger.logNonFatalError("CARNET_ACTIVATION_ERROR", "CARNET_ACTIVATION_ERROR", listOf(
                    "ticket_id" to (purchasedTicketStamp.orderItem?.ticket?.ticketUuid ?: ""),
                    "ticket_name" to (purchasedTicketStamp.orderItem?.ticket?.ticketName ?: ""),
                    "current_time" to System.currentTimeMillis().toString(),
                    "startValidityDate" to DateUtils().formatDate("dd/MM/yyyy 'at' HH:mm", startValidityDate)
            ))
        }
    }

    /**
     * Does nothing when the user is logged out, and then endSwipeLoading is not called either. A
     * null list still ends the swipe spinner but leaves the lists unchanged.
     */
    private fun updateTicketLists(tickets: MutableList<PurchasedTicketStamp>?, corporateEnabled: Boolean) {
        if (secureUserInfoManager.isLoggedIn) {
            if (tickets != null) {
                for (ticket in tickets) {
                    // The mode flag is true when the ticket's corporate flag differs from the
                    // account mode: a corporate ticket with corporateEnabled false, or a personal
                    // ticket with it true, gets isIncorrectMode = true.
                    if (ticket.isCorporate && !corporateEnabled || !ticket.isCorporate && corporateEnabled) {
                        ticket.isIncorrectMode = true
                    } else {
                        ticket.isIncorrectMode = false
                    }
                }
                // Duplicates are removed before the lists are split, so no category receives a
                // duplicate unactivated carnet stamp.
                removeDuplicateCarnetStamps(tickets)
                updateActiveTickets(tickets)
                updateUpcomingTickets(tickets)
                updateExpiredTickets(tickets)
                updateOtherDeviceTickets(tickets)
                view.setElevationToAdapView()
            }
            view.endSwipeLoading()
        }
    }

    /**
     * Active tickets are shown whenever there is at least one, and only then is the walkthrough
     * considered; otherwise the empty state is shown.
     */
    private fun updateActiveTickets(tickets: List<PurchasedTicketStamp>?) {
        val activeTickets = tickets?.filter { it.isActive }
        if (activeTickets != null && activeTickets.isNotEmpty()) {
            view.showCurrentTickets(activeTickets)
            showWalkthroughIfNeeded()
        } else {
            view.showCurrentTicketsEmptyState()
        }
    }

    /**
     * A null input list behaves like an empty one and shows the expired empty state.
     */
    private fun updateExpiredTickets(tickets: List<PurchasedTicketStamp>?) {
        val expiredTickets = tickets?.filter { it.isExpired }
        if (expiredTickets != null && expiredTickets.isNotEmpty()) {
            view.showExpiredTickets(expiredTickets)
        } else {
            view.showExpiredTicketEmptyState()
        }
    }

    /**
     * Tickets active on another device get their own section; a null or empty result shows its
     * empty state.
     */
    private fun updateOtherDeviceTickets(tickets: List<PurchasedTicketStamp>?) {
        val otherDeviceTickets = tickets?.filter { it.isActiveOnAnotherDevice }
        if (otherDeviceTickets != null && otherDeviceTickets.isNotEmpty()) {
            view.showOtherDeviceTickets(otherDeviceTickets)
        } else {
            view.showOtherDeviceTicketsEmptyState()
        }
    }

    private fun updateUpcomingTickets(tickets: List<PurchasedTicketStamp>?) {
        // Upcoming is whatever is left: any stamp that is not active, not expired and not active
        // on another device lands here.
        val upcomingTickets = tickets?.filter { !it.isActive && !it.isExpired && !it.isActiveOnAnotherDevice }
        if (upcomingTickets != null && upcomingTickets.isNotEmpty()) {
            view.showUpcomingTickets(upcomingTickets)
        } else {
            view.showUpcomingTicketsEmptyState()
        }
    }

    /**
     * Reads the walkthrough preference each time; dismissWalkthrough turns it off for later calls.
     */
    fun showWalkthroughIfNeeded() {
        if (uiPrefs.showTicketsTabWalkthrough().get()) {
            view.showWalkthrough()
        }
    }

    /**
     * The overlay needs both a logged-in user and the overlay preference still set;
     * dismissTicketsOverlay clears that preference.
     */
    private fun showTicketsOverlayIfNeeded() {
        if (secureUserInfoManager.isLoggedIn && uiPrefs.showTicketsTabOverlay().get()) {
            view.showTicketsOverlay()
        }
    }

    /**
     * Stores the stamp on orderManager, where restoreViewState reads it back for the view.
     */
    fun setTicketForActivationRetry(purchasedTicketStamp: PurchasedTicketStamp) {
        orderManager.ticketForActivationRetry = purchasedTicketStamp
    }

    /**
     * Without a customer UUID there is nothing to fetch, so the screen shows no tickets instead.
     */
    fun getQrTicketFromServerIfCustomerUuidNotNullOrEmpty() {
        if (!secureUserInfoManager.customerUUID.isNullOrEmpty()) {
            // A live disposable means a fetch is already running, so later calls are dropped until
            // the result or the error handler clears it (or detachView disposes it).
            if (qrTicketsDisposable?.isDisposed != false) {
                qrTicketsDisposable = Observable.fromCallable { orderManager.getQrTickets() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // An unsuccessful response still reloads the tickets already stored,
                            // so the lists show local data; only a successful one is written to
                            // the database.
                            if (!it.success()) {
                                refreshPurchasedTickets()
                            } else {
                                // addTicketsToDb goes on to refresh ticket status and reload the
                                // lists, so this branch does not call refreshPurchasedTickets
                                // itself.
                                addTicketsToDb(it.orderItems)
                                lastRefreshFinished = true

                                // The survey offer comes with the ticket response, so each
                                // successful fetch can replace pendingSurvey.
                                subscribeToSurvey(it.canTakeSurvey)
                            }
                            qrTicketsDisposable = null
                        }) { throwable ->
                            if (throwable != null) {
                                CrashlyticsLogger.logException(throwable)
                            }
                            onView { it.setLoading(false) }

                            qrTicketsDisposable = null
                        }
            }
        } else {
            onView { view.showNoTickets() }
        }
    }

    /**
     * Replaces any earlier load. The stamps arrive through the use case callbacks in
     * loadPurchasedTickets, not through this Observable, which emits only the Unit returned by the
     * call.
     */
    fun refreshPurchasedTickets() {
        purchasedTicketsDisposable?.dispose()
        purchasedTicketsDisposable = Observable.fromCallable { loadPurchasedTickets() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { e ->
                if (e != null) {
                    CrashlyticsLogger.logException(e)
                }
                purchasedTicketsDisposable = null
            }
            .subscribe()
    }

    /**
     * On success the stamps go to handlePurchasedTickets; on error the exception is logged and the
     * disposable field is cleared so the next refresh starts cleanly.
     */
    private fun loadPurchasedTickets() {
        getPurchasedTicketsUseCase.executeWithCallbacks({ tickets: List<PurchasedTicketStamp>? ->
            handlePurchasedTickets(tickets)
        }, { e ->
            if (e != null) {
                CrashlyticsLogger.logException(e)
            }
            purchasedTicketsDisposable = null
        }, Unit)
    }

    /**
     * All list work happens inside onView, so with no view attached the stamps are dropped, while
     * the disposable field is still cleared.
     */
    private fun handlePurchasedTickets(tickets: List<PurchasedTicketStamp>?) {
        onView { view ->
            updateTicketLists(tickets?.toMutableList(), secureUserInfoManager.isCorporateEnabled)

            // A finished server refresh is marked unfinished again when the last server-time
            // update reported failure.
            if (lastRefreshFinished && !serverTimeSynced) {
                lastRefreshFinished = false
            }

            onView { view.setLoading(false) }
        }
        purchasedTicketsDisposable = null
    }

    /**
     * Reads the customer details on the io thread and works out whether student details exist;
     * doFinally then pushes the corporate and student flags to the view, stops loading and maybe
     * shows the overlay.
     */
    private fun updateCustomerStudentFlag(isCorporateEnabled: Boolean) {
        var isLoggedWithStudentDetails = false
        compositeDisposable.add(
                Observable.fromCallable { customerAccountManager.customerDetails }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            // Runs after success or error, so the adapters are always configured;
                            // on error the student flag stays false.
                            onView {
                                view.setTicketsAdaptersProperties(isCorporateEnabled, isLoggedWithStudentDetails)
                                view.setLoading(false)
                                showTicketsOverlayIfNeeded()
                            }
                        }
                        .subscribe({ response ->
                            onView {
                                val student = response.customerDetails?.student
                                // True only when both names are non-empty: a first name with a
                                // blank last name counts as no student details.
                                isLoggedWithStudentDetails = !student?.studentFirstName.isNullOrEmpty()
                                        && !student?.studentLastName.isNullOrEmpty()
                            }
                        },
                            { e ->
                                if (e != null) {
                                    CrashlyticsLogger.logException(e)
                                }
                            })
        )
    }

    /**
     * The customer UUID is the merchant reference the sync is keyed on; an empty UUID skips the
     * write entirely.
     */
    private fun addTicketsToDb(orderItems: List<QROrderItem>?) {
        val merchantReference = secureUserInfoManager.customerUUID
        // A write that is already in progress blocks new ones, so order items from an overlapping
        // fetch are skipped, not queued. A finished write is disposed, even when it ended before
        // its disposable was stored.
        if (!(merchantReference.isNullOrEmpty()) && merchantReferenceDisposable?.isDisposed != false) {
            // Observable.just only carries the database provider to the io thread, where the sync
            // runs in the subscriber.
            merchantReferenceDisposable = Observable.just(databaseManager)
                    .subscribeOn(Schedulers.io())
                    .subscribe { databaseProvider ->
                        databaseProvider.syncTickets(merchantReference, orderItems,
                                object : DatabaseProvider.TicketDeleteListener {
                                    override fun onTicketRemoved(qrItemUuid: String?, orderItemUuid: String?) {
                                    }

                                    override fun onDeleteFinished() {
                                    }
                                })
                        // After the sync, ticket status is refreshed and the stored stamps are
                        // reloaded, so the lists reflect the new database contents.
                        refreshTicketStatus()
                        refreshPurchasedTickets()

                        merchantReferenceDisposable = null
                    }
        }
    }

    /**
     * Keeps the first unactivated carnet stamp (no activation time) for each orderItemUuid and
     * removes the later ones. HashSet.add returns false for a uuid already seen. Activated stamps
     * are never added to the set and are never removed.
     */
    private fun removeDuplicateCarnetStamps(tickets: MutableList<PurchasedTicketStamp>) {
        val ticketIds = HashSet<String?>()
        val iterator = tickets.iterator()
        while (iterator.hasNext()) {
            val ticket = iterator.next()
            // Example: three unactivated stamps with the same uuid keep only the first; if the
            // first is activated, the second is kept and the third removed.
            if (ticket.isCarnetTicket
                    && ticket.isUnActivated
                    && ticket.activationTime == null
                    && !ticketIds.add(ticket.orderItemUuid)) {
                iterator.remove()
            }
        }
    }

    /**
     * Without an app code, fetchUserAppCode runs on the io thread first and the QR fetch starts
     * when it completes; otherwise the fetch starts at once.
     */
    fun ensureCustomerUuid() {
        if (secureUserInfoManager.userAppCode.isNullOrEmpty()) {
            compositeDisposable.add(
                    Completable.fromAction { customerAccountManager.fetchUserAppCode() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe { getQrTicketFromServerIfCustomerUuidNotNullOrEmpty() }
            )
        } else {
            getQrTicketFromServerIfCustomerUuidNotNullOrEmpty()
        }
    }

    /**
     * Removes the stamp from the database on the io thread; no view update or list reload follows
     * here.
     */
    fun deleteTicket(purchasedTicketStamp: PurchasedTicketStamp) {
        compositeDisposable.add(
                Completable.fromAction { databaseManager.removePurchasedTicket(purchasedTicketStamp) }.subscribeOn(Schedulers.io()).subscribe()
        )
    }

    /**
     * The dynamic limit comes in seconds and is converted to whole minutes with truncation: 900
     * gives 15 and 59 gives 0. Without settings it falls back to Constants.FIFTEEN_MINUTES.
     */
    private fun getEarlyActivationLimit(): Int {
        val dynamicSettingsResponse = secureApiServiceRepository.dynamicSettingsResponse
        return if (dynamicSettingsResponse != null) {
            TimeUnit.SECONDS.toMinutes(dynamicSettingsResponse.getEarlyActivationLimit().toLong()).toInt()
        } else Constants.FIFTEEN_MINUTES
    }

    /**
     * Decides whether a ticket may be activated now. A null order item or ticket is never in the
     * window, a fixed active duration always is, a fixed-period ticket is checked against its
     * dates, and any other ticket is checked against a daily minute window.
     */
    private fun isWithinActivationWindow(orderItem: OrderItem?, isQrTicket: Boolean): Boolean {
        val ticket = orderItem?.ticket
        return when {
            orderItem == null || ticket == null -> false
            ticket.fixedActiveDuration > 0 -> true
            else -> {
                val timeMachine = Calendar.getInstance()
                // The current time comes from the stored server time and elapsed-realtime
                // timestamp, while the start of the day below comes from the device calendar.
                val realTime = timeMachine.getCurrentTime(secureUserInfoManager.serverTime, secureUserInfoManager.elapsedRealtimeTimestamp)

                if (ticket.isFixedPeriodTicket) {
                    val fixedPeriodStart = ticket.ticketFixedPeriodStartDate
                    val fixedPeriodEnd = ticket.ticketFixedPeriodEndDate

                    // The period includes its start instant and excludes its end instant.
                    return (realTime == fixedPeriodStart || realTime.after(fixedPeriodStart)) && realTime.before(fixedPeriodEnd)
                }

                val startValidity = ticket.startOffsetFromMidnight
                val endValidity = ticket.expireOffsetFromStart

                val startOfDay = DateUtils().getStartOfDay(timeMachine)
                // Minutes elapsed since the start of the current day
                val minutesSinceStartOfDay = (realTime.time - startOfDay.time) / 1000 / 60

                val earlyActivation = if (isQrTicket) getEarlyActivationLimit() else Constants.FIFTEEN_MINUTES

                // The offsets are compared with minutes since midnight, so they are read as
                // minutes. With start 480, duration 600 and early limit 15: minute 470 gives 485
                // >= 480 and 470 < 1080, which is true; minute 460 gives 475, which is false;
                // minute 1080 is false.
                earlyActivation + minutesSinceStartOfDay >= startValidity && minutesSinceStartOfDay < startValidity + endValidity
            }
        }
    }

    /**
     * Sends the tap event with the customer and ticket identifiers; the passenger class name is
     * uppercased and becomes null when the class is missing.
     */
    fun logRateMyRideClick(ticket: Ticket) {
        brivivelTagManager.logEvent(
                "ticket_rate_my_ride_link_tap",
                bundleOf(
                        "customer_id" to secureUserInfoManager.customerUUID,
                        "item_id" to ticket.ticketUuid,
                        "item_name" to ticket.ticketName,
                        "item_category2" to ticket.ticketProductType,
                        "item_category3" to ticket.ticketPassengerClass?.name?.uppercase(),
                        "item_category4" to ticket.durationCategory.name
                )
        )
    }

    /**
     * Records and sends the activation audit only when the database returned a stored ticket.
     */
    private fun recordNotificationAuditEvent(purchasedTicketStamp: PurchasedTicketStamp, ticket: PurchasedTicket?) {
        ticket?.let {
            notificationAuditEventManager.recordMobileTicketActivation(purchasedTicketStamp.orderItemUuid, it)
            notificationAuditEventManager.sendAuditEvents(null)
        }
    }

    /**
     * A true value from the connectivity stream refreshes ticket status and refetches server
     * tickets; false does nothing.
     */
    fun handleRefreshFlag(hasChanges: Boolean) {
        if (hasChanges) {
            refreshTicketStatus()
            getQrTicketFromServerIfCustomerUuidNotNullOrEmpty()
        }
    }

    private fun showRateMyRideIfNeeded() {
        val survey = pendingSurvey
        // All three conditions must hold: a pending survey, the prompt preference still on, and
        // the rate-my-ride flag from attachView. Clearing pendingSurvey makes each survey show at
        // most once.
        if (survey != null && uiPrefs.showPromptToRateMyRide().get() && canShowRateMyRide) {
            view.showRateMyRide(survey.toRateMyRideModel())
            pendingSurvey = null
        }
    }

    /**
     * Persists the dismissal so showTicketsOverlayIfNeeded no longer shows the overlay.
     */
    fun dismissTicketsOverlay() {
        uiPrefs.edit().setTicketsTabOverlay(false)
    }

    fun dismissWalkthrough() {
        uiPrefs.edit().setTicketsTabWalkthrough(false)
    }

    fun setLastRefreshFinished(lastRefreshFinished: Boolean) {
        this.lastRefreshFinished = lastRefreshFinished
    }

    /**
     * Deactivatable items need a connection and a non-empty contact form URL to continue; an empty
     * URL reports failure, and no connection shows the offline banner.
     */
    fun onDeactivateClicked(orderItem: OrderItem) {
        if (orderItem.canBeDeactivated) {
            if (networkStateRepository.isConnected()) {
                if (secureApiServiceRepository.getAppContactFormUrl().isNotEmpty()) {
                    onView { view?.onDeactivateOrder(secureApiServiceRepository.getAppContactFormUrl(), orderItem.orderItemUuid) }
                } else {
                    onView { view?.onDeactivateUnsuccessful(orderItem.orderItemUuid) }
                }
            } else {
                onView { view.showNoNetworkBanner() }
            }
        } else {
            // A non-deactivatable item missing either its ticket or its ticket code is reported as
            // unsupported; otherwise deactivation is shown as prohibited.
            if (orderItem.ticket == null || orderItem.ticket?.ticketCode == null) {
                onView {
                    view.onDeactivateNotSupported()
                }
            } else {
                onView {
                    view.showTicketDeactivationProhibitedDialog()
                }
            }

        }
    }

    /**
     * The session key check runs whether the key refresh succeeds or fails, so the user always
     * gets either a retry or the offline timeout error.
     */
    fun updateClientSessionKeys(ticket: Ticket, requestCode: Int) {
        compositeDisposable.add(
                customerAccountManager.refreshSessionKeysRx()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action {
                            checkSessionKeysAndRetry(requestCode)
                        }) { throwable ->
                            Timber.e(throwable, "Can't update client session key")
                            checkSessionKeysAndRetry(requestCode)
                        }
        )
    }

    /**
     * A key with no expiry date counts as valid. With keys expiring at 09:00 and 11:00 and the
     * time now 10:00, the second is still valid, so the retry goes ahead.
     */
    private fun checkSessionKeysAndRetry(requestCode: Int) {
        val sessionKeys = customerAccountManager.clientSessionKeys
        // Retry only while at least one key has not expired
        if (sessionKeys.any { key ->
                    key.expiryDate?.time?.let { time -> time >= System.currentTimeMillis() } ?: true
                }) {
            onActivationRetry(requestCode)
            return
        }

        // Only reached when every key has expired or the list is empty; an empty list passes null,
        // which is logged as the text "null".
        val expirationTime: Long? = sessionKeys.firstOrNull()?.expiryDate?.time
        reportOfflineTimeout(expirationTime)
    }

    /**
     * The non-fatal report is sent only while the device is online, but the timeout error is
     * always shown, using the dynamic-settings timeout.
     */
    private fun reportOfflineTimeout(expirationTime: Long?) {
        val offlineTimeoutInSeconds = secureApiServiceRepository.getOfflineTimeoutInSeconds()
        if (networkStateRepository.isConnected()) {
            CrashlyticsLogger.logNonFatalError("offline_timeout_error", "Offline Timeout Error",
                    listOf("offlineTimeoutInSecondsDynamicSettings" to offlineTimeoutInSeconds.toString(), "currentQrExpiry" to expirationTime.toString(), "currentTime" to System.currentTimeMillis().toString()))
        }

        onView { it.showOfflineTimeoutError(offlineTimeoutInSeconds) }
    }

    /**
     * Records the retry tap for auditing, then lets the view show the attempt count for this
     * request code.
     */
    private fun onActivationRetry(requestCode: Int) {
        viewAuditEventsRepository.onShowBtnClicked()

        onView { it.showActivationAttemptCount(requestCode) }
    }

    /**
     * Sends the activation request. A failure response or a response missing required fields shows
     * the failure dialog. A complete response is saved to the database, and the view is told of
     * success right away, without waiting for the save.
     */
    fun activateQrTicket(purchasedTicketStamp: PurchasedTicketStamp, qrTicket: QrTicketItem, orderItemUuid: String) {
        onView { it.setLoading(true) }

        // Disposing first cancels an activation still in flight, so a second tap replaces the
        // first request.
        activateQrTicketUseCase.dispose()
        activateQrTicketUseCase.subscribeWithCompletion({ activateTicketResponse ->
            purchasedTicketStamp.numberOfActivationAttempts++
            val qrTicketUuid = qrTicket.uuid ?: "qr ticket uuid is null"
            // Placeholder texts stand in for a null uuid only in the log keys.
            val customerUUID = secureUserInfoManager.customerUUID ?: "customer uuid is null"

            if (!activateTicketResponse.success()) {
                // The first server error result is shown when present; otherwise a generic UNKNOWN
                // error is built with a fixed description.
                val errorMessage = if (activateTicketResponse.header?.errorResults?.firstOrNull() != null) {
                    activateTicketResponse.header?.errorResults?.first()
                } else {
                    ResponseErrorMessage(ActivateTicketErrorCode.UNKNOWN.value, "Unknown activation error")
                }

                val errorInfo = if (errorMessage != null) {
                    "Error id: ${errorMessage.id}, error description: ${errorMessage.description}"
                } else {
                    ""
                }
                // The attempt counter, already increased for this response, is passed as the
                // request code, so the log shows the running attempt number.
                logActivationFailure(ActivateTicketException(), purchasedTicketStamp.numberOfActivationAttempts, qrTicketUuid, orderItemUuid, customerUUID, activateTicketResponse, errorInfo)

                onView {
                    if (errorMessage != null) {
                        it.showTicketActivationFailedDialog(errorMessage, purchasedTicketStamp, qrTicket)
                    }
                }
            } else {
                // A successful response is still rejected when any field listed in
                // hasMissingActivationFields is null or empty, or either UTC validity date is
                // null.
                if (hasMissingActivationFields(activateTicketResponse)) {
                    logActivationFailure(NotAllFieldsPresentedException(), purchasedTicketStamp.numberOfActivationAttempts, qrTicketUuid, orderItemUuid, customerUUID, activateTicketResponse, "Not all fields presented in response")
                    val invalidDataMessage = ResponseErrorMessage(ActivateTicketErrorCode.INVALID_RESPONSE_DATA.value, "Invalid data in response")
                    onView {
                        it.showTicketActivationFailedDialog(invalidDataMessage, purchasedTicketStamp, qrTicket)
                    }
                } else {
                    saveActivatedTicketToDb(purchasedTicketStamp, activateTicketResponse.field3, activateTicketResponse.field4, activateTicketResponse.field5, activateTicketResponse.field6,
                            activateTicketResponse.field7, activateTicketResponse.field8, activateTicketResponse.field11, activateTicketResponse.field14,
                            activateTicketResponse.validFromUTC, activateTicketResponse.validToUTC, activateTicketResponse.activationDate,
                            activateTicketResponse.remainingActivations, qrTicket)
                    onView { it.onTicketActivatedSuccessfully(purchasedTicketStamp, qrTicket) }
                }
            }
        }, {
            // The completion callback turns off the loading state that was set at the start of
            // this method.
            onView { it.setLoading(false) }
        }, { throwable ->
            CrashlyticsLogger.logError("error on activating ticket", throwable)
            onView {
                // Errors thrown before any response carry the throwable message under the UNKNOWN
                // error code.
                it.showTicketActivationFailedDialog(ResponseErrorMessage(ActivateTicketErrorCode.UNKNOWN.value, throwable.message), purchasedTicketStamp, qrTicket)
            }
        }, ActivateQrTicketUseCase.ActivateQrTicketUseCaseParams(qrTicket, orderItemUuid))
    }

    /**
     * Null response fields are logged as empty strings so every key is always present in the
     * report.
     */
    private fun logActivationFailure(exception: Exception, requestCode: Int, qrTicketUuid: String, orderItemUuid: String, customerUUID: String, activateTicketResponse: ActivateTicketResponse, errorInfo: String) {
        CrashlyticsLogger.logErrorWithKeys(
                "Ticket activation failed, number of attempts: $requestCode. $errorInfo",
                exception,
                listOf(
                        "qr_ticket_security_uuid_key" to qrTicketUuid,
                        "order_uuid_key" to orderItemUuid,
                        "customer_uuid_key" to customerUUID,
                        "field_3_key" to (activateTicketResponse.field3 ?: ""),
                        "field_4_key" to (activateTicketResponse.field4 ?: ""),
                        "field_5_key" to (activateTicketResponse.field5 ?: ""),
                        "field_6_key" to (activateTicketResponse.field6 ?: ""),
                        "field_8_key" to (activateTicketResponse.field8 ?: ""),
                        "field_11_key" to (activateTicketResponse.field11 ?: ""),
                        "field_14_key" to (activateTicketResponse.field14 ?: ""),
                        "valid_from_utc_key" to if (activateTicketResponse.validFromUTC == null) "" else activateTicketResponse.validFromUTC.toString(),
                        "valid_to_utc_key" to if (activateTicketResponse.validToUTC == null) "" else activateTicketResponse.validToUTC.toString())
        )
    }

    /**
     * Writes the activation on the io thread, records the audit event inside map on that same
     * thread, then refetches tickets on the main thread; any failure shows the save-error dialog.
     */
    private fun saveActivatedTicketToDb(stamp: PurchasedTicketStamp, field3: String?, field4: String?, field5: String?, field6: String?, field7: String?, field8: String?, field11: String?, field14: String?, validFromUTC: Date?, validToUTC: Date?, activationDate: Date?, remainingActivations: Int, qrTicket: QrTicketItem) {
        compositeDisposable.add(
                Observable.fromCallable {
                    // requireNotNull throws IllegalArgumentException for a null argument; inside
                    // fromCallable this ends in the error branch and handleSaveError, not in a
                    // crash.
                    databaseManager.activateTicket(stamp, requireNotNull(field3), requireNotNull(field4), requireNotNull(field5), requireNotNull(field6),
                            requireNotNull(field7), requireNotNull(field8), requireNotNull(field11), requireNotNull(field14),
                            requireNotNull(validFromUTC), requireNotNull(validToUTC), activationDate, remainingActivations)
                }
                        .map { ticket ->
                            recordNotificationAuditEvent(stamp, ticket)
                            ticket
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            onTicketActivated()
                        }, {
                            handleSaveError(stamp, qrTicket, it)
                        })
        )
    }

    /**
     * After a saved activation, tickets are fetched from the server again, so the lists show the
     * new active state.
     */
    private fun onTicketActivated() {
        onView { viewAuditEventsRepository.onActivateBtnClicked() }

        getQrTicketFromServerIfCustomerUuidNotNullOrEmpty()
    }

    /**
     * Shows a fixed ERROR_SAVE_ACTIVATED_TICKET message whatever the cause; the throwable itself
     * is only logged.
     */
    private fun handleSaveError(stamp: PurchasedTicketStamp, qrTicket: QrTicketItem, throwable: Throwable?) {
        val saveErrorMessage = ResponseErrorMessage(ActivateTicketErrorCode.ERROR_SAVE_ACTIVATED_TICKET.value, "Error when save activated ticket in DB")
        onView {
            it.showTicketActivationFailedDialog(saveErrorMessage, stamp, qrTicket)
        }
        if (throwable != null) {
            CrashlyticsLogger.logError("Error when save activated ticket and update database", throwable)
        }
    }

    /**
     * Copies the survey fields one to one into the UI model that showRateMyRide takes.
     */
    private fun CanTakeSurvey.toRateMyRideModel(): RateMyRideUiModel = RateMyRideUiModel(surveyId, ticketName, ticketUuid, durationCategory, ticketProductType, ticketPassengerClass)

    /**
     * The UUIDs and fields checked here must be non-empty and both validity dates present before
     * the response is saved.
     */
    private fun hasMissingActivationFields(activateTicketResponse: ActivateTicketResponse) =
            activateTicketResponse.field3.isNullOrEmpty()
                    || activateTicketResponse.field4.isNullOrEmpty()
                    || activateTicketResponse.field5.isNullOrEmpty()
                    || activateTicketResponse.field6.isNullOrEmpty()
                    || activateTicketResponse.field11.isNullOrEmpty()
                    || activateTicketResponse.field14.isNullOrEmpty()
                    || activateTicketResponse.validFromUTC == null
                    || activateTicketResponse.validToUTC == null

    /**
     * Builds a plain presenter; its dependencies are filled in by its own init block, not by the
     * factory.
     */
    class MyTicketsPresenterFactory(rootContext: Context) : PresenterFactoryBaseContext<MyTicketsPresenter>(rootContext) {

        override fun createPresenter(): MyTicketsPresenter {
            return MyTicketsPresenter()
        }

        override val presenterClass: Class<MyTicketsPresenter>
            get() = MyTicketsPresenter::class.java
    }

    companion object

    /**
     * The screen contract; every method is called from this presenter on the main thread after
     * results have been observed there.
     */
    interface MyTicketsView {
        fun showCurrentTickets(tickets: List<PurchasedTicketStamp>)
        fun showExpiredTickets(tickets: List<PurchasedTicketStamp>)
        fun showOtherDeviceTickets(tickets: List<PurchasedTicketStamp>)
        fun showUpcomingTickets(tickets: List<PurchasedTicketStamp>)

        fun showCurrentTicketsEmptyState()
        fun showExpiredTicketEmptyState()
        fun showUpcomingTicketsEmptyState()
        fun showOtherDeviceTicketsEmptyState()

        fun onDeactivateOrder(appContactFormUrl: String, orderItemUuid: String)

        fun setTicketForActivationUUid(purchasedTicketStamp: PurchasedTicketStamp?)
        fun onOrderDeactivateFinished(isRefundSuccessful: Boolean)
        fun onBundleOrderDeactivateFinished(isRefundSuccessful: Boolean)

        fun onDeactivateNotSupported()
        fun onDeactivateUnsuccessful(orderItemUuid: String)

        fun showTicketDeactivationProhibitedDialog()
        fun showNoTickets()
        fun showOrderItemView(orderItem: OrderItem)
        fun onOrderDeactivateFailed(orderItemUuid: String)
        fun showConfirmTicketActivation()
        fun onOrderDeactivateSuccessful()

        fun showActivateTicketOn(purchasedTicketStamp: PurchasedTicketStamp, ticket: Ticket?, isCarnetTicketActivated: Boolean)
        fun showEarlyActivation(earlyActivationLimit: Int, ticketStartDate: Date)
        fun showFixedPeriodStart(fixedStartDate: Date)
        fun showOrderItemTicket(orderItem: OrderItem, purchasedTicketStamp: PurchasedTicketStamp)
        fun showTicketStateInAppRatingNotification()
        fun showDownloadingTickets(show: Boolean)
        fun showPendingTickets(show: Boolean, ticketsCount: Int)
        fun onOrderRefunded()
        fun endSwipeLoading()
        fun setTicketsAdaptersProperties(isCorporateEnabled: Boolean, isStudentLoggedOn: Boolean)
        fun setLoading(loading: Boolean)
        fun setNewIcon(isShowEnabled: Boolean)

        fun showWalkthrough()
        fun showTicketsOverlay()
        fun showTimeMismatch(timeCorrect: Boolean, isLoggedIn: Boolean)
        fun showNoNetworkBanner()
        fun hideNoNetworkBanner()
        fun setElevationToAdapView()
        fun showRateMyRide(ticket: RateMyRideUiModel)
        fun showActivationAttemptCount(requestCode: Int)
        fun showTicketActivationFailedDialog(errorMessage: ResponseErrorMessage, selectedTicketStamp: PurchasedTicketStamp, qrTicket: QrTicketItem)
        fun onTicketActivatedSuccessfully(purchasedTicketStamp: PurchasedTicketStamp, qrTicket: QrTicketItem)
        fun showOfflineTimeoutError(offlineTimeoutInSeconds: Long)
    }
}
