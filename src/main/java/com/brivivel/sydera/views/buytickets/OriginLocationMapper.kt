/*
 * Builds a function object that maps each SCLocation to a label-and-flag pair by delegating
 * straight to presenter.locationToPair.
 */
package com.brivivel.sydera.views.buytickets

import com.brivivel.sydera.model.common.SCLocation

@Suppress("FunctionName")
fun OriginLocationMapper(
    presenter: BuyTicketPresenter
) = object : (SCLocation) -> Pair<String, Boolean> {
    override fun invoke(location: SCLocation): Pair<String, Boolean> =
        presenter.locationToPair(location)
}
