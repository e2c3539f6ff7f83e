/*
 * Shows the user's linked contactless cards and lets them link, rename or remove one. The fragment
 * forwards taps to the presenter, and the presenter drives the screen back through the view
 * methods below. Click listeners are set in onViewCreated before the list is attached, and onStart
 * asks the presenter to load the cards each time the screen starts. Two-button prompts open
 * through the navigator and return their answer through observeNavigationResult, keyed on this
 * destination and TAG. One-button advisory dialogs are shown on the child fragment manager and act
 * when their button is tapped.
 */
package com.brivivel.sydera.views.contactless.cards.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.databinding.FragmentContactlessCardsBinding
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment
import com.brivivel.sydera.views.contactless.addcard.ConfirmTermsNewCardLinkingFragment
import timber.log.Timber

class ContactlessCardsFragment : BasePresenterFragment<ContactlessCardsPresenter, ContactlessCardsView, EmptyViewState>(R.layout.fragment_contactless_cards), ContactlessCardsView {

    /**
     * Lazy, so the MenuNavigator is built on the first back press or navigation rather than when
     * the fragment is constructed.
     */
    private val navigator by lazy { createNavigator() }
    /**
     * viewBinding reads through this delegate, which binds the inflated layout with
     * FragmentContactlessCardsBinding::bind.
     */
    private val viewBindingDelegate = FragmentViewBindingDelegate<FragmentContactlessCardsBinding>(this, FragmentContactlessCardsBinding::bind)
    private val viewBinding by viewBindingDelegate

    /**
     * Both adapters are fields, so they keep their listeners and contents across onViewCreated
     * calls. A new ConcatAdapter wraps them in setUpRecyclerView.
     */
    private val bodyAdapter = ContactlessCardsBodyAdapter()
    private val footerAdapter = ContactlessCardsFooterAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        with(bodyAdapter) {
            // Nickname edits go to the presenter with the tapped card instead of navigating here.
            // Navigation happens later, through showCardDetails.
            editNicknameBtnClickListener = {
                presenter.onCardSelected(it)
            }
            // The adapter supplies whether the tapped card is the last one, and that flag is
            // passed to the presenter unchanged with the card.
            deleteBtnClickListener = { card, lastCard ->
                presenter.onDeleteCardRequested(card, lastCard)
            }
        }

        with(footerAdapter) {
            onLinkCardClickListener = {
                presenter.onAddCardTapped()
            }
        }

        // The empty-state button and the footer's link button both call onAddCardTapped, so adding
        // a card starts the same way whether or not any cards are listed.
        viewBinding.noLinkedContactlessCard.btnClickListener = { presenter.onAddCardTapped() }

        viewBinding.appBar.applyWindowInsets(viewBinding.root, true)

        setUpToolbar()
        setUpRecyclerView()

    }

    override fun onStart() {
        super.onStart()
        brivivelTagManager.logScreenView(getString(R.string.ga_screen_pay_as_you_go_manage_cards), this::class.java.simpleName)
        // This runs on every onStart, so the list is requested again when the user returns from
        // another screen.
        presenter.onCardsScreenLoaded()
    }

    private fun setUpRecyclerView() {
        viewBinding.cardList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The body comes before the footer, so the link-card row always appears after the last
        // card.
        viewBinding.cardList.adapter = ConcatAdapter(bodyAdapter, footerAdapter)
    }

    private fun createNavigator() = MenuNavigator(this)

    private fun setUpToolbar() {

        with(viewBinding.toolbar) {

            subtitleText.text = getString(R.string.contactless_manage_cards_subtitle)
            backButton.setOnClickListener {
                navigator.handleBack()
            }

            basketCount.gone()
            basketButton.gone()

        }

    }

    /**
     * View interface overrides
     */

    override fun setEmptyStateVisible(isVisible: Boolean) {
        if (isVisible) viewBinding.noLinkedContactlessCard.visible() else viewBinding.noLinkedContactlessCard.gone()
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) viewBinding.progress.visible() else viewBinding.progress.gone()
    }

    override fun showCards(cards: List<ContactlessCard>) {
        bodyAdapter.submitList(cards)
    }

    /**
     * The terms dialog comes before linking. Cancel only dismisses it, while proceed dismisses it
     * and then tells the presenter to continue.
     */
    override fun navigateToAddCard() {
        val confirmTermsDialog = ConfirmTermsNewCardLinkingFragment.newInstance()
        confirmTermsDialog.cancelBtnClickListener = {
            it.dismissDialog()
        }
        confirmTermsDialog.proceedBtnClickListener = {
            it.dismissDialog()
            presenter.onLinkAnotherCardTapped()
        }
        // The tapped link text is compared with two string resources. Privacy-policy text leads to
        // onHelpTapped and terms text to onHelpRequested. Any other value only dismisses the
        // dialog.
        confirmTermsDialog.linkClickListener = { url, dialog ->
            dialog.dismissDialog()
            when (url) {
                getString(R.string.contactless_card_linking_tc_text_privacy_policy) -> {
                    Timber.d("Privacy policy clicked")
                    presenter.onHelpTapped()
                }
                getString(R.string.contactless_card_linking_tc_text_terms_conditions) -> {
                    Timber.d("Terms and conditions clicked")
                    presenter.onHelpRequested()
                }

            }
        }
        confirmTermsDialog.show(childFragmentManager, null)
    }

    override fun navigateToLinkAnotherCard() {
        navigator.navigateToAddContactlessCard()
    }

    /**
     * Opens the privacy-policy destination and asks for a result from it, with its app bar hidden.
     */
    override fun navigateToLinkCard() {
        navigator.navigateToPrivacyPolicyWithResult(hideAppBar = true)
    }

    override fun hideDeleteScreen() {
        // Despite the method name, this only navigates to the pay-as-you-go terms screen.
        navigator.navigateToPayAsYouGoTerms()
    }

    override fun showCardDeleted(cardUuid: String, isLastCard: Boolean) {

        val deleteAlert = OneActionBtnAndImageAdvisoryFragment.newInstance(
                getString(R.string.contactless_manage_cards_removal_success),
                getString(R.string.contactless_manage_cards_removal_success_description),
                R.drawable.ic_success_graphic_2
        )

        // The card leaves the list only when the user taps the dialog button, not when the dialog
        // appears. If it was the last card, the presenter is told after the removal, and then the
        // dialog closes.
        deleteAlert.setBtnOnClickListener {
            bodyAdapter.removeCard(cardUuid)
            if (isLastCard) presenter.onNoCardsRequested()
            it.dismissDialog()
        }

        deleteAlert.show(childFragmentManager, "OneActionBtnAndImageAdvisoryFragment")

    }

    override fun showCardAlreadyDeleted(cardUuid: String, isLastCard: Boolean) {

        val deleteAlert = OneActionBtnAndImageAdvisoryFragment.newInstance(
                getString(R.string.contactless_manage_cards_removal_failure_already_removed),
                null,
                R.drawable.ic_error_graphic,
                getString(R.string.delete_card_dialog_cancel_button)
        )

        // This flow matches the success case, so a card the server reports as already removed is
        // dropped from the local list too.
        deleteAlert.setBtnOnClickListener {
            bodyAdapter.removeCard(cardUuid)
            if (isLastCard) presenter.onNoCardsRequested()
            it.dismissDialog()
        }

        deleteAlert.show(childFragmentManager, "OneActionBtnAndImageAdvisoryFragment")

    }

    override fun showDeleteConfirmation() {

        // The -1 passed here is the value checked below. A result of -1 counts as confirmation and
        // calls onDeleteConfirmed, while any other value calls clearDeleteCardState.
        navigator.navigateToTwoActionButtonFromMenu(
                getString(R.string.payg_remove_your_card),
                getString(R.string.contactless_manage_cards_removal_confirmation_description),
                getString(R.string.payg_remove_card),
                getString(R.string.delete_card_dialog_cancel_button),
                -1,
                TAG
        )

        // A new observer is registered on each call. It listens on this fragment's own destination
        // id for results tagged with TAG.
        observeNavigationResult<Int>(R.id.nav_contactless_activity_card_selection_fragment, arrayOf(TAG)) { (_, result) ->

            val isYesClicked = result == -1

            if (isYesClicked) presenter.onDeleteConfirmed()
            else presenter.clearDeleteCardState()

        }

    }

    override fun showError() {
        // The only button just dismisses the dialog. No retry is offered, and the presenter is not
        // told.
        val errorSnackbar = OneActionBtnAndImageAdvisoryFragment.newInstance(
                title = getString(R.string.an_error_occurred_please_try_again_later),
                description = getString(R.string.please_try_again),
                iconResId = R.drawable.ic_error_graphic
        )
        errorSnackbar.setBtnOnClickListener { it.dismissDialog() }
        errorSnackbar.show(childFragmentManager, "OneActionBtnAndImageAdvisoryFragment")
    }

    override fun showCardDetails(card: ContactlessCard) {
        navigator.navigateToEditCardNickname(card)
    }

    override fun showCustomerUuidError() {

        // This has the same two-button flow as the delete confirmation. A result of -1 retries the
        // load, and any other value leaves the screen through handleBack.
        navigator.navigateToTwoActionButtonFromMenu(
                getString(R.string.connection_error),
                getString(R.string.please_check_your_connection_and_try_again),
                getString(R.string.retry_uppercase),
                getString(R.string.cancel_uppercase),
                -1,
                TAG
        )

        // This observer is keyed on this fragment's destination, like the delete confirmation,
        // so both dialogs report results to the same back-stack entry under TAG.
        observeNavigationResult<Int>(R.id.nav_contactless_activity_card_selection_fragment, arrayOf(TAG)) { (_, result) ->

            val isYesClicked = result == -1

            if (isYesClicked) presenter.onRetryLoad()
            else navigator.handleBack()

        }

    }

    override fun setCardsListVisible(isVisible: Boolean) {
        // Only the footer's link button and its description are toggled here. The card rows in the
        // body adapter are not touched.
        footerAdapter.setLinkCardButtonAndDescriptionVisibility(isVisible)
    }

    override val presenterFactory: PresenterFactory<ContactlessCardsPresenter>
        get() = ContactlessCardsPresenterFactory(SCApplication.getInstance())

    /**
     * No extra setup is needed once the presenter is ready, because listeners reach it through the
     * presenter property when they fire.
     */
    override fun onPresenterReady(presenter: ContactlessCardsPresenter) {}

}
