/*
 * Drives the purchase history screen. When the view first binds, the presenter reads the multi-buy
 * feature flag and sets up the toolbar and ticket list with it. It then loads the customer's
 * orders if a login state or customer UUID is present. Data flows from the flag stream into
 * refreshPurchases, then through the history use case into loading, empty-state, list or
 * login-prompt updates on the view. Dependencies are injected in the init block, so they are in
 * place before onFirstBind runs.
 */
package com.brivivel.sydera.views.purchase

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.tickets.GetPurchaseHistoryUseCase
import com.brivivel.sydera.model.order.CustomerOrder
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PurchaseHistoryPresenter(
    application: SCApplication
) : BasePresenter<PurchaseHistoryView, EmptyViewState>() {
    @Inject
    lateinit var getPurchaseHistoryUseCase: GetPurchaseHistoryUseCase

    @Inject
    lateinit var securityUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    init {
        // Fills the three lateinit fields; reading any of them before this runs throws.
        application.appComponents.inject(this)
    }

    override fun createInitialViewState(): EmptyViewState {
        return EmptyViewState()
    }

    override fun onFirstBind(state: EmptyViewState) {
        super.onFirstBind(state)

        // Each flag value sets up the list again and reloads history; the subscription is held in
        // compositeDisposable so teardown stops it.
        compositeDisposable.add(
            featureFlagManager.multiBuyEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFeatureFlagChanged, this::onFeatureFlagError)
        )
    }

    private fun onFeatureFlagChanged(showMultiBuy: Boolean) {
        refreshPurchases(showMultiBuy)
    }

    private fun onFeatureFlagError(e: Throwable) {
        // A failed flag lookup still loads history, only without savings shown.
        refreshPurchases(showMultiBuy = false)
    }

    private fun refreshPurchases(showMultiBuy: Boolean) {
        dispatchViewChange { view ->
            view.setUpToolbar()
            view.setUpPurchasedTicketsList(showSavings = showMultiBuy)
        }
        setPurchasedTicketIfUserIsLogin()
    }

    override fun disposeCompositeDisposable() {
        // The use case's work is not added to compositeDisposable, so it is disposed here, before
        // the base teardown.
        getPurchaseHistoryUseCase.dispose()
        super.disposeCompositeDisposable()
    }

    /**
     * With no customer UUID and no logged-in state, the screen shows the login prompt instead of
     * requesting history.
     */
    fun setPurchasedTicketIfUserIsLogin() {
        // Either a logged-in state or a non-empty customer UUID is enough to request history.
        if (securityUserInfoManager.isLoggedIn || !securityUserInfoManager.customerUUID.isNullOrEmpty()) {
            val customerUUID: String = securityUserInfoManager.customerUUID!!
            setPurchasedTicketsList(customerUUID)
        } else {
            dispatchViewChange { view -> view.showLoginPrompt() }
        }
    }

    private fun setPurchasedTicketsList(customerUUID: String) {
        // Every outcome of the request below turns loading off again.
        dispatchViewChange { view -> view.setLoading(true) }

        getPurchaseHistoryUseCase.execute(
            onSuccess = { customerOrders: List<CustomerOrder> ->
                if (customerOrders.isEmpty()) {
                    dispatchViewChange { view ->
                        view.setLoading(false)
                        view.setEmptyStateVisible(true)
                    }
                } else {
                    dispatchViewChange { view ->
                        view.setLoading(false)
                        view.showPurchasedTickets(customerOrders)
                    }
                }
            },
            onError = { throwable ->
                dispatchViewChange { view ->
                    view.setLoading(false)
                    // Every failure, whatever its cause, shows the login prompt and is logged.
                    view.showLoginPrompt()
                }
                CrashlyticsLogger.logException(throwable)
            },
            customerUUID = customerUUID
        )
    }
}
