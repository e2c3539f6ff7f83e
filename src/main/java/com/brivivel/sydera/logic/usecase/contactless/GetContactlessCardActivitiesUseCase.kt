package com.brivivel.sydera.logic.usecase.contactless

import com.brivivel.sydera.logic.FormFactorsRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.contactless.OperationalDay
import com.brivivel.sydera.model.customeraccount.GetContactlessPaymentCardActivityQuery
import com.brivivel.sydera.model.customeraccount.GetContactlessPaymentCardActivityRequest
import com.brivivel.sydera.service.CustomerAccountService
import io.reactivex.Single

/**
 * Loads the journeys made with a contactless card between two dates, as operational days, for one
 * form factor or (with none given) for all of them.
 */
class GetContactlessCardActivitiesUseCase(
    private val service: CustomerAccountService,
    private val repository: FormFactorsRepository
) : UseCaseSingle<List<OperationalDay>, GetContactlessCardActivitiesUseCase.GetContactlessCardActivityUseCaseParams>() {

    data class GetContactlessCardActivityUseCaseParams(
        val customerUuid: String,
        val contactlessCardUuid: String,
        val startDate: String,
        val endDate: String,
        val formFactor: String?
    )

    override fun buildSingle(params: GetContactlessCardActivityUseCaseParams): Single<List<OperationalDay>> {
        val query = GetContactlessPaymentCardActivityQuery(
            GetContactlessPaymentCardActivityRequest(
                params.customerUuid,
                params.contactlessCardUuid,
                params.startDate,
                params.endDate,
                params.formFactor
            )
        )
        return service.getContactlessPaymentCardActivity(query).map { response ->
            // An unsuccessful response becomes an error carrying the error id.
            if (!response.success()) throw RuntimeException("Error id: ${response.errorInfo?.id}")
            response.formFactorsObject?.formFactors?.flatMap { formFactorDays ->
                // Each day's journeys are tagged with their form factor; an unknown code falls
                // back to the default one.
                val formFactor = repository.getAllFormFactors().firstOrNull { it.code == formFactorDays.formFactorCode }
                    ?: repository.getDefaultFormFactor()
                formFactorDays.operationalDaysObject?.operationalDays?.mapNotNull { it.toOperationalDay(formFactor) }
                    ?: emptyList()
            } ?: emptyList()
        }
    }
}
