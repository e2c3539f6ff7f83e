package com.brivivel.sydera.views.picker.daytimepicker

/**
 * Implemented by the date and time bottom sheet; the presenter hands it the days it may offer and
 * the time to start from.
 */
interface DateTimePickerView {

    /**
     * dayCount days from today on; selectedTime (millis, 0 for now) gives the day, hour and minute
     * shown first.
     */
    fun setUpPickers(dayCount: Int, selectedTime: Long)
}
