package com.brivivel.sydera.logic.usecase.submenu

import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.secureapi.FaqResponse
import io.reactivex.Single

class GetFaqUseCase(private val secureApiServiceRepository: SecureApiServiceRepository) : UseCaseSingle<FaqResponse, Unit>() {

    /**
     * Emits the single item of the repository's faq observable; an observable that completes empty
     * makes the Single fail.
     */
    override fun buildSingle(params: Unit): Single<FaqResponse> = Single.fromObservable(
        secureApiServiceRepository.faq
    )
}
