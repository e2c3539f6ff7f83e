/*
 * Shows a bottom sheet with day, hour and minute wheels that start at the time handed to
 * newInstance. On confirm it passes the wheel values and the TargetTimeType to the presenter, then
 * closes. The presenter gets the starting time in onCreate, and when it binds the view it calls
 * setUpPickers with a day count. setUpPickers fills the wheels through the top-level
 * setUpDateTimePickers.
 */
package com.brivivel.sydera.views.picker.daytimepicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentDateTimePickerBottomSheetDialogBinding
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.BasePresenterBottomSheetFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.planner.TargetTimeType
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

class DateTimePickerBottomSheetFragment :
    BasePresenterBottomSheetFragment<DateTimePickerPresenter, DateTimePickerView, EmptyViewState>(
        R.layout.fragment_date_time_picker_bottom_sheet_dialog
    ),
    DateTimePickerView {

    private val binding by
        FragmentViewBindingDelegate(this, FragmentDateTimePickerBottomSheetDialogBinding::bind)

    /**
     * Read from the arguments on every access; a missing value falls back to Leave, and a name
     * that is not a TargetTimeType constant makes valueOf throw.
     */
    private val targetTimeType: TargetTimeType
        get() = arguments?.getString(ARG_TARGET_TIME_TYPE)?.let { TargetTimeType.valueOf(it) } ?: TargetTimeType.Leave

    override val presenterFactory: PresenterFactory<DateTimePickerPresenter>
        get() = DateTimePickerPresenter.DateTimePickerPresenterFactory(SCApplication.getInstance())

    override fun onPresenterReady(presenter: DateTimePickerPresenter) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong gives 0 for a missing key, and missing arguments also give 0, which the wheel
        // setup treats as now; the presenter reads this value when it binds the view.
        presenter.setSelectedTime(arguments?.getLong(ARG_TIME) ?: 0L)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // Opens fully expanded, the peek height being the measured content.
                val bottomSheet: View? = findViewById(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    // Lets the sheet shrink to its content before the behaviour reads the measured
                    // height.
                    it.layoutParams = it.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.peekHeight = it.measuredHeight
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // The day wheel's value is an index, with 0 for today, which the presenter turns back
            // into a date.
            presenter.saveLeavingArrivingTime(
                binding.dayPicker.value,
                binding.hourPicker.value,
                binding.minutePicker.value,
                targetTimeType
            )
            dismiss()
        }
    }

    override fun setUpPickers(dayCount: Int, selectedTime: Long) {
        setUpDateTimePickers(requireContext(), binding.dayPicker, binding.hourPicker, binding.minutePicker, dayCount, selectedTime)
    }

    companion object {
        private const val ARG_TIME = "time"
        private const val ARG_TARGET_TIME_TYPE = "targetTimeType"

        fun newInstance(time: Long, targetTimeType: TargetTimeType): DateTimePickerBottomSheetFragment =
            DateTimePickerBottomSheetFragment().apply {
                arguments = bundleOf(ARG_TIME to time, ARG_TARGET_TIME_TYPE to targetTimeType.name)
            }
    }
}

/**
 * Fills the day (today and the following days), hour and minute pickers and selects the given time;
 * a time of 0, or one outside the offered days, starts from now.
 */
fun setUpDateTimePickers(
    context: Context,
    dayPicker: NumberPicker,
    hourPicker: NumberPicker,
    minutePicker: NumberPicker,
    dayCount: Int,
    selectedTime: Long
) {
    val dayFormat = SimpleDateFormat("EEE d MMM", Locale.UK)
    val day = Calendar.getInstance()
    // Array fills indices in order, so each label after the first moves the calendar one more day:
    // with dayCount 3 the labels are today, tomorrow and the day after.
    val dayLabels = Array(dayCount) { index ->
        if (index == 0) context.getString(R.string.today) else {
            day.add(Calendar.DAY_OF_YEAR, 1)
            dayFormat.format(day.time)
        }
    }
    // Cleared before the range changes so an earlier label array is never checked against the new
    // range, as NumberPicker rejects displayed values shorter than its range.
    dayPicker.displayedValues = null
    dayPicker.minValue = 0
    dayPicker.maxValue = dayCount - 1
    dayPicker.displayedValues = dayLabels
    // Set after the range, since changing min or max can switch wrapping back on.
    dayPicker.wrapSelectorWheel = false

    hourPicker.minValue = 0
    hourPicker.maxValue = 23
    hourPicker.setFormatter { String.format(Locale.UK, "%02d", it) }
    minutePicker.minValue = 0
    minutePicker.maxValue = 59
    minutePicker.setFormatter { String.format(Locale.UK, "%02d", it) }

    val now = Calendar.getInstance()
    val selected = Calendar.getInstance().apply { if (selectedTime > 0) timeInMillis = selectedTime }
    // Compares local dates, so the hour does not matter: any time tomorrow, even 23:59, gives 1.
    val dayIndex = ChronoUnit.DAYS.between(
        LocalDate.now(),
        Instant.ofEpochMilli(selected.timeInMillis).atZone(ZoneId.systemDefault()).toLocalDate()
    ).toInt()
    // Example: dayCount 7 and a time two days ahead at 14:30 give day 2, 14 and 30; a time from
    // yesterday gives -1, so the wheels show today at the current hour and minute.
    val start = if (dayIndex in 0 until dayCount) selected else now
    dayPicker.value = if (dayIndex in 0 until dayCount) dayIndex else 0
    hourPicker.value = start.get(Calendar.HOUR_OF_DAY)
    minutePicker.value = start.get(Calendar.MINUTE)
}
