/*
 * Contract the presenter uses to fill the passenger picker with the class definitions and the
 * preset per-class counts.
 */
package com.brivivel.sydera.views.picker.passengers

import com.brivivel.core.model.tickets.PassengerClass
import java.util.EnumMap

interface PassengerSelectionView {

    fun setPassengerClasses(passengerClasses: Map<PassengerClass.Code, PassengerClass>)

    fun showPassengerQuantities(passengerQuantityMap: EnumMap<PassengerClass.Code, Int>)
}
