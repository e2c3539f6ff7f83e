package com.brivivel.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.sydera.R;

/**
 * Field whose title comes from the RegisterFormEditField styleable; it inflates its own layout and
 * binds its views in onFinishInflate.
 */
public class CvvFormEditField extends BaseFormEditField {

    private boolean inflated = false;

    public EditText getEditField() {
        return editField;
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
        // the field set-up.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);
        String title = styledAttributes.getString(2);
        styledAttributes.recycle();

        fieldTitle = title;
    }

    /**
     * The flag makes inflation happen once even if onFinishInflate is called again; the views are
     * bound before super.onFinishInflate, which sets the field up.
     */
    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_cvv_form_field, this);
            errorView = (TextView) findViewById(R.id.tvValidationError);
            editField = (EditText) findViewById(R.id.editField);
            validationIcon = (ImageView) findViewById(R.id.imgValidation);
            titleField = (TextView) findViewById(R.id.tvFieldTitle);
        }
        super.onFinishInflate();
    }

    /**
     * Shows the valid or invalid icon for the entered code.
     */
    public void setIconState(boolean validated) {
        showValidationIcon(validated);
    }
}
