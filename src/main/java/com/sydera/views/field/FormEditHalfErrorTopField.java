/*
 * Half-width field with its error text above the input; it reads its title from the
 * RegisterFormEditField styleable. updateTitle puts the title in the title view and also uses it
 * as the input's spoken description.
 */
package com.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sydera.R;

public class FormEditHalfErrorTopField extends BaseFormEditField {

    /**
     * Package-private so the binding subclass in this package can assign it; null until the views
     * are bound.
     */
    TextView titleView;

    public FormEditHalfErrorTopField(Context context) {
        this(context, null);
    }

    public FormEditHalfErrorTopField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormEditHalfErrorTopField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);
        String title = styledAttributes.getString(2);
        styledAttributes.recycle();
        fieldTitle = title;
    }

    public EditText getEditField() {
        return inputField;
    }

    @Override
    protected void updateTitle() {
        titleView.setText(fieldTitle);
        // A null title leaves the input with no spoken description.
        inputField.setContentDescription(fieldTitle);
    }
}
