/*
 * Fetches all form factors from the customer account service and maps them to FormFactor models.
 * It puts the repository's default form factor first and saves the list in the repository. A
 * failed, unsuccessful, null or empty response falls back to the repository's full list, so this
 * chain emits a list rather than an error.
 */
package com.brivivel.sydera.logic.usecase.contactless

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.FormFactorsRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.contactless.FormFactor
import com.brivivel.sydera.model.customeraccount.GetAllFormFactorsQuery
import com.brivivel.sydera.model.customeraccount.GetAllFormFactorsRequest
import com.brivivel.sydera.model.customeraccount.GetAllFormFactorsResponse
import com.brivivel.sydera.service.CustomerAccountService
import io.reactivex.Single

@ApplicationScope
class GetFormFactorsFromRemoteUseCase(
        private val customerAccountService: CustomerAccountService,
        private val formFactorsRepository: FormFactorsRepository
) : UseCaseSingle<List<FormFactor>, Unit>() {

    override fun buildSingle(params: Unit): Single<List<FormFactor>> {
        // The fallback list given to onErrorReturnItem is read from the repository when
        // buildSingle runs, not when an error arrives.
        return customerAccountService.getAllFormFactors(GetAllFormFactorsQuery(GetAllFormFactorsRequest()))
                .map { mapFormFactorsResponse(it) }
                .onErrorReturnItem(formFactorsRepository.getAllFormFactors())
    }

    private fun mapFormFactorsResponse(response: GetAllFormFactorsResponse): List<FormFactor> {
        if (!response.success()) return formFactorsRepository.getAllFormFactors()

        // Entries whose toFormFactor yields null are dropped: three entries with one unmappable
        // give two, plus the default makes three saved and returned.
        return response.formFactorsObject?.formFactors?.mapNotNull { it.toFormFactor() }?.toMutableList()?.apply {
            if (this.isEmpty()) return formFactorsRepository.getAllFormFactors()
            // the default form factor goes first
            add(0, formFactorsRepository.getDefaultFormFactor())
            formFactorsRepository.setFormFactors(this)
        } ?: formFactorsRepository.getAllFormFactors()
    }

    fun loadFormFactors(params: Unit): Single<List<FormFactor>> {
        return buildSingle(params)
    }
}
