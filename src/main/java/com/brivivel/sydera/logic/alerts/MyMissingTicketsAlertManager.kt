/*
 * Tracks the state of the missing-tickets banner. Each notify method allows the banner again in
 * uiPrefs, logs a tag event and publishes its type constant through
 * myMissingTicketsAlertTypeObservable. dismissBanner forbids the banner and publishes DISMISSED
 * without logging. The allow flag persists in preferences, while the published type starts at
 * MISSING_TICKETS_NO_ALERT for each new instance.
 */
package com.brivivel.sydera.logic.alerts

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.utils.framework.ObservableProperty

@ApplicationScope
class MyMissingTicketsAlertManager(
    var databaseManager: DatabaseProvider,
    var uiPrefs: UIPrefs,
    private val brivivelTagManager: BrivivelTagManager,
) {
    companion object {
        const val MISSING_TICKETS_NO_ALERT = -1
        const val MISSING_TICKETS_FULL_FAILURE_ALERT = 1
        const val MISSING_TICKETS_PARTIAL_FAILURE_ALERT = 2
        const val TICKETS_DOWNLOADED = 3
        const val DISMISSED = 4

        const val EVENT_FULL_FAILURE = "cnp_full_failure"
        const val EVENT_PARTIAL_FAILURE = "cnp_partial_failure"
        const val EVENT_TICKETS_DOWNLOADED = "cnp_tickets_downloaded"
    }

    /**
     * Observers receive one of the type constants on every notify or dismiss call.
     */
    var myMissingTicketsAlertTypeObservable: ObservableProperty<Int> = ObservableProperty(MISSING_TICKETS_NO_ALERT)
    private var currentType: Int = MISSING_TICKETS_NO_ALERT

    private fun setCanDisplayBanner(canDisplayBanner: Boolean) {
        uiPrefs.canDisplayMyMissingTicketsAlert().put(canDisplayBanner)
    }

    /**
     * Defaults to true when the flag has never been written, so the banner may show before any
     * call.
     */
    fun canDisplayBanner(): Boolean {
        return uiPrefs.canDisplayMyMissingTicketsAlert().getOr(true)
    }

    fun notifyFullFailure() {
        setCanDisplayBanner(true)
        brivivelTagManager.logEvent(EVENT_FULL_FAILURE)
        currentType = MISSING_TICKETS_FULL_FAILURE_ALERT
        myMissingTicketsAlertTypeObservable.set(MISSING_TICKETS_FULL_FAILURE_ALERT)
    }

    fun notifyPartialFailure() {
        setCanDisplayBanner(true)
        brivivelTagManager.logEvent(EVENT_PARTIAL_FAILURE)
        currentType = MISSING_TICKETS_PARTIAL_FAILURE_ALERT
        myMissingTicketsAlertTypeObservable.set(MISSING_TICKETS_PARTIAL_FAILURE_ALERT)
    }

    fun notifyTicketsDownloaded() {
        setCanDisplayBanner(true)
        brivivelTagManager.logEvent(EVENT_TICKETS_DOWNLOADED)
        currentType = TICKETS_DOWNLOADED
        myMissingTicketsAlertTypeObservable.set(TICKETS_DOWNLOADED)
    }

    /**
     * Only this call writes false, and any later notify call sets the flag back to true.
     */
    fun dismissBanner() {
        setCanDisplayBanner(false)
        currentType = DISMISSED
        myMissingTicketsAlertTypeObservable.set(DISMISSED)
    }

}
