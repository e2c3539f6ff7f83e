/*
 * Checks whether the host of the view's zone map is reachable when the view attaches. If the check
 * reports false, it hides the covered-areas link and records that in isZoneMapAvailable for the
 * view to read.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import io.reactivex.observers.DisposableSingleObserver
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.usecase.network.IsHostAvailableUseCase

class TicketInformationPresenter(private val isHostAvailableUseCase: IsHostAvailableUseCase) :
    BasePresenter<TicketInformationView>() {

    /**
     * Starts true, and errors leave it true, so only an explicit false result disables the map.
     */
    var isZoneMapAvailable = true
        private set

    override fun attachView(view: TicketInformationView) {
        super.attachView(view)

        // No check is made when there is no zone map.
        view.getZoneMap()?.let { zoneMap ->
            isHostAvailableUseCase.execute(
                object : DisposableSingleObserver<Boolean>() {
                    override fun onError(throwable: Throwable) {
                        // NO-OP
                    }

                    override fun onSuccess(isAvailable: Boolean) {
                        if (!isAvailable) {
                            view.hideCoveredAreas()
                            isZoneMapAvailable = false
                        }
                    }
                },
                zoneMap,
            )
        }
    }

}
