/*
 * Form field that reads only a title from XML attributes, index 2 of the RegisterFormEditField
 * styleable, and shows it in titleView. Its updateTitle sets nothing besides the title text.
 */
package com.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sydera.R;

public class RegisterFormMobileEditField extends BaseFormEditField {

    TextView titleView;

    public RegisterFormMobileEditField(Context context) {
        this(context, null, 0);
    }

    public RegisterFormMobileEditField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisterFormMobileEditField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);

        String title = typedArray.getString(2);
        typedArray.recycle();

        this.fieldTitle = title;
    }

    public EditText getEditField() {
        return inputField;
    }

    @Override
    protected void updateTitle() {
        // Needs titleView bound by the inflating subclass first; before that it is null.
        titleView.setText(fieldTitle);
    }
}
