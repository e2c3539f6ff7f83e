/*
 * Changes the user's password in two server calls. A save click first verifies the current
 * password, and only after that succeeds are both fields validated locally and the new password
 * submitted. A success swaps the form panel for the confirmation panel. verifyPassword and
 * updatePassword make the server calls, while handleAccountResponse and afterUpdate change views;
 * per their comments, the subclass runs the first two on a background thread and the second two on
 * the UI thread. verifyPassword stores the verified password in secureUserInfoManager, and
 * isFormValid compares the typed current password against that stored value.
 */
package com.sydera.views.account;

import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.model.customeraccount.CustomerAccountResponse;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.field.RegisterFormEditField;
import com.sydera.views.validation.MultiValidator;
import com.sydera.views.validation.NonEmptyValidator;
import com.sydera.views.validation.PasswordValidator;
import com.sydera.views.validation.Validator;

public class ChangePasswordFragment extends BaseFragmentWithTopBar {

    ViewGroup mainPanel;

    RegisterFormEditField currentPasswordField;

    RegisterFormEditField newPasswordField;

    ViewGroup passwordInfoContainer;

    ViewGroup changePasswordPanel;

    ViewGroup passwordChangedPanel;

    SecureUserInfoManager secureUserInfoManager;

    CustomerAccountManager customerAccountManager;

    private Validator currentPasswordValidator;
    private Validator newPasswordValidator;

    @Override
    public String getTitle() {
        return getString(R.string.change_password);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("changePassword");
        sendOpenScreenTag();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Called once the views have been bound.
    void initFields() {
        getNavigationProvider().setupScreen();

        currentPasswordField.getEditField().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        currentPasswordValidator = new MultiValidator(new NonEmptyValidator(currentPasswordField.getEditField(), getString(R.string.validation_incorrect_error_password)),
                new PasswordValidator(currentPasswordField.getEditField(), getString(R.string.validation_incorrect_error_password)));
        currentPasswordField.setTextLimit(30);

        newPasswordField.getEditField().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        newPasswordValidator = new MultiValidator(new NonEmptyValidator(newPasswordField.getEditField(), getString(R.string.validation_error_password)),
                new PasswordValidator(newPasswordField.getEditField(), getString(R.string.validation_error_password)));
        newPasswordField.setTextLimit(30);
    }

    /**
     * The keyboard is hidden and focus moves to mainPanel before the request starts. The progress
     * shown here is hidden by each outcome path in handleAccountResponse or afterUpdate.
     */
    void onSaveClicked() {
        hideKeyboard(currentPasswordField);
        mainPanel.requestFocus();

        showFavouriteProgress();
        verifyPassword(currentPasswordField.getText());
    }

    /**
     * The current-password checks run first and short-circuit. The new-password check always runs,
     * so both fields can show errors from one click.
     */
    private boolean isFormValid() {

        boolean isValid = true;

        // Succeeds only because verifyPassword stored this same text just before
        // handleAccountResponse runs. If the field's own validators fail, the comparison is
        // skipped.
        isValid = isValid && validateField(currentPasswordField, currentPasswordValidator) && currentPasswordField.getText().equals(secureUserInfoManager.getPassword());

        // Example: the current password passes, but the new field is empty, so the container gets
        // the red border and the method returns false.
        if (validateField(newPasswordField, newPasswordValidator)) {
            passwordInfoContainer.setBackgroundResource(R.drawable.background_button_rounded_bottom_stroke_light_grey);
        } else {
            passwordInfoContainer.setBackgroundResource(R.drawable.background_button_rounded_bottom_stroke_red);
            isValid = false;
        }

        return isValid;
    }

    /**
     * Sets the validator's message on a failing field. On a passing field, it clears an error only
     * when one is already showing.
     */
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

    void onReturnClicked() {
        getActivity().onBackPressed();
    }

    // Runs on a background thread in the generated subclass.
    void updatePassword(String updatedPassword) {
        // Only the response's success flag reaches afterUpdate; any error details are dropped
        // here.
        afterUpdate(customerAccountManager.updatePassword(updatedPassword).success());
    }

    // Runs on the UI thread in the generated subclass.
    void afterUpdate(boolean success) {
        hideFavouriteProgress();

        if (success) {
            changePasswordPanel.setVisibility(View.GONE);
            passwordChangedPanel.setVisibility(View.VISIBLE);

            appSeeUtils.logScreen("changePasswordSuccess");
        } else {
            Log.e(className, "afterUpdate: Password update failed");
            showToastResource(R.string.error_network_problem);
        }
    }

    // Runs on a background thread in the generated subclass.
    void verifyPassword(String password) {
        // The manager's result is cast to CustomerAccountResponse so that handleAccountResponse
        // can read error id and description.
        CustomerAccountResponse response = (CustomerAccountResponse) customerAccountManager.verifyPassword(password);
        if(response.success()) {
            // The stored password is updated only on success and only when the manager is present.
            if (secureUserInfoManager != null) {
                secureUserInfoManager.setPassword(password);
            }
        }

        handleAccountResponse(response);
    }

    // Runs on the UI thread in the generated subclass.
    void handleAccountResponse(CustomerAccountResponse response) {
        // There are three outcomes. On success the form is validated and the update started. The
        // error id CAB19 gets the fixed incorrect-password message. Any other error shows the
        // server's description, or the network message when the description is null.
        if (response.success()) {
            if (isFormValid()) {
                // Progress stays visible here; afterUpdate hides it once the update returns.
                updatePassword(newPasswordField.getText());
            } else {
                // The form failed validation, so no update call follows and the progress must be
                // hidden here.
                hideFavouriteProgress();
            }
        } else if ("CAB19".equals(response.getError().getId())) {
            currentPasswordField.setValidationError(getString(R.string.validation_incorrect_error_password));
            hideFavouriteProgress();
            currentPasswordField.focusError();
            currentPasswordField.postInvalidate();
        } else {
            currentPasswordField.setValidationError(response.getError().getDescription() == null
                    ? getString(R.string.error_network_problem) : response.getError().getDescription());
            hideFavouriteProgress();
            currentPasswordField.focusError();
            currentPasswordField.postInvalidate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen pauses so it doesn't stay open over the next
        // screen.
        hideKeyboard(currentPasswordField);
    }

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }
}
