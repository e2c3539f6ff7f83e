/*
 * Links a contactless card to the signed-in customer, starting from a nonce. It reads the customer
 * UUID from secure storage and runs the add-card use case. Success and failure reach the view
 * through dispatchToView, with loading and submit toggled around the request. An already-linked
 * card gets its own message, and any other failure goes to the generic error. Dependencies are
 * injected in init, and the running request is disposed when the presenter's unbind disposables
 * are cleared.
 */
package com.brivivel.sydera.views.contactless.addcard

import io.reactivex.observers.DisposableSingleObserver
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.contactless.AddContactlessCardUseCase
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.exception.contactless.CardAlreadyLinkedWithAccountException
import javax.inject.Inject

class AddContactlessCardPresenter(
        application: SCApplication
) : BasePresenter<AddContactlessCardView, EmptyViewState>() {

    @Inject lateinit var secureUserInfoManager: SecureUserInfoManager
    @Inject lateinit var addContactlessCardUseCase: AddContactlessCardUseCase

    init {
        // Fills both @Inject lateinit fields, which linkCard reads; reading them before this would
        // throw UninitializedPropertyAccessException.
        application.appComponents.inject(this)
    }

    override fun clearUnbindDisposables() {
        super.clearUnbindDisposables()

        // Disposes the use case's current request along with the base disposables, so a request
        // still running at unbind is dropped too.
        addContactlessCardUseCase.dispose()
    }

    override fun createInitialViewState() = EmptyViewState()

    fun onNonceReceived(nonce: String) {
        linkCard(nonce)
    }

    fun linkCard(nonce: String) {
        val customerUUID = secureUserInfoManager.customerUUID
        // When no UUID is stored, nothing happens: no loading indicator, no request and no view
        // update.
        if (customerUUID != null) {
            dispatchToView { showLoading(it) }

            // Drop any link request that is still running before starting a new one
            addContactlessCardUseCase.dispose()
            // DisposableSingleObserver receives either onSuccess or onError for this request; both paths clear the
            // loading state.
            addContactlessCardUseCase.execute(object : DisposableSingleObserver<ContactlessCard>() {
                override fun onSuccess(card: ContactlessCard) {
                    onCardLinked(card)
                }

                override fun onError(e: Throwable) {
                    dispatchToView { hideLoading(it) }
                    CrashlyticsLogger.logError("Error linking contactless card", e)
                    // Only CardAlreadyLinkedWithAccountException is told apart; every other
                    // Throwable falls to the generic branch.
                    when (e) {
                        is CardAlreadyLinkedWithAccountException -> {
                            dispatchToView { showAlreadyLinked(it) }
                        }
                        else -> {
                            // The nonce is what is passed as the message argument here.
                            dispatchToView { showErrorMessage(nonce, it) }
                        }
                    }
                }
            }, AddContactlessCardUseCase.AddContactlessCardUseCaseParams(customerUUID, nonce))
        }
    }

    private fun onCardLinked(card: ContactlessCard) {
        dispatchToView { showCardLinked(card, it) }
    }
    /**
     * Submit is disabled here and re-enabled by hideLoading, but not by showCardLinked.
     */
    private fun showLoading(view: AddContactlessCardView) = with(view) {
        setLoading(true)
        setSubmitEnabled(false)
    }
    private fun hideLoading(view: AddContactlessCardView) = with(view) {
        setLoading(false)
        setSubmitEnabled(true)
    }

    private fun showErrorMessage(message: String, view: AddContactlessCardView) = with(view) {
        showError(message)
    }

    private fun showAlreadyLinked(view: AddContactlessCardView) = with(view) {
        showAlreadyLinkedError()
    }

    private fun showCardLinked(card: ContactlessCard, view: AddContactlessCardView) = with(view) {
        setLoading(false)
        showLinkedCard(card)
    }
}
