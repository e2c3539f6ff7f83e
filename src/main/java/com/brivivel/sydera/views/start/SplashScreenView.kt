/*
 * Contract the splash presenter uses to reach its screen: it reads the launch intent's data string
 * and asks for dialogs or navigation, with SplashScreenActivity as the implementation.
 */
package com.brivivel.sydera.views.start

import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams

interface SplashScreenView : BaseView {
    val intentData: String?

    fun showUpdateDialog()

    /**
     * Each callback runs on its matching button, and the presenter resumes startup through them.
     */
    fun showPermissionsDialog(onPositiveButtonClick: () -> Unit, onNegativeButtonClick: () -> Unit)

    fun showRootDetected()

    fun showAddToBasket(addToBasketDeepLinkParams: AddToBasketDeepLinkParams)

    fun showCorporateEnrollment(schemeId: String)

    fun showTicket(ticketDeepLinkParams: TicketDeepLinkParams)

    fun navigateToScreen(screenId: Int)

    fun showTicketForYourJourney(ticketDeepLinkParams: TicketForYourJourneyDeepLinkParams)
}
