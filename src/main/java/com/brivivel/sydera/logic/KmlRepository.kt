/*
 * Fetches KML documents through KmlService, either as a blocking call that returns the parsed Kml
 * or null, or as the service's reactive call passed through unchanged.
 */
package com.brivivel.sydera.logic

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.service.KmlService
import timber.log.Timber

@ApplicationScope
class KmlRepository (private val kmlService: KmlService) {
    /**
     * Runs the call with execute() on the calling thread and waits for the response. It returns
     * null for a null url, for a non-success response (logged) and for any exception (sent to
     * CrashlyticsLogger), and otherwise returns the response body.
     */
    fun getKml(url: String?): Kml? {
        if (url != null) {
            val fetchKmlCall = kmlService.fetchKml(url)
            Timber.d("Call for KML $url")
            try {
                val response = fetchKmlCall.execute()
                if (response.isSuccessful) {
                    return response.body()
                } else {
                    Timber.d("Call for KML not successful: %s", response.message())
                }
            } catch (e: Exception) {
                CrashlyticsLogger.logError("Call for KML returned exception", e)
            }
        }
        return null
    }

    fun fetchKmlFromUrl(url: String) = kmlService.fetchKmlRx(url)
}
