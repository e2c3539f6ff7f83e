/*
 * Expiry date field with two boxes: the inherited input holds the month and editFieldTwo holds a
 * two-digit year. updateTitle attaches text watchers, each only when its hint is set. The watchers
 * show or hide the hints, move focus to the year after two month digits, and turn a box red when
 * the month is outside 1 to 12 or the year is below the current year minus 2000. The error, reset
 * and numeric-input overrides carry the base styling over to the year box, and getDate joins both
 * boxes as MM/20YY.
 */
package com.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sydera.R;

import java.util.Calendar;

public class FormEditExpiryDateField extends BaseFormEditField {

    /**
     * Package-private so the binding subclass in this package can assign it; null until the views
     * are bound.
     */
    TextView titleView;

    TextView hintView;

    TextView hintTwoView;

    /**
     * The year box. Every method that touches it needs the views bound first.
     */
    EditText editFieldTwo;

    /**
     * Hint text for the year box; when it is empty, updateTitle adds no watcher to that box.
     */
    String hintTwo;

    public FormEditExpiryDateField(Context context) {
        this(context, null);
    }

    public FormEditExpiryDateField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormEditExpiryDateField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);
        String title = styledAttributes.getString(2);
        styledAttributes.recycle();

        fieldTitle = title;
    }

    @Override
    protected void readAttributes(Context context, AttributeSet attrs) {
        super.readAttributes(context, attrs);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.Field);
        // Field styleable index 2 holds the year hint.
        String hint2 = styledAttributes.getString(2);
        styledAttributes.recycle();

        hintTwo = hint2;
    }

    /**
     * Only stores the value; it takes effect only if updateTitle runs afterwards.
     */
    public void setHintTwo(String hint) {
        this.hintTwo = hint;
    }

    public EditText getEditField() {
        return inputField;
    }

    public EditText getEditFieldTwo() {
        return editFieldTwo;
    }

    private void setStyleNormal2() {
        editFieldTwo.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.background_light_grey_rounded_border));
    }

    @Override
    public void clearError() {
        // Clears the inherited error, then restores the year box border as well.
        super.clearError();
        setStyleNormal2();
    }

    @Override
    public void setValidationError(String errorMessage, boolean shouldShowInlineErrorMessage) {
        super.setValidationError(errorMessage, shouldShowInlineErrorMessage);

        // The year box turns red only when the inline message is shown; with false, the year box
        // keeps its current style.
        if (shouldShowInlineErrorMessage) {
            setStyleError2();
        }
    }

    private void setStyleError2() {
        editFieldTwo.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.background_red_rounded_border));
    }

    /**
     * Text that is empty or not a number counts as in range: "" or "ab" gives false, while "13" or
     * "0" gives true.
     */
    private boolean isMonthOutOfRange() {
        try {
            int month = Integer.valueOf(getText());
            return month > 12 || month < 1;
        } catch (NumberFormatException numExecp) {
            return false;
        }
    }

    @Override
    public void setOnlyNumbers() {
        super.setOnlyNumbers();
        editFieldTwo.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    protected void reset() {
        super.reset();
        // The year border is reset only when the month box has text.
        if (this.getText() != null && !this.getText().isEmpty()) {
            editFieldTwo.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.background_light_grey_rounded_border));
        }
    }

    public String getTextTwo() {
        return editFieldTwo.getText().toString();
    }

    public void setTextTwo(String text) {
        editFieldTwo.setText(text);
    }

    @Override
    protected void updateTitle() {
        titleView.setText(fieldTitle);
        // The month watcher is attached only when a month hint exists; each call to updateTitle
        // adds another watcher.
        if (!TextUtils.isEmpty(hint)) {
            hintView.setHint(hint);
            hintView.setVisibility(View.VISIBLE);
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied month box shows the hint again and drops its error border.
                    if (s.length() == 0) {
                        hintView.setVisibility(VISIBLE);
                        setStyleNormal();
                    } else {
                        hintView.setVisibility(GONE);
                    }

                    // Exactly two characters move focus to the year box, for example after typing
                    // "0" and then "5".
                    if (s.length() == 2) {
                        editFieldTwo.requestFocus();
                    }

                    try {
                        // "05" parses to 5, so the box is styled normal and the error is cleared;
                        // "13" or "00" turns it red. Empty or non-numeric text throws, and the
                        // style set above is kept.
                        int month = Integer.valueOf(s.toString());
                        if (month > 12 || month < 1) {
                            setStyleError();
                        } else {
                            setStyleNormal();
                            FormEditExpiryDateField.super.clearError();
                        }
                    } catch (NumberFormatException numExecp) {
                        // can't parse to int
                    }
                }
            });
        }

        // The year watcher is likewise attached only when a year hint exists.
        if (!TextUtils.isEmpty(hintTwo)) {
            hintTwoView.setHint(hintTwo);
            hintTwoView.setVisibility(View.VISIBLE);
            editFieldTwo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) {
                        hintTwoView.setVisibility(VISIBLE);
                    } else {
                        hintTwoView.setVisibility(GONE);
                    }

                    // The year is checked only at exactly two characters; at any other length, the
                    // year border is reset to normal.
                    if (s.length() == 2) {
                        try {
                            int year = Integer.valueOf(s.toString());
                            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                            // The current year minus 2000 gives its last two digits for years in
                            // the 2000s; a typed year below that turns red.
                            if (year < (currentYear - 2000)) {
                                setStyleError2();
                            } else {
                                setStyleNormal2();
                                // A valid year clears the error, then the month is rechecked so
                                // that an out-of-range month stays red.
                                clearError();
                                if (isMonthOutOfRange()) {
                                    setStyleError();
                                }
                            }
                        } catch (NumberFormatException numExecp) {
                            // can't parse to int
                        }
                    } else {
                        setStyleNormal2();
                    }
                }
            });
        }
    }

    /**
     * Pads a one-digit month and prefixes the year with "20": month "7" and year "30" give
     * "07/2030", and two empty boxes give "0/20".
     */
    public String getDate() {
        String month = getText();
        String year = "20" + getTextTwo();
        if(month.length() < 2){
            month = "0" + month;
        }
        return month + "/" + year;
    }

    @Override
    public boolean isFieldEmpty(){
        // Reports empty only when both boxes are empty; text in either box makes it non-empty.
        return super.isFieldEmpty() && (editFieldTwo.getText().toString().length()==0);
    }
}
