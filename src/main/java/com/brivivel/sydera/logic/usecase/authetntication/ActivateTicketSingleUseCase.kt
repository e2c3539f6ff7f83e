/*
 * Activates a ticket by first getting the server time and then passing the ticket uuid and that
 * time to the activation keeper. The time can be -1 when it could not be read, because the time
 * use case turns its failures into that value.
 */
package com.brivivel.sydera.logic.usecase.authetntication

import android.content.Context
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.TicketActivationKeeper
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single

@ApplicationScope
class ActivateTicketSingleUseCase(
    var context: Context,
    var getServerTimeSingleUseCase: GetServerTimeSingleUseCase,
    var ticketActivationKeeper: TicketActivationKeeper
): UseCaseSingle<Boolean, String>() {

    override fun buildSingle(ticketToActivateUuid: String): Single<Boolean> {
        return getServerTimeSingleUseCase
            .buildSingle(Unit)
            .flatMap { activateWithServerTime(ticketToActivateUuid, it) }
    }

    /**
     * retry(3) wraps only the activation Single, so a failed activation is tried up to three more
     * times without fetching the server time again. After the fourth failure the error goes on to
     * the subscriber.
     */
    private fun activateWithServerTime(ticketToActivateUuid: String, confirmedServerTime: Long): Single<Boolean> {
        return ticketActivationKeeper
            .activateOrderItem(context, ticketToActivateUuid, confirmedServerTime)
            .retry(3)
    }
}
