package com.brivivel.sydera.views.home.mytickets

import com.brivivel.sydera.views.base.NavigationProvider

/**
 * Passes overlay events straight through to the wrapped provider.
 */
class MyTicketsNavigationProvider(
    private val originalNavigationProvider: NavigationProvider
) : NavigationProvider {
    override fun onOverlayEvent(event: Int, payload: Any?) {
        originalNavigationProvider.onOverlayEvent(event, payload)
    }

    // Taken once from the original provider when this wrapper is created
    override val backPreviousOverlay: Unit = originalNavigationProvider.backPreviousOverlay
}
