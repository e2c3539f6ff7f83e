/*
 * Reads and writes the journey's passenger counts held in JourneyRepository for the passenger
 * picker. The application's injector fills the dependencies during construction. Each time a view
 * is bound, the stored per-class counts are sent to it. Saving writes back only the values that
 * are not null.
 */
package com.brivivel.sydera.views.picker.passengers

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase
import java.util.EnumMap
import javax.inject.Inject

class PassengerSelectionPresenter(
    private val application: SCApplication
) : BasePresenter<PassengerSelectionView, EmptyViewState>() {

    @Inject
    lateinit var tisServiceManager: TisServiceManager

    @Inject
    lateinit var journeyRepository: JourneyRepository

    @Inject
    lateinit var getPassengerClassesForLocationUseCase: GetPassengerClassesForLocationUseCase

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    init {
        // Injection runs in init, so the lateinit fields are set before bindView or
        // savePassengerQuantities can use them.
        application.appComponents.inject(this)
    }

    private fun getPassengerQuantity() {
        dispatchViewChange {
            sendPassengerQuantityToView(it)
        }
    }

    override fun createInitialViewState(): EmptyViewState = EmptyViewState()

    override fun bindView(view: PassengerSelectionView, viewState: EmptyViewState?) {
        super.bindView(view, viewState)
        // Rebinding, for example after the sheet is recreated, sends the stored counts again.
        getPassengerQuantity()
    }

    private fun sendPassengerQuantityToView(passengerSelectionView: PassengerSelectionView) {
        // When the repository has no map, an empty EnumMap keyed by PassengerClass.Code is sent,
        // so the view never receives null.
        view.showPassengerQuantities(
            journeyRepository.passengerCodeQuantityValue ?: EnumMap(
                PassengerClass.Code::class.java
            )
        )
    }

    fun savePassengerQuantities(
        totalPassengers: Int?,
        passengerTypesPassed: EnumMap<PassengerClass.Code, Int>?
    ) {
        // Each argument is saved on its own. Calling with total 4 and a null map updates only the
        // total.
        totalPassengers?.let {
            journeyRepository.setTotalPassenger(it)
        }
        passengerTypesPassed?.let {
            journeyRepository.setPassengerCodeQuantity(it)
        }
    }
}
