/*
 * Passes analytics calls unchanged to the injected FirebaseAnalytics instance, one method per SDK
 * call.
 */
package com.brivivel.sydera.logic

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivivel.sydera.dagger.scopes.ApplicationScope

@ApplicationScope
class FirebaseAnalyticsService(
    private val firebaseAnalytics: FirebaseAnalytics
) {
    /**
     * The SDK attaches parameters set here to each event logged afterwards.
     */
    fun setDefaultParameters(parameters: Bundle) {
        firebaseAnalytics.setDefaultEventParameters(parameters)
    }

    fun logEvent(eventName: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun setUserId(id: String?) {
        firebaseAnalytics.setUserId(id)
    }

    fun setUserProperty(key: String, value: String?) {
        firebaseAnalytics.setUserProperty(key, value)
    }
}
