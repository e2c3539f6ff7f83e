/*
 * Activates a QR ticket through QrOrderManager, choosing the activation UUID to send. The ticket
 * passed in is changed in place: it is first given an activation UUID. If a stored ticket with the
 * same UUID exists, the given ticket then takes that stored ticket's activation UUID. If the
 * lookup fails with a CompositeException holding an EmptyDatabaseResultException, activation goes
 * ahead with the given ticket's own UUID. A missing ticket UUID or secret, and any other failure,
 * reach the subscriber as an error.
 */
package com.brivivel.sydera.logic.usecase.tickets.qr

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.qr.QrOrderManager
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.exception.EmptyDatabaseResultException
import com.brivivel.sydera.model.order.ActivateTicketResponse
import com.brivivel.sydera.model.ticket.QrTicketItem

import io.reactivex.exceptions.CompositeException

import java.util.UUID

import io.reactivex.Single

import timber.log.Timber

@ApplicationScope
class ActivateQrTicketUseCase(
    private val database: DatabaseProvider,
    private val qrOrderManager: QrOrderManager
) : UseCaseSingle<ActivateTicketResponse, ActivateQrTicketUseCase.ActivateQrTicketUseCaseParams>() {

    override fun buildSingle(params: ActivateQrTicketUseCaseParams): Single<ActivateTicketResponse> {
        val qrTicket = params.qrTicket
        val ticketUuid = qrTicket.uuid
        val orderItemUuid = params.orderItemUuid
        val qrTicketSecret = qrTicket.secret
        // This sets a non-empty value, so the fallback at the lookup-failure branch reuses this
        // same UUID instead of generating a new one.
        qrTicket.activationUuid = getOrGenerateActivationUuid(qrTicket)

        return if (ticketUuid != null && qrTicketSecret != null) {
            database.getQrTicketItemOrEmpty(ticketUuid)
                .flatMap { failActivatedTicket ->
                    val activationUuid = getOrGenerateActivationUuid(failActivatedTicket)
                    // The caller's ticket object ends up carrying the activation UUID that is
                    // actually sent.
                    qrTicket.activationUuid = activationUuid
                    activateTicketSingle(
                        activationUuid,
                        ticketUuid,
                        params.orderItemUuid,
                        qrTicketSecret
                    )
                }
                .onErrorResumeNext { it: Throwable ->
                    if (it is CompositeException) {
                        // The first matching inner exception returns a new activation from the
                        // whole handler, and later inner exceptions are not looked at.
                        it.exceptions.forEach { exception: Throwable ->
                            // No stored ticket: activate with the given ticket's activation uuid
                            if (exception is EmptyDatabaseResultException) {
                                return@onErrorResumeNext activateTicketSingle(
                                    getOrGenerateActivationUuid(qrTicket),
                                    ticketUuid,
                                    orderItemUuid,
                                    qrTicketSecret
                                )
                            }
                        }
                        errorSingle(it)
                    } else {
                        errorSingle(it)
                    }
                }
        } else {
            // The error is returned inside a Single rather than thrown, so it arrives through
            // onError like the other failures.
            errorSingle(IllegalArgumentException("QR ticket uuid or secret cannot be empty: " + "ticket uuid - $ticketUuid, secret - $qrTicketSecret"))
        }
    }

    private fun activateTicketSingle(
        activationUuid: String,
        ticketUuid: String,
        orderItemUuid: String,
        secret: String
    ): Single<ActivateTicketResponse> {
        // fromCallable delays the blocking activateTicket call until subscription, and any
        // exception it throws becomes the Single's error.
        return Single.fromCallable {
            qrOrderManager.activateTicket(
                activationUuid,
                ticketUuid,
                orderItemUuid,
                secret
            )
        }
            .doOnSuccess { Timber.d("QR ticket with uuid: %s has successfully activated", ticketUuid) }
    }

    private fun generateActivationUuid(): String {
        return UUID.randomUUID().toString()
    }

    private fun getOrGenerateActivationUuid(qrTicketItem: QrTicketItem): String {
        // A null or empty UUID gets a fresh random UUID, and this function does not store it on
        // the item; callers assign it.
        return qrTicketItem.activationUuid?.takeIf { it.isNotEmpty() } ?: generateActivationUuid()
    }

    /**
     * This is a generic helper, so each branch can infer the Single's item type.
     */
    private fun <T : Any> errorSingle(e: Throwable): Single<T> = Single.error(e)

    data class ActivateQrTicketUseCaseParams(
        val qrTicket: QrTicketItem,
        val orderItemUuid: String
    )

}
