/*
 * Drives the add-or-edit address screen, where the alias, name and postcode fields belong to this
 * fragment. The street address is either looked up by opening MyAccountFindAddressFragment with
 * the normalised postcode, or typed into ManualAddressView; a picked lookup result is resolved
 * through pcaPredictManager and copied into the manual view. Saving validates this fragment's
 * fields and the manual view, fills customerAddress and sends it through customerAccountManager,
 * then completeNavigation hands over to finishAfterSave, which leaves the screen either way.
 * onViewVisible checks hasUnsavedChanges and opens a save prompt, and the navigatingAway and
 * hasNoUnsavedChanges flags keep that prompt from reopening once the screen is leaving.
 */
package com.sydera.views.account;

import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.logic.PCAPredictManager;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.customeraccount.OperationResponse;
import com.sydera.model.pcapredict.PCAAddress;
import com.sydera.model.pcapredict.PCARetrievedAddress;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentNoActionBarActivity_;
import com.sydera.views.common.OperationSuccessFragment_;
import com.sydera.views.field.BaseFormEditField;
import com.sydera.views.field.FormEditField;
import com.sydera.views.field.FormEditHalfErrorTopField;
import com.sydera.views.field.FormEditHalfField;
import com.sydera.views.validation.AllowedCharsValidator;
import com.sydera.views.validation.MultiValidator;
import com.sydera.views.validation.NonEmptyValidator;
import com.sydera.views.validation.PostCodeValidator;
import com.sydera.views.validation.Validator;

/**
 * Screen for adding or editing a saved address. A non-null customerAddress means edit mode; when
 * it is null, or once the form has been filled, onResume restores the text stashed in onPause.
 */
public class MyAccountAddAddressesFragment extends BaseFragmentWithTopBar {

    ViewGroup containerView;

    /**
     * Also the object that is saved: buildAndSaveAddress creates it when null and fills it in
     * place, and finishAfterSave clears it after a successful save.
     */
    CustomerAddress customerAddress;

    FormEditHalfField postCodeField;

    FormEditHalfErrorTopField postCodeFieldHalfError;

    ManualAddressView manualAddressView;

    FormEditField firstNameField;

    FormEditField lastNameField;

    FormEditField aliasField;

    private Validator firstNameValidator;
    private Validator lastNameValidator;
    private Validator postCodeValidator;

    ViewGroup manualAddressContainer;

    ViewGroup findAddressContainer;

    CustomerAccountManager customerAccountManager;

    PCAPredictManager pcaPredictManager;

    /**
     * Snapshot taken in onPause and restored in onResume; savedFirstName stays null until the
     * first pause, which is how onResume recognises the first resume.
     */
    String savedAlias;
    String savedFirstName;
    String savedLastName;
    String savedPostCode;
    CustomerAddress savedManualAddress;

    @Override
    public String getTitle() {
        return getString(R.string.addresses);
    }

    /**
     * Reset at the start of validateForm and set to the first failing view, whether from this
     * fragment or from the manual address view.
     */
    protected View firstInvalidView;
    /**
     * Set only by persistAddress and never back to false; finishAfterSave reads it.
     */
    private boolean saveSucceeded = false;
    /**
     * Returned by shouldSendTags; becomes true when onViewVisible finds no changes or when
     * completeNavigation runs.
     */
    private boolean hasNoUnsavedChanges = false;
    /**
     * Once true, onViewVisible stops checking for unsaved changes, so the save prompt is not
     * opened again while leaving.
     */
    private boolean navigatingAway = false;

    /**
     * Must run after the fields are assigned, since setUpValidator dereferences them.
     */
    void setUpView() {
        getNavigationProvider().updateActionBar();
        setUpValidator();
    }

    @Override
    public void onPause() {
        super.onPause();
        savedAlias = aliasField.getText();
        savedFirstName = firstNameField.getText();
        savedLastName = lastNameField.getText();
        savedPostCode = postCodeField.getText();
        // getAddress also rewrites the manual view's postcode field with its normalised form.
        savedManualAddress = manualAddressView.getAddress();
        hideKeyboard(postCodeField);
    }

    @Override
    public void onResume() {
        super.onResume();

        appSeeUtils.startScreen("addresses");

        // In edit mode the form is filled from customerAddress on the first resume; later resumes
        // restore the text stashed in onPause.
        if (customerAddress != null && savedFirstName == null) {
            setUpAddressDetailsFromExtra();
        } else {
            // A null snapshot becomes empty text, so the first resume in add mode starts with
            // blank fields.
            aliasField.setText(savedAlias != null ? savedAlias : "");
            firstNameField.setText(savedFirstName != null ? savedFirstName : "");
            lastNameField.setText(savedLastName != null ? savedLastName : "");
            postCodeField.setText(savedPostCode != null ? savedPostCode : "");
            // savedManualAddress is null until the first pause, so until then the manual view
            // keeps its own state.
            if (manualAddressView != null && savedManualAddress != null) {
                manualAddressView.setFromCustomerAddress(savedManualAddress);
            }
        }
        sendOpenScreenTag();
    }

    /**
     * The alias gets no validator, so it is optional. The postcode here only has to be non-empty;
     * the format check belongs to the manual view's own postcode field.
     */
    private void setUpValidator() {
        aliasField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        firstNameField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        firstNameValidator = new MultiValidator(new NonEmptyValidator(firstNameField.getEditField(), getString(R.string.validation_error_first_name)),
                new AllowedCharsValidator(firstNameField.getEditField(), getString(R.string.validation_error_illegal_chars)));
        lastNameField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        lastNameValidator = new MultiValidator(
                new NonEmptyValidator(lastNameField.getEditField(), getString(R.string.validation_error_last_name)),
                new AllowedCharsValidator(lastNameField.getEditField(), getString(R.string.validation_error_illegal_chars)));
        postCodeField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        postCodeValidator = new MultiValidator(
                new NonEmptyValidator(postCodeField.getEditField(), getString(R.string.validation_error_valid_postcode_or_enter_manually)));
    }

    void openFindAddress() {
        // Only a non-empty postcode opens the lookup. It is normalised in the field first so the
        // field and the lookup get the same text, and this fragment becomes the target with
        // request code 999 so the lookup screen can return its result here.
        if (validateField(postCodeField, postCodeValidator)) {
            postCodeField.setText(PostCodeValidator.normalisePostCode(postCodeField.getText()));
            String prepopulatePostcode = postCodeField.getText();
            hideKeyboard(postCodeField);
            MyAccountFindAddressFragment fragment = MyAccountFindAddressFragment_.builder().postCode(prepopulatePostcode).build();
            fragment.setTargetFragment(this, 999);
            getNavigationProvider().transitToFragment(fragment);
        }
    }

    void showManualEntry() {
        showManualAddressForm();
    }

    void onAddressPicked(PCAAddress address) {
        // Only an address with a non-empty id can be resolved; anything else is logged and
        // ignored, leaving the form unchanged.
        if (address != null && !TextUtils.isEmpty(address.getId())) {
            retrieveFullAddress(address);
        } else {
            Log.e(TAG, "onLocationPicked: some problem with retreived address");
        }
    }

    void retrieveFullAddress(PCAAddress pcaAddress) {
        // The lookup result is used directly on the calling thread; null counts as a failure and
        // shows the network-problem toast.
        PCARetrievedAddress pcaRetrievedAddress = pcaPredictManager.retrieveAddress(pcaAddress.getId());
        if (pcaRetrievedAddress != null) {
            setUpSelectedAddressDetails(pcaRetrievedAddress);
        } else {
            Log.e(TAG, "retriveFullAddressInformation: error");
            showToastResource(R.string.error_network_problem);
        }
    }

    void setUpSelectedAddressDetails(PCARetrievedAddress pcaRetrievedAddress) {
        // Shows the manual form but, unlike showManualAddressForm, leaves the lookup container's
        // visibility as it is.
        manualAddressContainer.setVisibility(View.VISIBLE);
        manualAddressView.setFromPCARetrievedAddress(pcaRetrievedAddress);
    }

    private void showManualAddressForm() {
        manualAddressContainer.setVisibility(View.VISIBLE);
        findAddressContainer.setVisibility(View.GONE);
        // The postcode is normalised before it is copied, so the manual view starts with the same
        // text as the top field.
        postCodeField.setText(PostCodeValidator.normalisePostCode(postCodeField.getText()));
        manualAddressView.setPostCode(postCodeField.getText());
        manualAddressView.focusFirstField();
    }

    /**
     * The name fields are always checked. The top postcode is checked only while the manual form
     * is hidden; otherwise its error is cleared because the manual form's postcode applies. The
     * manual view is validated whatever its container's visibility.
     */
    private boolean validateForm() {
        boolean valid = true;
        firstInvalidView = null;

        valid &= validateField(firstNameField, firstNameValidator);
        valid &= validateField(lastNameField, lastNameValidator);

        if (manualAddressContainer.getVisibility() != View.VISIBLE) {
            valid &= validateField(postCodeField, postCodeValidator);
        } else {
            postCodeField.clearError();
        }

        if (!manualAddressView.isValid()) {
            if (firstInvalidView == null) {
                // getFirstInvalidField reruns the manual view's checks and returns its first
                // failing view, which is used only when no field of this fragment failed.
                firstInvalidView = manualAddressView.getFirstInvalidField();
            }
            valid = false;
        }
        return valid;
    }

    private void focusFirstInvalidField() {
        if (firstInvalidView != null) {
            // requestChildFocus on the parent asks the hierarchy to bring this view into focus,
            // which lets scrolling containers move to it; getParent must be non-null here.
            firstInvalidView.getParent().requestChildFocus(firstInvalidView, firstInvalidView);
            if (firstInvalidView instanceof ErrorFocusable) {
                ((ErrorFocusable) firstInvalidView).focusError();
            }
        }
    }

    /**
     * Same contract as ManualAddressView's validateField, but it records into firstInvalidView.
     */
    private boolean validateField(BaseFormEditField fieldToValidate, Validator validatorToUse) {
        boolean valid;
        if (validatorToUse.isValid()) {
            valid = true;
            if (fieldToValidate.isHasError()) {
                fieldToValidate.clearError();
            }
        } else {
            valid = false;
            fieldToValidate.setValidationError(validatorToUse.getErrorMessage());
            if (firstInvalidView == null) {
                firstInvalidView = fieldToValidate;
            }
        }
        return valid;
    }

    /**
     * On failed validation nothing is saved and the screen stays; only the first invalid view is
     * focused.
     */
    void saveAddress() {
        hideKeyboard(postCodeField);
        if (validateForm()) {
            buildAndSaveAddress();
        } else {
            focusFirstInvalidField();
        }
    }

    void buildAndSaveAddress() {
        // isExisting is fixed before a new object is created, so it records whether the screen was
        // in edit mode.
        boolean isExisting = true;
        if (customerAddress == null) {
            customerAddress = new CustomerAddress();
            isExisting = false;
        }

        // An empty alias is saved as null, so clearing it removes the alias, while empty names and
        // postcode keep any existing value.
        if (!TextUtils.isEmpty(aliasField.getText())) {
            customerAddress.setAlias(aliasField.getText());
        } else {
            customerAddress.setAlias(null);
        }

        if (!TextUtils.isEmpty(firstNameField.getText())) {
            customerAddress.setFirstName(firstNameField.getText());
        }
        if (!TextUtils.isEmpty(lastNameField.getText())) {
            customerAddress.setLastName(lastNameField.getText());
        }
        if (!TextUtils.isEmpty(postCodeField.getText())) {
            customerAddress.setPostCode(postCodeField.getText());
        }

        // fillAddress runs after the top postcode was copied, so when the manual form is visible
        // its non-empty postcode replaces the top field's value.
        if (manualAddressContainer.getVisibility() == View.VISIBLE) {
            customerAddress = manualAddressView.fillAddress(customerAddress);
        }

        persistAddress(isExisting);

        // Runs whatever the save outcome; finishAfterSave decides from saveSucceeded what to show.
        completeNavigation();
    }

    /**
     * Runs synchronously and reports only through saveSucceeded, toasts and log lines.
     */
    public void persistAddress(boolean isExisting) {
        if (isExisting) {
            final OperationResponse response = customerAccountManager.updateCustomerAddress(customerAddress);

            // A failed response both shows a toast and is then checked for an error body.
            // saveSucceeded becomes true only when the response succeeded and getError is null.
            if (!response.success()) {
                Log.i(TAG, "saveAddress: error update customer address error1");
                showToastResource(R.string.error_network_problem);
            }
            if (response.getError() != null) {
                Log.e(TAG, "onSave: update address error id:" + response.getError().getId() + " desc:" + response.getError().getDescription());
            } else if (response.success()) {
                saveSucceeded = true;
            }
        } else {
            final OperationResponse response = customerAccountManager.updateCustomerAddress(customerAddress);
            if (!response.success()) {
                Log.e(TAG, "saveAddress: update cusomer address error2");
                showToastResource(R.string.error_network_problem);
            }
            if (response.getError() != null) {
                Log.e(TAG, "onSave: save new address error id:" + response.getError().getId() + " desc:" + response.getError().getDescription());
            } else if (response.success()) {
                saveSucceeded = true;
            }
        }
    }

    /**
     * Success clears customerAddress and shows the details-updated overlay before closing, while
     * failure closes without it. Both paths call onBackPressed, so the screen is left either way.
     */
    void finishAfterSave() {
        if (saveSucceeded) {
            customerAddress = null;
            getNavigationProvider().displayOverlay(OperationSuccessFragment_.builder()
                    .message(getString(R.string.details_updated)).alertTag("detailsUpdatedAlert").build(), false);
            closeScreen();
        } else {
            getActivity().onBackPressed();
        }
    }

    void closeScreen() {
        getActivity().onBackPressed();
    }

    /**
     * The manual form is opened only when the address has a line one; an address without one stays
     * in lookup mode, although the manual view still holds its other values.
     */
    private void setUpAddressDetailsFromExtra() {
        aliasField.setText(customerAddress.getAlias() != null ? customerAddress.getAlias() : "");
        firstNameField.setText(customerAddress.getFirstName() != null ? customerAddress.getFirstName() : "");
        lastNameField.setText(customerAddress.getLastName() != null ? customerAddress.getLastName() : "");
        postCodeField.setText(customerAddress.getPostCode() != null ? customerAddress.getPostCode() : "");
        manualAddressView.setFromCustomerAddress(customerAddress);
        if (customerAddress.getLine1() != null) {
            showManualAddressForm();
        }
    }

    /**
     * In edit mode the names must match exactly, while alias and postcode are compared only when
     * the stored value is non-null: a stored alias of null with Home typed in is not reported.
     */
    private boolean hasUnsavedChanges() {
        if (customerAddress != null) {
            if (customerAddress.getAlias() != null && !aliasField.getText().equals(customerAddress.getAlias())) {
                return true;
            }
            if (!firstNameField.getText().equals(customerAddress.getFirstName())) {
                return true;
            }
            if (!lastNameField.getText().equals(customerAddress.getLastName())) {
                return true;
            }
            if (customerAddress.getPostCode() != null && !postCodeField.getText().equals(customerAddress.getPostCode())) {
                return true;
            }
            if (manualAddressView.hasChanges(customerAddress)) {
                return true;
            }

        } else {
            if (!TextUtils.isEmpty(aliasField.getText())) {
                return true;
            }
            if (!TextUtils.isEmpty(firstNameField.getText())) {
                return true;
            }
            if (!TextUtils.isEmpty(lastNameField.getText())) {
                return true;
            }
            if (!TextUtils.isEmpty(postCodeField.getText())) {
                return true;
            }

            // customerAddress is null in this branch, so the manual view applies its empty-form
            // checks.
            if (manualAddressView.hasChanges(customerAddress)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean shouldSendTags() {
        return hasNoUnsavedChanges;
    }

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }

    @Override
    public void onViewVisible() {
        super.onViewVisible();

        // Each time the view becomes visible the comparison is redone unless the screen is already
        // leaving. A change opens the save prompt as a separate activity with request code 1060.
        if (!navigatingAway) {
            boolean unsavedChanges = hasUnsavedChanges();
            hasNoUnsavedChanges = !unsavedChanges;
            if (unsavedChanges) {
                SingleFragmentNoActionBarActivity_.intentFor((Fragment) this)
                        .fragmentBuilder(new SerializableFragmentBuilder(DoYouWantToSaveAccountDataAlertFragment_.builder())).startForResult(1060);
            }
        }
    }

    /**
     * Choosing to save goes through validation, and a failed validation keeps the screen open
     * without navigating; declining leaves without saving.
     */
    void onSaveChoice(boolean saveChanges) {
        if (saveChanges) {
            saveAddress();
        } else {
            completeNavigation();
        }
    }

    private void completeNavigation() {
        // Both flags are set before finishAfterSave navigates, so onViewVisible skips the prompt
        // if it runs again.
        navigatingAway = true;
        hasNoUnsavedChanges = true;
        finishAfterSave();
    }
}
