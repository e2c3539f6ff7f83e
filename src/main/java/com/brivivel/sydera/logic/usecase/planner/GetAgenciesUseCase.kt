/*
 * Loads the agencies whose names contain Brivivel into JourneyPlannerStore through a GraphQL
 * agencies query to OtpService; later calls emit Unit at once while the store holds a non-empty
 * list.
 */
package com.brivivel.sydera.logic.usecase.planner

import com.brivivel.sydera.model.planner.AgenciesQuery
import com.brivivel.sydera.service.OtpService
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore
import io.reactivex.Single

class GetAgenciesUseCase(
    private val otpService: OtpService,
    private val journeyPlannerStore: JourneyPlannerStore,
) {

    fun fetchBrivivelAgencies(): Single<Unit> {
        return if (journeyPlannerStore.brivivelAgencies.isNullOrEmpty().not()) {
            Single.just(Unit)
        } else {
            otpService.getAgencies(
                query = AgenciesQuery(
                    query = """query getAgencies {
                    agencies {
                      gtfsId
                      name
                    }
                  }"""
                )
            )
                .map { agenciesResponse ->
                    val brivivelAgencies =
                        agenciesResponse.data?.agencies?.filter {
                            // The match ignores case, and agencies with a null name are dropped.
                            it.name?.contains("Brivivel", true) == true
                        }
                    // A response without data stores null and no matches store an empty list, so
                    // in both cases the next call queries again.
                    journeyPlannerStore.storeBrivivelAgencies(brivivelAgencies)
                    Unit
                }
        }
    }

    companion object

}
