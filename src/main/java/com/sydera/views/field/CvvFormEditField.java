package com.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sydera.R;

/**
 * Field whose title comes from the RegisterFormEditField styleable; views are bound by the
 * generated subclass.
 */
public class CvvFormEditField extends BaseFormEditField {

    TextView titleView;

    public EditText getEditField() {
        return inputField;
    }

    /**
     * Chains to the three-argument constructor, so readAttributes always runs, even with null
     * attrs.
     */
    public CvvFormEditField(Context context) {
        this(context, null);
    }

    public CvvFormEditField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CvvFormEditField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after the superclass constructor, so fieldTitle is set before inflation triggers
        // reset and updateTitle.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);
        String title = styledAttributes.getString(2);
        styledAttributes.recycle();

        fieldTitle = title;
    }

    @Override
    protected void updateTitle() {
        titleView.setText(fieldTitle);
    }
}
