package com.sydera.views.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.utils.ViewUtils;

/**
 * Card number field with an optional scan panel; the scan flag comes from the styleable's boolean
 * at index 0.
 */
public class FormCardNumberField extends BaseFormEditField {

    TextView titleView;

    private boolean scanEnabled;

    private OnScanCardClickListener scanCardListener;

    public void setOnScanCardClickListener(OnScanCardClickListener scanCardListener) {
        this.scanCardListener = scanCardListener;
    }

    public EditText getEditField() {
        return inputField;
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
        // Defaults to false when the attribute is absent.
        scanEnabled = styledAttributes.getBoolean(0, false);
        styledAttributes.recycle();

        fieldTitle = title;
    }

    @Override
    protected void updateTitle() {
        titleView.setText(fieldTitle);
        inputField.setContentDescription(fieldTitle);

        // The watcher is added each time updateTitle runs, so repeated reset calls stack watchers.
        if(scanEnabled){
            ViewUtils.addAllowedCharsWatcher(getEditField());
        }

    }

    /**
     * Does nothing when no listener has been set.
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
