/*
 * Shows the customer's title, names, email and mobile number in editable fields and stores edits
 * through CustomerAccountManager. initScreen must run after the view fields are set: it shows the
 * back button, builds the validators and fills the fields from the current CustomerDetails, which
 * also becomes the snapshot that hasChanges compares against. Saving runs onSaveClicked,
 * validateForm, an optional password screen (request code 1040), saveDetails and submitQuery, and
 * ends in handleSaveResult or handleSaveError. When the view becomes visible with unsaved edits, a
 * save dialog (request code 1050) is opened, and its answer is handled by onDialogResult.
 */
package com.sydera.views.account;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.model.customeraccount.CustomerDetails;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.customeraccount.StoreCustomerDetailsQuery;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.base.SingleFragmentNoActionBarActivity_;
import com.sydera.views.common.OperationSuccessFragment_;
import com.sydera.views.field.RegisterFormEditField;
import com.sydera.views.field.RegisterFormMobileEditField;
import com.sydera.views.validation.AllowedCharsValidator;
import com.sydera.views.validation.EmailValidator;
import com.sydera.views.validation.MultiValidator;
import com.sydera.views.validation.NonEmptyValidator;
import com.sydera.views.validation.Validator;

public class EditMyAccountFragment extends BaseFragmentWithTopBar {

    SecureUserInfoManager secureUserInfoManager;

    /**
     * Supplies the stored details, the password-confirmation rule and the update call; each result
     * is used directly on the calling thread.
     */
    CustomerAccountManager customerAccountManager;

    //Views
    ViewGroup contentView;

    RegisterFormMobileEditField mobileField;

    RegisterFormEditField emailField;

    RegisterFormEditField lastNameField;

    RegisterFormEditField firstNameField;

    RegisterTitleButtonsView titleButtons;

    // vars
    private Validator firstNameValidator;
    private Validator lastNameValidator;
    private Validator emailValidator;
    /**
     * Snapshot of the last loaded details; it is null until setUpViews receives non-null details
     * and again after handleSaveResult, and while it is null hasChanges reports no changes.
     */
    private CustomerDetails customerDetails;
    private boolean hasUnsavedChanges = true;
    /**
     * Set only in onViewVisible, as the inverse of hasUnsavedChanges, and read by shouldSendTags.
     */
    private boolean canGoBack = false;
    /**
     * Chooses the branch in handleSaveResult; submitQuery sets it true on success and
     * onDialogResult sets it false when the user declines.
     */
    private boolean saveSucceeded = false;

    @Override
    public String getTitle() {
        return getString(R.string.personal_details);
    }

    /**
     * Validators are built before the fields are filled, and both steps dereference the view
     * fields, so those must already be set.
     */
    void initScreen() {
        getNavigationProvider().showBackButton();
        setUpValidator();
        getCurrentUserData();
    }

    void getCurrentUserData() {
        setUpViews(customerAccountManager.getCustomerDetails().getCustomerDetails());
    }

    void setUpViews(CustomerDetails customerDetails) {
        secureUserInfoManager.getFirstName();
        // On null the fields and the snapshot are left as they were, so with no earlier snapshot
        // hasChanges stays false and no save dialog appears.
        if (customerDetails != null) {
            this.customerDetails = customerDetails;
            titleButtons.setSelectedTitle(customerDetails.getTitle());
            firstNameField.setText(customerDetails.getFirstName());
            lastNameField.setText(customerDetails.getLastName());
            emailField.setText(customerDetails.getEmailAddress());
            mobileField.setText(customerDetails.getMobileNumber());
        } else {
            Log.e(TAG, "setUpViews: customer details is null");
            showToastResource(R.string.error_network_problem);
        }
    }

    private void setUpValidator() {
        //edit field first name
        firstNameField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        // Both checks run through MultiValidator, so an empty name fails with the first-name
        // message and a non-empty name with disallowed characters fails with the illegal-chars
        // message.
        firstNameValidator = new MultiValidator(
                new NonEmptyValidator(firstNameField.getEditField(), getString(R.string.validation_error_first_name)),
                new AllowedCharsValidator(firstNameField.getEditField(), getString(R.string.validation_error_illegal_chars))

        );
        //edit field last name
        lastNameField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        lastNameValidator = new MultiValidator(
                new NonEmptyValidator(lastNameField.getEditField(), getString(R.string.validation_error_last_name)),
                new AllowedCharsValidator(lastNameField.getEditField(), getString(R.string.validation_error_illegal_chars))
        );
        //email
        emailField.getEditField().setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Empty and malformed email share one message; the mobile field only gets a numeric input
        // type and has no validator, so validateForm never rejects it.
        emailValidator = new MultiValidator(
                new NonEmptyValidator(emailField.getEditField(), getString(R.string.validation_error_email)),
                new EmailValidator(emailField.getEditField(), getString(R.string.validation_error_email))
        );

        //mobileField
        mobileField.getEditField().setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    /**
     * Validation runs first; valid but unchanged data just leaves the screen, and changed data is
     * saved either at once or after password confirmation, depending on customerAccountManager.
     */
    void onSaveClicked() {
        hideKeyboard(firstNameField);
        contentView.requestFocus();
        if (validateForm()) {
            if (hasChanges()) {
                if (customerAccountManager.requiresPasswordConfirmation()) {
                    showPasswordConfirmation();
                } else {
                    saveDetails();
                }
            } else {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * The result for request 1040 is not handled in this method; saveIfConfirmed is the entry
     * point that saves once a confirmation is known.
     */
    private void showPasswordConfirmation() {
        ConfirmPasswordFragment_.FragmentBuilder_ validatePasswordAlertBuilder = ConfirmPasswordFragment_.builder()
                .withQuestion(getContext().getString(R.string.validation_password_question));
        // request code of the password confirmation screen
        SingleFragmentActivity_.intentFor((Fragment) this)
                .fragment(new SerializableFragmentBuilder(validatePasswordAlertBuilder))
                .startForResult(1040);
    }

    /**
     * A false confirmation does nothing, leaving the edits on screen.
     */
    void saveIfConfirmed(boolean confirmed) {
        if (confirmed) {
            saveDetails();
        }
    }

    /**
     * The query is built from the current field texts, not from the snapshot.
     */
    private void saveDetails() {
        StoreCustomerDetailsQuery.Builder builder = new StoreCustomerDetailsQuery.Builder();
        builder.title(titleButtons.getSelectedTitle());
        builder.emailAddress(emailField.getText());
        builder.firstName(firstNameField.getText());
        builder.lastName(lastNameField.getText());
        builder.mobileNumber(mobileField.getText());

        submitQuery(builder.build());
    }

    void submitQuery(StoreCustomerDetailsQuery query) {
        OperationResponse response = customerAccountManager.updateDetails(query);
        if (response.success()) {
            saveSucceeded = true;
            handleSaveResult();
        } else {
            handleSaveError(response);
        }
    }

    void handleSaveResult() {
        // Clearing the snapshot first makes hasChanges return false from now on, so a later
        // onViewVisible does not open the save dialog again.
        customerDetails = null;

        if (saveSucceeded) {
            Fragment operationSuccessAlert = OperationSuccessFragment_.builder()
                    .withMessage(getString(R.string.details_updated))
                    .withAppSeeScreenName("detailsUpdatedAlert")
                    .build();
            getNavigationProvider().showFragment(operationSuccessAlert, false);
            goBack();
        } else {
            // Declined save: leaves without storing anything.
            getActivity().onBackPressed();
        }

    }

    void goBack() {
        getActivity().onBackPressed();
    }

    void handleSaveError(OperationResponse response) {
        //HANDLE THE ERROR FROM API: FOR EXMAPLE IF MAIL EXSISTS, SHOW THE DIALOG, ELSE SHOW NETWORK PROBLEM
        if (response.getError() != null) {
            Log.e(TAG, "saveNewCustomerDetails: " + response.getError().getDescription());

            // The id is checked for null before equals; only the "CAB2" error id opens the
            // email-taken screen, and any other error or a missing error shows the network toast.
            if (response.getError().getId() != null && response.getError().getId().equals("CAB2")) {
                getNavigationProvider().showFragment(EmailAlreadyTakenErrorFragment_.builder().build(), false);
            } else {
                showToastResource(R.string.error_network_problem);
            }
        } else {
            showToastResource(R.string.error_network_problem);
        }
    }

    /**
     * Uses non-short-circuit & so every validator runs and each invalid field shows its own error;
     * for example, an empty first name and a bad email are both marked in one pass. A missing
     * title fails the form without any field error.
     */
    private boolean validateForm() {
        return
                validateField(firstNameField, firstNameValidator)
                        & validateField(lastNameField, lastNameValidator)
                        & validateField(emailField, emailValidator)
                        & titleButtons.isTitleSelected();
    }

    /**
     * An existing error is cleared only when the field passes; a failing field gets the
     * validator's current message.
     */
    private boolean validateField(RegisterFormEditField field, Validator validator) {

        boolean isValid = false;
        if (validator.isValid()) {
            if (field.isHasError()) {
                field.clearError();
            }
            isValid = true;
        } else {
            field.setValidationError(validator.getErrorMessage());
        }
        return isValid;
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(firstNameField);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.startScreen("personalDetails");
        updateTopBar();
    }

    @Override
    public boolean shouldSendTags() {
        return canGoBack;
    }

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }

    /**
     * Recomputes the unsaved state each time the view becomes visible; any difference from the
     * snapshot opens the save dialog for result 1050.
     */
    @Override
    public void onViewVisible() {
        super.onViewVisible();
        hasUnsavedChanges = hasChanges();
        canGoBack = !hasUnsavedChanges;
        if (hasUnsavedChanges) {
            DoYouWantToSaveAccountDataAlertFragment_.FragmentBuilder_ saveSettingsFragment = DoYouWantToSaveAccountDataAlertFragment_.builder();
            // request code of the "save changes" dialog
            SingleFragmentNoActionBarActivity_.intentFor((Fragment) this)
                    .fragment(new SerializableFragmentBuilder(saveSettingsFragment))
                    .startForResult(1050);
        }
    }

    /**
     * Results other than RESULT_OK are ignored; proceed reruns the full save path including
     * validation, while declining stores nothing and leaves through handleSaveResult.
     */
    void onDialogResult(int resultCode, boolean proceed) {
        if (resultCode == Activity.RESULT_OK) {
            if (proceed) {
                onSaveClicked();
            } else {
                saveSucceeded = false;
                handleSaveResult();
            }
        }
    }

    /**
     * Fields are compared in order: title, first name, last name, email, mobile, and the first
     * mismatch returns true. Example: if only the mobile number was edited, the first four compare
     * equal and the fifth returns true.
     */
    private boolean hasChanges() {
        if (customerDetails != null) {
            if (!titleButtons.getSelectedTitle().equals(customerDetails.getTitle())) {
                return true;
            }

            if (!firstNameField.getText().equals(customerDetails.getFirstName())) {
                return true;
            }

            if (!lastNameField.getText().equals(customerDetails.getLastName())) {
                return true;
            }

            if (!emailField.getText().equals(customerDetails.getEmailAddress())) {
                return true;
            }

            if (!mobileField.getText().equals(customerDetails.getMobileNumber())) {
                return true;
            }
        }

        return false;
    }
}
