/*
 * Reads the stored ticket duration categories as a one-shot result: the database stream is cut to
 * its first emitted list, so later database changes never reach the caller.
 */
package com.brivivel.sydera.logic.usecase.buy

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.ticket.DurationCategory
import io.reactivex.Single

/**
 * Returns the first emitted list of stored ticket duration categories.
 */
@ApplicationScope
class GetDurationCategoriesUseCase(
    private val database: DatabaseProvider
) : UseCaseSingle<List<DurationCategory>, Unit>() {

    override fun buildSingle(unitParam: Unit): Single<List<DurationCategory>> {
        return database.getAllTicketDurationCategories().firstOrError()
    }

}
