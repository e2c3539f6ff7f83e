package com.sydera.views.field;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.account.ErrorFocusable;

/**
 * Base for the form input fields: an input box, an inline error text and an optional validation
 * icon. Subclasses must assign errorView and inputField before reset() or any styling call runs,
 * since those paths dereference them unchecked.
 */
public abstract class BaseFormEditField extends RelativeLayout implements ErrorFocusable {

    protected TextView errorView;
    protected EditText inputField;
    protected ImageView validationIcon;

    protected String fieldTitle;
    protected String hint;

    private boolean hasError;
    /**
     * Zero means no length limit came from XML; only values from 1 to 999 are applied in reset().
     */
    private int maxLength = 0;

    public String getFieldTitle() {
        return fieldTitle;
    }


    private void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public boolean isHasError() {
        return hasError;
    }

    /**
     * This constructor skips readAttributes, so hint and maxLength keep their defaults.
     */
    public BaseFormEditField(Context context) {
        super(context);
    }

    public BaseFormEditField(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BaseFormEditField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(21)
    public BaseFormEditField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    /**
     * Runs from the superclass constructor, before subclass field initialisers, so overrides must
     * not depend on subclass state set in their own constructors.
     */
    protected void readAttributes(Context context, AttributeSet attrs){
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.Field);
        hint = styledAttributes.getString(1);
        styledAttributes.recycle();

        // android:maxLength is only honoured when given as a resource reference; a literal number
        // yields a resource id of 0 and is ignored here.
        int maxLengthId = attrs != null
                ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "maxLength", 0)
                : 0;
        if (maxLengthId != 0) {
            maxLength = getContext().getResources().getInteger(maxLengthId);
        }
    }

    protected void setStyleNormal() {
        inputField.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.background_light_grey_rounded_border_solid_white));
    }

    protected void setStyleError() {
        inputField.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.background_red_rounded_border));
    }

    /**
     * Appends a length filter after the existing ones, so calling this twice leaves two filters
     * and the smaller limit wins.
     */
    public void setMaxLength(int maxLength) {
        final InputFilter[] oldFilters = inputField.getFilters();
        final InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
        System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
        newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(maxLength);
        inputField.setFilters(newFilters);
    }

    public void setOnlyNumbers() {
        inputField.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Called once the child views are bound, to put the field in its initial non-error state and
     * apply the XML length limit.
     */
    protected void reset() {
        errorView.setVisibility(GONE);
        hasError = false;

        if (inputField != null) {
            // The neutral background is only set when the field already holds text; an empty field
            // keeps its layout background.
            if (this.getText() != null && !this.getText().isEmpty()) {
                inputField.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.background_light_grey_rounded_border_solid_white));
            }

            if (maxLength > 0 && maxLength < 1000) {
                final InputFilter[] oldFilters = inputField.getFilters();
                // Guards against a null filter array; with no prior filters the new array holds
                // just the length filter.
                final InputFilter[] newFilters = new InputFilter[oldFilters != null ? oldFilters.length + 1 : 1];
                if(oldFilters!= null && oldFilters.length > 0) {
                    System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
                }
                newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(maxLength);
                inputField.setFilters(newFilters);
            }
        }

        // Subclasses fill their title views here, so those views must already be bound.
        updateTitle();
    }

    protected abstract void updateTitle();

    public String getText() {
        return inputField.getText().toString();
    }

    public void setText(String text) {
        inputField.setText(text);
    }

    public void setValidationError(String errorMessage) {
        setValidationError(errorMessage, true);
    }

    /**
     * With shouldShowInlineErrorMessage false the field is still styled and flagged as in error,
     * only the message text stays hidden.
     */
    public void setValidationError(String errorMessage, boolean shouldShowInlineErrorMessage) {
        setStyleError();
        setHasError(true);

        if (shouldShowInlineErrorMessage) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(errorMessage);
        }
    }

    public void clearError() {
        setStyleNormal();
        errorView.setVisibility(GONE);
        setHasError(false);

        hideValidationIcon();
    }

    private void hideValidationIcon() {
        if (validationIcon != null) {
            validationIcon.setVisibility(GONE);
        }
    }

    /**
     * No-op when the layout has no validation icon.
     */
    public void showValidationIcon(boolean isODComplete) {
        if (validationIcon != null) {
            validationIcon.setVisibility(VISIBLE);
            if (isODComplete) {
                validationIcon.setImageResource(R.drawable.ic_payment_correct);
            } else {
                validationIcon.setImageResource(R.drawable.ic_payment_incorrect);
            }
        }
    }

    /**
     * Only stores the value; it is read when updateTitle runs, so a later call does not change
     * views already set up.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public void focusError() {
        // Moves accessibility focus to the error text so screen readers announce it.
        errorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public boolean isFieldEmpty() {
        return inputField.getText().toString().length() == 0;
    }
}
