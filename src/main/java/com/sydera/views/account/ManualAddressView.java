/*
 * Presents a vertical postal-address form and converts it to and from CustomerAddress and
 * PCARetrievedAddress. The form has line one, line two, town, county and postcode text fields plus
 * a country spinner. The field references are assigned from outside; after that, setUpForm
 * installs input types and validators. It then fills the spinner with a placeholder at index 0
 * followed by the country list, so a country's spinner position is its getPosition() plus one.
 * selectedCountry mirrors the spinner and is what getAddress and fillAddress write out, while
 * hasChanges reads the spinner position directly; getFirstInvalidField checks the fields in a
 * fixed order, shows or clears each error and keeps the first failing view in firstInvalidField.
 */
package com.sydera.views.account;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.sydera.R;
import com.sydera.model.customeraccount.CustomerAddress;
import com.sydera.model.pcapredict.PCARetrievedAddress;
import com.sydera.utils.CountryUtils;
import com.sydera.views.field.BaseFormEditField;
import com.sydera.views.field.FormEditField;
import com.sydera.views.field.FormEditHalfErrorTopField;
import com.sydera.views.field.SpinnerForm;
import com.sydera.views.validation.MultiValidator;
import com.sydera.views.validation.NonEmptySpinnerValidator;
import com.sydera.views.validation.NonEmptyValidator;
import com.sydera.views.validation.PostCodeValidator;
import com.sydera.views.validation.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ManualAddressView extends LinearLayout {

    /**
     * The six view fields are null after construction; ManualAddressView_'s a(a_2) assigns them by
     * view id and then calls setUpForm, and every method below except setPostcodeStartText
     * dereferences them without a null check.
     */
    FormEditField addressLineOneField;

    FormEditField addressLineTwoField;

    FormEditField townField;

    FormEditField countyField;

    FormEditHalfErrorTopField postCodeField;

    SpinnerForm countrySpinnerField;

    private Validator addressValidator;
    private Validator townValidator;
    private Validator postCodeValidator;
    /**
     * Set by validateField and validateCountry to the first view that fails, and only while it is
     * still null; getFirstInvalidField resets it before each pass.
     */
    protected View firstInvalidField;
    private Validator countryValidator;
    /**
     * Backing list for the spinner adapter: index 0 is the placeholder entry and indices from 1
     * hold the countries, so a spinner position and a list index are the same number.
     */
    private List<CountryUtils.CountryDetails> countries = new ArrayList<>();
    /**
     * Country written into built addresses; null while the placeholder is chosen or when a code
     * lookup finds no match.
     */
    private CountryUtils.CountryDetails selectedCountry = null;
    Context context;

    /**
     * Each constructor keeps the context for string lookups and the adapter, and forces vertical
     * orientation so the inflated fields stack.
     */
    public ManualAddressView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public ManualAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public ManualAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ManualAddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Validators must exist before the picker is set up, because the spinner listener installed
     * there calls validateCountry, which reads countryValidator.
     */
    void setUpForm() {
        setUpValidator();
        setUpCountryPicker();
    }

    /**
     * Clearing first keeps a repeated call from adding a second placeholder and a second copy of
     * the country list. The placeholder uses the please_select string for both its name and its
     * code, so it is a real CountryDetails entry rather than null.
     */
    private void setUpCountryPicker() {
        countries.clear();
        CountryUtils.CountryDetails countryDetails = new CountryUtils.CountryDetails(context.getString(R.string.please_select), context.getString(R.string.please_select));
        countries.add(countryDetails);
        countries.addAll(CountryUtils.getAllCountriesWithCountryCode());
        CountriesSpinnerAdapter adapter = new CountriesSpinnerAdapter(context, R.layout.simple_common_spinner_item, countries);
        countrySpinnerField.getSpinner().setAdapter(adapter);
        // The listener is installed before the default selection is applied, so the programmatic
        // setSelection calls below can also reach onItemSelected.
        countrySpinnerField.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View adapterViewResult, int i, long l) {
                // position 0 holds the "please select" placeholder
                if (i == 0) {
                    selectedCountry = null;
                } else {
                    // Picking a real country validates at once, which shows or clears the
                    // spinner's error and can set firstInvalidField if it is still null.
                    selectedCountry = countries.get(i);
                    validateCountry(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected the view falls back to the default country instead of
                // keeping the previous selectedCountry.
                setDetaulfCountry();
            }
        });
        setDetaulfCountry();
    }

    /**
     * Every text field gets postal-address input without suggestions, but only line one, town and
     * postcode get validators, so line two and county are optional.
     */
    private void setUpValidator() {
        addressLineOneField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        addressValidator = new MultiValidator(new NonEmptyValidator(addressLineOneField.getEditField(), context.getString(R.string.validation_error_enter_your_address)));
        addressLineTwoField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        countyField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        townField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        townValidator = new MultiValidator(new NonEmptyValidator(townField.getEditField(), context.getString(R.string.validation_error_enter_your_town)));
        postCodeField.getEditField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The postcode must be non-empty and also pass PostCodeValidator; both checks report the
        // same message.
        postCodeValidator = new MultiValidator(
                new NonEmptyValidator(postCodeField.getEditField(), context.getString(R.string.validation_error_valid_postcode)),
                new PostCodeValidator(postCodeField.getEditField(), context.getString(R.string.validation_error_valid_postcode)));
        countryValidator = new MultiValidator(
                new NonEmptySpinnerValidator(countrySpinnerField.getSpinner(), context.getString(R.string.please_select_address)));
    }

    /**
     * Shows the validator's error on the spinner or clears an existing one, records the spinner as
     * firstInvalidField when nothing failed earlier, and returns the validator's verdict.
     */
    private boolean validateCountry(boolean valid) {
        if (countryValidator.isValid()) {
            valid = true;
            if (countrySpinnerField.isHasError()) {
                countrySpinnerField.clearError();
            }
        } else {
            countrySpinnerField.setValidationError(countryValidator.getErrorMessage());
            if (firstInvalidField == null) {
                firstInvalidField = countrySpinnerField;
            }
            valid = false;
        }
        return valid;
    }

    /**
     * Uses the country for Locale.UK, whose ISO code is GB. If the lookup returns null,
     * selectedCountry becomes null and the spinner keeps its position; otherwise the +1 skips the
     * placeholder, so a getPosition() of 4 selects spinner row 5.
     */
    private void setDetaulfCountry() {
        selectedCountry = getDefaultCountryDetails();
        if (selectedCountry != null) {
            countrySpinnerField.getSpinner().setSelection(selectedCountry.getPosition() + 1);
        }
    }

    private CountryUtils.CountryDetails getDefaultCountryDetails() {
        return CountryUtils.getCountryDetailsByCode(Locale.UK.getCountry());
    }

    /**
     * Returns without effect when postCodeField has not been assigned yet.
     */
    void setPostcodeStartText(String postcodeText) {
        if (postCodeField != null) {
            postCodeField.setText(postcodeText);
        }
    }

    /**
     * Builds a new address from the form: line one, town and postcode are set only when non-empty,
     * line two and county are set to null when empty, and the country is set only when a real
     * country with a non-empty code is selected.
     */
    public CustomerAddress getAddress() {
        CustomerAddress address = new CustomerAddress();
        if (!TextUtils.isEmpty(addressLineOneField.getText())) {
            address.setLine1(addressLineOneField.getText());
        }
        if (!TextUtils.isEmpty(addressLineTwoField.getText())) {
            address.setLine2(addressLineTwoField.getText());
        } else {
            address.setLine2(null);
        }
        if (!TextUtils.isEmpty(townField.getText())) {
            address.setTownOrCity(townField.getText());
        }
        if (!TextUtils.isEmpty(countyField.getText())) {
            address.setCounty(countyField.getText());
        } else {
            address.setCounty(null);
        }
        if (!TextUtils.isEmpty(postCodeField.getText())) {
            // The field is rewritten with the normalised postcode before being read back, so the
            // stored postcode is whatever the field holds after this call, and calling getAddress
            // changes the visible text too.
            setPostcodeStartText(PostCodeValidator.normalisePostCode(postCodeField.getText()));
            address.setPostCode(postCodeField.getText());
        }
        if (selectedCountry != null && !TextUtils.isEmpty(selectedCountry.getCountryCode())) {
            address.setCountry(selectedCountry.getCountryCode());
        }
        return address;
    }

    /**
     * Same rules as getAddress but writes into the caller's object and returns it, so values the
     * form does not cover, such as alias and names, survive. An empty line one, town or postcode
     * keeps the object's existing value, while an empty line two or county clears it: a stored
     * county of Kent with a blank county field becomes null.
     */
    public CustomerAddress fillAddress(CustomerAddress address) {
        if (!TextUtils.isEmpty(addressLineOneField.getText())) {
            address.setLine1(addressLineOneField.getText());
        }
        if (!TextUtils.isEmpty(addressLineTwoField.getText())) {
            address.setLine2(addressLineTwoField.getText());
        } else {
            address.setLine2(null);
        }
        if (!TextUtils.isEmpty(townField.getText())) {
            address.setTownOrCity(townField.getText());
        }
        if (!TextUtils.isEmpty(countyField.getText())) {
            address.setCounty(countyField.getText());
        } else {
            address.setCounty(null);
        }
        if (!TextUtils.isEmpty(postCodeField.getText())) {
            setPostcodeStartText(PostCodeValidator.normalisePostCode(postCodeField.getText()));
            address.setPostCode(postCodeField.getText());
        }
        if (selectedCountry != null && !TextUtils.isEmpty(selectedCountry.getCountryCode())) {
            address.setCountry(selectedCountry.getCountryCode());
        }
        return address;
    }

    /**
     * A null address is treated as an empty one, so every field is cleared, and each null string
     * becomes empty text.
     */
    public void setFromCustomerAddress(CustomerAddress customerAddress) {
        if (customerAddress == null) {
            customerAddress = new CustomerAddress();
        }
        if (customerAddress.getLine1() != null) {
            addressLineOneField.setText(customerAddress.getLine1());
        } else {
            addressLineOneField.setText("");
        }
        addressLineTwoField.setText(customerAddress.getLine2() != null ? customerAddress.getLine2() : "");
        townField.setText(customerAddress.getTownOrCity() != null ? customerAddress.getTownOrCity() : "");
        countyField.setText(customerAddress.getCounty() != null ? customerAddress.getCounty() : "");
        postCodeField.setText(customerAddress.getPostCode() != null ? customerAddress.getPostCode() : "");
        // An unknown code leaves selectedCountry null and the spinner where it was.
        if (customerAddress.getCountry() != null) {
            selectedCountry = CountryUtils.getCountryDetailsByCode(customerAddress.getCountry());
            if (selectedCountry != null) {
                countrySpinnerField.getSpinner().setSelection(selectedCountry.getPosition() + 1);
            }
        } else {
            // selectedCountry gets the default country but the spinner is then put on the
            // placeholder, so the two disagree until onItemSelected reports position 0 and clears
            // selectedCountry.
            setDetaulfCountry();
            countrySpinnerField.getSpinner().setSelection(0);
        }
    }

    /**
     * The argument must be non-null. Each missing or empty part clears its field rather than
     * keeping old text, and an empty country code falls back to the default country with the
     * spinner moved to it, unlike setFromCustomerAddress, which shows the placeholder.
     */
    public void setFromPCARetrievedAddress(PCARetrievedAddress pcaRetrievedAddress) {
        if (!TextUtils.isEmpty(pcaRetrievedAddress.getLine1())) {
            addressLineOneField.setText(pcaRetrievedAddress.getLine1());
        } else {
            addressLineOneField.setText("");
        }
        if (!TextUtils.isEmpty(pcaRetrievedAddress.getLine2())) {
            addressLineTwoField.setText(pcaRetrievedAddress.getLine2());
        } else {
            addressLineTwoField.setText("");
        }
        if (!TextUtils.isEmpty(pcaRetrievedAddress.getCity())) {
            townField.setText(pcaRetrievedAddress.getCity());
        } else {
            townField.setText("");
        }
        if (!TextUtils.isEmpty(pcaRetrievedAddress.getCounty())) {
            countyField.setText(pcaRetrievedAddress.getCounty());
        } else {
            countyField.setText("");
        }
        if (!TextUtils.isEmpty(pcaRetrievedAddress.getPostalCode())) {
            postCodeField.setText(pcaRetrievedAddress.getPostalCode());
        } else {
            postCodeField.setText("");
        }
        if (!TextUtils.isEmpty(pcaRetrievedAddress.getCountryIso2())) {
            selectedCountry = CountryUtils.getCountryDetailsByCode(pcaRetrievedAddress.getCountryIso2());
            if (selectedCountry != null) {
                countrySpinnerField.getSpinner().setSelection(selectedCountry.getPosition() + 1);
            }
        } else {
            setDetaulfCountry();
        }
    }

    /**
     * Clears firstInvalidField so each call starts fresh, then validates line one, town, postcode
     * and country in that order. Because &= evaluates every call, all failing fields show their
     * errors even after the first failure. Returns null when all pass, otherwise the first failing
     * view.
     */
    public View getFirstInvalidField() {
        firstInvalidField = null;
        boolean valid = validateField(addressLineOneField, addressValidator);
        valid &= validateField(addressLineOneField, addressValidator);
        valid &= validateField(townField, townValidator);
        valid &= validateField(postCodeField, postCodeValidator);
        valid &= validateCountry(valid);
        return valid ? null : firstInvalidField;
    }

    /**
     * Clears an error only when the field already shows one, and records the field only if no
     * earlier field failed in this pass.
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
            if (firstInvalidField == null) {
                firstInvalidField = fieldToValidate;
            }
        }
        return valid;
    }

    /**
     * Runs the full validation, so it also shows or clears errors and overwrites
     * firstInvalidField.
     */
    public boolean isValid() {
        View firstInvalidField = getFirstInvalidField();
        return firstInvalidField == null ? true : false;
    }

    public void setPostCode(String postcode) {
        postCodeField.setText(postcode);
    }

    /**
     * With an address, line one, town and postcode must equal it exactly, so a null stored value
     * against any field text counts as a change. Line two and county are compared only when the
     * stored value is non-null: a stored line two of null with Flat 2 typed in is not reported.
     */
    public boolean hasChanges(CustomerAddress customerAddress) {
        if (customerAddress != null) {
            if (!addressLineOneField.getText().equals(customerAddress.getLine1())) {
                return true;
            }
            if (customerAddress.getLine2() != null && !addressLineTwoField.getText().equals(customerAddress.getLine2())) {
                return true;
            }
            if (!townField.getText().equals(customerAddress.getTownOrCity())) {
                return true;
            }
            if (customerAddress.getCounty() != null && !countyField.getText().equals(customerAddress.getCounty())) {
                return true;
            }
            if (!postCodeField.getText().equals(customerAddress.getPostCode())) {
                return true;
            }
            if (customerAddress.getCountry() != null) {
                // This local shadows the field of the same name, so the check leaves the view's
                // selectedCountry untouched; an unknown stored code is never reported as a change.
                CountryUtils.CountryDetails selectedCountry = CountryUtils.getCountryDetailsByCode(customerAddress.getCountry());
                if (selectedCountry != null && countrySpinnerField.getSpinner().getSelectedItemPosition() != (selectedCountry.getPosition() + 1)) {
                    return true;
                }
            }
        } else {
            // Without an address, any non-empty text field counts as a change.
            if (!TextUtils.isEmpty(addressLineOneField.getText())) {
                return true;
            }
            if (!TextUtils.isEmpty(addressLineTwoField.getText())) {
                return true;
            }
            if (!TextUtils.isEmpty(townField.getText())) {
                return true;
            }
            if (!TextUtils.isEmpty(countyField.getText())) {
                return true;
            }
            if (!TextUtils.isEmpty(postCodeField.getText())) {
                return true;
            }
            CountryUtils.CountryDetails defaultCountry = getDefaultCountryDetails();
            // Any real country other than the default counts. The placeholder is not reported as a
            // change, since setFromCustomerAddress(null) leaves the spinner there.
            int selectedPosition = countrySpinnerField.getSpinner().getSelectedItemPosition();
            if (selectedPosition > 0 && selectedPosition != (defaultCountry.getPosition() + 1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears only the error state of the three validated text fields and firstInvalidField; the
     * entered text and any spinner error stay.
     */
    public void clearFields() {
        addressLineOneField.clearError();
        townField.clearError();
        postCodeField.clearError();
        firstInvalidField = null;
    }

    /**
     * Sends an accessibility focus event for line one so accessibility services announce it; it
     * does not request input focus.
     */
    public void focusFirstField() {
        addressLineOneField.getEditField().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
