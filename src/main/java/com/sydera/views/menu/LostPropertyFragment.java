/*
 * Collects a lost-property report (travel date, bus or tram, item type, colour, details, contact
 * data and address) and sends it through LostPropertyFeedbackManager. initialiseForm builds the
 * validators, the item-type spinner and the privacy link. onPickDate opens the date picker for a
 * result that setDate handles, and onFindAddress opens the address search, whose pick comes back
 * through onAddressPicked. onSubmit validates the required fields; if they pass, submitFeedback
 * resolves a lost-property code from the location area, the operator code and cached dynamic
 * settings, then sends the query. Field text is copied into the saved* fields in onPause and
 * written back in onResume, so entries survive leaving the screen.
 */
package com.sydera.views.menu;

import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.sydera.R;
import com.sydera.logic.LostPropertyFeedbackManager;
import com.sydera.logic.LostPropertyFeedbackManager_;
import com.sydera.logic.MobileSecureApiManager;
import com.sydera.logic.OperatorsManagerDB;
import com.sydera.logic.PCAPredictManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.feedbackandlostproperties.LostPropertyQuery;
import com.sydera.model.feedbackandlostproperties.LostPropertyResult;
import com.sydera.model.pcapredict.PCAAddress;
import com.sydera.model.pcapredict.PCARetrievedAddress;
import com.sydera.model.secureapi.DynamicSettingsResponse;
import com.sydera.utils.CountryUtils;
import com.sydera.utils.DateUtils;
import com.sydera.views.account.ErrorFocusable;
import com.sydera.views.account.ManualAddressView;
import com.sydera.views.account.MyAccountFindAddressFragment;
import com.sydera.views.account.MyAccountFindAddressFragment_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.OperationSuccessFragment_;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.common.component.SCTextView;
import com.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.sydera.views.field.BaseFormEditField;
import com.sydera.views.field.FormEditField;
import com.sydera.views.field.FormEditHalfField;
import com.sydera.views.field.MoreLinesField;
import com.sydera.views.field.SpinnerForm;
import com.sydera.views.menu.privacypolicy.PrivacyPolicyFragment_;
import com.sydera.views.validation.AllowedCharsValidator;
import com.sydera.views.validation.EmailValidator;
import com.sydera.views.validation.MultiValidator;
import com.sydera.views.validation.NonEmptySpinnerValidator;
import com.sydera.views.validation.NonEmptyValidator;
import com.sydera.views.validation.PhoneNumberValidator;
import com.sydera.views.validation.PostCodeValidator;
import com.sydera.views.validation.Validator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LostPropertyFragment extends BaseFragmentWithTopBar {

    ViewGroup progressContainer;
    ViewGroup findAddressContainer;
    FormEditHalfField postcodeField;
    ViewGroup addressContainer;
    ManualAddressView addressView;
    MoreLinesField busField;
    FormEditField dateField;
    String savedDate;
    SpinnerForm typeSpinner;
    MoreLinesField detailsField;
    FormEditField colourField;
    FormEditField nameField;
    FormEditField emailField;
    FormEditField mobileField;
    FormEditField altPhoneField;
    SCButton submitButton;
    SCTextView hintText;
    SCTextViewWithCustomLinkStyle privacyLink;
    OperatorsManagerDB operatorsManager;
    /**
     * Selects the tram or bus wording in updateBusLabels and is passed to the operator-code lookup
     * in submitFeedback.
     */
    boolean isSuperTram;
    /**
     * clearErrors resets this field, the first failing check in validateAll's order sets it, and
     * focusFirstError then focuses it.
     */
    View firstInvalidField;
    View progressView;
    String savedColour;
    String savedName;
    String savedEmail;
    String savedMobile;
    String savedAltPhone;
    String savedPostcode;
    String savedBus;
    String savedDetails;
    CustomerAddress savedAddress;
    MobileSecureApiManager mobileSecureApiManager;
    SecureUserInfoManager secureUserInfoManager;
    PCAPredictManager pcaPredictManager;
    OpcoCodeSpecialCaseHandler opcoCodeHandler;
    String savedExtra;
    private Validator nameValidator, emailValidator, mobileValidator, busValidator, colourValidator, dateValidator, typeValidator, postcodeValidator;
    private ArrayAdapter<CharSequence> typeAdapter;
    /**
     * Position 0 of the spinner is the no-choice entry, so 0 also means nothing selected.
     * setUpLostPropertyPicker re-applies this index when the form is rebuilt.
     */
    private int selectedTypeIndex;
    private List<CountryUtils.CountryDetails> countryList = new ArrayList<>();
    private CountryUtils.CountryDetails selectedCountry = null;
    private String selectedType = null;
    /**
     * Starts at the fragment's creation time and is replaced only by a positive picker result in
     * setDate. This value is what the query sends; dateField shows only the formatted text.
     */
    long selectedDateMillis = System.currentTimeMillis();

    @Override
    public String getTitle() {
        return getString(R.string.lost_property);
    }

    /**
     * The date edit field is disabled, so a date can be entered only through the picker started by
     * onPickDate.
     */
    void initialiseForm() {
        getNavigationProvider().updateActionBar();
        setUpValidator();
        setUpLostPropertyPicker();
        dateField.getEditField().setEnabled(false);
        updateBusLabels();
        privacyLink.setOnLinkClickListener(link -> {
            SingleFragmentActivity_.intentFor(getContext())
                    .fragmentBuilder(new SerializableFragmentBuilder(PrivacyPolicyFragment_.newBuilder()))
                    .start();
            return true;
        });
    }

    private void updateBusLabels() {
        if (isSuperTram) {
            busField.setTitleText(getString(R.string.which_super_tram_did_you_travel_on));
            hintText.setText(R.string.super_tram_please_mention_your___);
        } else {
            busField.setTitleText(getString(R.string.which_bus_did_you_travel_on));
            hintText.setText(R.string.please_mention_your___);
        }
    }

    /**
     * Each MultiValidator combines checks on one field; the postcode check reports a different
     * message when the postcode is empty than when it is malformed. The input types set here only
     * shape the keyboard, and the alternative phone number gets no validator.
     */
    private void setUpValidator() {
        postcodeValidator = new MultiValidator(new NonEmptyValidator(postcodeField.getEditField(), getString(R.string.validation_error_valid_postcode_or_enter_manually)),
                new PostCodeValidator(postcodeField.getEditField(), getString(R.string.validation_error_valid_postcode)));
        nameField.getEditField().setInputType(
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_CLASS_TEXT);
        nameValidator = new MultiValidator(new NonEmptyValidator(nameField.getEditField(), getString(R.string.validation_error_name)),
                new AllowedCharsValidator(nameField.getEditField(), getString(R.string.validation_error_illegal_chars))
        );
        emailField.getEditField().setInputType(
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        emailValidator = new MultiValidator(new NonEmptyValidator(emailField.getEditField(), getString(R.string.validation_error_email)),
                new EmailValidator(emailField.getEditField(), getString(R.string.validation_error_email)));
        altPhoneField.getEditField().setInputType(
                InputType.TYPE_CLASS_PHONE);
        mobileField.getEditField().setInputType(
                InputType.TYPE_CLASS_PHONE);
        mobileValidator = new MultiValidator(new NonEmptyValidator(mobileField.getEditField(), getString(R.string.validation_error_mobile_no)),
                new PhoneNumberValidator(mobileField.getEditField(), getString(R.string.validation_error_mobile_no)));
        busValidator = new MultiValidator(new NonEmptyValidator(busField.getEditField(), getString(R.string.validation_error_which_bus_did_you_travel_on)));

        //Non empty validators defining
        colourValidator = new MultiValidator(new NonEmptyValidator(colourField.getEditField(), getString(R.string.validation_error_colour)));
        dateValidator = new MultiValidator(new NonEmptyValidator(dateField.getEditField(), getString(R.string.validation_error_date)));
        typeValidator = new MultiValidator(new NonEmptySpinnerValidator(typeSpinner.getSpinner(), getString(R.string.validation_error_type)));
    }

    /**
     * The type list comes from a string-array resource whose first entry counts as no choice.
     */
    private void setUpLostPropertyPicker() {
        //Setup lost property reasons list
        typeAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.lost_property_array, R.layout.simple_common_spinner_item);
        typeSpinner.getSpinner().setAdapter(typeAdapter);
        typeSpinner.getSpinner().setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        // Selecting the no-choice entry clears selectedType but leaves
                        // selectedTypeIndex at the previous item.
                        if (pos == 0) {
                            selectedType = null;
                            return;
                        }
                        selectedTypeIndex = pos;
                        selectedType = (String) parent.getItemAtPosition(pos);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        selectedType = null;
                        selectedTypeIndex = 0;
                    }
                }
        );
        // Restores the earlier choice when the view is recreated; index 0 is skipped because it is
        // already the default.
        if (selectedTypeIndex > 0) {
            typeSpinner.getSpinner().setSelection(selectedTypeIndex);
        }
    }

    /**
     * Works like validateField but for a SpinnerForm: on failure it shows the message and records
     * the first invalid field; on success it clears an old error.
     */
    private boolean validateSpinnerField(SpinnerForm spinnerForm, Validator validator) {
        if (!validator.isValid()) {
            spinnerForm.setValidationError(validator.getErrorMessage());
            if (firstInvalidField == null) {
                firstInvalidField = spinnerForm;
            }
            return false;
        } else {
            if (spinnerForm.isHasError()) {
                spinnerForm.clearError();
            }
            return true;
        }
    }

    /**
     * Uses &= rather than && so every check runs and each failing field shows its error, not just
     * the first one. The call order decides which field gets focus. The postcode is not checked
     * here; the address is checked through addressView.
     */
    private boolean validateAll() {
        boolean isValid = true;
        clearErrors();

        isValid &= validateField(dateField, dateValidator);
        isValid &= validateField(busField, busValidator);
        isValid &= validateSpinnerField(typeSpinner, typeValidator);
        isValid &= validateField(colourField, colourValidator);
        isValid &= validateField(nameField, nameValidator);
        isValid &= validateField(emailField, emailValidator);
        isValid &= validateField(mobileField, mobileValidator);
        if (!addressView.isValid()) {
            isValid = false;
            if (firstInvalidField == null) {
                firstInvalidField = addressView.getFirstInvalidField();
            }
        }
        return isValid;
    }

    private void clearErrors() {
        busField.clearError();
        nameField.clearError();
        emailField.clearError();
        mobileField.clearError();
        colourField.clearError();
        dateField.clearError();
        postcodeField.clearError();
        addressView.clearFields();
        // Reset so that the coming validation pass can record its own first failure.
        firstInvalidField = null;
    }

    /**
     * Returns whether the validator passes. On failure it shows the validator's message on the
     * field and records the field only if no earlier field has failed.
     */
    private boolean validateField(BaseFormEditField formField, Validator validator) {
        if (validator.isValid()) {
            if (formField.isHasError()) {
                formField.clearError();
            }
            return true;
        } else {
            formField.setValidationError(validator.getErrorMessage());
            if (firstInvalidField == null) {
                firstInvalidField = formField;
            }
            return false;
        }
    }

    /**
     * The postcode is validated first. The search fragment gets this fragment as target with
     * request code 999, so the chosen address can be returned to it.
     */
    void onFindAddress() {
        if (validateField(postcodeField, postcodeValidator)) {
            String postcode = postcodeField.getText();
            MyAccountFindAddressFragment fragment = MyAccountFindAddressFragment_.builder().postcode(postcode).build();
            fragment.setTargetFragment(this, 999);
            getNavigationProvider().transitToFragment(fragment);
        }
    }

    private void focusFirstError() {
        if (firstInvalidField != null) {
            // Asks the parent to bring the invalid view into focus; views that implement
            // ErrorFocusable also move focus to their error.
            firstInvalidField.getParent().requestChildFocus(firstInvalidField, firstInvalidField);
            if (firstInvalidField instanceof ErrorFocusable) {
                ((ErrorFocusable) firstInvalidField).focusError();
            }
        }
    }

    void onAddressPicked(PCAAddress pcaAddress) {
        // A missing address or one without an id is only logged, and the address panel stays
        // unchanged.
        if (pcaAddress == null || TextUtils.isEmpty(pcaAddress.getId())) {
            Log.e(TAG, "onLocationPicked: pcaAddress from result is null or doesn't have id");
        } else {
            retrieveAddress(pcaAddress);
        }
    }

    /**
     * Progress is shown before the lookup. A null result means failure, so a network error toast
     * is shown and progress is hidden; on success, setUpSelectedAddressDetails hides it.
     */
    void retrieveAddress(PCAAddress pcaAddress) {
        showFavouriteProgress();
        PCARetrievedAddress retrievedAddress = pcaPredictManager.retrieveAddress(pcaAddress.getId());
        if (retrievedAddress != null) {
            setUpSelectedAddressDetails(retrievedAddress);
            return;
        }
        showToastResource(R.string.error_network_problem);
        hideFavouriteProgress();
    }

    void setUpSelectedAddressDetails(PCARetrievedAddress pcaRetrievedAddress) {
        hideFavouriteProgress();
        addressContainer.setVisibility(View.VISIBLE);
        addressView.setFromPCARetrievedAddress(pcaRetrievedAddress);
    }

    void onManualEntry() {
        showAddressPanel();
    }

    private void showAddressPanel() {
        addressContainer.setVisibility(View.VISIBLE);
        findAddressContainer.setVisibility(View.GONE);
    }

    /**
     * The keyboard is hidden first. The button is disabled before sending to block repeat submits;
     * only the failure paths in submitFeedback re-enable it.
     */
    void onSubmit() {
        hideKeyboard(busField);
        if (validateAll()) {
            if (submitButton.isEnabled()) {
                submitButton.setEnabled(false);
                submitButton.setClickable(false);
            }
            setSubmitting(true);
            submitFeedback();
        } else {
            focusFirstError();
        }
    }

    void enableSubmit() {
        submitButton.setEnabled(true);
        submitButton.setClickable(true);
    }

    /**
     * Swaps the submit button and the progress view, so exactly one of them is visible.
     */
    protected void setSubmitting(boolean submitting) {
        submitButton.setVisibility(submitting ? View.INVISIBLE : View.VISIBLE);
        progressView.setVisibility(submitting ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The current text is saved so that setDate can restore it if the picker returns no date. 1002
     * is the request code for the picker's result.
     */
    void onPickDate() {
        savedDate = dateField.getText();
        LostPropertyDatePickerActivity_.intentFor(this).startForResult(1002);
    }

    /**
     * The picker sends -1 when the user leaves without choosing. Values not above 0 (the epoch)
     * keep the previous text, so -1 simply restores savedDate. A real pick is shown in the form
     * "EEE d MMM yy" and also stored in selectedDateMillis.
     */
    void setDate(long selectedTime) {
        if (selectedTime > new Date(0).getTime()) {
            savedDate = DateUtils.formatDate("EEE d MMM yy", new Date(selectedTime));
            dateField.setText(savedDate);
            selectedDateMillis = selectedTime;
        } else {
            dateField.setText(savedDate);
        }
    }

    /**
     * Every step must succeed in turn: a location area code, then an operator code, then a
     * lost-property code from the dynamic settings. Each failure re-enables submit and shows its
     * own message. On success submit stays disabled, because onSubmitSuccess leaves the screen.
     */
    void submitFeedback() {
        //Get the opco code values from the dynamic setting
        DynamicSettingsResponse dynSetting = mobileSecureApiManager.getDynamicSettingsFromCache();
        String contentCode = secureUserInfoManager.getTicketAreaCodeFromMyLocation(); //get from my location
        if (contentCode != null && !contentCode.trim().equals("")) {
            String opcode = opcoCodeHandler.getOpcoCode(isSuperTram, contentCode);
            if (opcode != null && !opcode.trim().equals("")) {
                String lostPropertyCode = dynSetting.getLostPropertyCode(opcode);
                if (lostPropertyCode != null) {
                    LostPropertyFeedbackManager manager = LostPropertyFeedbackManager_.getInstance(getContext());
                    CustomerAddress address = addressView.getAddress();
                    // Missing optional values are sent as empty strings: the postcode when null,
                    // the country when none is selected, and the free-text fields through
                    // getFieldText. The date is sent from selectedDateMillis, not from the
                    // displayed text.
                    LostPropertyQuery lostPropertyQuery = new LostPropertyQuery(lostPropertyCode,
                            nameField.getText(),
                            emailField.getText(),
                            mobileField.getText(),
                            altPhoneField.getText(),
                            address.getLine1(),
                            address.getLine2(),
                            address.getTownOrCity(),
                            address.getPostCode() == null ? "" : address.getPostCode(),
                            selectedCountry != null ? selectedCountry.getCountryName() : "",
                            DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date(selectedDateMillis)),
                            getFieldText(busField),
                            String.format(getString(R.string.item_s_item), selectedType),
                            getFieldText(colourField),
                            getFieldText(detailsField)
                    );
                    LostPropertyResult lostPropertyResult = manager.sendFeedback(lostPropertyQuery);
                    if (lostPropertyResult.success()) {
                        onSubmitSuccess();
                    } else {
                        enableSubmit();
                        ErrorInfo errorInfo = lostPropertyResult.getError();
                        if (errorInfo != null) {
                            showToast(errorInfo.getDescription());
                        } else {
                            showToastResource(R.string.error_network_problem);
                        }
                    }
                } else {
                    enableSubmit();
                    showToastResource(R.string.no_content_area_code_for_this_location_in_dynamic_settings);
                }
            } else {
                enableSubmit();
                showToastResource(R.string.no_opcode_for_area);
            }
        } else {
            enableSubmit();
            getNavigationProvider().displayOverlay(BlueErrorAlertFragment_.builder().message(getContext().getString(R.string.please_set_location))
                    .alertTag("noFeedbackLocationAlert")
                    .build(), true);
        }
        // Runs on every path, so the progress view is always swapped back for the button.
        setSubmitting(false);
    }

    /**
     * Maps a null field text to "" so the query never receives null for these fields.
     */
    private String getFieldText(BaseFormEditField busField) {
        return busField.getText() != null ? busField.getText() : "";
    }

    @Override
    public void onPause() {
        // Copies every field and the address into the saved* fields, because the views are
        // refilled from these fields in onResume.
        super.onPause();
        hideKeyboard(dateField);
        savedDate = dateField.getText();
        savedColour = colourField.getText();
        savedName = nameField.getText();
        savedEmail = emailField.getText();
        savedMobile = mobileField.getText();
        savedAltPhone = altPhoneField.getText();
        savedPostcode = postcodeField.getText();
        savedBus = busField.getText();
        savedDetails = detailsField.getText();
        savedAddress = addressView.getAddress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("lostProperty");
        sendOpenScreenTag();
        // Empty or null saved values are written back as "", so the fields never show null.
        dateField.setText(!TextUtils.isEmpty(savedDate) ? savedDate : "");
        colourField.setText(!TextUtils.isEmpty(savedColour) ? savedColour : "");
        nameField.setText(!TextUtils.isEmpty(savedName) ? savedName : "");
        emailField.setText(!TextUtils.isEmpty(savedEmail) ? savedEmail : "");
        mobileField.setText(!TextUtils.isEmpty(savedMobile) ? savedMobile : "");
        altPhoneField.setText(!TextUtils.isEmpty(savedAltPhone) ? savedAltPhone : "");
        // The address is restored only when one was saved before.
        if (addressView != null && savedAddress != null) {
            addressView.setFromCustomerAddress(savedAddress);
        }
        postcodeField.setText(!TextUtils.isEmpty(savedPostcode) ? savedPostcode : "");
        busField.setText(!TextUtils.isEmpty(savedBus) ? savedBus : "");
        detailsField.setText(!TextUtils.isEmpty(savedDetails) ? savedDetails : "");
    }

    void onSubmitSuccess() {
        // Leaves the form first, then shows the "message sent" overlay through the navigation
        // provider.
        getActivity().onBackPressed();
        getNavigationProvider().displayOverlay(OperationSuccessFragment_.builder().message(getString(R.string.message_sent))
                .alertTag("messageSentAlert")
                .build(), false);
    }

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }
}
