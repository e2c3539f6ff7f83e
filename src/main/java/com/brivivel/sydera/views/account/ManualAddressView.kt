/*
 * Shows an editable address form whose fields come from layout_manual_address, and converts
 * between it and CustomerAddress or LoqateRetrievedAddress. onFinishInflate must run first: it
 * finds the fields, sets their titles and input types, builds their validators, and fills the
 * country spinner with a "Select country" row ahead of the real countries. Validation runs field
 * by field in a fixed order and records the first failing view in firstInvalidView, which isValid
 * and getFirstInvalidField expose. The spinner listener and the setters keep selectedCountry in
 * step with the spinner, and getAddress and populateAddress read that country back.
 */
package com.brivivel.sydera.views.account

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.LinearLayout
import com.google.common.base.Strings
import com.brivivel.sydera.R
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.loqate.LoqateRetrievedAddress
import com.brivivel.sydera.utils.CountryUtils
import com.brivivel.sydera.utils.CountryUtils.CountryDetails
import com.brivivel.sydera.views.field.FormEditField
import com.brivivel.sydera.views.field.SpinnerForm
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptySpinnerValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.PostCodeValidator
import com.brivivel.sydera.views.validation.Validator
import java.util.Locale

class ManualAddressView : LinearLayout {
    /**
     * Every constructor sets VERTICAL so the inflated fields stack the same way whichever
     * constructor created the view.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = VERTICAL
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        orientation = VERTICAL
    }
    /**
     * These field and validator references stay null until onFinishInflate assigns them; every
     * method reaches them through safe calls, so a call made before inflation skips that field
     * silently.
     */
    private var addressLine1Field: FormEditField? = null
    private var addressLine2Field: FormEditField? = null
    private var townCityField: FormEditField? = null
    private var countyField: FormEditField? = null
    private var postcodeField: FormEditField? = null
    private var countrySpinner: SpinnerForm? = null
    private var line1Validator: Validator? = null
    private var townCityValidator: Validator? = null
    private var postcodeValidator: Validator? = null
    private var countryValidator: Validator? = null
    /**
     * The country behind the current spinner row. It is null while the "Select country"
     * placeholder is chosen or when a country code lookup fails.
     */
    private var selectedCountry: CountryDetails? = null
    private var firstInvalidView: View? = null
    /**
     * Index 0 holds the placeholder, so a spinner row index is also an index into this list.
     */
    private val countries: MutableList<CountryDetails> = ArrayList()
    /**
     * Guards against inflating the layout a second time if onFinishInflate is called again.
     */
    private var inflated = false

    /**
     * Each read creates a new CountryUtils and looks up the UK locale's country code, so it yields
     * null if that lookup finds nothing.
     */
    private val defaultCountryDetails: CountryDetails?
        get() = CountryUtils().getCountryDetailsForCountrCode(Locale.UK.country)

    /**
     * This is not a pure check: it runs the full validation pass, so it also shows or clears error
     * messages and resets firstInvalidView.
     */
    fun isValid(): Boolean {
        return findInvalidField() == null
    }

    /**
     * Sends a focus accessibility event from the first line's edit text so an accessibility
     * service reads that field out.
     */
    fun announceLine1() {
        addressLine1Field?.editText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Clears firstInvalidView, then validates the fields in the order that decides which failure
     * is reported first. It returns null when all pass, otherwise the earliest failing view.
     */
    private fun findInvalidField(): View? {
        firstInvalidView = null

        val validLine1 = validateField(addressLine1Field, line1Validator)
        val validLine2 = validateField(addressLine1Field, line1Validator)
        val validTownTown = validateField(townCityField, townCityValidator)
        val validPostcode = validateField(postcodeField, postcodeValidator)
        // The country check runs even when earlier fields failed, so its error appears alongside
        // theirs in a single pass.
        val validCountry = validateCountry(validLine1 and validLine2 and validTownTown and validPostcode)

        return if (validLine1 and validLine2 and validTownTown and validPostcode and validCountry) {
            null
        } else {
            firstInvalidView
        }
    }

    /**
     * Shows the validator's message on the spinner when the check fails, and clears an earlier
     * error once it passes. A missing validator also counts as a failure, because null is not
     * equal to true.
     */
    private fun validateCountry(previousValid: Boolean): Boolean {
         return if (countryValidator?.isValid() != true) {
            countrySpinner?.setValidationError(countryValidator?.errorMessage)
             if (firstInvalidView == null) {
                 firstInvalidView = countrySpinner
             }
             false
         } else {
            if (countrySpinner?.hasValidationError() == true) {
                countrySpinner?.resetState()
            }
             true
        }
    }

    /**
     * On failure it shows the validator's message and may record the field as the first invalid
     * view. On success it resets the field only if it was marked invalid, so valid fields keep
     * their state.
     */
    private fun validateField(field: FormEditField?, validator: Validator?): Boolean {
        if (field != null && validator != null) {
            if (validator.isValid()) {
                //clear field if previously invalid
                if (field.isInvalid) {
                    field.reset()
                }
                return true
            } else {
                field.setValidationError(validator.errorMessage)
                if (firstInvalidView == null) {
                    firstInvalidView = field
                }
                return false
            }
        }
        // A missing field or validator counts as invalid, so an uninflated view never validates.
        return false
    }

    override fun onFinishInflate() {
        if (!inflated) {
            inflated = true
            inflate(context, R.layout.layout_manual_address, this)

            addressLine1Field = findViewById(R.id.address_line_one)
            addressLine1Field?.setTvFieldTitle(context.getString(R.string.manual_address_enter_metric_address_line_one))

            addressLine2Field = findViewById(R.id.address_line_two)
            addressLine2Field?.setTvFieldTitle(context.getString(R.string.manual_address_enter_metric_address_line_two))

            townCityField = findViewById(R.id.town)
            townCityField?.setTvFieldTitle(context.getString(R.string.manual_address_enter_address_city))

            countyField = findViewById(R.id.county)
            countyField?.setTvFieldTitle(context.getString(R.string.manual_address_enter_address_county))

            postcodeField = findViewById(R.id.postcode)
            postcodeField?.setTvFieldTitle(context.getString(R.string.register_manually_address_postcode))

            countrySpinner = findViewById(R.id.country)
            countrySpinner?.setTvFieldTitle(context.getString(R.string.manual_address_enter_address_country))

            // Validators are built before the picker. setUpCountryPicker calls setDefaultCountry,
            // and that needs the adapter set by the picker setup before it can select a row.
            setUpValidator()
            setUpCountryPicker()
        }
        super.onFinishInflate()
    }

    /**
     * Selects the UK row when the UK lookup succeeds, and otherwise leaves the spinner where it
     * is.
     */
    private fun setDefaultCountry() {
        selectedCountry = defaultCountryDetails
        if(selectedCountry != null) {
            // The +1 skips the placeholder row. For example, a country whose position is 5 sits at
            // spinner row 6.
            countrySpinner?.spinner?.setSelection((selectedCountry?.position ?: 0) + 1)
        }
    }

    private fun setUpCountryPicker() {
        countries.clear()
        // add "Select country"
        val defaultCountry = CountryDetails(context.getString(R.string.select_country), context.getString(R.string.select_country))
        // Adding the placeholder first shifts every real country down by one row, and that is why
        // setters use position + 1.
        countries.add(defaultCountry)
        countries.addAll(CountryUtils().getAllCountriesWithCountryCode())
        val adapter = CountriesSpinnerAdapter(context, R.layout.item_spinner_title_text, countries)
        countrySpinner?.spinner?.adapter = adapter
        countrySpinner?.spinner?.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Row 0 clears the country, so getAddress and populateAddress then leave the
                // address's country untouched.
                if (position == 0) { //select country option
                    selectedCountry = null
                } else {
                    selectedCountry = countries[position]
                    // Picking a real country clears any earlier "country not selected" error
                    // straight away, without waiting for a full validation pass.
                    validateCountry(true)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                setDefaultCountry()
            }
        }
        // The spinner starts on the UK row instead of the placeholder.
        setDefaultCountry()
    }

    private fun setUpValidator() {
        addressLine1Field?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        addressLine2Field?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        line1Validator = addressLine1Field?.editText?.let { NonEmptyValidator(it, context.getString(R.string.error_manual_address_enter_address_address_line_one_empty)) }?.let { MultiValidator(it) }

        countyField?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        townCityField?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        townCityValidator = townCityField?.editText?.let { NonEmptyValidator(it, context.getString(R.string.error_manual_address_enter_address_address_town_city_empty)) }?.let { MultiValidator(it) }

        postcodeField?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // The empty check and the format check share one message, so a blank postcode and a
        // malformed one show the same error.
        postcodeValidator = postcodeField?.editText?.let {
            val emptyValidator = NonEmptyValidator(it, context.getString(R.string.error_manual_address_enter_address_address_post_code_invalid))
            val invalidValidator = PostCodeValidator(it, context.getString(R.string.error_manual_address_enter_address_address_post_code_invalid))
            MultiValidator(emptyValidator, invalidValidator)
        }

        countryValidator = countrySpinner?.spinner?.let { NonEmptySpinnerValidator(it, context.getString(R.string.error_manual_address_country_not_selected)) }?.let { MultiValidator(it) }
    }

    fun getAddress(): CustomerAddress {
        val customerAddress = CustomerAddress()
        addressLine1Field?.let {
            if (!TextUtils.isEmpty(it.text)) {
                customerAddress.line1 = it.text
            }
        }

        addressLine2Field?.let {
            if (!TextUtils.isEmpty(it.text)) {
                customerAddress.line2 = it.text
            } else {
                customerAddress.line2 = null
            }
        }

        townCityField?.let {
            if (!TextUtils.isEmpty(it.text)) {
                customerAddress.townOrCity = it.text
            }
        }

        countyField?.let {
            if (!TextUtils.isEmpty(it.text)) {
                customerAddress.county = it.text
            } else {
                customerAddress.county = null
            }
        }

        postcodeField?.let {
            if (!TextUtils.isEmpty(it.text)) {
                // The normalised postcode is written back into the field before the text is read,
                // so postCode takes whatever the field holds after that write.
                setPostcodeStartText(PostCodeValidator.normalize(it.text))
                customerAddress.postCode = it.text
            }
        }

        // The placeholder row leaves selectedCountry null, so the country is not set.
        if (selectedCountry != null && !TextUtils.isEmpty(selectedCountry?.countryCode)) {
            customerAddress.country = selectedCountry?.countryCode
        }
        return customerAddress
    }

    /**
     * A null address is treated as an empty one, so every field gets the value passed through Strings.nullToEmpty
     * for a null input.
     */
    fun setFromCustomerAddress(someAddress: CustomerAddress?) {
        val address = someAddress ?: CustomerAddress()
        addressLine1Field?.setText(Strings.nullToEmpty(address.line1))
        addressLine2Field?.setText(Strings.nullToEmpty(address.line2))
        townCityField?.setText(Strings.nullToEmpty(address.townOrCity))
        countyField?.setText(Strings.nullToEmpty(address.county))

        postcodeField?.setText(Strings.nullToEmpty(address.postCode))

        // If the code is not found, selectedCountry becomes null and the spinner stays on its
        // current row.
        if(address.country != null) {
            selectedCountry = CountryUtils().getCountryDetailsForCountrCode(address.country)
            selectedCountry?.let {
                countrySpinner?.spinner?.setSelection(it.position + 1)
            }
        } else {
            // setDefaultCountry stores the UK details and selects the UK row, then the spinner is
            // moved to the placeholder row. selectedCountry keeps the UK details until the
            // listener reports row 0.
            setDefaultCountry()
            countrySpinner?.spinner?.setSelection(0)
        }
    }

    /**
     * Copies a Loqate result into the form and fills empty parts with "" so values from an earlier
     * address do not remain.
     */
    fun setFromPCARetrievedAddress(retrievedAddress: LoqateRetrievedAddress) {
        if (!TextUtils.isEmpty(retrievedAddress.line3)) {
            var line11 = ""
            if (!TextUtils.isEmpty(retrievedAddress.line1)) {
                line11 += retrievedAddress.line1
            }
            if (!TextUtils.isEmpty(retrievedAddress.line2)) {
                line11 += " " + retrievedAddress.line2
            }
            addressLine1Field?.setText(line11)
            addressLine2Field?.setText(retrievedAddress.line3)
        } else {
            if (!TextUtils.isEmpty(retrievedAddress.line1)) {
                addressLine1Field?.setText(retrievedAddress.line1)
            } else {
                addressLine1Field?.setText("")
            }
            if (!TextUtils.isEmpty(retrievedAddress.line2)) {
                addressLine2Field?.setText(retrievedAddress.line2)
            } else {
                addressLine2Field?.setText("")
            }
        }

        if (!TextUtils.isEmpty(retrievedAddress.city)) {
            townCityField?.setText(retrievedAddress.city)
        } else {
            townCityField?.setText("")
        }

        if (!TextUtils.isEmpty(retrievedAddress.county)) {
            countyField?.setText(retrievedAddress.county)
        } else {
            countyField?.setText("")
        }

        if (!TextUtils.isEmpty(retrievedAddress.postalCode)) {
            postcodeField?.setText(retrievedAddress.postalCode)
        } else {
            postcodeField?.setText("")
        }

        // A country code that is not found leaves selectedCountry null and the spinner unchanged.
        // An empty code falls back to the UK.
        if (!TextUtils.isEmpty(retrievedAddress.countryIso2)) {
            selectedCountry = CountryUtils().getCountryDetailsForCountrCode(retrievedAddress.countryIso2)
            selectedCountry?.let {
                countrySpinner?.spinner?.setSelection(it.position + 1)
            }
        } else {
            setDefaultCountry()
        }
    }

    /**
     * Holds the result of the most recent isValid call; it is null if no failure was found or if
     * clearFields ran since.
     */
    fun getFirstInvalidField() : View? {
        return firstInvalidView
    }

    fun clearFields() {
        addressLine1Field?.reset()
        townCityField?.reset()
        postcodeField?.reset()
        firstInvalidView = null
    }

    fun setPostCode(postCode: String?) {
        postcodeField?.setText(postCode)
    }

    /**
     * getAddress and populateAddress use this to write the normalised postcode back into the
     * field.
     */
    fun setPostcodeStartText(postCode: String?) {
        postcodeField?.setText(postCode)
    }

    /**
     * Returns true if the user has [entered|selected] a different address from the one supplied.
     * Use when you need to know if the user wants to use this address, instead of the one we already have.
     */
    fun isAddressChanged(old: CustomerAddress?): Boolean {
        // Check that fields haven't been filled in or changed if the passed-in address is null
        if (old == null) {
            // With no previous address, any non-empty text field counts as a change.
            if (!TextUtils.isEmpty(addressLine1Field?.text)) {
                return true
            }
            if (!TextUtils.isEmpty(addressLine2Field?.text)) {
                return true
            }
            if (!TextUtils.isEmpty(townCityField?.text)) {
                return true
            }
            if (!TextUtils.isEmpty(countyField?.text)) {
                return true
            }
            if (!TextUtils.isEmpty(postcodeField?.text)) {
                return true
            }
            // With no previous address, the placeholder row and the UK row (position + 1) do
            // not count as a change. Any other row does.
            val defaultCountry = defaultCountryDetails
            // Be careful, the adapter contains 1 extra row ("Select Country") that does not have an associated CountryDetails
            val spinnerPos = countrySpinner?.spinner?.selectedItemPosition ?: 0
            if (spinnerPos != 0 && spinnerPos != (defaultCountry?.position ?: 0) + 1) {
                return true
            }
        } else {
            // Check each field against the existing value
            if (addressLine1Field?.text != old.line1) {
                return true
            }
            if (old.line2 != null && addressLine2Field?.text != old.line2) {
                return true
            }
            if (townCityField?.text != old.townOrCity) {
                return true
            }
            if (old.county != null && countyField?.text != old.county) {
                return true
            }

            val savedPostcode = postcodeField?.text
            // The raw field text is compared, so a postcode that differs from the old one only in
            // formatting still counts as a change.
            if (savedPostcode != old.postCode) {
                return true
            }

            // The country is checked last and its result is returned directly. An old code that
            // the lookup cannot find counts as unchanged, and so does a null old code, which falls
            // through to false.
            if (old.country != null) {
                val country = CountryUtils().getCountryDetailsForCountrCode(old.country)
                return country?.let {
                    countrySpinner?.spinner?.selectedItemPosition != (it.position + 1)
                } ?: false
            }
        }
        return false
    }

    fun populateAddress(address: CustomerAddress) : CustomerAddress {
        addressLine1Field?.let {
            if (!it.text.isNullOrEmpty()) {
                address.line1 = it.text
            }
        }

        if (!addressLine2Field?.text.isNullOrEmpty()) {
            address.line2 = addressLine2Field?.text
        } else {
            address.line2 = null
        }

        townCityField?.let {
            if (!it.text.isNullOrEmpty()) {
                address.townOrCity = it.text
            }
        }

        if (!countyField?.text.isNullOrEmpty()) {
            address.county = countyField?.text
        } else {
            address.county = null
        }

        postcodeField?.let {
            if (!it.text.isNullOrEmpty()) {
                // As in getAddress, the normalised postcode goes back into the field before its
                // text is copied.
                setPostcodeStartText(PostCodeValidator.normalize(it.text))
                address.postCode = it.text
            }
        }

        // The placeholder row or a failed lookup leaves this null, and the existing country is
        // then kept.
        val countryCode = selectedCountry?.countryCode

        if (!countryCode.isNullOrEmpty()) {
            address.country = countryCode
        }

        return address
    }

    companion object

}
