package com.brivivel.sydera.views.picker.daytimepicker.newpicker

import com.brivivel.sydera.basemvp.BaseView

/**
 * Implemented by the date and time dialog; the presenter drives it through these calls.
 */
interface DateTimePickerDialogView : BaseView {

    /**
     * dayCount days from today on; selectedTime (millis, 0 for now) gives the day, hour and minute
     * shown first.
     */
    fun setUpPickers(dayCount: Int, selectedTime: Long)
}
