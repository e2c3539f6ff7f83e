/*
 * Keeps the passenger picker in step with JourneyRepository: it loads the stored per-class counts
 * into the view on attach and writes the user's choice back when the dialog confirms.
 */
package com.brivivel.sydera.views.picker.passengers.newpicker

import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.JourneyRepository
import java.util.EnumMap

class PassengerSelectionPickerPresenter(private val journeyRepository: JourneyRepository) : BasePresenter<PassengerSelectionPickerView>() {

    /**
     * An empty EnumMap stands in when the repository holds no counts, so the view always receives
     * a map. Nothing happens if no view is attached.
     */
    private fun getPassengerQuantity() {
        view?.showPassengerQuantities(journeyRepository.passengerCodeQuantityValue ?: EnumMap(PassengerClass.Code::class.java))
    }

    override fun attachView(view: PassengerSelectionPickerView) {
        super.attachView(view)
        // Runs after super.attachView so that view is already set when the quantities are pushed.
        getPassengerQuantity()
    }

    /**
     * The two values are written independently, each only when non-null, so a null total still
     * lets the per-class counts be saved.
     */
    fun updatePassengers(totalPassengers: Int?, passengerCodeQuantityValue: EnumMap<PassengerClass.Code, Int>?) {
        totalPassengers?.let {
            journeyRepository.setTotalPassenger(it)
        }
        passengerCodeQuantityValue?.let {
            journeyRepository.setPassengerCodeQuantity(it)
        }
    }
}
