/*
 * Gets the server time and passes it, together with the application context, to the activation
 * keeper's refreshAndNotify, then returns the keeper's Boolean result.
 */
package com.brivivel.sydera.logic.usecase.authetntication

import android.content.Context
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.TicketActivationKeeper
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single

@ApplicationScope
class UpdateTicketStatusWithServerTimeSingleUseCase(
    @ApplicationContext var context: Context,
    var getServerTimeSingleUseCase: GetServerTimeSingleUseCase,
    var ticketActivationKeeper: TicketActivationKeeper
) : UseCaseSingle<Boolean, Unit>() {

    /**
     * The keeper is called only after the time Single emits. Because that Single recovers from its
     * own errors, a failure to get the time still leads to a refresh, with -1 as the time.
     */
    override fun buildSingle(params: Unit): Single<Boolean> {
        return getServerTimeSingleUseCase
            .buildSingle(params)
            .flatMap { updateWithServerTime(it) }
    }

    private fun updateWithServerTime(serverTime: Long): Single<Boolean> {
        return ticketActivationKeeper.refreshAndNotify(context, serverTime)
    }
}
