package com.brivivel.sydera.logic.usecase.submenu

import io.reactivex.Single
import com.brivivel.sydera.logic.FeedbackAndLostPropertiesRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.feedbackandlostproperties.FeedbackQuery

/**
 * Wraps the blocking feedback send as an Single. A false result means the submission failed;
 * it is not an error signal.
 */
class SendFeedbackUseCase(
    private val repository: FeedbackAndLostPropertiesRepository
): UseCaseSingle<Boolean, FeedbackQuery>() {

    private fun sendFeedbackNow(feedbackQuery: FeedbackQuery): Boolean =
        repository.sendFeedback(feedbackQuery)

    /**
     * The send is deferred until the Single runs, not done when it is built.
     */
    override fun buildSingle(feedbackQuery: FeedbackQuery): Single<Boolean> =
        Single.fromCallable { sendFeedbackNow(feedbackQuery) }
}
