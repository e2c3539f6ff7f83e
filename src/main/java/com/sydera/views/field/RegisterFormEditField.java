/*
 * Single-line registration field whose title, content description and optional input watcher come
 * from XML attributes. The constructor only stores these values. updateTitle applies them once the
 * title and input views are bound, and setTextLimit caps the input length.
 */
package com.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.utils.ViewUtils;
import com.sydera.views.account.ErrorFocusable;

public class RegisterFormEditField extends BaseFormEditField implements ErrorFocusable {
    TextView titleView;

    private String contentDescription = null;
    // When set, a watcher is added to the edit field in updateTitle()
    private boolean autoFocus;

    public RegisterFormEditField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Index 2 is the title, 1 the content description and 0 the flag, which defaults to false.
        // Unset strings come back null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);

        String title = typedArray.getString(2);
        contentDescription = typedArray.getString(1);
        autoFocus = typedArray.getBoolean(0, false);

        typedArray.recycle();

        this.fieldTitle = title;
    }

    public RegisterFormEditField(Context context) {
        this(context, null, 0);
    }

    public RegisterFormEditField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditText getEditField() {
        return inputField;
    }

    /**
     * Replaces the whole filter array, so any filter set on the input earlier is dropped. For
     * example, setTextLimit(10) leaves a single LengthFilter of 10.
     */
    public void setTextLimit(int maxLength) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        getEditField().setFilters(fArray);
    }

    @Override
    protected void updateTitle() {
        titleView.setText(fieldTitle);

        // With no content description attribute, accessibility services read the title instead.
        inputField.setContentDescription(contentDescription != null ? contentDescription : fieldTitle);

        if (autoFocus) {
            ViewUtils.addAllowedCharsWatcher(getEditField());
        }
    }
}
