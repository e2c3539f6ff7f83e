package com.brivivel.sydera.logic.usecase.contactless

import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.contactless.FormFactor
import io.reactivex.Single

/**
 * Loads the customer's contactless cards and the form factors together (the parameter is the
 * customer uuid); either failure fails both.
 */
class GetContactlessCardsAndFormFactorsUseCase(
    private val cardsUseCase: GetContactlessCardsUseCase,
    private val formFactorsUseCase: GetFormFactorsFromRemoteUseCase
) : UseCaseSingle<Pair<List<ContactlessCard>, List<FormFactor>>, String>() {

    override fun buildSingle(params: String): Single<Pair<List<ContactlessCard>, List<FormFactor>>> =
        Single.zip(
            cardsUseCase.loadCards(params),
            formFactorsUseCase.loadFormFactors(Unit)
        ) { cards, formFactors -> Pair(cards, formFactors) }
}
