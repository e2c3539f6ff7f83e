package com.brivivel.sydera.logic.usecase.tickets

import com.brivivel.sydera.logic.TicketServiceRepository
import com.brivivel.sydera.model.tickets.university.GetUniversitiesQuery
import com.brivivel.sydera.model.tickets.university.University
import io.reactivex.Single

/**
 * Loads the universities offered for student tickets; callers may add entries to the list.
 */
class GetUniversitiesUseCase(private val ticketServiceRepository: TicketServiceRepository) {

    fun execute(): Single<MutableList<University>> =
        ticketServiceRepository.getUniversities(GetUniversitiesQuery()).map { it.toMutableList() }
}
