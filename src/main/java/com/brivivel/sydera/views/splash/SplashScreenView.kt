/*
 * Defines the contract the splash presenter drives. It supplies the launch intent's data and opens
 * routed screens or deep-link targets. It also shows the root, update and permission dialogs.
 */
package com.brivivel.sydera.views.splash

import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams

interface SplashScreenView: BaseView {
    fun getIntentData(): String?
    fun openTicket(ticketDeepLinkParams: TicketDeepLinkParams)
    fun openTicketForYourJourney(ticketDeepLinkParams: TicketForYourJourneyDeepLinkParams)
    fun openScreen(screenId: Int)
    fun openAddToBasket(addToBasketDeepLinkParams: AddToBasketDeepLinkParams)
    fun openCorporateEnrollment(schemeId: String)
    fun showRootDetectionWarning()
    /**
     * Each callback runs after its button is pressed, and the presenter uses it to continue its
     * startup chain.
     */
    fun showPermissionsDialog(onPositiveButtonClick: () -> Unit, onNegativeButtonClick: () -> Unit)
    fun promptAppUpdate()
}
