/*
 * Wraps another NavigationProvider and passes overlay events and the back-overlay property
 * straight through to it, adding nothing of its own.
 */
package com.brivivel.sydera.views.home.mytickets

import com.brivivel.sydera.views.base.NavigationProvider

class MyTicketsNavigationProvider(
    private val originalNavigationProvider: NavigationProvider
) : NavigationProvider {
    /**
     * Passes event and payload on unchanged.
     */
    override fun onOverlayEvent(event: Int, payload: Any?) {
        originalNavigationProvider.onOverlayEvent(event, payload)
    }

    // Read from the original provider on each access
    override val backPreviousOverlay: Unit get() = originalNavigationProvider.backPreviousOverlay
}
