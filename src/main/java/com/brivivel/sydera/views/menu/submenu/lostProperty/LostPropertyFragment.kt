/*
 * Runs a lost-property report form that has a tram variant and a bus variant, chosen by
 * isSuperTram, which changes the title and labels and is passed to the presenter. The user fills
 * text fields, picks an item type from a spinner, picks a date in a separate activity and can look
 * up an address by postcode. The address finder's pick comes back through a fragment result
 * listener, passes through onActivityResult to presenter.retrieveAddress, and lands in
 * setUpSelectedAddressDetails. On submit, validateAll gates presenter.fetchOpcoCode. applyCode
 * turns the form and the key it receives into a LostPropertyQuery for sendLostProperty. Private
 * fields cache the form values across onPause/onResume and the saved-instance bundle.
 */
package com.brivivel.sydera.views.menu.submenu.lostProperty

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentLostPropertyBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.feedbackandlostproperties.LostPropertyQuery
import com.brivivel.sydera.model.loqate.LoqateAddress
import com.brivivel.sydera.model.loqate.LoqateRetrievedAddress
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.account.ErrorFocusable
import com.brivivel.sydera.views.account.MyAccountFindAddressFragment
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.field.FormEditField
import com.brivivel.sydera.views.field.FormEditHalfField
import com.brivivel.sydera.views.field.MoreLinesField
import com.brivivel.sydera.views.field.SpinnerForm
import com.brivivel.sydera.views.menu.LostPropertyDatePickerActivity
import com.brivivel.sydera.views.menu.submenu.feedback.GoToPrivacyPolicyListener
import com.brivivel.sydera.views.validation.AllowedCharsValidator
import com.brivivel.sydera.views.validation.EmailValidator
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptySpinnerValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.PhoneNumberValidator
import com.brivivel.sydera.views.validation.PostCodeValidator
import com.brivivel.sydera.views.validation.Validator
import timber.log.Timber
import org.parceler.Parcels
import java.util.Date

/**
 * The fragment acts as the presenter's view: the presenter drives progress, address filling,
 * re-enabling the button and success through the overridden view methods below.
 */
class LostPropertyFragment() :
    BasePresenterFragment<LostPropertyPresenter, LostPropertyView, EmptyViewState>(R.layout.fragment_lost_property),
    LostPropertyView {
    private val viewBinding by FragmentViewBindingDelegate(this, FragmentLostPropertyBinding::bind)

    /**
     * Set by newInstance and read again from arguments in onAttach, so the flag survives the
     * fragment being recreated by the system.
     */
    var isSuperTram: Boolean = false

    /**
     * These cached values are copied from the views in saveFormState (onPause), written back in
     * setUpFields (onResume), and saved to or restored from the bundle under matching keys.
     */
    private var lostDate: String? = null
    private var whatDidYouLose: String? = null
    private var color: String? = null
    private var nameValue: String? = null
    private var emailValue: String? = null
    private var phoneValue: String? = null
    private var mobileNo: String? = null
    private var postCode: String? = null
    private var whichBus: String? = null
    private var moreInformation: String? = null

    private var customerAddress: CustomerAddress? = null

    /**
     * All validators stay null until setUpValidator runs in onViewCreated, so validation must not
     * run before the view exists.
     */
    private var nameValidator: Validator? = null
    private var emailValidator: Validator? = null
    private var phoneValidator: Validator? = null
    private var whichBusValidator: Validator? = null
    private var colorValidator: Validator? = null
    private var lostDateValidator: Validator? = null
    private var spinnerValidator: Validator? = null
    private var postcodeValidator: Validator? = null
    /**
     * Holds the first failing view of the latest validation pass. Each helper sets it only while
     * it is null, so the earliest failure wins. clearErrors resets it, and focusFirstError uses
     * it.
     */
    private var firstInvalidView: View? = null
    /**
     * selectedItem is null while the placeholder at position 0 is shown. selectedPosition is not
     * saved to the bundle, so it only carries the choice over when the view is recreated within
     * the same fragment instance.
     */
    private var selectedItem: String? = null
    private var selectedPosition: Int = 0

    private var privacyPolicyListener: GoToPrivacyPolicyListener? = null
    /**
     * Defaults to the moment the fragment is created. applyCode sends it as the loss time unless
     * the date picker replaces it.
     */
    private var lostTime: Long = System.currentTimeMillis()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val datePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            data?.let {
                // A missing extra yields 0. Date(0).time is 0, so the check means "strictly
                // positive": with no extra, the else branch runs and the field and lostTime stay
                // unchanged.
                val selectedTimeMillis: Long = it.getLongExtra("SelectedTime", 0)
                if (selectedTimeMillis > Date(0).time) {
                    // The pattern gives an abbreviated weekday, the day without padding, the short
                    // month and a two-digit year. This is display text only; the precise millis go
                    // into lostTime.
                    lostDate = DateUtils().formatDate("EEE d MMM yy", Date(selectedTimeMillis))
                    viewBinding.lostDateEditText.setText(lostDate)
                    lostTime = selectedTimeMillis
                } else {
                    Timber.e("onLocationPicked: pcaAddress from result is null or doesn't have id")
                }
            }
        }
    }

    /**
     * Works like the other validate helpers but for the item spinner. It clears a stale error when
     * the spinner is valid, otherwise shows the validator's message and records the spinner as the
     * first invalid view if none is set yet.
     */
    private fun validateSpinner(spinner: SpinnerForm, validator: Validator?): Boolean {
        return if (validator != null && validator.isValid()) {
            if (spinner.hasValidationError()) {
                spinner.resetValidationError()
            }
            true
        } else {
            spinner.setValidationError(validator?.errorMessage)
            if (firstInvalidView == null) {
                firstInvalidView = spinner
            }
            false
        }
    }

    /**
     * Called at the start of every validation pass, so errors from an earlier submit do not linger
     * and firstInvalidView can be set afresh.
     */
    private fun clearErrors() {
        with(viewBinding) {
            whichBusEditText.resetValidationError()
            nameEditText.resetValidationError()
            emailEditText.resetValidationError()
            phoneEditText.resetValidationError()
            colorEditText.resetValidationError()
            lostDateEditText.resetValidationError()
            postcodeEditText.resetValidationError()
            addressView.clearFields()
            firstInvalidView = null
        }
    }

    /**
     * Returns true only when every field and the address view pass. Each helper both reports and
     * marks its field, so the order of the calls below decides which view gets focus.
     */
    private fun validateAll(): Boolean {
        clearErrors()
        var valid = true
        with(viewBinding) {
            // Fields are checked in order and stop at the first invalid one; the address is always checked.
            valid = valid && validateField(lostDateEditText, lostDateValidator)
            valid = valid && validateMoreLines(whichBusEditText, whichBusValidator)
            valid = valid && validateSpinner(lostPropertySpinner, spinnerValidator)
            valid = valid && validateField(colorEditText, colorValidator)
            valid = valid && validateField(nameEditText, nameValidator)
            valid = valid && validateField(emailEditText, emailValidator)
            valid = valid && validateField(phoneEditText, phoneValidator)
            // The address view's own isValid and getFirstInvalidField are used here. Its invalid
            // field becomes the focus target only when no earlier field failed.
            if (!addressView.isValid()) {
                valid = valid and false
                if (firstInvalidView == null) {
                    firstInvalidView = addressView.getFirstInvalidField()
                }
            }
        }
        return valid
    }

    /**
     * Only the route-question title and the explanatory label differ between the two variants.
     * Validators and error texts are shared.
     */
    private fun updateLabels() {
        with(viewBinding) {
            if (isSuperTram) {
                whichBusEditText.setTitleText(getString(R.string.last_stop))
                labelText.setText(R.string.last_stop_label1)
            } else {
                whichBusEditText.setTitleText(getString(R.string.last_20_seat))
                labelText.setText(R.string.label)
            }
        }
    }

    /**
     * Reveals the manual address block and hides the button that revealed it, so this is a one-way
     * switch.
     */
    private fun showManualAddressEntry() {
        with(viewBinding) {
            enterAddressManuallyLayout.visible()
            enterAddressManuallyButton.gone()
        }
    }

    /**
     * Captures the current date text before leaving, so lostDate stays current even if the picker
     * returns without a positive time.
     */
    private fun openDatePicker() {
        lostDate = viewBinding.lostDateEditText.getText()
        val intent = LostPropertyDatePickerActivity.createIntent(requireContext())
        datePickerLauncher.launch(intent)
    }

    /**
     * Only the postcode is validated here, not the whole form. The found address comes back
     * through the listener set up in onViewCreated, not through request code 999 directly.
     */
    private fun openAddressFinder() {
        if (validatePostcodeField(viewBinding.postcodeEditText, postcodeValidator)) {
            val postCodeToSearch = viewBinding.postcodeEditText.getText()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            val addressFragment = MyAccountFindAddressFragment().apply { arguments = bundleOf("postCode" to postCodeToSearch, "fromNewCard" to false) }
            addressFragment.setTargetFragment(this, 999)
            addressFragment.show(transaction, "MyAccountFindAddressFragment")
        }
    }

    /**
     * The keyboard is hidden first so it does not cover the progress bar or the focused error
     * field.
     */
    private fun submitForm() {
        hideKeyboard(viewBinding.whichBusEditText)
        if (validateAll()) {
            // Disabling the button before the presenter call stops a second tap from sending the
            // form twice; enableSubmitButton re-enables it.
            if (viewBinding.button.isEnabled) {
                viewBinding.button.isEnabled = false
                viewBinding.button.isClickable = false
            }
            // The send button is hidden behind the progress bar until
            // setSendingProgressVisible(false) is called through the view interface.
            setSendingProgressVisible(true)
            presenter.fetchOpcoCode(isSuperTram)
        } else {
            focusFirstError()
        }
    }

    /**
     * Keys must match those written in onSaveInstanceState. Nothing happens on a first creation,
     * when the bundle is null.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        lostDate = savedInstanceState.getString("savedLostDate")
        whatDidYouLose = savedInstanceState.getString("savedWhatDidYouLose")
        color = savedInstanceState.getString("savedColor")
        nameValue = savedInstanceState.getString("savedNameStar")
        emailValue = savedInstanceState.getString("savedEmailStar")
        phoneValue = savedInstanceState.getString("savedPhoneNoStar")
        mobileNo = savedInstanceState.getString("savedMobileNo")
        postCode = savedInstanceState.getString("savedPostCode")
        whichBus = savedInstanceState.getString("savedWhichBusStar")
        moreInformation = savedInstanceState.getString("savedMoreInformation")
        customerAddress = savedInstanceState.getSerializable("savedCustomerAddress") as CustomerAddress
        lostTime = savedInstanceState.getLong("savedTimeAsLong")
    }

    /**
     * Runs in onPause because the views may be destroyed before the fragment is resumed. Note that
     * the item spinner choice is not captured here.
     */
    private fun saveFormState() {
        with(viewBinding) {
            hideKeyboard(lostDateEditText)
            lostDate = lostDateEditText.getText()
            color = colorEditText.getText()
            nameValue = nameEditText.getText()
            emailValue = emailEditText.getText()
            phoneValue = phoneEditText.getText()
            mobileNo = fourthField.getText()
            postCode = postcodeEditText.getText()
            whichBus = whichBusEditText.getText()
            moreInformation = moreInformationEditText.getText()
            customerAddress = addressView.getAddress()
        }
    }

    /**
     * requestChildFocus on the parent lets a scrolling container bring the failing view into
     * sight. ErrorFocusable views then move focus to their own error part.
     */
    private fun focusFirstError() {
        firstInvalidView?.let {
            it.parent.requestChildFocus(it, it)
            if (it is ErrorFocusable) {
                it.focusError()
            }
        }
    }

    /**
     * A null validator counts as valid, so a field without a configured validator never blocks
     * submission. On failure it shows the message and records the field only if no earlier field
     * failed.
     */
    private fun validateField(field: FormEditField, validator: Validator?): Boolean {
        return if (validator == null || validator.isValid()) {
            if (field.hasValidationError()) {
                field.resetValidationError()
            }
            true
        } else {
            field.setValidationError(validator.errorMessage)
            if (firstInvalidView == null) {
                firstInvalidView = field
            }
            false
        }
    }

    /**
     * Same rules as validateField, for the half-width postcode field. It is used on its own by
     * openAddressFinder and is not part of validateAll.
     */
    private fun validatePostcodeField(field: FormEditHalfField, validator: Validator?): Boolean {
        return if (validator == null || validator.isValid()) {
            if (field.hasValidationError()) {
                field.resetValidationError()
            }
            true
        } else {
            field.setValidationError(validator.errorMessage)
            if (firstInvalidView == null) {
                firstInvalidView = field
            }
            false
        }
    }

    /**
     * Same rules as validateField, for the multi-line route field.
     */
    private fun validateMoreLines(field: MoreLinesField, validator: Validator?): Boolean {
        return if (validator == null || validator.isValid()) {
            if (field.hasValidationError()) {
                field.resetValidationError()
            }
            true
        } else {
            field.setValidationError(validator.errorMessage)
            if (firstInvalidView == null) {
                firstInvalidView = field
            }
            false
        }
    }

    /**
     * Null or empty cached values become "", so a first resume with no saved state shows empty
     * fields.
     */
    private fun setUpFields() {
        with(viewBinding) {
            lostDateEditText.setText(if (TextUtils.isEmpty(lostDate)) "" else lostDate)
            colorEditText.setText(if (TextUtils.isEmpty(color)) "" else color)
            nameEditText.setText(if (TextUtils.isEmpty(nameValue)) "" else nameValue)
            emailEditText.setText(if (TextUtils.isEmpty(emailValue)) "" else emailValue)
            phoneEditText.setText(if (TextUtils.isEmpty(phoneValue)) "" else phoneValue)
            fourthField.setText(if (TextUtils.isEmpty(mobileNo)) "" else mobileNo)
            // The address view is filled only when an address was cached, so whatever it currently
            // shows is left in place otherwise.
            customerAddress?.let {
                addressView.setFromCustomerAddress(it)
            }
            postcodeEditText.setText(if (TextUtils.isEmpty(postCode)) "" else postCode)
            whichBusEditText.setText(if (TextUtils.isEmpty(whichBus)) "" else whichBus)
            moreInformationEditText.setText(if (TextUtils.isEmpty(moreInformation)) "" else moreInformation)
        }
    }

    /**
     * The adapter is rebuilt on each view creation from the items array resource. The listener
     * writes into the fragment fields that applyCode and the spinner validator depend on.
     */
    private fun setUpLostPropertyPicker() {
        val adapter = ArrayAdapter.createFromResource(requireActivity(), R.array.items, R.layout.simple_common_spinner_item)
        with(viewBinding) {
            lostPropertySpinner.spinner!!.adapter = adapter
            lostPropertySpinner.spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Position 0 is treated as the prompt entry: it clears selectedItem but keeps
                    // selectedPosition, so the last real choice is what gets restored.
                    if (position == 0) {
                        selectedItem = null
                        return
                    } else {
                        selectedPosition = position
                    }
                    selectedItem = parent.getItemAtPosition(position) as String
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    selectedItem = null
                    selectedPosition = 0
                }
            }

            // Re-selecting fires onItemSelected, which refills selectedItem from the adapter.
            if (selectedPosition > 0) {
                lostPropertySpinner.spinner!!.setSelection(selectedPosition)
            }
        }
    }

    /**
     * Each MultiValidator combines its checks for one field. The input types are set here as well,
     * so the keyboard matches each field before the user types.
     */
    private fun setUpValidator() = with(viewBinding) {
        postcodeValidator = MultiValidator(
            NonEmptyValidator(postcodeEditText.editText, getString(R.string.enter_post_code)),
            PostCodeValidator(postcodeEditText.editText, getString(R.string.post_code_not_valid))
        )

        nameEditText.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        nameValidator = MultiValidator(
            NonEmptyValidator(nameEditText.editText, getString(R.string.enter_name)),
            AllowedCharsValidator(nameEditText.editText, getString(R.string.not_valid_name))
        )
        emailEditText.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        emailValidator = MultiValidator(
            NonEmptyValidator(emailEditText.editText, getString(R.string.enter_email)),
            EmailValidator(emailEditText.editText, getString(R.string.enter_email))
        )
        // fourthField gets a phone keyboard but no validator, so it never blocks submission and is
        // sent as typed.
        fourthField.editText.inputType = InputType.TYPE_CLASS_PHONE
        phoneEditText.editText.inputType = InputType.TYPE_CLASS_PHONE
        phoneValidator = MultiValidator(
            NonEmptyValidator(phoneEditText.editText, getString(R.string.enter_contact_number)),
            PhoneNumberValidator(phoneEditText.editText, getString(R.string.enter_contact_number))
        )
        whichBusValidator = MultiValidator(
            NonEmptyValidator(whichBusEditText.editText, getString(R.string.enter_which_bus))
        )
        colorValidator = MultiValidator(
            NonEmptyValidator(colorEditText.editText, getString(R.string.enter_color))
        )

        lostDateValidator = MultiValidator(
            NonEmptyValidator(lostDateEditText.editText, getString(R.string.empty_date))
        )
        spinnerValidator = MultiValidator(
            NonEmptySpinnerValidator(lostPropertySpinner.spinner!!, getString(R.string.what_did_you_lose_empty))
        )
    }

    /**
     * Maps the presenter's general progress flag onto the base fragment's loading overlay. Sending
     * progress is handled separately by setSendingProgressVisible.
     */
    override fun setProgressVisible(show: Boolean) {
        if (show) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    /**
     * Builds the query from the live views rather than the cached fields, so it reflects exactly
     * what was on screen. Missing texts become "" through textOf and orEmpty.
     */
    override fun applyCode(key: String) {
        viewBinding.run {
            val customerAddress = addressView.getAddress()
            val fullName = nameEditText.textOf()
            val email = emailEditText.textOf()
            val phone = phoneEditText.textOf()
            val mobilePhone = fourthField.getText()
            val addressLine1 = customerAddress.line1.orEmpty()
            val addressLine2 = customerAddress.line2
            val addressCity = customerAddress.townOrCity.orEmpty()
            val postCode: String = customerAddress.postCode ?: ""

            // lostTime is formatted with the pattern's millisecond part and a literal Z suffix.
            val sdf = DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val dateTime = sdf.format(Date(lostTime))
            val leaveFor: String = whichBusEditText.textOf()
            // The chosen item is inserted into the item_s_item resource template. If nothing was
            // chosen, selectedItem is null at this point.
            val lostType: String = String.format(getString(R.string.item_s_item), selectedItem)
            val otherThing: String = colorEditText.textOf()
            val info: String = moreInformationEditText.textOf()
            // Arguments are positional, so their order must match the LostPropertyQuery
            // constructor. The tenth slot is always passed as an empty string.
            presenter.sendLostProperty(
                LostPropertyQuery(
                    key,
                    fullName,
                    email,
                    phone,
                    mobilePhone,
                    addressLine1,
                    addressLine2,
                    addressCity,
                    postCode,
                    "",
                    dateTime,
                    leaveFor,
                    lostType,
                    otherThing,
                    info
                )
            )
        }
    }

    /**
     * Paired with onResume: the values are cached here and put back into the views there, which
     * carries typed text across view recreation.
     */
    override fun onPause() {
        super.onPause()
        saveFormState()
    }

    override fun onResume() {
        super.onResume()
        setUpFields()
    }

    /**
     * Writes the cached fields, which saveFormState has refreshed in onPause, rather than reading
     * the views.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString("savedLostDate", lostDate)
        bundle.putString("savedWhatDidYouLose", whatDidYouLose)
        bundle.putString("savedColor", color)
        bundle.putString("savedNameStar", nameValue)
        bundle.putString("savedEmailStar", emailValue)
        bundle.putString("savedPhoneNoStar", phoneValue)
        bundle.putString("savedMobileNo", mobileNo)
        bundle.putString("savedPostCode", postCode)
        bundle.putString("savedWhichBusStar", whichBus)
        bundle.putString("savedMoreInformation", moreInformation)
        bundle.putSerializable("savedCustomerAddress", customerAddress)
        bundle.putLong("savedTimeAsLong", lostTime)
    }

    /**
     * restoreState must run before onResume's setUpFields so that restored values reach the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        // The address finder hands its pick back as a fragment result on the activity's manager.
        requireActivity().supportFragmentManager.setFragmentResultListener(MyAccountFindAddressFragment.REQUEST_ID, viewLifecycleOwner) { _, result ->
            onActivityResult(999, Activity.RESULT_OK, Intent().putExtras(result))
        }
        with(viewBinding) {
            // The date field is disabled so it can only be set through the picker, which opens
            // when the surrounding frameLayout is tapped.
            lostDateEditText.isEnabled = false
            enterAddressManuallyButton.setOnClickListener {
                showManualAddressEntry()
            }
            frameLayout.setOnClickListener {
                openDatePicker()
            }
            button.setOnClickListener {
                submitForm()
            }
            submitButton.setOnClickListener {
                openAddressFinder()
            }
            linkText.setOnLinkClickListener {
                privacyPolicyListener?.openPrivacyPolicy()
                return@setOnLinkClickListener true
            }
            setUpValidator()
            setUpLostPropertyPicker()
            updateLabels()
        }
    }

    /**
     * The send button and progress bar swap visibility, so the two are never shown together.
     */
    override fun setSendingProgressVisible(show: Boolean) {
        viewBinding.button.visibility = if (show) View.GONE else View.VISIBLE
        viewBinding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Leaves the form by delegating to the activity's back handling.
     */
    fun navigateBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Also used by setUpToolbar for the toolbar heading.
     */
    override fun getTitle(): String {
        return if (isSuperTram) getString(R.string.lost_property_super_tram) else getString(R.string.lost_property)
    }

    /**
     * Restores both flags that submitForm cleared, so the form can be sent again.
     */
    override fun enableSubmitButton() {
        viewBinding.button.run {
            isEnabled = true
            isClickable = true
        }
    }

    /**
     * requestCode is not checked. Any OK result with data must carry a Parceler-wrapped
     * LoqateAddress under "extra_address". Only an address with a non-empty id is sent on to the
     * presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val pcaAddress: LoqateAddress = Parcels.unwrap(data.getParcelableExtra<Parcelable>("extra_address"))
            if (!TextUtils.isEmpty(pcaAddress.id)) {
                presenter.retrieveAddress(pcaAddress)
            } else {
                Timber.e("onLocationPicked: pcaAddress from result is null or doesn't have id")
            }
        }
    }

    /**
     * The success dialog is shown on the activity's fragment manager, so it stays up after
     * navigateBack removes this form.
     */
    override fun showSuccess() {
        OperationSuccessFragment.newInstance(getString(R.string.lost_property_success))
            .show(requireActivity().supportFragmentManager, "OperationSuccessFragment")
        navigateBack()
    }

    /**
     * Arguments override the field default, so the flag is correct even when the system recreates
     * the fragment without newInstance. Injection happens here, before the tag manager is used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { isSuperTram = it.getBoolean("isSuperTram", isSuperTram) }
        createFragmentComponents().inject(this)
        if (context is GoToPrivacyPolicyListener) {
            privacyPolicyListener = context
        }
        brivivelTagManager.logScreenView("mm_lost_property_form", LostPropertyFragment::class.java.simpleName)
    }

    companion object {

        /**
         * Sets the flag both directly and in arguments; the argument copy is what survives
         * recreation.
         */
        @JvmStatic
        fun newInstance(isSuperTram: Boolean): LostPropertyFragment {
            val fragment = LostPropertyFragment()
            fragment.isSuperTram = isSuperTram
            fragment.arguments = bundleOf("isSuperTram" to isSuperTram)
            return fragment
        }
    }

    /**
     * Makes sure the manual address block is visible before filling it, even if the user never
     * tapped the manual-entry button.
     */
    override fun setUpSelectedAddressDetails(retrievedAddress: LoqateRetrievedAddress) {
        with(viewBinding) {
            enterAddressManuallyLayout.visible()
            addressView.setFromPCARetrievedAddress(retrievedAddress)
        }
    }

    /**
     * Back in the toolbar goes through navigateBack, so it behaves like the system back action.
     */
    override fun setUpToolbar() {
        viewBinding.toolbarBasket.run {
            titleText.text = getTitle()
            backButton.setOnClickListener {
                navigateBack()
            }
        }
    }

    /**
     * Shows an alert with an empty title and the location-settings message.
     */
    override fun showNoSettings() {
        val message = getString(R.string.please_set_location)
        BlueErrorAlertFragment.newInstance("", message)
            .show(requireActivity().supportFragmentManager, BlueErrorAlertFragment.TAG)
    }

    /**
     * Drops the reference to the host so the detached fragment no longer holds the activity.
     */
    override fun onDetach() {
        privacyPolicyListener = null
        super.onDetach()
    }

    /**
     * Turns a null text into "" so the query fields are non-null strings.
     */
    private fun MoreLinesField.textOf(): String {
        return getText() ?: ""
    }

    private fun FormEditField.textOf(): String {
        return getText() ?: ""
    }

    /**
     * No setup is needed when the presenter is ready; all wiring happens in onViewCreated.
     */
    override fun onPresenterReady(presenter: LostPropertyPresenter) {
    }

    override fun showMessage(resId: Int) {
        super.showMessage(resId)
    }

    /**
     * A new factory is created on each read, built from the application instance.
     */
    override val presenterFactory: PresenterFactory<LostPropertyPresenter> get() {
        val application = SCApplication.getInstance()
        return LostPropertyPresenterFactory(application)
    }
}
