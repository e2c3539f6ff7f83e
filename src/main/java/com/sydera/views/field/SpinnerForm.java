/*
 * Form field whose input is a Spinner rather than text. It reads a title from XML attributes,
 * draws its normal and error states by swapping the spinner's background, and hides the title when
 * there is none. setValidationError and clearError move an empty title between GONE and INVISIBLE,
 * so it holds its space only while an error is highlighted. updateTitle sets the first background,
 * the title and its accessibility flag once the views are bound.
 */
package com.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydera.R;

public class SpinnerForm extends BaseFormEditField {

    Spinner spinner;

    TextView titleView;

    public SpinnerForm(Context context) {
        this(context, null, 0);
    }

    public SpinnerForm(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);

        String title = typedArray.getString(2);
        typedArray.recycle();

        this.fieldTitle = title;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    // The title may be hidden; when the field is highlighted, a hidden title still keeps its space
    @Override
    public void setValidationError(String errorText, boolean setHighlightField) {
        super.setValidationError(errorText, setHighlightField);

        if (setHighlightField && titleView.getVisibility() == View.GONE) {
            titleView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void clearError() {
        // Reverses the INVISIBLE set by setValidationError, but only for a null or empty title. A
        // real title keeps its current visibility.
        super.clearError();

        if (TextUtils.isEmpty(fieldTitle)) {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setStyleNormal() {
        spinner.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_light_grey_rounded_border_solid_white));
    }

    @Override
    protected void setStyleError() {
        spinner.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_red_rounded_border));
    }

    @Override
    public String getText() {
        // Always null, since the choice is held by the spinner rather than by text.
        return null;
    }

    @Override
    protected void updateTitle() {
        spinner.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_light_grey_rounded_border_solid_white));

        // A null title takes the else branch and goes GONE, so the check below stops before trim
        // is called. A title of "  " is shown but, trimmed to empty, is marked not important for
        // accessibility.
        if(!TextUtils.isEmpty(fieldTitle)) {
            titleView.setText(fieldTitle);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // We only want a title for TalkBack if we actually have one
        if(titleView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(fieldTitle.trim())) {
            titleView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            titleView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }
}
