package com.brivivel.sydera.logic.usecase.planner

import com.brivivel.sydera.logic.TisRepository
import com.brivivel.sydera.model.busservice.ServiceResult
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.itinerary.Situation
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore
import io.reactivex.Single

/**
 * Loads the bus services and their situations for every operator leg of the stored plan connection and attaches
 * them to those legs, returning the same connection.
 *
 * Services are only fetched when the connection contains operator legs; otherwise the connection is
 * returned unchanged.
 */
class GetServicesForPlanConnectionUseCase(
    private val tisRepository: TisRepository,
    private val journeyPlannerStore: JourneyPlannerStore
) {

    /**
     * Fetches the services for the stored plan connection and returns it with services attached.
     */
    fun loadServices() = journeyPlannerStore.planConnection.let { planConnection ->
        planConnection
            ?.let { connection ->
                collectServiceRequests(connection)
                    ?.takeUnless { requests -> requests.isEmpty() }
                    ?.let { requests ->
                        Single.zip(
                            requests.map { request ->
                                tisRepository.fetchMatchingServices(request.serviceNumber, request.opCo, request.direction)
                                    .onErrorReturnItem(ServiceResult())
                                    .map { serviceResult ->
                                        pairServiceWithSituations(request, serviceResult)
                                    }
                            }
                        ) { data ->
                            data.toList().filterNotNull() as List<Pair<Service?, List<Situation>>>
                        }
                            .map { data ->
                                setServices(connection, data)
                                // The same connection instance is returned, so callers see the
                                // services set on its legs in place rather than on a copy.
                                connection
                            }
                    }
            }
            ?: if (planConnection != null) Single.just<PlanConnection?>(planConnection)
            else Single.error<PlanConnection?>(IllegalStateException("No plan connection is stored"))
    }

    /* ---------------------------------------------------------------------
     * Structured private methods used to prepare data for service calls
     * ---------------------------------------------------------------------*/

    /**
     * An operator leg service request is represented by this data object.
     */
    data class ServiceRequestData(
        val serviceId: String,
        val serviceNumber: String,
        val opCo: String,
        val direction: Service.Direction
    )

    /**
     * Collects the list of operator leg service requests that we should be making, one per service id.
     *
     * Returns null if the connection or its edges are missing.
     */
    private fun collectServiceRequests(connection: PlanConnection?): List<ServiceRequestData>? =
        connection
            ?.edges
            ?.asSequence()
            ?.mapNotNull { edge ->
                edge.node
            }
            ?.flatMap { itinerary ->
                itinerary.legs.orEmpty().asSequence()
            }
            ?.filter { leg ->
                leg.isBrivivelLeg
            }
            ?.map { leg ->
                leg.prepareForNetworkCall()
            }
            ?.filter { serviceRequestData ->
                serviceRequestData != null
            }
            ?.map { serviceRequestData ->
                serviceRequestData!!
            }
            ?.distinctBy { serviceRequestData ->
                serviceRequestData.serviceId
            }
            ?.toList()

    /**
     * Extension to attempt to collect all the values required for service calls from a plan Leg.
     */
    private fun Leg.prepareForNetworkCall() = takeIf { leg ->
        leg.serviceNumber != null && leg.serviceId != null && leg.opCo != null && leg.direction != null
    }?.let { leg ->
        GetServicesForPlanConnectionUseCase.ServiceRequestData(
            serviceId = leg.serviceId!!,
            serviceNumber = leg.serviceNumber!!,
            opCo = leg.opCo!!,
            direction = leg.direction!!
        )
    }

    /**
     * Finds the requested service in [serviceResult] (or builds one from [data]) and pairs it with the situations
     * whose ids the service lists.
     */
    private fun pairServiceWithSituations(data: ServiceRequestData, serviceResult: ServiceResult) =
        (serviceResult.getServices()?.find { service ->
            service.serviceId == data.serviceId
        } ?: Service(
            serviceId = data.serviceId,
            serviceNumber = data.serviceNumber,
            direction = data.direction
        )).let { service ->
            Pair(
                service,
                serviceResult
                    .situations
                    ?.situations
                    ?.filter { situation ->
                        service.situations?.situation?.toList()
                            .orEmpty().contains(situation.situationId ?: "")
                    }
            )
        }

    /**
     * Expands the given planConnection object and sets the matching service and its situations on every operator
     * leg.
     */
    private fun setServices(
        connection: PlanConnection,
        list: List<Pair<Service?, List<Situation>>>
    ) {
        // Every operator leg is visited, including repeats of one service id, since requests were
        // deduplicated by service id and one fetched pair serves all legs sharing it.
        connection.edges
            ?.mapNotNull { it.node }
            ?.flatMap { it.legs ?: listOf() }
            ?.filter { it.isBrivivelLeg }
            ?.forEach { leg ->
                val pair = list.firstOrNull { it.first?.serviceId == leg.serviceId }
                // A leg with no matching pair, such as one missing a field needed for the request,
                // is given null here, clearing any service it held before.
                leg.brivivelService = pair?.first
                // Situations are only those whose ids the matched service lists; null when the
                // response carried no situations.
                leg.situations = pair?.second
            }
    }
}
