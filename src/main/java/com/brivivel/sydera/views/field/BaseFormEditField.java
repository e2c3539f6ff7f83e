package com.brivivel.sydera.views.field;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.account.ErrorFocusable;

/**
 * Base for the form input fields: an input box, a title, an inline error text (or message) and an
 * optional validation icon. Subclasses bind their views in onFinishInflate before calling super,
 * which then sets up the title, views and listeners and resets the field.
 */
public abstract class BaseFormEditField extends RelativeLayout implements ErrorFocusable {

    protected TextView errorView;
    protected EditText editField;
    public TextView titleField;
    protected TextView messageField;
    protected ImageView validationIcon;

    protected String fieldTitle;
    protected String hint;
    protected String accessibilityText;

    /** Set from the layout; a hidden title is not used as the input's content description. */
    protected boolean titleHidden;

    protected boolean hasError;
    /** Mirrors hasError for the fields that report it through isInvalid. */
    protected boolean invalid;
    /**
     * Zero means no length limit came from XML; only values from 1 to 999 are applied in reset().
     */
    private int maxLength = 0;

    public String getFieldTitle() {
        return fieldTitle;
    }


    private void setHasError(boolean hasError) {
        this.hasError = hasError;
        this.invalid = hasError;
    }

    public EditText getEditText() {
        return editField;
    }

    public void setEditText(EditText editText) {
        this.editField = editText;
    }

    public boolean hasValidationError() {
        return hasError;
    }

    public boolean isInvalid() {
        return invalid;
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

        // The title comes from the RegisterFormEditField styleable, as for every form field.
        TypedArray titleAttributes = context.obtainStyledAttributes(attrs, R.styleable.RegisterFormEditField);
        fieldTitle = titleAttributes.getString(2);
        titleAttributes.recycle();

        // android:maxLength is only honoured when given as a resource reference; a literal number
        // yields a resource id of 0 and is ignored here.
        int maxLengthId = attrs != null
                ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "maxLength", 0)
                : 0;
        if (maxLengthId != 0) {
            maxLength = getContext().getResources().getInteger(maxLengthId);
        }
    }

    public void setStyleNormal() {
        editField.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.background_light_grey_rounded_border_solid_white));
    }

    public void setStyleError() {
        editField.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.background_red_rounded_border));
    }

    /**
     * Appends a length filter after the existing ones, so calling this twice leaves two filters
     * and the smaller limit wins.
     */
    public void setMaxLength(int maxLength) {
        final InputFilter[] oldFilters = editField.getFilters();
        final InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
        System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
        newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(maxLength);
        editField.setFilters(newFilters);
    }

    public void setOnlyNumbers() {
        editField.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Called once the child views are bound, to put the field in its initial non-error state and
     * apply the XML length limit.
     */
    public void reset() {
        errorTextView().setVisibility(GONE);
        setHasError(false);

        if (editField != null) {
            // The neutral background is only set when the field already holds text; an empty field
            // keeps its layout background.
            if (this.getText() != null && !this.getText().isEmpty()) {
                editField.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.background_light_grey_rounded_border_solid_white));
            }

            if (maxLength > 0 && maxLength < 1000) {
                final InputFilter[] oldFilters = editField.getFilters();
                // Guards against a null filter array; with no prior filters the new array holds
                // just the length filter.
                final InputFilter[] newFilters = new InputFilter[oldFilters != null ? oldFilters.length + 1 : 1];
                if(oldFilters!= null && oldFilters.length > 0) {
                    System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
                }
                newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(maxLength);
                editField.setFilters(newFilters);
            }
        }

    }

    /**
     * Runs once the subclass has bound its views (it calls super last): fills the title, lets the
     * subclass set up its views and listeners, then puts the field in its initial state.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (fieldTitle != null) {
            setTvFieldTitle(fieldTitle);
        }
        initViews();
        setupListeners();
        reset();
    }

    public void setTvFieldTitle(String title) {
        if (titleField != null) {
            titleField.setText(title);
        }
    }

    /**
     * A required field shows an asterisk after its title; the title itself is kept unchanged.
     */
    public void setFieldRequired(boolean required) {
        if (fieldTitle != null) {
            setTvFieldTitle(required ? fieldTitle + " *" : fieldTitle);
        }
    }

    protected void initViews() {
    }

    protected void setupListeners() {
    }

    public String getText() {
        return editField.getText().toString();
    }

    public void setText(String text) {
        editField.setText(text);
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
            errorTextView().setVisibility(View.VISIBLE);
            errorTextView().setText(errorMessage);
        }
    }

    public void resetValidationError() {
        resetState();
    }

    public void resetState() {
        setStyleNormal();
        errorTextView().setVisibility(GONE);
        setHasError(false);

        hideValidationIcon();
    }

    /**
     * The inline error text: errorView, or the message view for the fields that show errors there.
     */
    private TextView errorTextView() {
        return errorView != null ? errorView : messageField;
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
     * Only stores the value; it is read when the field is set up, so a later call does not change
     * views already set up.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public void focusError() {
        // Moves accessibility focus to the error text so screen readers announce it.
        errorTextView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public boolean isFieldEmpty() {
        return editField.getText().toString().length() == 0;
    }
}
