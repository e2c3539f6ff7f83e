/*
 * The presenter uses this to read the zone map and hide the covered-areas link.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import com.brivivel.sydera.basemvp.BaseView

interface TicketInformationView : BaseView {

    fun hideCoveredAreas()

    fun getZoneMap(): String?
}
