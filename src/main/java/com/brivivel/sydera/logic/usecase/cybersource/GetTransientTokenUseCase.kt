/*
 * Exchanges raw card details for a Flex transient token by passing them unchanged to
 * CybersourceRepository, wrapped as the Single that the UseCaseSingle base runs.
 */
package com.brivivel.sydera.logic.usecase.cybersource

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.CybersourceRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single
import app.bps.model.FlexTransientToken

@ApplicationScope
class GetTransientTokenUseCase(
    private val cybersourceRepository: CybersourceRepository
) : UseCaseSingle<FlexTransientToken, GetTransientTokenUseCase.Card>() {
    override fun buildSingle(params: Card): Single<FlexTransientToken> =
        cybersourceRepository.getTransientToken(
            pan = params.pan,
            expirationMonth = params.expirationMonth,
            expirationYear = params.expirationYear,
            cvv = params.cvv
        )

    /**
     * All four fields are plain strings handed straight through, so no format or range check on
     * month, year, card number or cvv happens here.
     */
    data class Card(
        val pan: String,
        val expirationMonth: String,
        val expirationYear: String,
        val cvv: String
    )
}
