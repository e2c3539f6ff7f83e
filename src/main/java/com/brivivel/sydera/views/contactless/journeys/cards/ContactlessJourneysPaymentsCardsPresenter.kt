/*
 * Drives a screen where the user picks one stored contactless card and one form factor before
 * going on to journeys. On first bind it reads the customer UUID and, if it is present, loads the
 * cards and form factors through the injected use case into
 * ContactlessJourneysPaymentsCardsViewState. On rebind it redraws from that state without
 * reloading. Picker selections come back as display strings, are matched against the stored lists,
 * and each change redraws the card and form factor panels. Every view update goes through
 * dispatchViewChange using the private companion helpers, and failures both show an error and are
 * logged to Crashlytics.
 */
package com.brivivel.sydera.views.contactless.journeys.cards

import android.content.Context
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.usecase.contactless.GetContactlessCardsAndFormFactorsUseCase
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.contactless.FormFactor
import com.brivivel.sydera.utils.contectless.getNameToDisplay
import javax.inject.Inject
import io.reactivex.observers.DisposableSingleObserver

class ContactlessJourneysPaymentsCardsPresenter(application: SCApplication) :
    BasePresenter<ContactlessJourneysPaymentsCardsView, ContactlessJourneysPaymentsCardsViewState>() {

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var getContactlessCardsAndFormFactorsUseCase: GetContactlessCardsAndFormFactorsUseCase

    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    init {
        // Fills the lateinit fields. This has to happen before any bind callback reads them, which
        // is why it sits in init.
        application.appComponents.inject(this)
    }

    companion object {
        private fun showLoadingView(view: ContactlessJourneysPaymentsCardsView) {
            view.setLoadingVisible(true)
        }

        private fun showEmptyStateErrorView(view: ContactlessJourneysPaymentsCardsView) {
            view.setEmptyStateVisible(true)
            view.showError()
        }

        private fun hideLoadingView(view: ContactlessJourneysPaymentsCardsView) {
            view.setLoadingVisible(false)
        }

        private fun showCardLinkingTermsDialogView(view: ContactlessJourneysPaymentsCardsView) {
            view.showCardLinkingTermsDialog()
        }

        private fun navigateToPrivacyPolicyView(view: ContactlessJourneysPaymentsCardsView) {
            view.navigateToPrivacyPolicy()
        }

        private fun navigateToAddContactlessCardView(view: ContactlessJourneysPaymentsCardsView) {
            view.navigateToAddContactlessCard()
        }

        private fun showStoredCardsView(
            presenter: ContactlessJourneysPaymentsCardsPresenter,
            view: ContactlessJourneysPaymentsCardsView
        ) {
            view.showStoredCards(presenter.viewState.storedCards)
        }

        private fun showFormFactorsView(
            presenter: ContactlessJourneysPaymentsCardsPresenter,
            view: ContactlessJourneysPaymentsCardsView
        ) {
            view.showFormFactors(presenter.viewState.availableFormFactors)
        }

        private fun navigateToJourneysView(
            card: ContactlessCard,
            formFactor: FormFactor,
            view: ContactlessJourneysPaymentsCardsView
        ) {
            view.navigateToJourneys(card, formFactor)
        }

        private fun navigateToPayAsYouGoTermsView(view: ContactlessJourneysPaymentsCardsView) {
            view.navigateToPayAsYouGoTerms()
        }

        private fun updateCardsVisibilityView(
            presenter: ContactlessJourneysPaymentsCardsPresenter,
            view: ContactlessJourneysPaymentsCardsView
        ) {
            // The panel and the empty state are exact opposites: with no cards the select panel
            // hides and the empty state shows.
            view.setSelectCardPanelVisible(presenter.isCardsPresents())
            view.setEmptyStateVisible(presenter.isCardsPresents().not())
        }

        private fun showSelectedCardView(
            presenter: ContactlessJourneysPaymentsCardsPresenter,
            view: ContactlessJourneysPaymentsCardsView
        ) {
            view.showSelectedCard(presenter.viewState.selectedCard)
            // Confirm is enabled only once both a card and a form factor are set.
            view.setConfirmEnabled(presenter.isAllFieldsSelected())
            // With exactly one card, the view state has already selected it, so the panel is made
            // non-clickable. With two or more cards it stays clickable.
            view.setSelectCardPanelClickable(presenter.isSingleCard().not())
        }

        private fun showSelectedFormFactorView(
            presenter: ContactlessJourneysPaymentsCardsPresenter,
            view: ContactlessJourneysPaymentsCardsView
        ) {
            view.showSelectedFormFactor(presenter.viewState.selectedFormFactor)
            view.setConfirmEnabled(presenter.isAllFieldsSelected())
        }

        private fun showErrorView(view: ContactlessJourneysPaymentsCardsView) {
            view.showError()
        }
    }

    override fun createInitialViewState(): ContactlessJourneysPaymentsCardsViewState {
        return ContactlessJourneysPaymentsCardsViewState()
    }

    override fun onFirstBind(state: ContactlessJourneysPaymentsCardsViewState) {
        super.onFirstBind(state)

        getContactlessCardsOrShowErrorIfCustomerUuidIsNull()
    }

    override fun onRebind(state: ContactlessJourneysPaymentsCardsViewState) {
        super.onRebind(state)

        // Rebind does not reload. It hides the loading indicator and redraws the panels from the
        // state already held.
        hideLoading()
        refreshCardsState()
    }

    fun onLinkCardClicked() {
        dispatchViewChange {
            showCardLinkingTermsDialogView(it)
        }
    }

    fun selectCard(context: Context, cardDescription: String) {
        // Cards are matched by the text getNameToDisplay produces for this context, so the string
        // must be built the same way the picker built it. If two cards share a name, the first one
        // wins.
        val card = viewState.storedCards.find { it.getNameToDisplay(context) == cardDescription }
        if (card != null) {
            viewState.selectedCard = card
        } else {
            // If nothing matches, an error is shown and logged, and the current selection stays as
            // it was.
            showNoCardSelectedError()
            return
        }

        updateCardPanels()
        // The form factor panel is redrawn as well, because changing the card resets the form
        // factor to FormFactor.ALL in the view state.
        updateFormFactorPanel()
    }

    fun selectFormFactor(formFactorLabel: String) {
        // Form factors are matched on their label. An unknown label leaves the selection unchanged
        // and reports an error.
        val formFactor = viewState.availableFormFactors.find { it.label == formFactorLabel }
        if (formFactor != null) {
            viewState.selectedFormFactor = formFactor
        } else {
            showNoFormFactorError()
            return
        }

        updateFormFactorPanel()
    }

    fun setSelectedCard(selectedCard: ContactlessCard) {
        // Sets the card without redrawing any panel. A card that differs from the current one
        // still resets the form factor to FormFactor.ALL.
        viewState.selectedCard = selectedCard
    }

    fun onPrivacyPolicyClicked() {
        dispatchViewChange {
            navigateToPrivacyPolicyView(it)
        }
    }

    fun onTermsAccepted() {
        dispatchViewChange {
            navigateToAddContactlessCardView(it)
        }
    }

    fun onSelectCardClicked() {
        dispatchViewChange {
            showStoredCardsView(this, it)
        }
    }

    fun onSelectFormFactorClicked() {
        dispatchViewChange {
            showFormFactorsView(this, it)
        }
    }

    fun onContinueClicked() {
        val selectedCard = viewState.selectedCard
        val selectedFormFactor = viewState.selectedFormFactor

        // The card is checked first, so when neither is chosen only the missing-card error is
        // shown.
        if (selectedCard == null) {
            showNoCardSelectedError()
            return
        } else if (selectedFormFactor == null) {
            showNoFormFactorError()
            return
        } else {
            // The analytics event is logged only when both selections are present, just before
            // navigating.
            brivivelTagManager.logEvent("payg_view_journeys_and_payments_tapped")
            dispatchViewChange {
                navigateToJourneysView(selectedCard, selectedFormFactor, it)
            }
        }
    }

    private fun getContactlessCardsOrShowErrorIfCustomerUuidIsNull() {
        val customerUUID = secureUserInfoManager.customerUUID
        // A null or empty UUID skips the request and shows the empty state with an error. onRetry
        // comes back through here.
        if (customerUUID.isNullOrEmpty()) {
            dispatchViewChange {
                showEmptyStateErrorView(it)
            }
        } else {
            loadCards(customerUUID)
        }
    }

    private fun isAllFieldsSelected(): Boolean {
        return viewState.selectedCard != null && viewState.selectedFormFactor != null
    }

    private fun isCardsPresents() = viewState.storedCards.isNotEmpty()

    private fun isSingleCard(): Boolean {
        return viewState.storedCards.size == 1
    }

    fun onTermsAndConditionsClicked() {
        dispatchViewChange {
            navigateToPayAsYouGoTermsView(it)
        }
    }

    private fun refreshCardsState() {
        dispatchViewChange {
            updateCardsVisibilityView(this, it)
        }

        // Panels are drawn only when cards exist. Otherwise only the empty state from the previous
        // step is visible.
        if (isCardsPresents()) {
            updateCardPanels()
            updateFormFactorPanel()
        }
    }

    private fun updateCardPanels() {
        dispatchViewChange {
            showSelectedCardView(this, it)
        }
    }

    private fun updateFormFactorPanel() {
        dispatchViewChange {
            showSelectedFormFactorView(this, it)
        }
    }

    private fun showNoCardSelectedError() {
        showError("Selected card is null", IllegalArgumentException())
    }

    private fun showNoFormFactorError() {
        showError("Selected form factor is null", IllegalArgumentException())
    }

    private fun loadCards(customerUuid: String) {
        dispatchViewChange {
            showLoadingView(it)
        }
        // dispose is called on the use case before every execute, including retries.
        getContactlessCardsAndFormFactorsUseCase.dispose()
        getContactlessCardsAndFormFactorsUseCase.execute(
            object : DisposableSingleObserver<Pair<List<ContactlessCard>, List<FormFactor>>>() {
                override fun onSuccess(pair: Pair<List<ContactlessCard>, List<FormFactor>>) {
                    // With a single card, this setter auto-selects it and sets FormFactor.ALL. For
                    // example, ([cardA], [ALL, other]) ends with cardA and ALL selected, confirm
                    // enabled and the card panel not clickable.
                    viewState.storedCards = pair.first
                    viewState.availableFormFactors = pair.second

                    hideLoading()
                    refreshCardsState()
                }

                override fun onError(e: Throwable) {
                    // The lists are cleared so that a later rebind shows the empty state rather
                    // than stale cards.
                    viewState.storedCards = emptyList()
                    viewState.availableFormFactors = emptyList()

                    hideLoading()
                    dispatchViewChange { showEmptyStateErrorView(it) }
                    logError("Can't load contactless cards", e)
                }
            },
            customerUuid
        )
    }

    private fun hideLoading() {
        dispatchViewChange {
            hideLoadingView(it)
        }
    }

    private fun logError(msg: String, e: Throwable) {
        CrashlyticsLogger.logError(msg, e)
    }

    /**
     * Used for selection failures: the view shows an error, and the message with its exception
     * goes to Crashlytics.
     */
    private fun showError(msg: String, e: Throwable) {
        dispatchViewChange {
            showErrorView(it)
        }
        logError(msg, e)
    }

    override fun disposeCompositeDisposable() {
        // The use case is disposed before the base class disposes its own composite.
        getContactlessCardsAndFormFactorsUseCase.dispose()
        super.disposeCompositeDisposable()
    }

    fun onRetry() {
        getContactlessCardsOrShowErrorIfCustomerUuidIsNull()
    }

}
