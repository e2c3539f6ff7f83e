/*
 * Fetches ticket duration categories from the ticket service and stores them in the local
 * database. The blocking service call runs inside Single.fromCallable, so it happens only when the
 * Completable is subscribed, and any exception it throws becomes an error signal. The response is
 * cast to the categories response type. Its list is mapped field by field (name and label) into
 * the database model, and the Completable completes when the save does.
 */
package com.brivivel.sydera.logic.usecase.buy

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.TicketServiceRepository
import com.brivivel.sydera.logic.usecase.CompletableUseCase
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.ticket.DurationCategory as TicketDurationCategory
import com.brivivel.sydera.model.tickets.DurationCategory
import com.brivivel.sydera.model.tickets.GetTicketDurationCategoriesQuery
import com.brivivel.sydera.model.tickets.GetTicketDurationCategoriesResponse
import io.reactivex.Completable
import io.reactivex.Single

@ApplicationScope
class SaveDurationCategoriesUseCase(
    private val ticketsServiceRepository: TicketServiceRepository,
    private val database: DatabaseProvider
) : CompletableUseCase<Unit>() {

    override fun buildCompletable(unitParam: Unit): Completable =
        Single.fromCallable { fetchDurationCategories() }
            .map { extractCategories(it) }
            .flatMapCompletable { saveCategories(it) }

    private fun fetchDurationCategories(): BaseHeaderResponse =
        ticketsServiceRepository
            .getTicketDurationCategories(GetTicketDurationCategoriesQuery())

    /**
     * The cast throws ClassCastException for any other response subtype, which fails the chain
     * before anything is saved.
     */
    private fun extractCategories(it: BaseHeaderResponse): List<DurationCategory> =
        (it as GetTicketDurationCategoriesResponse)
            .categoriesObject
            .ticketDurationCategories

    private fun saveCategories(list: List<DurationCategory>): Completable =
        database.saveTicketDurationCategories(
            list.map(DurationCategory::toTicketCategory)
        )

}

private fun DurationCategory.toTicketCategory(): TicketDurationCategory =
    TicketDurationCategory(
        name = name,
        label = label
    )
