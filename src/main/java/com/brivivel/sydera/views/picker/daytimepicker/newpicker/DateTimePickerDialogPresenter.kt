/*
 * Loads the number of days to offer from the cached dynamic settings when the view attaches, and
 * passes it with selectedTime to setUpPickers. If reading fails, it logs the error and uses
 * DEFAULT_LOOK_AHEAD_DAYS, so the pickers are set up either way. Saving turns the picked day
 * index, hour and minute into a time through DateTimePickerPresenter.timeOf and writes that time,
 * with the target type, to the journey repository.
 */
package com.brivivel.sydera.views.picker.daytimepicker.newpicker

import com.brivivel.core.model.secureapi.DynamicSettingsResponse
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.usecase.submenu.GetDynamicSettingsFromCacheUseCase
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerPresenter
import com.brivivel.sydera.views.planner.TargetTimeType
import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber

/**
 * Dialog counterpart of DateTimePickerPresenter: offers the days the planner may search and writes
 * the chosen time to the journey repository.
 */
class DateTimePickerDialogPresenter(
    private val getDynamicSettingsFromCacheUseCase: GetDynamicSettingsFromCacheUseCase,
    private val journeyRepository: JourneyRepository
) : BasePresenter<DateTimePickerDialogView>() {

    /**
     * Read when the settings callback sets up the pickers, so it has to be set before that
     * callback runs.
     */
    var selectedTime: Long = 0L

    override fun attachView(view: DateTimePickerDialogView) {
        super.attachView(view)
        getDynamicSettingsFromCacheUseCase.execute(object : DisposableSingleObserver<DynamicSettingsResponse?>() {
            override fun onSuccess(response: DynamicSettingsResponse) {
                this@DateTimePickerDialogPresenter.view?.setUpPickers(DateTimePickerPresenter.lookAheadDays(response), selectedTime)
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "Error reading the look ahead days")
                this@DateTimePickerDialogPresenter.view?.setUpPickers(DateTimePickerPresenter.DEFAULT_LOOK_AHEAD_DAYS, selectedTime)
            }
        }, Unit)
    }

    override fun detachView() {
        // Disposing first drops the pending settings request, so no callback reaches a view that
        // is being detached.
        getDynamicSettingsFromCacheUseCase.dispose()
        super.detachView()
    }

    fun saveLeavingArrivingTime(dayIndex: Int, hour: Int, minute: Int, targetTimeType: TargetTimeType) {
        journeyRepository.setTargetTimeType(targetTimeType)
        journeyRepository.setLeavingArrivingTime(DateTimePickerPresenter.timeOf(dayIndex, hour, minute))
    }
}
