/*
 * Submits feedback and lost-property reports through the service, executing each Retrofit call
 * synchronously and reducing the outcome to a Boolean.
 */
package com.brivivel.sydera.logic

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.feedbackandlostproperties.FeedbackQuery
import com.brivivel.sydera.model.feedbackandlostproperties.FeedbackResult
import com.brivivel.sydera.model.feedbackandlostproperties.LostPropertyQuery
import com.brivivel.sydera.model.feedbackandlostproperties.LostPropertyResult
import com.brivivel.sydera.service.FeedbackAndLostPropertiesService
import timber.log.Timber
import retrofit2.Call

@ApplicationScope
class FeedbackAndLostPropertiesRepository(
    private val service: FeedbackAndLostPropertiesService
) {
    fun sendFeedback(query: FeedbackQuery): Boolean {
        val call: Call<FeedbackResult> = service.submitFeedback(query)
        return try {
            // execute() blocks the calling thread; only a 2xx status gives true, and the response
            // body is ignored.
            call.execute().isSuccessful()
        } catch (e: Exception) {
            // Any thrown failure is logged and returned as false, the same as a non-2xx response.
            Timber.e(e)
            false
        }
    }

    fun sendLostProperty(lostPropertyQuery: LostPropertyQuery): Boolean{
        val call: Call<LostPropertyResult> = service.submitLostProperty(lostPropertyQuery)
        return try {
            // Same blocking, body-ignoring check as sendFeedback.
            call.execute().isSuccessful()
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }
}
