/*
 * Shows an email form with its error row. setupEmailField must run after the views are bound: it
 * builds the validator (non-empty, then email format) and the focus listener, limits the field,
 * then calls the subclass hook initExtraViews. isValidForm uses that validator to show the first
 * error message and mark errorShown, and focusing the field hides the error again.
 */
package com.sydera.views.account;

import android.text.InputFilter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.validation.EmailValidator;
import com.sydera.views.validation.MultiValidator;
import com.sydera.views.validation.NonEmptyValidator;
import com.sydera.views.validation.Validator;

public abstract class BaseFormWithEmailFragment extends OverlayFragment {

    View emailPanel;

    protected TextView errorText;

    protected EditText emailField;

    View errorIcon;

    protected Validator validator;
    protected ObservableProperty<Boolean> errorShown = new ObservableProperty<>(false);

    /**
     * Only a failed check touches the views; on success nothing is reset here, because the focus
     * listener clears the error row instead.
     */
    protected boolean isValidForm() {
        if(!validator.isValid()) {
            errorText.setText(validator.getErrorMessage());
            errorText.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.VISIBLE);
            errorShown.set(true);
            // Sent after the row is made visible so accessibility services move to the message
            // just shown.
            errorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            return false;
        }
        return true;
    }

    protected void goBack() {
        getActivity().onBackPressed();
    }

    // Called once the views have been bound.
    void setupEmailField() {

        validator = new MultiValidator(
                new NonEmptyValidator(emailField, getString(R.string.validation_error_email)),
                new EmailValidator(emailField, getString(R.string.validation_error_email)));

        // The error views are hidden only when the field gains focus, but errorShown is cleared on
        // every focus change, including focus loss.
        emailField.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                errorText.setVisibility(View.GONE);
                errorIcon.setVisibility(View.GONE);
            }
            errorShown.set(false);
        });

        emailField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });

        // Runs last, so subclasses can rely on the validator and listener already being in place.
        initExtraViews();
    }

    protected abstract void initExtraViews();
}
