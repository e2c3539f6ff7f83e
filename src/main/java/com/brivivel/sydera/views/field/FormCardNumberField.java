/*
 * Card number field that inflates its own layout once, binds the input, error text, icon and
 * title, and forwards clicks on an optional scan panel to a listener set by the caller.
 * Construction reads the title and a scan flag from the RegisterFormEditField styleable. Inflation
 * then binds the views before the base set-up runs, so setupListeners sees both the bound input
 * and the flag. Validation results are shown through the inherited icon and error state.
 */
package com.brivivel.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.utils.ViewUtils;

public class FormCardNumberField extends BaseFormEditField {

    /**
     * Guards onFinishInflate so the layout is added to this view only once.
     */
    private boolean inflated = false;

    /**
     * Attribute index 0 of RegisterFormEditField; when true, the input gets the allowed-characters
     * watcher during set-up.
     */
    private boolean scanEnabled;

    /**
     * May stay null; scan panel clicks are then dropped.
     */
    private OnScanCardClickListener scanCardListener;

    public void setOnScanCardClickListener(OnScanCardClickListener scanCardListener) {
        this.scanCardListener = scanCardListener;
    }

    public EditText getEditField() {
        return editField;
    }

    public FormCardNumberField(Context context) {
        this(context, null);
    }

    public FormCardNumberField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormCardNumberField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);
        String title = styledAttributes.getString(2);
        // Read after the superclass constructor so it is ready before inflation calls
        // setupListeners; it is false when attrs is null or the attribute is absent.
        scanEnabled = styledAttributes.getBoolean(0, false);
        styledAttributes.recycle();

        fieldTitle = title;
    }

    /**
     * Inflates the layout once and binds the views before super.onFinishInflate, which sets the
     * field up; the scan panel forwards its clicks to onScanCardPanelClick.
     */
    @Override
    public void onFinishInflate() {
        // The framework calls this only for views inflated from XML; a field built in code keeps
        // unbound views until something calls it.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_form_card_number_field, this);
            errorView = (TextView) findViewById(R.id.tvValidationError);
            editField = (EditText) findViewById(R.id.editField);
            validationIcon = (ImageView) findViewById(R.id.imgValidation);
            titleField = (TextView) findViewById(R.id.tvFieldTitle);
            View panel = findViewById(R.id.scanCardPanel);
            if (panel != null) {
                // The panel is optional in the layout; without it, no click handling is attached.
                panel.setOnClickListener(v -> onScanCardPanelClick());
            }
        }
        super.onFinishInflate();
    }

    @Override
    protected void setupListeners() {
        // The title is also the spoken description of the input; a null title leaves it with no
        // description.
        editField.setContentDescription(fieldTitle);

        // The watcher is added once, when the field is set up after inflation.
        if(scanEnabled){
            ViewUtils.addAllowedCharsWatcher(getEditField());
        }

    }

    /**
     * Shows the valid or invalid icon for the entered number.
     */
    public void setIconState(boolean validated) {
        showValidationIcon(validated);
    }

    /**
     * Package-private so the panel lambda can reach it; does nothing until a listener is set.
     */
    void onScanCardPanelClick() {
        if (scanCardListener != null) {
            scanCardListener.onScanCardClick();
        }
    }

    public interface OnScanCardClickListener {
        void onScanCardClick();
    }
}
