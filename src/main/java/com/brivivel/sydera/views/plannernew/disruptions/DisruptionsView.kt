/*
 * The contract the disruptions presenter uses to pass a leg's situations, which may be null, to
 * its screen.
 */
package com.brivivel.sydera.views.plannernew.disruptions

import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.itinerary.Situation

interface DisruptionsView : BaseView {
    fun showDisruptions(situations: List<Situation>?)
}
