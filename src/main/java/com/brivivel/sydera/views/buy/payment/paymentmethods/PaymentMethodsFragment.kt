/*
 * Builds the payment methods screen on the presenter's orders and sends taps back to the presenter
 * or the navigator. Card rows and the add-card button go into firstOption, while PayPal and Google
 * Pay views go into secondOption. Each show method only appends views, so the presenter must call
 * the matching clear method before it redraws a container, or entries are duplicated. PayPal
 * results arrive as new intents of the host activity through payPalIntentListener, which is
 * registered when the bare PayPal button is shown and removed in onDestroy. Card additions arrive
 * through onActivityResult, and injection in onAttach must happen before the presenter is used.
 */
package com.brivivel.sydera.views.buy.payment.paymentmethods

import com.brivivel.bps.models.gpay.PaymentMethods
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.util.Consumer
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseFragment
import com.brivivel.sydera.databinding.FragmentPaymentMethodsBinding
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.navigation.BasketNavigator
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.buy.payment.button.CardPaymentView
import com.brivivel.sydera.views.buy.payment.button.PayPalPaymentView
import com.brivivel.sydera.views.buy.payment.button.PayWithAndroidPayButtonView

class PaymentMethodsFragment : BaseFragment<PaymentMethodsView, PaymentMethodsPresenter>(R.layout.fragment_payment_methods), PaymentMethodsView {

    private val viewBindingDelegate =
        FragmentViewBindingDelegate(this, FragmentPaymentMethodsBinding::bind)
    private val viewBinding: FragmentPaymentMethodsBinding by viewBindingDelegate

    /**
     * The BasketNavigator is created on first access to navigator, not when the fragment is
     * constructed.
     */
    private val navigatorLazy = lazy { BasketNavigator<PaymentMethodsFragment>(this) }
    private val navigator get() = navigatorLazy.value

    /**
     * One listener instance is kept so the exact same object can later be removed from the
     * activity; a fresh lambda at each call could never be unregistered.
     */
    private val payPalIntentListener = Consumer<Intent> { presenter.onPayPalActivityResult(it) }

    /**
     * Returns null when the fragment has no context, and the card subtitle is then null.
     */
    private fun getFormattedLabel(text: String) = context?.getString(R.string.label_card_number, text)

    /**
     * Records the add-card tap and then opens the new card screen.
     */
    private fun onAddCardClicked() {
        presenter.trackAddCardClick()
        navigator.navigateToNewCardFromPaymentMethods()
    }

    /**
     * Used as the tap handler of the bare PayPal button; it starts adding PayPal.
     */
    private fun onAddPayPalClicked() {
        presenter.addPayPal()
    }

    /**
     * Adds a row for an already linked PayPal account: a wallet tap makes it the default method
     * and an unlink tap deletes it.
     */
    override fun showPayPalOption(paypalPaymentMethod: PaymentMethodItem) {
        viewBinding.secondOption.run {
            PayPalPaymentView(requireContext()).also {
                it.setAccountEmail(paypalPaymentMethod.primaryText)
                it.setupListeners(
                    onWalletClick = { presenter.setDefaultPaymentMethod(paypalPaymentMethod) },
                    onUnlinkClick = { presenter.deletePaymentMethod(paypalPaymentMethod) }
                )
                addView(it)
            }
        }
    }

    /**
     * The presenter is also registered for the activity result through addOnNewIntentListener, and only when an
     * activity is attached; with no activity the result is never routed.
     */
    override fun showPayPalButton() {
        viewBinding.secondOption.run {
            PayPalPaymentView(requireContext()).also {
                it.setupListeners(onWalletClick = this@PaymentMethodsFragment::onAddPayPalClicked)
                addView(it)
            }
        }.also {
            // Removing before adding keeps a single registration even when showPayPalButton runs
            // several times.
            activity?.removeOnNewIntentListener(payPalIntentListener)
            activity?.addOnNewIntentListener(payPalIntentListener)
        }
    }

    /**
     * When item is non-null, Google Pay is already present and a tap just goes back; when it is
     * null, a tap starts adding Google Pay.
     */
    override fun showGooglePayButton(item: PaymentMethodItem?, googleBaseAllowedPaymentMethods: List<PaymentMethods>) {
        viewBinding.secondOption.run {
            if (item != null) {
                PayWithAndroidPayButtonView.create(requireContext(), googleBaseAllowedPaymentMethods).apply {
                    setupListener { navigator.handleBack() }
                    this@run.addView(this)
                }
            } else {
                PayWithAndroidPayButtonView.create(requireContext(), googleBaseAllowedPaymentMethods).apply {
                    setupListener { presenter.addGooglePay() }
                    this@run.addView(this)
                }
            }
        }
    }

    /**
     * Also removes the Google Pay button, because it shares the secondOption container with the
     * PayPal views.
     */
    override fun clearPayPalButtons() = viewBinding.secondOption.removeAllViews()

    override fun showCardButton() {
        viewBinding.firstOption.run {
            CardPaymentView(requireContext()).also {
                it.setupView(
                    getString(R.string.button_card_payment),
                    secondaryIconResId = R.drawable.ic_new_payment_method
                )
                it.setupListeners(onCardClick = this@PaymentMethodsFragment::onAddCardClicked)
                addView(it)
            }
        }
    }

    /**
     * Clears both the add-card button and every saved card row, since all of them live in
     * firstOption.
     */
    override fun clearCardButtons() = viewBinding.firstOption.removeAllViews()

    override fun showMessage(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    override fun showError(error: String) {
        navigator.navigateToBlueErrorAlert("", error, null)
    }

    /**
     * Appends one CardPaymentView per item without clearing first; an empty list adds nothing.
     */
    override fun showPaymentMethods(paymentMethodsList: List<PaymentMethodItem>) =
        viewBinding.firstOption.run {
            paymentMethodsList.forEach { paymentMethod ->
                CardPaymentView(requireContext()).also {
                    it.setupView(
                        title = paymentMethod.primaryText,
                        subtitle = getFormattedLabel(paymentMethod.secondaryText.take(4)),
                        iconResId = paymentMethod.imageResId,
                        iconDescriptionResId = paymentMethod.imageDescriptionResId,
                        secondaryIconResId = R.drawable.payment_methods_end_icon,
                        isSelected = paymentMethod.isSelected
                    )
                    it.setupListeners(
                        onCardClick = { presenter.setDefaultPaymentMethod(paymentMethod) },
                        onSecondaryClick = { presenter.deletePaymentMethod(paymentMethod) }
                    )
                    addView(it)
                }
            }
        }

    override fun closeScreen() {
        navigator.handleBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2001 with RESULT_OK tells the presenter a card was added; all other
        // results, a cancelled add card screen among them, are ignored here.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            presenter.onCardAdded()
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the activity from delivering PayPal intents
        // to the presenter of a destroyed fragment.
        activity?.removeOnNewIntentListener(payPalIntentListener)
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so dependencies, the presenter among them, are set before any
        // view callback uses them.
        fragmentComponents.inject(this)
    }
}
