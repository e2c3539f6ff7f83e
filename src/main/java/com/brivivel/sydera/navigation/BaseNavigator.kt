/*
 * Resolves a NavController and a Context once, at construction, from a host that is an Activity,
 * Fragment or DialogFragment, for subclasses to navigate with. It also handles back the same way
 * for every navigator. On a top-level tab screen it reloads the main graph and goes home. On other
 * screens it pops, and on home or with an empty back stack it finishes the activity.
 */
package com.brivivel.sydera.navigation

import android.app.Activity

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.brivivel.sydera.R

open class BaseNavigator<T>(private val host: T) {

    /**
     * Screens where back resets to home instead of popping; homeFragment is not in this list, so
     * handleBack checks it separately.
     */
    private val topLevelDestinations = listOf(
        R.id.accountFragment,
        R.id.journeyFragment,
        R.id.buyTicketContainer,
        R.id.mapNavigationHostFragment
    )

    /**
     * Resolved in the constructor, so the host must already be able to supply a NavController; any
     * other host type throws right away.
     */
    protected val navController = when (host) {
        is Activity -> host.findNavController(R.id.fragmentContainer)
        is DialogFragment -> host.findNavController()
        is Fragment -> host.findNavController()
        else -> throw IllegalStateException("$host does not supported to have a NavController")
    }

    /**
     * Also resolved at construction; a fragment host must be attached, since requireContext is
     * used.
     */
    protected val context = when (host) {
        is Activity -> host
        is DialogFragment -> host.requireContext()
        is Fragment -> host.requireContext()
        else -> throw IllegalStateException("$host does not have a Context")
    }

    fun handleBack() {
        val currentDestinationId = navController.currentDestination?.id
        val isCurrentDestinationTopLevelDestination =
            currentDestinationId != null && topLevelDestinations.contains(
                currentDestinationId
            )

        // Because of the || short circuit below, popBackStack is never called on home; the
        // activity simply finishes.
        val isCurrentDestinationHome = navController.currentDestination?.id == R.id.homeFragment

        if (isCurrentDestinationTopLevelDestination) {
            // Reload the navigation graph and go back to home
            navController.setGraph(R.navigation.mobile_navigation)
            // Reloading the graph first leaves only the new graph's stack under home, so the next
            // back press from home finishes the activity.
            navController.navigate(R.id.homeFragment)
        } else {
            // Example: on a nested screen the stack is popped; if popBackStack returns false
            // because nothing could be popped, the activity finishes instead.
            if (isCurrentDestinationHome || !navController.popBackStack()) {
                when (host) {
                    is Activity -> host.finish()
                    is Fragment -> host.activity?.finish()
                }
            }
        }
    }
}
