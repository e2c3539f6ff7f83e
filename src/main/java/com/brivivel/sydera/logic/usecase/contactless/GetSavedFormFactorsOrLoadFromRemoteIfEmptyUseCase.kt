/*
 * Returns the form factors saved in the repository, and only when that saved list is empty asks
 * the remote use case to fetch, save and return a fresh list.
 */
package com.brivivel.sydera.logic.usecase.contactless

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.FormFactorsRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.contactless.FormFactor
import io.reactivex.Single
import io.reactivex.SingleSource

@ApplicationScope
class GetSavedFormFactorsOrLoadFromRemoteIfEmptyUseCase(
        private val formFactorsRepository: FormFactorsRepository,
        private val getFormFactorsFromRemoteUseCase: GetFormFactorsFromRemoteUseCase
) : UseCaseSingle<List<FormFactor>, Unit>() {

    override fun buildSingle(params: Unit): Single<List<FormFactor>> {
        // Only the first emission of the saved stream is used; if it completes without one or
        // anything fails, the repository's full list, read eagerly here, is returned.
        return formFactorsRepository.getFormFactors()
                .firstOrError()
                .flatMap { loadIfEmpty(it) }
                .onErrorReturnItem(formFactorsRepository.getAllFormFactors())
    }

    private fun loadIfEmpty(formFactors: List<FormFactor>): SingleSource<out List<FormFactor>> {
        return if (formFactors.isEmpty()) getFormFactorsFromRemoteUseCase.loadFormFactors(Unit)
        else Single.just(formFactors)
    }
}
