/*
 * Wraps the database's active-ticket refresh as a use case that takes no parameters, and passes
 * the Completable from refreshActiveTickets straight through to subscribers.
 */
package com.brivivel.sydera.logic.usecase.tickets.active

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.usecase.CompletableUseCase

import io.reactivex.Completable

@ApplicationScope
class CheckActiveTicketsExpirationStatusAndUpdateItUseCase(
    private val database: DatabaseProvider
): CompletableUseCase<Unit>() {

    override fun buildCompletable(params: Unit): Completable {
        return database.refreshActiveTickets()
    }

}
