/*
 * Stores the starting time from the fragment, and when the view binds it fetches the cached
 * settings and calls setUpPickers with the day count and that time. An error, or a missing,
 * non-numeric or non-positive value, gives seven, so the view always gets at least one day. timeOf
 * turns the chosen wheel values into epoch millis for the repository.
 */
package com.brivivel.sydera.views.picker.daytimepicker

import android.content.Context
import com.brivivel.core.model.secureapi.DynamicSettingsResponse
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext
import com.brivivel.sydera.logic.usecase.submenu.GetDynamicSettingsFromCacheUseCase
import com.brivivel.sydera.views.planner.TargetTimeType
import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject

/**
 * Offers the days the planner may search (the General|LookAheadDays dynamic setting) and writes the
 * chosen time to the journey repository, where the planner screens read it.
 */
class DateTimePickerPresenter(
    application: SCApplication
) : BasePresenter<DateTimePickerView, EmptyViewState>() {

    @Inject
    lateinit var getDynamicSettingsFromCacheUseCase: GetDynamicSettingsFromCacheUseCase

    @Inject
    lateinit var journeyRepository: JourneyRepository

    /**
     * 0 means no time was passed; setUpDateTimePickers then starts from now.
     */
    private var selectedTime: Long = 0L

    init {
        // Assigns the @Inject fields during construction; reading one left unassigned would throw
        // UninitializedPropertyAccessException.
        application.appComponents.inject(this)
    }

    override fun createInitialViewState(): EmptyViewState = EmptyViewState()

    fun setSelectedTime(time: Long) {
        selectedTime = time
    }

    override fun bindView(view: DateTimePickerView, savedState: EmptyViewState?) {
        super.bindView(view, savedState)
        // Both branches end in setUpPickers, so the wheels are filled even when the settings
        // lookup fails.
        getDynamicSettingsFromCacheUseCase.execute(object : DisposableSingleObserver<DynamicSettingsResponse?>() {
            override fun onSuccess(response: DynamicSettingsResponse) {
                view.setUpPickers(lookAheadDays(response), selectedTime)
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "Error reading the look ahead days")
                view.setUpPickers(DEFAULT_LOOK_AHEAD_DAYS, selectedTime)
            }
        }, Unit)
    }

    fun saveLeavingArrivingTime(dayIndex: Int, hour: Int, minute: Int, targetTimeType: TargetTimeType) {
        journeyRepository.setTargetTimeType(targetTimeType)
        journeyRepository.setLeavingArrivingTime(timeOf(dayIndex, hour, minute))
    }

    override fun onCleared() {
        // Ends the pending settings lookup along with the presenter.
        getDynamicSettingsFromCacheUseCase.dispose()
        super.onCleared()
    }

    class DateTimePickerPresenterFactory(rootContext: Context) : PresenterFactoryBaseContext<DateTimePickerPresenter>(rootContext) {

        override val presenterClass: Class<DateTimePickerPresenter> = DateTimePickerPresenter::class.java

        /**
         * rootContext must be the application object, otherwise the cast throws
         * ClassCastException.
         */
        override fun createPresenter(): DateTimePickerPresenter = DateTimePickerPresenter(rootContext as SCApplication)
    }

    companion object {
        const val DEFAULT_LOOK_AHEAD_DAYS = 7

        fun lookAheadDays(response: DynamicSettingsResponse?): Int =
            response?.getGeneralLookAheadDays()?.trim()?.toIntOrNull()?.takeIf { it > 0 } ?: DEFAULT_LOOK_AHEAD_DAYS

        /**
         * Millis of the given hour and minute, dayIndex days after today.
         */
        fun timeOf(dayIndex: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
            // Uses add, not set, so days roll over month and year ends: dayIndex 2, hour 9 and
            // minute 5 on a month's last day give the next month's second day at 09:05:00.000
            // local time.
            add(Calendar.DAY_OF_YEAR, dayIndex)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
