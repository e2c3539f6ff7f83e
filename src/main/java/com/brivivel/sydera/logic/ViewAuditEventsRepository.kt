/*
 * Keeps a bit set of ticket button clicks and the last viewed order item. Both are reset after
 * each swipe sends its audit event, and again on clearData.
 */
package com.brivivel.sydera.logic

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import timber.log.Timber

/**
 * Records view audit events for mobile tickets and tracks
 * which ticket buttons were clicked since the last swipe.
 */
@ApplicationScope
class ViewAuditEventsRepository(
    private val auditEventManager: NotificationAuditEventManager
) {
    /**
     * The INITIAL bit stays set in every state. After both the Show and Activate clicks the value
     * is 1 or 2 or 4 = 7, which is logged as 111.
     */
    private var eventFlags = EventFlag.INITIAL.flag
    internal var lastViewedOrderItemUuid: String? = null

    /**
     * Each flag is a distinct power of two, so flags can be combined with or without overlapping.
     */
    private enum class EventFlag(val flag: Int) {
        INITIAL(1 shl 0),
        SHOW_BTN_CLICKED(1 shl 1),
        ACTIVATE_BTN_CLICKED(1 shl 2),
    }

    private fun addViewAuditEvent(orderItemUuid: String) {
        Timber.d("Add view audit event, orderItemUuid: %s", orderItemUuid)
        auditEventManager.recordMobileTicketView(orderItemUuid)
    }

    fun clearData() {
        Timber.d("Clear data")
        lastViewedOrderItemUuid = null
        eventFlags = EventFlag.INITIAL.flag
    }

    fun onActivateBtnClicked() {
        eventFlags = eventFlags or EventFlag.ACTIVATE_BTN_CLICKED.flag
        Timber.d("OnActivateBtnClicked, flags: %s", eventFlags.toString(2))
    }

    fun onShowBtnClicked() {
        eventFlags = eventFlags or EventFlag.SHOW_BTN_CLICKED.flag
        Timber.d("OnShowBtnClickEvent, flags: %s", eventFlags.toString(2))
    }

    /**
     * The audit event goes out first, then the uuid is remembered and the click flags return to
     * INITIAL, so the next swipe starts with only the INITIAL bit set.
     */
    fun onTicketsSwipe(orderItemUuid: String) {
        Timber.d("OnTicketsSwipeEvent, orderItemUuid: %s", orderItemUuid)
        addViewAuditEvent(orderItemUuid)

        lastViewedOrderItemUuid = orderItemUuid
        // after sending audit event, reset state flags
        eventFlags = EventFlag.INITIAL.flag
    }

}
