package com.brivivel.sydera.logic.usecase.submenu

import async.AsyncValue
import com.brivivel.sydera.logic.FeedbackAndLostPropertiesRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.feedbackandlostproperties.LostPropertyQuery

/**
 * Wraps the blocking lost-property send as an AsyncValue. Failures arrive as a false value,
 * because the repository catches exceptions.
 */
class SendLostPropertyUseCase(
    private val repository: FeedbackAndLostPropertiesRepository
): UseCaseSingle<Boolean, LostPropertyQuery>() {

    private fun sendLostPropertyNow(lostPropertyQuery: LostPropertyQuery): Boolean =
        repository.sendLostProperty(lostPropertyQuery)

    /**
     * Nothing is sent until the returned AsyncValue is run.
     */
    override fun buildSingle(lostPropertyQuery: LostPropertyQuery): AsyncValue<Boolean> =
        AsyncValue.fromCallable { sendLostPropertyNow(lostPropertyQuery) }
}
