/*
 * Single-input form field that reads its title and a flag from the RegisterFormEditField
 * styleable. updateTitle shows the title, uses it as the input's spoken description and, when the
 * flag is set, adds the allowed-characters watcher.
 */
package com.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.utils.ViewUtils;

public class FormEditField extends BaseFormEditField {

    TextView titleView;

    /**
     * Attribute index 0 of RegisterFormEditField; false when the attribute is absent.
     */
    private boolean autoFocus;

    public EditText getEditField() {
        return inputField;
    }


    public FormEditField(Context context) {
        this(context, null);
    }

    public FormEditField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormEditField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);
        String title = styledAttributes.getString(2);
        autoFocus = styledAttributes.getBoolean(0, false);
        styledAttributes.recycle();

        fieldTitle = title;

    }

    @Override
    protected void updateTitle() {
        titleView.setText(fieldTitle);
        inputField.setContentDescription(fieldTitle);

        // Each updateTitle call with the flag set adds another watcher to the same input.
        if (autoFocus) {
            ViewUtils.addAllowedCharsWatcher(getEditField());
        }
    }
}
