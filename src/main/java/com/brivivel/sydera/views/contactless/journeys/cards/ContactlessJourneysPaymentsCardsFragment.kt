/*
 * Lets the user pick one of their stored contactless cards and a form factor before moving on to
 * the payment list for journeys. The fragment is a passive view: each click is forwarded to the
 * presenter, and the presenter calls back through the view interface to toggle loading, the empty
 * state, the selection panel and the confirm button, open picker dialogs, or navigate. A card
 * passed in the navigation arguments is handed to the presenter once, and the `argsCardApplied`
 * flag enforces this across restarts and recreation.
 */
package com.brivivel.sydera.views.contactless.journeys.cards

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentContactlessJourneysPaymentsCardsBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.contactless.FormFactor
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.utils.contectless.getNameToDisplay
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.contactless.addcard.ConfirmTermsNewCardLinkingFragment
import timber.log.Timber

class ContactlessJourneysPaymentsCardsFragment :
    BasePresenterFragment<ContactlessJourneysPaymentsCardsPresenter, ContactlessJourneysPaymentsCardsView, ContactlessJourneysPaymentsCardsViewState>(
        R.layout.fragment_contactless_journeys_payments_cards
    ),
    ContactlessJourneysPaymentsCardsView {
    /**
     * A new factory is built on every read of this property, always from the application instance.
     */
    override val presenterFactory: PresenterFactory<ContactlessJourneysPaymentsCardsPresenter>
        get() = ContactlessJourneysPaymentsCardsPresenterFactory(SCApplication.getInstance())

    private val args by navArgs<ContactlessJourneysPaymentsCardsFragmentArgs>()
    private val navigator by lazy { MenuNavigator(this) }
    private val viewBinding by FragmentViewBindingDelegate(this, FragmentContactlessJourneysPaymentsCardsBinding::bind)
    /**
     * Set to true either on first start or when the view is restored from saved state. It lives on
     * the fragment instance, so it stays true when only the view is rebuilt, for example on return
     * from the back stack.
     */
    private var argsCardApplied = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated screen keeps the selection its presenter holds.
        if (savedInstanceState != null) argsCardApplied = true
        with(viewBinding) {
            noLinkedCards.btnClickListener = {
                presenter.onLinkCardClicked()
            }

            secTapCardSelection.btnConfirm.setOnClickListener {
                presenter.onContinueClicked()
            }

            secTapCardSelection.tvSelectedCard.setOnClickListener {
                presenter.onSelectCardClicked()
            }

            secTapCardSelection.tvSelectedFormFactor.setOnClickListener {
                presenter.onSelectFormFactorClicked()
            }
            root.applyWindowInsets(viewBinding.root, true)
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so each return to the foreground logs another screen view.
        brivivelTagManager.logScreenView(
            getString(R.string.contactless_journeys_payments_cards_screen),
            ContactlessJourneysPaymentsCardsFragment::class.java.simpleName
        )

        // A card passed in the navigation arguments is handed to the presenter only on the first
        // start, so a later selection is kept when the screen returns to the foreground.
        if (!argsCardApplied) {
            argsCardApplied = true
            // A null argument leaves the presenter's current selection untouched.
            args.selectedCard?.let {
                presenter.setSelectedCard(it)
            }
        }
    }

    override fun navigateToAddContactlessCard() {
        navigator.navigateToAddContactlessCard()
    }

    override fun navigateToPrivacyPolicy() {
        navigator.navigateToPrivacyPolicyWithResult(hideAppBar = true)
    }

    override fun showError() {
        // The error screen gets -1 as one of its values and `TAG` as the key under which its
        // outcome is delivered back to this fragment.
        navigator.navigateToTwoActionButtonFromMenu(
            getString(R.string.f_journeys_error_title),
            getString(R.string.f_journeys_error_message),
            getString(R.string.f_journeys_error_button_contact_us),
            getString(R.string.f_journeys_error_button_ok),
            -1,
            navigationResult = TAG
        )
        // A -1 result is handled by the presenter, any other result closes the activity
        observeNavigationResult<Any>(R.id.nav_contactless_activity_journeys_payment_card_container, TAG) {
            // The result is expected to be an Int. -1 asks the presenter to retry.
            if ((it.second as Int) == -1) {
                presenter.onRetry()
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun navigateToJourneys(
        selectedCard: ContactlessCard,
        selectedFormFactor: FormFactor
    ) {
        // Both choices travel as Safe Args arguments of the generated direction to the payment
        // list screen.
        findNavController().navigate(
            ContactlessJourneysPaymentsCardsFragmentDirections
                .toShowContactlessJourneyPaymentsListScreen(
                    selectedCard,
                    selectedFormFactor
                )
        )
    }

    /**
     * The visibility setters are independent calls from the presenter. The fragment itself does
     * not keep loading, empty and panel states mutually exclusive.
     */
    override fun setLoadingVisible(visible: Boolean) {
        viewBinding.progress.visibleOrGone(visible)
    }

    override fun setEmptyStateVisible(visible: Boolean) {
        viewBinding.noLinkedCards.visibleOrGone(visible)
    }

    override fun setSelectCardPanelVisible(visible: Boolean) {
        viewBinding.secTapCardSelection.selectCardPanel.visibleOrGone(visible)
    }

    override fun showStoredCards(cards: List<ContactlessCard>) {
        val dialogTitle = requireContext().getString(R.string.label_select_your_card)

        // The picker shows the cards' display names in the same order as the list the presenter
        // passed in.
        ValuePickerDialogFragment.newInstance(dialogTitle, cards.map {
            it.getNameToDisplay(
                requireContext()
            )
        }).apply {
            // The dialog is dismissed first, then the picked value goes to the presenter with the
            // fragment's context. The qualified `this` is needed because inside `apply` a bare
            // `this` is the dialog.
            this.itemClickListener = { dialog, value ->
                dialog.dismiss()
                presenter.selectCard(this@ContactlessJourneysPaymentsCardsFragment.requireContext(), value)
            }
        }.show(childFragmentManager, "ValuePickerDialogFragment")
    }

    /**
     * Cancel only closes the dialog. Proceed closes it and reports acceptance. Link taps close it
     * and are routed by title.
     */
    override fun showCardLinkingTermsDialog() {
        ConfirmTermsNewCardLinkingFragment
            .newInstance()
            .also { dialogFragment ->
                dialogFragment.cancelBtnClickListener = {
                    it.dismissDialog()
                }

                dialogFragment.proceedBtnClickListener = {
                    it.dismissDialog()
                    presenter.onTermsAccepted()
                }

                // The lambda's `dialogFragment` parameter shadows the outer one; both are
                // dismissed through the same call.
                dialogFragment.linkClickListener = { title, dialogFragment ->
                    dialogFragment.dismissDialog()
                    when (title) {
                        // Titles are compared with localized strings, so a title matching neither
                        // branch only dismisses the dialog.
                        getString(R.string.privacy_policy) -> {
                            Timber.d("Privacy policy clicked")
                            presenter.onPrivacyPolicyClicked()
                        }

                        getString(R.string.terms_and_conditions) -> {
                            Timber.d("Terms and conditions clicked")
                            presenter.onTermsAndConditionsClicked()
                        }
                    }
                }
            }.show(childFragmentManager, null)
    }

    override fun showSelectedCard(card: ContactlessCard?) {
        // A null card sets the text to null, which clears the field.
        viewBinding.secTapCardSelection.tvSelectedCard.text = card?.getNameToDisplay(requireContext())
    }

    override fun showSelectedFormFactor(formFactor: FormFactor?) {
        // A null form factor becomes an empty string, so the field is cleared the same way.
        viewBinding.secTapCardSelection.tvSelectedFormFactor.text =
            formFactor?.label.orEmpty()
    }

    override fun showFormFactors(formFactors: List<FormFactor>) {
        val dialogTitle = requireContext().getString(R.string.label_select_your_form_factor)
        // Only labels are shown, so the presenter receives the chosen label rather than a
        // `FormFactor` object.
        ValuePickerDialogFragment
            .newInstance(dialogTitle, formFactors.map { it.label }).apply {
                this.itemClickListener = { dialog, formFactor ->
                    dialog.dismiss()
                    presenter.selectFormFactor(formFactor)
                }
            }.show(childFragmentManager, "ValuePickerDialogFragment")
    }

    override fun setSelectCardPanelClickable(isClickable: Boolean) {
        // This affects only the card field; the form factor field stays clickable regardless.
        viewBinding.secTapCardSelection.tvSelectedCard.isClickable = isClickable
    }

    override fun navigateToPayAsYouGoTerms() {
        navigator.navigateToPayAsYouGoTerms()
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        viewBinding.secTapCardSelection.btnConfirm.isEnabled = isEnabled
    }

    /**
     * Nothing extra is wired when the presenter becomes ready; all interaction starts from the
     * listeners and `onStart`.
     */
    override fun onPresenterReady(presenter: ContactlessJourneysPaymentsCardsPresenter) {}
}
