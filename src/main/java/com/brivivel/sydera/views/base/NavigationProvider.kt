package com.brivivel.sydera.views.base

/**
 * Navigation callbacks that fragments and overlays use to ask their host to swap the main fragment
 * or change overlays.
 */
interface NavigationProvider {

    /**
     * An overlay reports an event (an int code and an optional payload) to its host.
     */
    fun onOverlayEvent(event: Int, payload: Any?)

    /**
     * Reading it takes the host back to the previous overlay.
     */
    val backPreviousOverlay: Unit
}
