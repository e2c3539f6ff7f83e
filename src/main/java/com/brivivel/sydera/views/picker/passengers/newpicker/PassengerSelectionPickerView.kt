/*
 * Contract the presenter uses to push passenger classes and stored quantities into the picker
 * dialog.
 */
package com.brivivel.sydera.views.picker.passengers.newpicker

import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.basemvp.BaseView
import java.util.EnumMap

interface PassengerSelectionPickerView : BaseView {

    fun setPassengerClasses(passengerClasses: Map<PassengerClass.Code, PassengerClass>)

    fun showPassengerQuantities(passengerQuantityMap: EnumMap<PassengerClass.Code, Int>)
}
