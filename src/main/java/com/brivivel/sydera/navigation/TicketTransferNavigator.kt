/*
 * Navigates from the QR ticket transfer screen to its failure, confirm and success screens, and to
 * a generic two-button screen, all through the inherited navController.
 */
package com.brivivel.sydera.navigation

import androidx.annotation.DrawableRes
import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.TwoActionButtonFragmentArgs
import com.brivivel.sydera.views.home.mytickets.transfer.QRTicketTransferFragmentDirections

class TicketTransferNavigator<T>(
    host: T
): BaseNavigator<T>(host) {

    fun navigateToTransferFailure() {
        navController.navigate(QRTicketTransferFragmentDirections.navigateToTicketTransferFailureFragment())
    }

    /**
     * The result key is set on the action only when one is given; with null, that argument is left
     * unset.
     */
    fun navigateToTransferConfirm(email: String, navigationResultKey: String?) {
        QRTicketTransferFragmentDirections.navigateToTicketTransferConfirmFragment(
            email
        ).also { action ->
            navigationResultKey?.let { key -> action.setNavigationResult(key) }
            navController.navigate(action)
        }
    }

    fun navigateToTransferSuccess(email: String) {
        QRTicketTransferFragmentDirections.navigateToTicketTransferSuccessFragment(
            email
        ).also {
            navController.navigate(it)
        }
    }

    /**
     * Navigates by action id with a bundle from TwoActionButtonFragmentArgs, so the id and
     * argument names must match that destination in the navigation graph.
     */
    fun showTwoActionButtonScreen(
        title: String,
        description: String,
        primaryButton: String,
        secondaryButton: String,
        @DrawableRes iconResId: Int,
        navigationResult: String
    ) {
        navController.navigate(
            R.id.navigateToTwoButtons,
            TwoActionButtonFragmentArgs.Builder()
                .setTitle(title)
                .setDescription(description)
                .setPrimaryAction(primaryButton)
                .setSecondaryAction(secondaryButton)
                .setIconResId(iconResId)
                .setNavigationResult(navigationResult)
                .build().toBundle()
        )
    }
}
