/*
 * Shows three number pickers for day, month and year so the user can choose a date from the start
 * of the year two years back up to today, and hands it back to the caller as epoch milliseconds
 * under "SelectedTime". onCreate inflates the binding, and onStart then rebuilds every picker
 * range from the current clock and selects today. The month and year listeners both call
 * adjustPickerLimits, which keeps the day and month ranges inside the chosen month and stops them
 * at today. The confirm button returns the chosen date, while the up button returns -1.
 */
package com.brivivel.sydera.views.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.NumberPicker
import com.appsflyer.R
import com.brivivel.sydera.databinding.ActivityLostPropertyDatePickerBinding
import com.brivivel.sydera.utils.ActionBarUtils
import com.brivivel.sydera.utils.ViewUtils
import com.brivivel.sydera.views.base.SCActivity
import java.util.Calendar
import java.util.Date

class LostPropertyDatePickerActivity : SCActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate, since SCActivity's brivivelTagManager is used
        // straight afterwards.
        getActivityComponent().inject(this)
        super.onCreate(savedInstanceState)
        brivivelTagManager.logScreenView("mm_date_picker", LostPropertyDatePickerActivity::class.java.simpleName)
        binding = ActivityLostPropertyDatePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.button.setOnClickListener{returnSelectedTime()}
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    private fun returnSelectedTime() {
        val returnIntent = Intent()
        // The value keeps the current time of day, because getSelectedTimeMillis only overwrites
        // the year, month and day of a fresh Calendar.
        returnIntent.putExtra("SelectedTime", getSelectedTimeMillis())
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            val intent = Intent()
            // -1 means no date was chosen, but the result code is still RESULT_OK, so callers must
            // check the value itself.
            intent.putExtra("SelectedTime", -1L)
            setResult(Activity.RESULT_OK, intent)
            finish()
            true
        } else {
            false
        }
    }

    /**
     * onStart runs again on every restart, and this flag keeps the toolbar from being set up more
     * than once.
     */
    private var actionBarInitialised = false
    private lateinit var binding: ActivityLostPropertyDatePickerBinding
    /**
     * Reset in onStart so that an activity restarted on a later day limits the pickers to the new
     * date.
     */
    private var today = Calendar.getInstance()

    override fun onStart() {
        super.onStart()
        if (!actionBarInitialised) {
            setSupportActionBar(binding.toolbar)
            ActionBarUtils.setUpActionBar(this, getSupportActionBar(), getString(R.string.sc_btn_choose_day), true)
            actionBarInitialised = true
        }
        val currentTime = System.currentTimeMillis()
        today = Calendar.getInstance()
        today.time = Date(currentTime)
        configurePicker(binding.firstPicker)
        configurePicker(binding.secondPicker)
        configurePicker(binding.thirdPicker)
        binding.firstPicker.minValue = 1
        binding.firstPicker.maxValue = 31
        binding.firstPicker.setFormatter {String.format("%02d", it)}
        binding.secondPicker.minValue = 1
        binding.secondPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            adjustPickerLimits(newVal, binding.thirdPicker.value)
        }
        // Shows the month name for the picker value (1-based month)
        binding.secondPicker.setFormatter {
            val calendar = Calendar.getInstance()
            // The year is fixed and day 3 exists in every month, so the lenient Calendar never
            // rolls over into the next month and only the month name matters.
            calendar.set(2016, it - 1, 3)
            val monthName = calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                getResources().getConfiguration().locale
            )
            monthName
        }
        // For example, when the current year is 2025 the range is 2023 to 2025.
        binding.thirdPicker.minValue = today.get(Calendar.YEAR) - 2
        binding.thirdPicker.maxValue = today.get(Calendar.YEAR)
        binding.thirdPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            adjustPickerLimits(binding.secondPicker.value, newVal)
        }
        setInitialTimeValues()
    }

    private fun adjustPickerLimits(selectedMonth: Int, selectedYear: Int) {
        val calendar = Calendar.getInstance()
        // The day is set to 1 before the month so that a current day such as 31 can't push
        // February into March. That rollover would make getActualMaximum return the wrong month's
        // length; February 2024 correctly gives 29.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth - 1)
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        binding.firstPicker.maxValue = maxDays
        // In the current year, months stop at today's month, and within today's month, days stop
        // at today.
        if (selectedYear == today.get(Calendar.YEAR)) {
            binding.secondPicker.maxValue = today.get(Calendar.MONTH) + 1
            if (binding.secondPicker.value == today.get(Calendar.MONTH) + 1) {
                binding.firstPicker.maxValue = today.get(Calendar.DAY_OF_MONTH)
            }
        } else if (selectedYear < today.get(Calendar.YEAR)) {
            binding.secondPicker.maxValue = 12
            binding.secondPicker.minValue = 1
        }
    }

    private fun configurePicker(picker: NumberPicker) {
        ViewUtils.setViewAndChildrenEnabled(picker, false)
        // Children stay disabled, but the picker itself is re-enabled so it still takes input.
        picker.isEnabled = true
        ViewUtils.fixNumberPicker(picker)
    }

    private fun setInitialTimeValues() {
        val year = today[Calendar.YEAR]
        val month = today[Calendar.MONTH] + 1
        // The month maximum is raised before setValue, because NumberPicker clamps a value to its
        // current range.
        binding.secondPicker.maxValue = month
        binding.firstPicker.setValue(today[Calendar.DAY_OF_MONTH])
        binding.secondPicker.setValue(month)
        binding.thirdPicker.setValue(year)
        adjustPickerLimits(month, year)
    }

    private fun getSelectedTimeMillis(): Long {
        val selectedTime = Calendar.getInstance()
        val year = binding.thirdPicker.value
        val month = binding.secondPicker.value - 1
        val day = binding.firstPicker.value
        // The Kotlin index setter calls Calendar.set(year, month, day), where month is 0-based.
        selectedTime[year, month] = day
        return selectedTime.timeInMillis
    }

    companion object {
        /**
         * The caller starts this for a result and reads the "SelectedTime" extra.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LostPropertyDatePickerActivity::class.java)
        }
    }
}
