/*
 * Collects the uuids of tickets removed during a database delete pass, then sends the audit events
 * and refreshes the stored QR tickets once the pass ends. Each removal adds its uuid to the
 * presenter's purchasedTickets collection and logs an audit entry. onDeleteFinished passes
 * refreshQrTickets to sendPendingEvents as a callback, so the refresh runs from there and consumes
 * that shared collection.
 */
package com.brivivel.sydera.views.home.mytickets

import com.brivivel.sydera.logic.DatabaseProvider

internal class AddTicketsDeleteListener(
    private val presenter: MyTicketsPresenter,
    private val provider: DatabaseProvider,
    private val userKey: String?
) : DatabaseProvider.TicketDeleteListener {

    override fun onTicketRemoved(uuid: String?, atocReferenceNumber: String?) {
        // A null uuid is not queued for deletion, but it is still logged below.
        if (uuid != null) presenter.purchasedTickets.add(uuid)

        presenter.notificationAuditEventManager.logTicketRemoved(uuid, userKey, atocReferenceNumber)
    }

    override fun onDeleteFinished() {
        presenter.notificationAuditEventManager.sendPendingEvents { refreshQrTickets(provider, presenter, userKey) }
    }

    companion object {
        private fun refreshQrTickets(
            provider: DatabaseProvider,
            presenter: MyTicketsPresenter,
            userKey: String?
        ) {
            // The delete must run before the clear, because clearing first would pass an empty
            // collection.
            provider.deleteQrTicketItems(presenter.purchasedTickets)
            presenter.purchasedTickets.clear()
            val qrTickets = presenter.orderManager.getQrTickets()
            if (qrTickets.success()) {
                provider.syncTickets(userKey, qrTickets.orderItems, null)
                presenter.postToView { view: MyTicketsPresenter.MyTicketsView ->
                    notifyTicketsRefreshed(
                        view
                    )
                }
            }
        }

        private fun notifyTicketsRefreshed(view: MyTicketsPresenter.MyTicketsView) {
            view.showActivationHint()
        }
    }

}
