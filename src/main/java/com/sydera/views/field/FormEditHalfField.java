/*
 * Half-width input field that reads its title from the RegisterFormEditField styleable.
 * updateTitle shows the title and also uses it as the input's spoken description.
 */
package com.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sydera.R;

public class FormEditHalfField extends BaseFormEditField {

    /**
     * Package-private so the binding subclass in this package can assign it; null until the views
     * are bound.
     */
    TextView titleView;

    public FormEditHalfField(Context context) {
        this(context, null);
    }

    public FormEditHalfField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormEditHalfField(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The title doubles as the input's accessibility description; a null title leaves none.
        inputField.setContentDescription(fieldTitle);
    }
}
