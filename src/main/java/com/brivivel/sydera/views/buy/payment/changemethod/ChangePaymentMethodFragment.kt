/*
 * Screen for choosing, adding or removing payment methods, driven by the presenter through the
 * view interface. The presenter clears the two containers, then fills them with saved cards, an
 * add-card row, a Google Pay button and a PayPal button. Taps go back to the presenter or the
 * navigator. Adding a card or connecting PayPal opens other screens, whose outcomes return through
 * onActivityResult.
 */
package com.brivivel.sydera.views.buy.payment.changemethod

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.brivivel.bps.models.gpay.PaymentMethods
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseFragment
import com.brivivel.sydera.databinding.FragmentChangePaymentMethodBinding
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.navigation.BasketNavigator
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.buy.payment.button.CardPaymentView
import com.brivivel.sydera.views.buy.payment.button.PayPalPaymentView
import com.brivivel.sydera.views.buy.payment.button.PayWithAndroidPayButtonView

class ChangePaymentMethodFragment : BaseFragment<ChangePaymentMethodView, ChangePaymentMethodPresenter>(R.layout.fragment_change_payment_method), ChangePaymentMethodView {

	private val navigator by lazy { createNavigator(this) }
	private val viewBinding by FragmentViewBindingDelegate(this, FragmentChangePaymentMethodBinding::bind)

	/**
	 * Masks the string using a resource format; yields null when the fragment has no context.
	 */
	private val String.toBullets get() = context?.getString(R.string.payment_number_bullets, this)

	override fun onAttach(context: Context) {
		super.onAttach(context)
		fragmentComponents.inject(this)
	}

	override fun closeScreen() {
		navigator.handleBack()
	}

	override fun showError(text: String?) {
		Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		when (requestCode) {
			// card added
			2001 -> {
				// Called only when a card was actually added, not for a cancelled add card screen.
				if (resultCode == Activity.RESULT_OK) {
					presenter.onCardAdded()
				}
			}
			// PayPal connected
			3001 -> {
				if (resultCode == Activity.RESULT_OK) {
					presenter.onPayPalAdded()
				} else if (resultCode == 30001) {
					val errorMessage = data?.getStringExtra("extraConnectPayPalError") ?: "unknown error"
					navigator.navigateToBlueErrorAlert("", errorMessage, null)
				}
			}
		}
	}

	override fun clearCardButtons() {
		viewBinding.cardsContainer.removeAllViews()
	}

	override fun clearPaymentButtons() {
		viewBinding.paymentButtonsContainer.removeAllViews()
	}

	/**
	 * Appends rows without clearing, so clearCardButtons must run first to avoid duplicates. A
	 * null list adds nothing. Only the last four characters are masked, e.g. "AB123456" becomes a
	 * subtitle built from "3456".
	 */
	override fun showCardList(paymentMethodsList: List<PaymentMethodItem>?) {
		for (method in paymentMethodsList.orEmpty()) {
			CardPaymentView(requireContext()).also { cardPaymentView ->
				cardPaymentView.setupView(
					title = method.primaryText,
					subtitle = method.secondaryText.takeLast(4).toBullets,
					iconResId = method.imageResId,
					iconDescriptionResId = method.imageDescriptionResId,
					secondaryIconResId = R.drawable.checked_payment_button,
					isSelected = method.isSelected
				)
				// Tapping the row selects the method; the secondary icon removes it.
				cardPaymentView.setupListeners(
					onCardClick = { presenter.selectPaymentMethod(method) },
					onSecondaryClick = { presenter.removePaymentMethod(method) }
				)
				viewBinding.cardsContainer.addView(cardPaymentView)
			}
		}
	}

	override fun setupAddNewCardButton() {
		// The add-card row goes through onAddCardClicked, so the tap is tracked before navigating.
		viewBinding.cardsContainer.addView(CardPaymentView(requireContext()).also { cardPaymentView ->
			cardPaymentView.setupView(
				title = getString(R.string.payment_new_card),
				secondaryIconResId = R.drawable.ic_arrow_right,
			)
			cardPaymentView.setupListeners(
				onCardClick = { onAddCardClicked() }
			)
		})
	}

	override fun setupGooglePayButton(item: PaymentMethodItem?, googleBaseAllowedPaymentMethods: List<PaymentMethods>) {
		// With an existing Google Pay item the button just closes the screen; without one it asks
		// the presenter to add Google Pay.
		if (item != null) {
			viewBinding.paymentButtonsContainer.addView(PayWithAndroidPayButtonView.create(requireContext(), googleBaseAllowedPaymentMethods).also { androidPayView ->
				androidPayView.setupListener { navigator.handleBack() }
			})
		} else {
			viewBinding.paymentButtonsContainer.addView(PayWithAndroidPayButtonView.create(requireContext(), googleBaseAllowedPaymentMethods).also { androidPayView ->
				androidPayView.setupListener { presenter.addGooglePay() }
			})
		}
	}

	override fun setupPayPalButton(item: PaymentMethodItem?) {
		// A linked account shows its email, taken from primaryText, and offers select and unlink;
		// otherwise the button starts the connect flow.
		if (item != null) {
			viewBinding.paymentButtonsContainer.addView(PayPalPaymentView(requireContext()).also { payPalPaymentView ->
				payPalPaymentView.setAccountEmail(item.primaryText)
				payPalPaymentView.setupListeners(
					onWalletClick = { presenter.selectPaymentMethod(item) },
					onUnlinkClick = { presenter.removePaymentMethod(item) }
				)
			})
		} else {
			viewBinding.paymentButtonsContainer.addView(PayPalPaymentView(requireContext()).also { payPalPaymentView ->
				payPalPaymentView.setupListeners(onWalletClick = { onAddPayPalClicked() })
			})
		}
	}

	private companion object {
		fun createNavigator(fragment: ChangePaymentMethodFragment) = BasketNavigator(fragment)
	}

	/**
	 * onAddCardClicked opens the add card screen. The result comes back in onActivityResult as 2001.
	 */
	private fun onAddCardClicked() {
		presenter.trackAddCardClick()
		navigator.navigateToNewCard()
	}

	/**
	 * Tracks the event, then passes this fragment to the navigator to start connecting PayPal.
	 */
	private fun onAddPayPalClicked() {
		presenter.trackPayPalAdded()
		navigator.showConnectPayPal(this)
	}
}
