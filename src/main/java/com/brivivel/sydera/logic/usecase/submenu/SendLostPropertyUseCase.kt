package com.brivivel.sydera.logic.usecase.submenu

import io.reactivex.Single
import com.brivivel.sydera.logic.FeedbackAndLostPropertiesRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.feedbackandlostproperties.LostPropertyQuery

/**
 * Wraps the blocking lost-property send as an Single. Failures arrive as a false value,
 * because the repository catches exceptions.
 */
class SendLostPropertyUseCase(
    private val repository: FeedbackAndLostPropertiesRepository
): UseCaseSingle<Boolean, LostPropertyQuery>() {

    private fun sendLostPropertyNow(lostPropertyQuery: LostPropertyQuery): Boolean =
        repository.sendLostProperty(lostPropertyQuery)

    /**
     * Nothing is sent until the returned Single is run.
     */
    override fun buildSingle(lostPropertyQuery: LostPropertyQuery): Single<Boolean> =
        Single.fromCallable { sendLostPropertyNow(lostPropertyQuery) }
}
