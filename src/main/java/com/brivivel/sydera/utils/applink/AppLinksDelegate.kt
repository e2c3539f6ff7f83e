/*
 * Maps incoming app link URLs to destinations and reports each match through a callback. The
 * caller passes the link and a host pattern, and matching destinations go to onAppLinkHandled
 * along with whether login is needed.
 */
package com.brivivel.sydera.utils.applink

import timber.log.Timber

class AppLinksDelegate(private val onAppLinkHandled: (Int, Boolean) -> Unit) {

    // app link path -> navigation destination passed to onAppLinkHandled
    private val supportedAppLinks = mapOf(
        "/maps"           to AppLinkDestination(6001),
        "/plan-a-journey" to AppLinkDestination(6002),
        "/tickets"        to AppLinkDestination(6003),
        "/my-account/favourites" to AppLinkDestination(6007, true),
        "/my-account/my-tickets" to AppLinkDestination(6005, true)
    )

    fun handleAppLink(intentData: String, host: String) {
        // Host is compiled as a regex, so characters such as dots match any character, and only
        // the first match is removed.
        val appLinkPath = host.toRegex().replaceFirst(intentData, "")

        Timber.d("Handling app link: %s", appLinkPath)
        // The remainder must equal a key exactly, so a trailing slash or query means the callback
        // is not called.
        supportedAppLinks[appLinkPath]?.let {
            onAppLinkHandled.invoke(it.destinationConst, it.isAuthenticationRequired)
        }
    }
}
