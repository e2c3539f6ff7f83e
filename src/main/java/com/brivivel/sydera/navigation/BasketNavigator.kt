/*
 * Drives the basket and checkout flow. Each call becomes a NavController navigation, an
 * AlertDialog, a DialogFragment shown through a FragmentManager, or an activity started for result
 * from a given fragment. Actions from screen-specific Directions classes work only while the
 * current destination defines them, and otherwise navigate throws IllegalArgumentException.
 * BasketNavGraphDirections actions are global to that graph. Started activities report back to the
 * passed fragment's onActivityResult under the given request code. Companion functions take a
 * NavController directly, for callers that hold no navigator.
 */
package com.brivivel.sydera.navigation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

import com.brivivel.core.model.tickets.DiscountSettings
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.BasketNavGraphDirections
import com.brivivel.sydera.R
import com.brivivel.sydera.views.buy.googlepay.GooglePayActivity
import com.brivivel.sydera.views.buy.paypal.PayPalConnectActivity
import com.brivivel.sydera.views.buy.payment.discounts.ApplyDiscountFragmentDirections
import com.brivivel.sydera.views.buy.payment.maincheckout.MainCheckoutFragmentDirections
import com.brivivel.sydera.views.buy.payment.newcard.ExitNewCardScreenAlertDialog
import com.brivivel.sydera.views.buy.payment.newcard.NewCardFragmentDirections
import com.brivivel.sydera.views.buy.payment.paymentmethods.PaymentMethodsFragmentDirections
import com.brivivel.sydera.views.buy.takepayment.PaymentMethod
import com.brivivel.sydera.views.buy.takepayment.TakePaymentActivity
import com.brivivel.sydera.views.common.TwoActionButtonFragmentArgs
import com.brivivel.sydera.views.home.mytickets.confirmation.PaymentSuccessfulFragmentArgs
import com.brivivel.sydera.views.menu.MenuActivity

class BasketNavigator<T>(host: T) : BaseNavigator<T>(host) {
    fun navigateToNewCard(){
        // Valid only while the main checkout screen is the current destination.
        navController.navigate(MainCheckoutFragmentDirections.toNewCardFragment())
    }

    fun navigateToBlueErrorAlert(title: String, text: String, buttonName: String?){
        val action = BasketNavGraphDirections.toBlueErrorAlertFragment(
            title,
            text,
        )
        // The setter runs only for a non-null name, so null keeps the default that the graph
        // declares for that argument.
        buttonName?.let { action.setOkButtonText(it) }
        navController.navigate(action)
    }

    fun navigateToChangePaymentMethod(){
        navController.navigate(MainCheckoutFragmentDirections.toChangePaymentMethodFragment())
    }

    /**
     * The action belongs to NewCardFragmentDirections, so this works only from the new card
     * screen.
     */
    fun navigateToFindAddress(text: String){
        navController.navigate(
            NewCardFragmentDirections.toMyAccountFindAddressFragment(
                text,
                true
            )
        )
    }

    /**
     * Same target as navigateToNewCard, but it uses the action owned by the payment methods
     * screen; pick the one that matches the current screen.
     */
    fun navigateToNewCardFromPaymentMethods(){
        navController.navigate(PaymentMethodsFragmentDirections.toNewCardFragment())
    }

    fun navigateToPaymentFailedFraud(){
        navController.navigate(BasketNavGraphDirections.toPaymentFailedFraudFragment())
    }

    fun navigateToPaymentFailedRetry(paymentMethod: PaymentMethod, paymentNeedsToBeVoided: Boolean){
        // The generated directions take paymentNeedsToBeVoided first, in the reverse of this
        // method's parameter order.
        navController.navigate(
            BasketNavGraphDirections.toPaymentFailedRetryFragment(
                paymentNeedsToBeVoided,
                paymentMethod
            )
        )
    }

    /**
     * Here the payment method arrives as a nullable Bundle, not a PaymentMethod, and is passed on
     * unchanged.
     */
    fun navigateToPaymentOrderReceiptApiFails(paymentNeedsToBeVoided: Boolean, paymentMethod: Bundle?, ){
        navController.navigate(
            BasketNavGraphDirections.toPaymentOrderReceiptAPIFailsFragment(
                paymentNeedsToBeVoided,
                paymentMethod
            )
        )
    }

    fun navigateToTicketNoLongerExists(){
        navController.navigate(MainCheckoutFragmentDirections.toTicketNoLongerExistsFragment())
    }

    fun navigateToTicketsTermsAndConditions(ticket: Ticket){
        navController.navigate(
            MainCheckoutFragmentDirections.toTicketsTermsAndConditionsFragment(ticket)
        )
    }

    /**
     * gaCategoryName may be null and is handed to the directions as is.
     */
    fun navigateToTooManyTickets(isSummary: Boolean, gaCategoryName: String?){
        navController.navigate(
            MainCheckoutFragmentDirections.toTooManyTicketsFragment(isSummary, gaCategoryName)
        )
    }

    fun showTwoActionButtonDialog(title: String, description: String, primaryButton: String, secondaryButton: String, iconRes: Int, navigationResult: String){
        // Builder setters run inside run, whose last expression turns the Args into the Bundle
        // that navigate needs.
        val args = TwoActionButtonFragmentArgs.Builder().run {
            setTitle(title)
            setDescription(description)
            setPrimaryAction(primaryButton)
            setSecondaryAction(secondaryButton)
            setIconResId(iconRes)
            setNavigationResult(navigationResult)
            build().toBundle()
        }
        // Navigates by destination id, not by an action, so the current screen needs no matching
        // action; the destination must still exist in the graph.
        navController.navigate(
            R.id.twoActionButtonFragment,
            args
        )
    }

    fun showApplyDiscountErrorAlert(errorMessage: String) {
        navController.navigate(ApplyDiscountFragmentDirections.toApplyDiscountErrorAlertFragment(errorMessage))
    }

    fun showApplyDiscountWebErrorAlert(errorMessage: String, discountCode: String) {
        navController.navigate(ApplyDiscountFragmentDirections.toApplyDiscountWebErrorAlertFragment(errorMessage, discountCode))
    }

    /**
     * Shows a message dialog with one button.
     */
    fun showDialog(context: Context, message: String, positiveText: String, onPositive: (DialogInterface, Int) -> Unit) {
        // The context parameter shadows the inherited context property, so the dialog uses the
        // caller's context. AlertDialog closes itself after the button is clicked.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText, onPositive)
            .show()
    }

    /**
     * Shows a message dialog with a negative button and a positive button.
     */
    fun showDialog(context: Context, message: String, negativeText: String, onNegative: (DialogInterface, Int) -> Unit, positiveText: String, onPositive: (DialogInterface, Int) -> Unit) {
        // Each listener gets the dialog and the id of the clicked button; either button closes the
        // dialog.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setNegativeButton(negativeText, onNegative)
            .setPositiveButton(positiveText, onPositive)
            .show()
    }

    fun showExitNewCardDialog(fragmentManager: FragmentManager, onButtonClick: () -> Unit){
        // Shown through the FragmentManager under a fixed tag, not through the NavController, so
        // the navigation back stack is untouched.
        ExitNewCardScreenAlertDialog
            .newInstance(listener = { onButtonClick() })
            .show(fragmentManager, "ExitNewCardScreenAlertDialog")

    }

    fun navigateToPaymentSuccessful(isUserLoggedIn: Boolean, orderNumber: String, taggedPayment: Bundle?, discount: DiscountSettings?){
        // Login state and order number are required by the Args builder; the tag bundle and the
        // discount may be null.
        val args = PaymentSuccessfulFragmentArgs.Builder(isUserLoggedIn, orderNumber).run {
            setSuccessfulPaymentTag(taggedPayment)
            setDiscountSettings(discount)
            build().toBundle()
        }
        // with brings TabNavigator's NavController extension into scope; the bundle and the
        // constant 6005 are passed to it unchanged.
        with(TabNavigator) { navController.navigateToTab(6005, args) }
    }

    fun startGooglePay(fragment: Fragment, totalPrice: String, requestCode: Int){
        // The result returns to this fragment's onActivityResult under requestCode; totalPrice
        // goes into the intent as the given string.
        fragment.startActivityForResult(
            GooglePayActivity.createIntent(
                fragment.requireContext(),
                totalPrice
            ),
            requestCode
        )
    }

    fun navigateToMobileTerms(){
        // Uses MenuNavigator's NavController extension to open the menu activity at its MOBILE_TC
        // destination.
        with(MenuNavigator) { navController.navigateToMenuActivity(MenuActivity.MenuDestination.MOBILE_TC) }
    }

    fun startTakePayment(fragment: Fragment, requestCode: Int, paymentMethod: PaymentMethod){
        // Same pattern as startGooglePay: the payment method is placed in the intent, and the
        // result comes back to the fragment under requestCode.
        fragment.startActivityForResult(
            TakePaymentActivity.createIntent(
                fragment.requireContext(),
                paymentMethod,
            ),
            requestCode
        )
    }

    /**
     * Goes on from the basket note to the checkout.
     */
    fun proceed(){
        // Navigates by destination id, so it does not depend on an action owned by the current
        // screen.
        navController.navigate(R.id.mainCheckoutFragment)
    }

    /**
     * Opens the PayPal connect screen; its result comes back in the fragment's onActivityResult
     * under request code 3001.
     */
    fun showConnectPayPal(fragment: Fragment){
        fragment.startActivityForResult(
            PayPalConnectActivity.createIntent(fragment.requireContext()),
            3001
        )
    }

    companion object{
        /**
         * Opens the basket screen of the graph the controller belongs to.
         */
        fun navigateToBasket(navController: NavController) {
            navController.navigate(R.id.myBasketFragment)
        }

        fun popBackStack(navController: NavController){
            // Works by navigating to R.id.popEnterPayment, not by calling
            // NavController.popBackStack, so its effect is whatever that id defines in the graph.
            navController.navigate(R.id.popEnterPayment)
        }
    }
}
