/*
 * Runs the contactless card list screen: it loads the customer's cards, routes taps to navigation,
 * and deletes a card in two steps. Each view update goes through dispatchViewChange, using a
 * companion function or a lambda that receives the view. The customer uuid is read from
 * secureUserInfoManager on each load or delete, and a null or empty uuid stops the request before
 * any use case runs. onDeleteCardRequested stores a DeleteCardState, and onDeleteConfirmed then
 * reads it. Confirming with no stored state shows an error, and the state is cleared once the
 * delete succeeds or fails.
 */
package com.brivivel.sydera.views.contactless.cards.list

import io.reactivex.observers.DisposableSingleObserver
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.contactless.DeleteContactlessCardUseCase
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsUseCase
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.exception.contactless.CardAlreadyDeletedFromAccountException
import javax.inject.Inject

class ContactlessCardsPresenter(application: SCApplication) : BasePresenter<ContactlessCardsView, EmptyViewState>() {

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var getContactlessCardsUseCase: GetContactlessCardsUseCase

    @Inject
    lateinit var deleteContactlessCardUseCase: DeleteContactlessCardUseCase

    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    /**
     * Holds the pending delete between onDeleteCardRequested and onDeleteConfirmed. A null value
     * means no delete is pending.
     */
    private var deleteCardState: DeleteCardState? = null

    init {
        // Injection fills every lateinit field, so it must run before any handler touches them.
        application.appComponents.inject(this)
    }

    fun onAddCardTapped() {
        dispatchViewChange(::showAddCardView)
    }

    fun onHelpTapped() {
        dispatchViewChange(::showLinkCardView)
    }

    /**
     * A help request only calls hideDeleteScreen on the view.
     */
    fun onHelpRequested() {
        dispatchViewChange(::showHelpView)
    }

    fun onLinkAnotherCardTapped() {
        brivivelTagManager.logEvent("payg_linked_another_card")
        dispatchViewChange(::showLinkAnotherCardView)
    }

    /**
     * Works only after onDeleteCardRequested has stored a card. Otherwise confirmDeleteCard shows
     * an error.
     */
    fun onDeleteConfirmed() = confirmDeleteCard()

    fun onNoCardsRequested() =
            presentEmptyCards()

    fun onCardSelected(card: ContactlessCard) {
        dispatchViewChange { view -> showCardDetailsView(card, view) }
    }

    /**
     * A new request replaces any earlier pending card. removingLastCard is passed unchanged to the
     * view once the delete finishes.
     */
    fun onDeleteCardRequested(card: ContactlessCard, removingLastCard: Boolean) {
        deleteCardState = DeleteCardState(card, removingLastCard)
        dispatchViewChange(::showDeleteConfirmationView)
    }

    fun onCardsScreenLoaded() =
            getContactlessCardsOrShowErrorIfCustomerUuidIsNull()

    fun onRetryLoad() =
            getContactlessCardsOrShowErrorIfCustomerUuidIsNull()

    /**
     * Disposes both use cases before delegating, because loadCards and deleteCard run their
     * requests through them.
     */
    override fun disposeCompositeDisposable() {
        getContactlessCardsUseCase.dispose()
        deleteContactlessCardUseCase.dispose()
        super.disposeCompositeDisposable()
    }

    override fun createInitialViewState(): EmptyViewState {
        return EmptyViewState()
    }

    private fun showDeleteLoading(view: ContactlessCardsView) {
        view.setLoading(true)
    }

    private fun deleteCard(customerUuid: String, cardUuid: String, removingLastCard: Boolean) {
        dispatchViewChange(::showDeleteLoading)
        // Disposing first means a repeated confirmation replaces an earlier delete request rather
        // than running alongside it.
        deleteContactlessCardUseCase.dispose()
        deleteContactlessCardUseCase.execute(object : DisposableSingleObserver<Boolean>() {

            // Any success value, true or false, leads to showCardDeleted.
            override fun onSuccess(deleted: Boolean) {
                dispatchViewChange { view ->
                    view.showCardDeleted(cardUuid, removingLastCard)
                    view.setLoading(false)
                }

                clearDeleteCardState()
                brivivelTagManager.logEvent("payg_removed_linked_card")
            }

            override fun onError(exception: Throwable) {
                dispatchViewChange { view -> view.setLoading(false) }
                logError("Can't delete contactless card", exception)

                // An already-deleted card gets the same uuid and last-card flag as a successful
                // delete. Every other failure shows the generic error.
                if (exception is CardAlreadyDeletedFromAccountException) {
                    dispatchViewChange { view -> view.showCardAlreadyDeleted(cardUuid, removingLastCard) }
                } else {
                    dispatchViewChange { view -> view.showError() }
                }

                // The state is cleared on both the success and the error path. A later confirm
                // therefore needs a fresh onDeleteCardRequested.
                clearDeleteCardState()
            }

        }, DeleteContactlessCardUseCase.DeleteContactlessCardUseCaseParams(customerUuid, cardUuid))
    }

    private fun confirmDeleteCard() {
        val customerUuid = secureUserInfoManager.customerUUID

        // The state check comes first, so when both the state and the uuid are missing, the state
        // message is the one shown and logged.
        if (customerUuid.isNullOrEmpty() || deleteCardState == null) {
            if (deleteCardState == null) {
                presentErrorWithLog("Something wrong with delete card state", IllegalArgumentException("Something wrong with delete card state"))
            } else {
                presentErrorWithLog("Customer uuid can't be empty", IllegalArgumentException("Customer uuid can't be empty"))
            }
        } else {
            // deleteCardState is a mutable property, so Kotlin cannot smart-cast it after the null
            // check. The ?.let is needed, and its elvis branch covers the case where the value is
            // null by then.
            deleteCardState?.let {
                deleteCard(customerUuid, it.cardUuid, it.isRemovedLast)
            } ?: presentErrorWithLog("Delete card state is null", IllegalArgumentException())
        }
    }

    private fun loadCards(customerUuid: String) {
        dispatchViewChange(::showLoadingView)
        // Disposing the previous load lets onRetryLoad replace an in-flight request instead of
        // adding a second one.
        getContactlessCardsUseCase.dispose()
        getContactlessCardsUseCase.execute(object : DisposableSingleObserver<List<ContactlessCard>>() {

            override fun onSuccess(cards: List<ContactlessCard>) {
                dispatchViewChange { view -> view.setLoading(false) }

                // An empty result shows the empty state rather than an empty list.
                if (cards.isEmpty()) {
                    presentEmptyCards()
                } else {
                    presentCards(cards)
                }
            }

            // A failed load ends like a missing uuid: an empty list plus the customer uuid error.
            override fun onError(exception: Throwable) {
                dispatchViewChange { view ->
                    view.setLoading(false)
                    presentEmptyCards()
                    view.showCustomerUuidError()
                }
                logError("Can't load contactless cards", exception)
            }

        }, customerUuid)
    }


    /**
     * Public, unlike the other helpers, so code outside the presenter can drop a pending delete.
     */
    fun clearDeleteCardState() {
        deleteCardState = null
    }

    private fun presentCards(cards: List<ContactlessCard>) {
        dispatchViewChange { view -> showCardsView(cards, view) }
    }

    private fun presentEmptyCards() {
        dispatchViewChange(::showEmptyCardsView)
    }

    /**
     * Both onCardsScreenLoaded and onRetryLoad come here. A null or "" uuid skips the network load
     * entirely.
     */
    private fun getContactlessCardsOrShowErrorIfCustomerUuidIsNull() {
        val customerUuid = secureUserInfoManager.customerUUID
        if (customerUuid.isNullOrEmpty()) {
            presentEmptyCards()
            dispatchViewChange(::showCustomerUuidErrorView)
        } else {
            loadCards(customerUuid)
        }
    }

    private fun presentErrorWithLog(message: String, throwable: Throwable) {
        dispatchViewChange(::showErrorView)
        logError(message, throwable)
    }

    /**
     * A null message is logged as "".
     */
    private fun logError(logMessage: String?, throwable: Throwable) {
        CrashlyticsLogger.logError(logMessage
                ?: "", throwable)
    }

    /**
     * Each helper takes the view as its last parameter. Single-argument ones pass straight to
     * dispatchViewChange as references, and the others are wrapped in a lambda.
     */
    companion object {
        private fun showLoadingView(view: ContactlessCardsView) {
            view.setLoading(true)
        }

        private fun showCustomerUuidErrorView(view: ContactlessCardsView) {
            view.showCustomerUuidError()
        }

        /**
         * Clears the adapter data as well as hiding the list, so no stale cards remain behind the
         * empty state.
         */
        private fun showEmptyCardsView(view: ContactlessCardsView) {
            view.showCards(emptyList())
            view.setCardsListVisible(false)
            view.setEmptyStateVisible(true)
        }

        /**
         * The exact reverse of showEmptyCardsView: fills the list, shows it, and hides the empty
         * state.
         */
        private fun showCardsView(cards: List<ContactlessCard>, view: ContactlessCardsView) {
            view.showCards(cards)
            view.setCardsListVisible(true)
            view.setEmptyStateVisible(false)
        }

        private fun showAddCardView(view: ContactlessCardsView) {
            view.navigateToAddCard()
        }

        private fun showLinkCardView(view: ContactlessCardsView) {
            view.navigateToLinkCard()
        }

        private fun showHelpView(view: ContactlessCardsView) {
            view.hideDeleteScreen()
        }

        private fun showLinkAnotherCardView(view: ContactlessCardsView) {
            view.navigateToLinkAnotherCard()
        }

        private fun showDeleteConfirmationView(view: ContactlessCardsView) {
            view.showDeleteConfirmation()
        }

        private fun showCardDetailsView(card: ContactlessCard, view: ContactlessCardsView) {
            view.showCardDetails(card)
        }

        private fun showErrorView(view: ContactlessCardsView) {
            view.showError()
        }
    }
}
