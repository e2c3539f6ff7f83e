/*
 * Asks the user to confirm their password, or use a fingerprint, before continuing. On approval it
 * records the prompt time, sets RESULT_OK with the "is_password_approved" extra on the activity,
 * and goes back. A Continue click checks connectivity and validates locally, then submitPassword
 * asks customerAccountManager to verify. handleOperationResponse either approves, or shows the
 * error and updates the attempt counter and lockout text. onResume asks touchIdManager whether to
 * hide the fingerprint panel or open the dialog at once, and dialog results return through the two
 * result methods.
 */
package com.sydera.views.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.TouchIdManager;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.field.RegisterFormEditField;
import com.sydera.views.field.RegisterFormPasswordField;
import com.sydera.views.validation.MultiValidator;
import com.sydera.views.validation.NonEmptyValidator;
import com.sydera.views.validation.PasswordValidator;
import com.sydera.views.validation.Validator;

public class ConfirmPasswordFragment extends BaseFragmentWithTopBar {

    RegisterFormPasswordField passwordField;

    View passwordPanel;

    View fingerprintPanel;

    TextView errorText;

    TextView attemptsText;

    TextView lockoutText;

    /**
     * When non-null, this text replaces the error label at setup, and Continue clicks send a tag
     * event.
     */
    String headerText;

    TouchIdManager touchIdManager;

    CustomerAccountManager customerAccountManager;

    private Validator passwordValidator;

    /**
     * Counts CAB19 failures since the fragment was created or since the last CAB20 reset.
     */
    int attemptCount = 0;

    @Override
    public String getTitle() {
        return getString(R.string.confirm_password);
    }

    @Override
    public boolean isRootOverlay() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("confirmPassword");
        sendOpenScreenTag();

        // Action 1 hides the fingerprint panel and 2 opens the dialog at once; any other value
        // leaves the panel as laid out.
        switch (touchIdManager.getFingerprintAction()) {
            case 1:
                fingerprintPanel.setVisibility(View.GONE);
                break;
            case 2:
                showFingerprintDialog();
                break;
            default:
                break;
        }
    }

    // Called once the views have been bound.
    void initViews() {
        getNavigationProvider().setupScreen();

        if (headerText != null) {
            errorText.setText(headerText);
        }

        // The no-suggestions flag is added to the masked text type, unlike in the change-password
        // form; the length is capped at 30.
        passwordField.getEditField().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        passwordValidator = new MultiValidator(new NonEmptyValidator(passwordField.getEditField(), getString(R.string.validation_error_password)),
                new PasswordValidator(passwordField.getEditField(), getString(R.string.validation_error_password)));
        passwordField.setTextLimit(30);

        // When the autologin boolean resource is true, the field is prefilled from a string
        // resource.
        if (getResources().getBoolean(R.bool.autologin)) {
            passwordField.setText(getString(R.string.autologin_user_password));
        }
    }

    private boolean validateField(RegisterFormEditField field, Validator validator) {
        if (!validator.isValid()) {
            field.setValidationError(validator.getErrorMessage());
            return false;
        }

        if (field.isHasError()) {
            field.clearError();
        }

        return true;
    }

    private boolean validatePassword() {
        // Focus is cleared from the panel before validating, so that a failure can move
        // accessibility focus to the error text.
        passwordPanel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
        boolean isValid = validateField(passwordField, passwordValidator);
        if(!isValid) {
            errorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            passwordField.focusError();
        }
        return isValid;
    }

    void onContinueClicked() {
        // Offline, lockoutText is reused for the connect message, and validation and submission
        // are skipped. Online, it is hidden first so an earlier message doesn't linger.
        if(networkManager.isOnline()) {
            lockoutText.setVisibility(View.GONE);

            if (headerText != null) {
                getBrivivelTagManager().sendTag("confirmPasswordCheckoutClickEvent",
                        BrivivelTagManager.Tag.builder().googleTagName(getGoogleTagName()).build());
            }

            if(validatePassword()) {
                submitPassword();
            }
        } else {
            lockoutText.setVisibility(View.VISIBLE);
            lockoutText.setText(R.string.please_connect_to_the_internet);
        }
    }

    void submitPassword() {
        // The field may be unbound after the view is destroyed, in which case nothing is sent.
        if(passwordField != null) {
            OperationResponse response = customerAccountManager.verifyPassword(passwordField.getText());
            handleOperationResponse(response);
        }
    }

    /**
     * The field error is shown for every failure. The error id then decides the extra effect:
     * attempt count, lockout, a general error, or a toast when the id is missing.
     */
    void handleOperationResponse(OperationResponse operationResponse) {

        if (operationResponse.success()) {
            hideKeyboard(passwordField);
            onPasswordApproved();
        } else {
            if(passwordField != null) {
                passwordField.setValidationError(getString(R.string.validation_error_password));
                passwordField.getParent().requestChildFocus(passwordField, passwordField);
                errorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                passwordField.focusError();
            }

            if (operationResponse.getError() != null && operationResponse.getError().getId() != null) {
                // Matched with contains, so any id holding this text counts. Example: a third such
                // failure in a row sets attemptsText from password_attempt formatted with 3.
                if(operationResponse.getError().getId().contains("CAB19")) {
                    attemptCount++;
                    if(attemptsText != null) {
                        attemptsText.setText(String.format(getString(R.string.password_attempt), attemptCount));
                    }
                    if(lockoutText != null) {
                        lockoutText.setVisibility(View.GONE);
                    }
                } else if(operationResponse.getError().getId().contains("CAB20")) {
                    // The count restarts at zero, so the next CAB19 failure shows 1 again.
                    attemptCount = 0;
                    if(attemptsText != null) {
                        attemptsText.setVisibility(View.GONE);
                    }
                    if(lockoutText != null) {
                        lockoutText.setVisibility(View.VISIBLE);
                    }
                } else {
                    showError(ErrorCodes.ErrorGroup.customerAccount, operationResponse.getError().getId(), operationResponse.getError().getDescription());
                }
            } else {
                showToastResource(R.string.no_error_returned_from_server);
            }
        }
    }

    private void onPasswordApproved() {
        // Records the prompt time before returning, then closes the screen through the back
        // action.
        customerAccountManager.setLastPasswordPromptTimestamp();
        Intent intent = new Intent();
        intent.putExtra("is_password_approved", true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().onBackPressed();
    }

    void goToForgotPassword() {
        // Opens the forgot-password screen, marked as coming from this confirm screen, and adds it
        // to the back stack.
        ForgotPasswordFragment_.FragmentBuilder_ builder = ForgotPasswordFragment_.builder().withFromConfirmScreen(true);
        getNavigationProvider().showFragment(builder.build(), true);
    }

    private void showFingerprintDialog() {
        DialogFragment fingerprintDialog = touchIdManager.getFingerprintDialog();
        // Makes this fragment the dialog's target with request code -1, so the dialog can report
        // back here.
        fingerprintDialog.setTargetFragment(this, -1);
        fingerprintDialog.show(getFragmentManager(), "FINGERPRINT_DIALOG");
    }

    void onUseTouchIdClicked() {
        showFingerprintDialog();
        BrivivelTagManager brivivelTagManager = getBrivivelTagManager();
        if (brivivelTagManager != null) {
            brivivelTagManager.sendTag("useTouchIDClickEvent", null);
        }
    }

    void onPasswordDialogResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            onPasswordApproved();
        }
    }

    void onFingerprintDialogResult(int resultCode) {
        // A RESULT_OK from the fingerprint dialog reopens it rather than approving; approval comes
        // only through onPasswordDialogResult or the password check.
        if (resultCode == Activity.RESULT_OK) {
            showFingerprintDialog();
        }
    }

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }
}
