/*
 * Starts the screen that follows the splash screen, then finishes the splash activity so that back
 * does not return to it. Each method builds one intent. These cover the app store page, the menu
 * activity opened at corporate enrollment, and the tab activity opened for a tab or for one of
 * three deep link kinds. TabActivity builds the intents for those four tab cases.
 */
package com.brivivel.sydera.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brivivel.sydera.R
import com.brivivel.sydera.model.deeplinking.AddToBasketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.menu.MenuActivity
import com.brivivel.sydera.views.menu.MenuActivityArgs
import com.brivivel.sydera.views.splash.SplashScreenActivity

class SplashScreenNavigator(
    private val activity: SplashScreenActivity
) {
    /**
     * Uses the passed activity, not the held one, for both starting and finishing. The store URL
     * is the string resource followed directly by the package name.
     */
    fun openAppStore(activity: Activity, appPackageName: String) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.app_store_base_url) + appPackageName)
            )
        )
        activity.finish()
    }

    fun openCorporateEnrollment(schemeId: String) {
        val bundle = MenuActivityArgs.Builder(MenuActivity.MenuDestination.CORPORATE_ENROLLMENT)
            .setCorporateSchemeId(schemeId)
            .build()
            .toBundle()

        // setFlags replaces any flags already on the intent, and CLEAR_TOP removes activities
        // above an existing MenuActivity in the task.
        activity.startActivity(
            Intent(activity, MenuActivity::class.java)
                .putExtras(bundle)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity.finish()
    }

    fun openTab(tabId: Int) {
        activity.startActivity(TabActivity.getStartIntent(activity, tabId))
        activity.finish()
    }

    fun openAddToBasket(deepLinkParams: AddToBasketDeepLinkParams) {
        activity.startActivity(TabActivity.getStartIntentWithAddToBasketDeepLinkParams(activity, deepLinkParams))
        activity.finish()
    }

    fun openTicket(deepLinkParams: TicketDeepLinkParams) {
        activity.startActivity(TabActivity.getStartIntentWithTicketDeepLinkParams(activity, deepLinkParams))
        activity.finish()
    }

    fun openTicketForYourJourney(deepLinkParams: TicketForYourJourneyDeepLinkParams) {
        activity.startActivity(TabActivity.getStartIntentWithTicketForYourJourneyDeepLinkParams(activity, deepLinkParams))
        activity.finish()
    }
}
