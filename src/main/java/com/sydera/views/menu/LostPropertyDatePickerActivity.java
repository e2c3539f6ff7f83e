/*
 * Lets the user pick a day, month and year and returns it to the caller as epoch milliseconds in
 * the "SelectedTime" extra, or -1 when the user leaves without choosing. Dates later than the time
 * provider's current time cannot be picked, and the earliest selectable year is two years before
 * the current one. onStart reads the current time, configures the three number pickers and their
 * ranges, and then selects today's date through setInitialTimeValues. The month and year change
 * listeners call updateDayRange, so the month and day maxima follow the chosen month and year. The
 * pickers, toolbar and time provider are assigned by LostPropertyDatePickerActivity_ before
 * onStart runs.
 */
package com.sydera.views.menu;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.NumberPicker;

import com.sydera.R;
import com.sydera.utils.ActionBarUtils;
import com.sydera.utils.ViewUtils;
import com.sydera.views.common.SCActivity;
import com.sydera.views.picker.daytimepicker.TimeProvider;

import java.util.Calendar;
import java.util.Date;

public class LostPropertyDatePickerActivity extends SCActivity {
    NumberPicker dayPicker;
    NumberPicker monthPicker;
    NumberPicker yearPicker;
    Toolbar toolbar;
    TimeProvider timeProvider;
    /**
     * Guards onStart so the action bar is set up only once. LostPropertyDatePickerActivity_ saves
     * this flag and restores it with the instance state.
     */
    boolean actionBarSet = false;
    /**
     * Snapshot of the provider's time, refreshed on every onStart. All limits that block future
     * dates are computed against it.
     */
    private Calendar today;

    @Override
    protected void onResume() {
        super.onResume();
        appSeeUtils.logScreen("dateSelector");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!actionBarSet) {
            setSupportActionBar(toolbar);
            ActionBarUtils.setUpActionBar(this, getSupportActionBar(), getString(R.string.date_of_loss_theft), true);
            actionBarSet = true;
        }
        long timeMillis = timeProvider.getTimeMillis();
        today = Calendar.getInstance();
        today.setTime(new Date(timeMillis));
        configurePicker(dayPicker);
        configurePicker(monthPicker);
        configurePicker(yearPicker);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        // Shows the day as two digits, so 5 is displayed as "05".
        dayPicker.setFormatter(i -> String.format("%02d", i));
        monthPicker.setMinValue(1);
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDayRange(newVal
                , yearPicker.getValue()));
        // The fixed year and day 3 only give a valid date whose month name can be read in the
        // configuration locale. The picker value is 1-based, so i - 1 gives Calendar's 0-based
        // month: 1 becomes January.
        monthPicker.setFormatter(i -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(2016, i - 1, 3);
            return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, getResources().getConfiguration().locale);
        });
        // The year range is the current year and the two years before it; if the current year is
        // Y, the range is Y-2 to Y.
        yearPicker.setMinValue(today.get(Calendar.YEAR) - 2);
        yearPicker.setMaxValue(today.get(Calendar.YEAR));
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal)
                -> updateDayRange(monthPicker.getValue(), newVal));
        // Runs only after all ranges are set, so each initial value lies inside its picker's
        // range.
        setInitialTimeValues();
    }

    private void setInitialTimeValues() {
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH) + 1;//0- January, so add 1
        monthPicker.setMaxValue(currentMonth);
        dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));
        monthPicker.setValue(currentMonth);
        yearPicker.setValue(currentYear);
        // Trims the day maximum down to today's day of the month, because both the month and the
        // year selected are the current ones.
        updateDayRange(currentMonth, currentYear);
    }

    /**
     * Disables the picker and all its children, then re-enables only the picker itself, and clears
     * the picker's filters through ViewUtils.
     */
    private void configurePicker(NumberPicker picker) {
        ViewUtils.setViewAndChildrenEnabled(picker, false);
        picker.setEnabled(true);
        ViewUtils.clearNumberPickerFilters(picker);
    }

    /**
     * The day maximum is first set to the real length of the month, so February in a leap year
     * gives 29. A later year cannot reach this method because the year maximum is the current
     * year.
     */
    private void updateDayRange(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        // The day of month is set to 1, so a shorter month cannot roll over into the next month
        // before getActualMaximum is read.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        final int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMaxValue(maxDays);
        // In the current year the month is capped at the current month, and the day is further
        // capped at today only when that month is selected.
        if (year == today.get(Calendar.YEAR)) {
            //consider only up to current month as not future date is selectable
            monthPicker.setMaxValue(today.get(Calendar.MONTH) + 1);
            if (monthPicker.getValue() == today.get(Calendar.MONTH) + 1) {
                //Consider only up to current day of current month not future date in future month
                dayPicker.setMaxValue(today.get(Calendar.DAY_OF_MONTH));
            }
        } else if (year < today.get(Calendar.YEAR)) {
            //previous years can have all 12 months
            monthPicker.setMaxValue(12);
            monthPicker.setMinValue(1);
        }
    }

    /**
     * Only year, month and day are set, so the returned millis keep the current time of day from
     * Calendar.getInstance().
     */
    long getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return calendar.getTimeInMillis();
    }

    /**
     * The result is still RESULT_OK, so the caller can tell a cancel apart from a pick only by the
     * -1 value.
     */
    void returnWithoutTime() {
        // -1 tells the caller that no date was picked
        Intent intent = new Intent();
        intent.putExtra("SelectedTime", Long.valueOf(-1L));
        setResult(RESULT_OK, intent);
        finish();
    }

    void returnSelectedTime() {
        Intent intent = new Intent();
        intent.putExtra("SelectedTime", getSelectedTime());
        setResult(RESULT_OK, intent);
        finish();
    }
}
