/*
 * Shows a bottom sheet where the user picks a day, hour and minute and stores them as the
 * journey's leaving or arriving time. newInstance puts the start time and the target time type
 * into the fragment arguments. onAttach injects the presenter and hands it the start time, and the
 * presenter then calls setUpPickers with the number of days to offer. The Setup button passes the
 * three picker values and the target type to the presenter before closing, while the close button
 * dismisses without saving.
 */
package com.brivivel.sydera.views.picker.daytimepicker.newpicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.DateTimePickerBottomSheetDialogBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.picker.daytimepicker.setUpDateTimePickers
import com.brivivel.sydera.views.planner.TargetTimeType

class DateTimePickerDialog :
    BaseDialog<DateTimePickerDialogView, DateTimePickerDialogPresenter>(R.layout.date_time_picker_bottom_sheet_dialog),
    DateTimePickerDialogView {
    private val binding by FragmentViewBindingDelegate(this, DateTimePickerBottomSheetDialogBinding::bind)

    /**
     * Read from the arguments on every access. With no arguments or no stored name it falls back
     * to Leave, and a name that is not an enum constant makes valueOf throw.
     */
    private val targetTimeType: TargetTimeType
        get() = arguments?.getString(ARG_TARGET_TIME_TYPE)?.let { TargetTimeType.valueOf(it) } ?: TargetTimeType.Leave

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponents.inject(this)
        // getLong yields 0 when the key is absent, and the elvis covers missing arguments, so the
        // presenter starts from 0, which the view contract treats as now.
        presenter.selectedTime = arguments?.getLong(ARG_TIME) ?: 0L
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            // The sheet container only exists once the dialog is shown.
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // Wrapping the content and using the measured height as the peek height keeps all
                // the pickers visible, and STATE_EXPANDED opens the sheet fully.
                bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = WRAP_CONTENT }
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = bottomSheet.measuredHeight
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dateTimePickerBottomSheetDialogCloseBtn.setOnClickListener { dismiss() }
        binding.dateTimePickerBottomSheetDialogSetup.setOnClickListener {
            // The week picker's value is passed as the day index and the time picker's value as
            // the minute.
            presenter.saveLeavingArrivingTime(
                binding.dateTimePickerBottomSheetDialogWeekPicker.value,
                binding.dateTimePickerBottomSheetDialogHourPicker.value,
                binding.dateTimePickerBottomSheetDialogTimePicker.value,
                targetTimeType
            )
            dismiss()
        }
    }

    override fun setUpPickers(dayCount: Int, selectedTime: Long) {
        setUpDateTimePickers(
            requireContext(),
            binding.dateTimePickerBottomSheetDialogWeekPicker,
            binding.dateTimePickerBottomSheetDialogHourPicker,
            binding.dateTimePickerBottomSheetDialogTimePicker,
            dayCount,
            selectedTime
        )
    }

    companion object {
        private const val ARG_TIME = "time"
        private const val ARG_TARGET_TIME_TYPE = "targetTimeType"

        fun newInstance(time: Long, targetTimeType: TargetTimeType): DateTimePickerDialog =
            DateTimePickerDialog().apply {
                arguments = bundleOf(ARG_TIME to time, ARG_TARGET_TIME_TYPE to targetTimeType.name)
            }
    }
}
