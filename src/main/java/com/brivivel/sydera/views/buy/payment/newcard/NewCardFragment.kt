/*
 * Collects a new payment card and billing address, checks them field by field, and hands them to
 * the presenter to get a transient token; when the token comes back through setViewState, the
 * payment screen is launched with it. onViewCreated wires click handlers and validators, restores
 * any saved snapshot and binds the presenter, and the presenter then reports progress, errors and
 * results as ViewState values. The form is copied into screenState in onPause and written back
 * into the views in onResume, which is also how a scanned card number reaches its field. The
 * validators are lateinit and wrap the edit texts, so setUpValidators must run before any
 * validation, and the window is secured from onStart to onStop.
 */
package com.brivivel.sydera.views.buy.payment.newcard

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentNewCardBinding
import com.brivivel.sydera.logic.usecase.cybersource.GetTransientTokenUseCase
import com.brivivel.sydera.model.loqate.LoqateAddress
import com.brivivel.sydera.model.loqate.LoqateRetrievedAddress
import com.brivivel.sydera.navigation.BasketNavigator
import com.brivivel.sydera.utils.SecurityUtils
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.account.ErrorFocusable
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.buy.MyBasketActivity
import com.brivivel.sydera.views.buy.payment.newcard.NewCardContract.NewCardScreenState
import com.brivivel.sydera.views.buy.payment.newcard.NewCardContract.NewCardView
import com.brivivel.sydera.views.buy.payment.newcard.NewCardContract.ViewState
import com.brivivel.sydera.views.buy.takepayment.PaymentMethod
import com.brivivel.sydera.views.buy.takepayment.TakePaymentActivity
import com.brivivel.sydera.views.buy.takepayment.TakePaymentResultHandler
import com.brivivel.sydera.views.buy.takepayment.TakePaymentResultListener
import com.brivivel.sydera.views.field.BaseFormEditField
import com.brivivel.sydera.views.field.CvvFormEditField
import com.brivivel.sydera.views.field.FormCardNumberField
import com.brivivel.sydera.views.field.FormEditExpiryDateField
import com.brivivel.sydera.views.field.FormTextChangeListener
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.validation.AllowedCharsValidator
import com.brivivel.sydera.views.validation.AmexCardValidation
import com.brivivel.sydera.views.validation.LengthValidator
import com.brivivel.sydera.views.validation.LuhnAlgorithmValidator
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptyExpiryDateFieldValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.PostCodeValidator
import com.brivivel.sydera.views.validation.Validator
import com.stripe.android.stripecardscan.cardscan.CardScanSheet
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult
import javax.inject.Inject
import timber.log.Timber
import org.parceler.Parcels

/**
 * Acts as the NewCardView that the presenter drives, and as a form with inline checks on focus
 * loss plus a full check on submit.
 */
class NewCardFragment : BaseFragmentWithTopBar(R.layout.fragment_new_card), NewCardView {
    private val binding by FragmentViewBindingDelegate(this, FragmentNewCardBinding::bind)

    private val navigator by lazy { BasketNavigator<NewCardFragment>(this) }

    @Inject
    lateinit var presenter: NewCardPresenter

    @Inject
    lateinit var securityUtils: SecurityUtils

    /**
     * Snapshot of every form value, built in onPause, applied to the views in onResume and put in
     * the saved-instance bundle; it stays null until the first onPause.
     */
    private var screenState: NewCardScreenState? = null
    /**
     * Earliest field that failed in the current validation pass. Later failures never overwrite
     * it, and focusFirstInvalidField moves focus there.
     */
    private var firstInvalidView: View? = null
    private var cardScanSheet: CardScanSheet? = null
    /**
     * Makes sure only the first failing field of a pass scrolls the form; it is reset at the start
     * of validateFields and openPostcodeSearch.
     */
    private var scrolledToError = false
    /**
     * Set once the user confirms the exit dialog, so the next onReady goes back without asking
     * again.
     */
    private var finishRequested = false
    /**
     * Each validator wraps its own edit text and is assigned in setUpValidators; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var validatorNameOfCard: Validator
    private lateinit var validatorCardNumber: Validator
    private lateinit var validatorAmexCardNumber: Validator
    private lateinit var validatorExpiryDateOne: Validator
    private lateinit var validatorCVV: Validator
    private lateinit var validatorFirstName: Validator
    private lateinit var validatorLastName: Validator
    private lateinit var validatorPostCode: Validator

    /**
     * Presenter callbacks arrive here, and each ViewState case maps to one UI reaction.
     */
    override fun setViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.TransientToken -> {
                // A null name on the card is sent as an empty string; the encoded token, billing
                // address and save flag come from the state the presenter built.
                val activityIntent = TakePaymentActivity.createIntent(
                    requireContext(),
                    PaymentMethod.BpsPaymentMethod.NewCard(
                        binding.nameOfCardField.text ?: "",
                        viewState.token.encoded,
                        viewState.billingAddress,
                        viewState.saveCardDetails
                    )
                )
                // The outcome comes back through onActivityResult under REQUEST_CODE_PAYMENT.
                startActivityForResult(activityIntent, REQUEST_CODE_PAYMENT)
            }
            is ViewState.Loading -> setLoading(viewState.isShowProgress)
            is ViewState.LoadingFragment -> if (viewState.isLoading) showLoading() else dismissLoading()
            is ViewState.SetUpSelectedAddressDetails -> setUpSelectedAddressDetails(viewState.retrievedAddress)
            is ViewState.Error -> viewState.run {
                // The message text is shown when present; the toast with a resource id is the
                // fallback when message is null.
                message?.let { showMessage(it) }
                    ?: messageResId?.let { showToast(it) }

            }
            is ViewState.NetworkError -> showToast(R.string.error_no_internet_connection)
        }
    }

    /**
     * The first call shows a confirmation dialog instead of leaving. Confirming sets
     * finishRequested and goes back, and any later call goes back at once.
     */
    override fun onReady() {
        if (finishRequested) {
            navigator.handleBack()
        } else {
            navigator.showExitNewCardDialog(childFragmentManager) {
                finishRequested = true
                navigator.handleBack()
            }
        }
    }

    /**
     * The dialog appears only when the Amex validator accepts the current card number. Its error
     * text is empty because it is never displayed.
     */
    private fun showAmexWarning() {
        if (validatorAmexCardNumber.isValid()) {
            AlertDialog.Builder(activity)
                .setMessage(R.string.payment_amex_credit_card_warning)
                .setPositiveButton(R.string.close_dialog_btn) { dialog, which -> dismissDialog(dialog, which) }
                .create()
                .show()
        }
    }

    /**
     * Used as the dialog's button handler; the button index is ignored.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The expiry year is turned into four digits by prefixing "20", so a year field of "27" is
     * sent as "2027".
     */
    private fun submitCard() {
        val card = GetTransientTokenUseCase.Card(
            binding.cardNumberField.text ?: "",
            binding.expiryDateField.getMonth(),
            "20" + binding.expiryDateField.getYear(),
            binding.cvvField.text ?: ""
        )
        // The billing address comes from the manual address view. Non-blank first and last name
        // fields replace its names, while blank ones keep what the address view already held.
        val address = binding.manualAddressView.getAddress()
        address.firstName = binding.firstNameField.text?.takeUnless { it.isBlank() } ?: address.firstName
        address.lastName = binding.lastNameField.text?.takeUnless { it.isBlank() } ?: address.lastName

        // The save-card checkbox state travels with the request; the reply arrives later as
        // ViewState.TransientToken.
        presenter.requestTransientToken(card, address, binding.saveCardCheckBox.isChecked)
    }

    @Suppress("ComplexMethod")
    private fun validateFields(): Boolean {
        // Clear state from any earlier pass so this pass picks its own first invalid field and
        // scroll target.
        firstInvalidView = null
        scrolledToError = false
        // The infix Boolean `and` evaluates both sides, so every field is validated and shows its
        // error even after an earlier one fails; `&&` would stop at the first failure.
        var returnValid = validateField(
            binding.nameOfCardField,
            validatorNameOfCard,
            true
        )
        returnValid = returnValid and validateField(
            binding.cardNumberField,
            validatorCardNumber,
            true
        )
        returnValid = returnValid and validateField(
            binding.expiryDateField,
            validatorExpiryDateOne,
            true
        )
        returnValid = returnValid and validateField(binding.cvvField, validatorCVV, true)
        returnValid = returnValid and validateField(
            binding.firstNameField,
            validatorFirstName,
            true
        )
        returnValid = returnValid and validateField(
            binding.lastNameField,
            validatorLastName,
            true
        )

        // An address is required: the manual address panel must be shown and valid
        if (binding.enterAddressManuallyPanel.isVisible) {
            // Once the manual panel is open, the postcode search field is no longer needed, so its
            // error is cleared.
            binding.halfField.resetValidationError()
            if (!binding.manualAddressView.isValid()) {
                // A failing card or name field above takes priority for focus over the first bad
                // address line.
                if (firstInvalidView == null) {
                    firstInvalidView = binding.manualAddressView.getFirstInvalidField()
                }
                brivivelTagManager.logEvent("cnp_format_check_expanded")
                returnValid = false
            }
        } else {
            // With the panel hidden, no address has been given. The postcode field carries the
            // address error, and the form fails even when every card field passed.
            binding.halfField.setValidationError(getString(R.string.new_card_address_error))
            if (firstInvalidView == null) {
                firstInvalidView = binding.halfField
            }
            returnValid = false
        }

        return returnValid
    }

    private fun onSubmitClicked() {
        if (validateFields()) {
            // The keyboard is hidden before the token request starts, and the analytics event is
            // sent after it.
            hideKeyboard(binding.cardNumberField)
            submitCard()
            presenter.sendAddPaymentInfoEvent()
        } else {
            brivivelTagManager.logEvent("cnp_inline_validation_incorrect")
            // Only the earliest failing field gets focus; the others keep their inline errors
            // visible.
            focusFirstInvalidField()
        }
    }

    /**
     * Whatever postcode was typed is copied into the manual address view as its starting text, the
     * search row is hidden and the full panel is shown.
     */
    private fun showAddressManually() {
        binding.halfField.resetValidationError()
        binding.manualAddressView.setPostcodeStartText(binding.halfField.text)
        binding.enterAddressManuallyPanel.isVisible = true
        binding.enterAddressManuallyLayout.isVisible = false
        binding.manualAddressView.announceLine1()
    }

    /**
     * Checks only the postcode field and, if it passes, opens the address finder. Resetting
     * scrolledToError lets a bad postcode scroll into view.
     */
    private fun openPostcodeSearch() {
        val field = binding.halfField
        scrolledToError = false

        if (validateField(field, validatorPostCode, true)) {
            // The postcode is normalized in the field itself before its text is passed to the
            // finder, so both show the same form.
            field.text = PostCodeValidator.normalize(field.text)
            hideKeyboard(field)
            brivivelTagManager.logEvent("cnp_postcode_selector_opened")
            navigator.navigateToFindAddress(field.text ?: "")

            // The result key must match the one the finder sets. Registering again for the same
            // key replaces the earlier listener, so repeated searches do not stack listeners.
            setFragmentResultListener("extra_find_address_request") { requestKey, bundle ->
                onAddressPicked(requestKey, bundle)
            }
        }
    }

    /**
     * Ignores results under other keys or without an address. An address with a null or blank id
     * is logged and dropped; otherwise the presenter fetches full details, which come back as
     * SetUpSelectedAddressDetails.
     */
    private fun onAddressPicked(requestKey: String, bundle: Bundle) {
        if (requestKey == "extra_find_address_request" && bundle.containsKey("extra_address")) {
            @Suppress("DEPRECATION")
            val address: LoqateAddress? = Parcels.unwrap(bundle.getParcelable<Parcelable>("extra_address"))

            if (address?.id.isNullOrBlank()) {
                Timber.w("onLocationPicked: some problem with retrieved address")
                return
            }
            // isNullOrBlank is true for a null address, so reaching this line means address is
            // non-null and the assertion cannot throw.
            presenter.fetchAddressDetails(address!!)
        }
    }

    /**
     * Without camera permission this only asks for it; onRequestPermissionsResult calls back here
     * when it is granted. The sheet is null only if onCreate has not run.
     */
    private fun startCardScan() {
        if (isCameraPermissionGranted()) {
            hideKeyboard(binding.cardNumberField)
            cardScanSheet?.present()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA)
        }
    }

    /**
     * Only the first call in a pass scrolls; later failures in the same pass leave the scroll
     * position alone.
     */
    private fun scrollToView(view: View) {
        if (!scrolledToError) {
            scrolledToError = true
            binding.scrollView.scrollTo(view.x.toInt(), view.y.toInt())
        }
    }

    /**
     * The scan sheet is created once per fragment instance in onCreate and reused for every scan.
     */
    private fun setUpCardScanner() {
        cardScanSheet = CardScanSheet.create(this, object : CardScanSheet.CardScanResultCallback {
            override fun onCardScanSheetResult(cardScanSheetResult: CardScanSheetResult) {
                // Only a completed scan is used; any other result leaves the form unchanged.
                if (cardScanSheetResult is CardScanSheetResult.Completed) {
                    // The number goes into the snapshot rather than the field. onResume then
                    // copies screenState into the views, so the scanned number shows when this
                    // screen resumes; if screenState is null, the result is dropped.
                    screenState?.cardNumber = cardScanSheetResult.scannedCard.pan
                }
            }
        })
    }

    @Suppress("LongMethod")
    private fun setUpLineValidation() {
        // Focus listeners validate a field when it loses focus and clear its error when it gains
        // focus.
        if (isAdded) {
            binding.nameOfCardField.editText?.setOnFocusChangeListener { _, hasFocus ->
                updateFieldState(
                    binding.nameOfCardField,
                    validatorNameOfCard,
                    hasFocus
                )
            }
            binding.cardNumberField.editText?.setOnFocusChangeListener { _, hasFocus ->
                updateFieldState(
                    binding.cardNumberField,
                    validatorCardNumber,
                    hasFocus
                )
                // The Amex notice is checked each time the card number loses focus, right after
                // its inline validation.
                if (!hasFocus) {
                    showAmexWarning()
                }
            }
            binding.cvvField.editText?.setOnFocusChangeListener { _, hasFocus ->
                updateFieldState(
                    binding.cvvField,
                    validatorCVV,
                    hasFocus
                )
            }
            // Both halves of the expiry date share one validator. The focus flag passed on is true
            // only when isFieldEmpty is also true, so focusing either half while isFieldEmpty is
            // false re-validates the date instead of clearing its error.
            binding.expiryDateField.editText?.setOnFocusChangeListener { _, hasFocus ->
                updateFieldState(
                    binding.expiryDateField,
                    validatorExpiryDateOne,
                    hasFocus && binding.expiryDateField.isFieldEmpty
                )
            }
            binding.expiryDateField.editFieldTwo?.setOnFocusChangeListener { _, hasFocus ->
                updateFieldState(
                    binding.expiryDateField,
                    validatorExpiryDateOne,
                    hasFocus && binding.expiryDateField.isFieldEmpty
                )
            }

            binding.firstNameField.editText?.setOnFocusChangeListener { _, hasFocus ->
                updateFieldState(
                    binding.firstNameField,
                    validatorFirstName,
                    hasFocus
                )
            }
            binding.lastNameField.editText?.setOnFocusChangeListener { _, hasFocus ->
                updateFieldState(
                    binding.lastNameField,
                    validatorLastName,
                    hasFocus
                )
            }
            binding.halfField.editText?.setOnFocusChangeListener { _, hasFocus ->
                updateFieldState(
                    binding.halfField,
                    validatorPostCode,
                    hasFocus
                )
            }
        }
    }

    /**
     * The presenter has fetched the full address for the picked result; it fills the manual view,
     * and that view is then revealed.
     */
    private fun setUpSelectedAddressDetails(address: LoqateRetrievedAddress) {
        binding.manualAddressView.setFromPCARetrievedAddress(address)
        showAddressManually()
    }

    private fun setUpViews() {
        // The postcode search button is enabled only while the postcode has at least one
        // non-whitespace character.
        binding.halfField.setOnTextChangeListener(object : FormTextChangeListener {
            override fun onTextChanged(s: String) {
                binding.saveButton.isEnabled = s.trim().isNotEmpty()
            }
        })

        // saveButton starts the postcode search, not the final submit.
        binding.saveButton.setOnClickListener { openPostcodeSearch() }
        binding.enterAddressManuallyLayout.setOnClickListener { showAddressManually() }
        binding.submitButton.setOnClickListener { onSubmitClicked() }
    }

    /**
     * The snapshot is restored here but only applied to the views in onResume. If the key is
     * present but its value is null or not a NewCardScreenState, requireNotNull throws
     * IllegalStateException.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            if (savedInstanceState.containsKey(TAG_NEW_CARD_SCREEN_STATE)) {
                screenState = requireNotNull(
                    savedInstanceState.getParcelable<Parcelable>(TAG_NEW_CARD_SCREEN_STATE) as? NewCardScreenState
                ) { "Bundle value for key '$TAG_NEW_CARD_SCREEN_STATE' was null" }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored when onPause has not yet run, in which case nothing is restored.
        screenState?.let { outState.putParcelable(TAG_NEW_CARD_SCREEN_STATE, it) }
    }

    /**
     * Makes the view focusable and asks its parent to bring it into focus; views that implement
     * ErrorFocusable also get focusError.
     */
    private fun focusFirstInvalidField() {
        firstInvalidView?.let { view ->
            view.isFocusable = true
            view.parent.requestChildFocus(view, view)
        }
        (firstInvalidView as? ErrorFocusable)?.focusError()
    }

    private fun setUpValidators() {
        // The generic card error starts hidden; only the per-field errors are used from here.
        binding.genericCardErrorTextView.isVisible = false

        binding.nameOfCardField.editText?.let {
            it.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            // The name on the card must be non-empty and pass the allowed-character check;
            // MultiValidator groups the two checks.
            validatorNameOfCard = MultiValidator(
                NonEmptyValidator(it, getString(R.string.new_card_name_of_card_validation_error)),
                AllowedCharsValidator(it, getString(R.string.new_card_special_chars_validation_error))
            )
        }

        binding.cardNumberField.editText?.let {
            it.inputType =
                InputType.TYPE_CLASS_NUMBER
            // The input filter stops typing after 16 digits.
            it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_CARD_LENGTH))
            // The !! throws NullPointerException if the expiry field has no first edit text.
            it.nextFocusForwardId = binding.expiryDateField.editText!!.id
            // The keyboard's Next action is routed to onEditorAction, which moves focus to the
            // expiry month.
            it.setOnEditorActionListener { view, actionId, _ -> onEditorAction(view, actionId) }
            // Long-press and text selection are turned off for the card number, and for the CVV
            // below.
            it.isLongClickable = false
            it.setTextIsSelectable(false)

            validatorCardNumber = MultiValidator(
                NonEmptyValidator(it, getString(R.string.new_card_card_number_validation_error)),
                LengthValidator(it, getString(R.string.new_card_card_number_validation_error), MAX_CARD_LENGTH),
                LuhnAlgorithmValidator(it, getString(R.string.new_card_card_number_validation_error))
            )

            // This validator is only used to decide whether to show the Amex notice, never to
            // block submission.
            validatorAmexCardNumber = MultiValidator(
                AmexCardValidation(it, "")
            )
        }

        binding.expiryDateField.run {
            editText?.inputType = InputType.TYPE_CLASS_NUMBER
            editFieldTwo?.inputType = InputType.TYPE_CLASS_NUMBER
            // One filter array is shared by month and year, so each half takes at most two digits,
            // such as "07" and "27".
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH_TWO))
            editText?.filters = filters
            editFieldTwo?.filters = filters
            validatorExpiryDateOne = MultiValidator(
                NonEmptyExpiryDateFieldValidator(
                    editText as EditText,
                    editFieldTwo as EditText,
                    getString(R.string.new_card_expiry_date_validation_error),
                    MAX_LENGTH_TWO
                )
            )
        }

        binding.cvvField.editText?.let {
            it.inputType =
                InputType.TYPE_CLASS_NUMBER
            // The CVV input is capped at three digits.
            it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH_THREE))
            it.isLongClickable = false
            it.setTextIsSelectable(false)
            validatorCVV = MultiValidator(
                NonEmptyValidator(it, getString(R.string.new_card_security_code_validation_error)),
                LengthValidator(it, getString(R.string.new_card_security_code_validation_error), MAX_LENGTH_THREE)
            )
        }

        binding.firstNameField.editText?.let {
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            validatorFirstName = MultiValidator(
                NonEmptyValidator(it, getString(R.string.new_card_first_name_validation_error)),
                AllowedCharsValidator(it, getString(R.string.new_card_special_chars_validation_error))
            )
        }

        binding.lastNameField.editText?.let {
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            validatorLastName = MultiValidator(
                NonEmptyValidator(it, getString(R.string.new_card_last_name_validation_error)),
                AllowedCharsValidator(it, getString(R.string.new_card_special_chars_validation_error))
            )
        }

        // The postcode field is checked both when it loses focus and before the address finder
        // opens.
        binding.halfField.editText?.let {
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            validatorPostCode = MultiValidator(
                NonEmptyValidator(it, getString(R.string.new_card_postcode_error_message)),
                PostCodeValidator(it, getString(R.string.new_card_postcode_error_message))
            )
        }
    }

    /**
     * Returning true consumes the Next action after moving focus to the expiry month; any other
     * action is left to the default handling.
     */
    private fun onEditorAction(view: TextView, actionId: Int): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.expiryDateField.editText?.requestFocus()
            true
        } else {
            false
        }
    }

    /**
     * On losing focus the field is validated, and the card number, expiry and CVV fields also
     * update their validity icon. On gaining focus the error is cleared so it does not show while
     * the user is typing.
     */
    private fun updateFieldState(field: BaseFormEditField?, validator: Validator, isInFocus: Boolean) {
        if (isAdded && field != null) {
            if (!isInFocus) {
                val isValid = validateField(field, validator, true)
                when (field) {
                    is FormCardNumberField -> field.setIconState(isValid)
                    is FormEditExpiryDateField -> field.setIconState(isValid)
                    is CvvFormEditField -> field.setIconState(isValid)
                }
                Timber.d("Field with title: ${field.fieldTitle}, isValid: $isValid")
            } else {
                field.resetValidationError()
            }
        }
    }

    /**
     * A valid field has its error cleared only if it is currently marked invalid. An invalid field
     * is recorded as firstInvalidView if none is set yet, shows the validator's message and may
     * scroll into view. Every call here passes true for shouldShowError.
     */
    private fun validateField(field: BaseFormEditField, validator: Validator, shouldShowError: Boolean): Boolean {
        return if (validator.isValid()) {
            if (field.isInvalid) {
                field.resetValidationError()
            }
            true
        } else {
            firstInvalidView = firstInvalidView ?: field
            field.setValidationError(validator.errorMessage, shouldShowError)
            scrollToView(field)
            false
        }
    }

    override fun isBasketVisible(): Boolean = false

    override fun isSearchVisible(): Boolean = true

    override fun getTitle(): String = getString(R.string.title_new_card_frag)

    override fun getGoogleTagName(): String = getString(R.string.googleTag_Take_Payment)

    /**
     * Injection happens before onCreate, so presenter and securityUtils are ready for every later
     * lifecycle callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        createFragmentComponents().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpCardScanner()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MyBasketActivity)?.updateToolbar(getTitle(), true, true)

        val className = NewCardFragment::class.java.simpleName
        brivivelTagManager.logScreenView(getString(R.string.screen_name_new_card), className)
        sendOpenScreenTag()

        // Writes the snapshot back into each field. A saved manual address also reopens the manual
        // panel and hides the search row.
        screenState?.let {
            binding.nameOfCardField.text = it.cardName
            binding.cardNumberField.text = it.cardNumber
            binding.expiryDateField.text = it.expiryMonth
            binding.expiryDateField.setTextTwo(it.expiryYear)
            binding.cvvField.text = it.cvvNumber
            binding.firstNameField.text = it.firstName
            binding.lastNameField.text = it.lastName
            binding.halfField.text = it.postCode
            it.manualAddress?.let { address ->
                binding.manualAddressView.setFromCustomerAddress(address)
                binding.enterAddressManuallyPanel.isVisible = true
                binding.enterAddressManuallyLayout.isVisible = false
            }
        }

        // A non-blank restored card number gets its spacing reapplied, is validated as if
        // unfocused and may show the Amex notice. The offsets 4, 8 and 12 split a 16-digit number
        // into four groups of four.
        binding.cardNumberField.run {
            text?.let {
                if (it.isNotBlank()) {
                    editText?.text?.applySpaceSpans(groupSpacing)
                    updateFieldState(this, validatorCardNumber, false)
                    showAmexWarning()
                }
            }
            // The scan icon on the card number field starts startCardScan, which checks camera
            // permission first.
            setOnScanCardClickListener(object : FormCardNumberField.OnScanCardClickListener {
                override fun onScanCardClick() {
                    startCardScan()
                }
            })
            // After every edit, resetSpaceSpans is called with the same offsets so the grouping
            // follows the new text.
            editText?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.resetSpaceSpans(groupSpacing)
                }
            })
        }

        // Focus listeners are attached after the fields have been filled from the snapshot.
        setUpLineValidation()

        // Clearing focus means no field starts focused after a resume, so no focus listener clears
        // an error at once.
        binding.root.clearFocus()
    }

    override fun onStart() {
        super.onStart()
        // Secured in onStart and unsecured in onStop, so the pair matches the time the screen is
        // visible.
        securityUtils.secureWindow(activity)
    }

    override fun onStop() {
        super.onStop()
        securityUtils.unsecureWindow(activity)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            // Only CAMERA is requested, so the first result is the one that counts. An empty
            // result array is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCardScan()
            } else {
                Timber.w("onRequestPermissionsResult: permission denied")
                showMessage(getString(R.string.payment_error_permission_camera))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click handlers and validators are set up before the presenter is bound, so any state it
        // pushes at once finds them ready.
        setUpViews()
        setUpValidators()
        restoreState(savedInstanceState)
        presenter.bindView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the presenter's subscriptions are released here; the presenter itself stays
        // injected for the fragment's lifetime.
        presenter.clearUnbindDisposables()
    }

    override fun onPause() {
        super.onPause()
        // The postcode is normalized in the field before the snapshot is taken, so the restored
        // value is already normalized.
        val field = binding.halfField
        hideKeyboard(field)
        field.text = PostCodeValidator.normalize(field.text)
        val fieldAddress = binding.manualAddressView.getAddress()
        // The manual address is kept only while its panel is visible; a null here tells onResume
        // to leave the search row showing.
        val address = if (binding.enterAddressManuallyPanel.isVisible) fieldAddress else null
        // Null field texts become empty strings, so onResume never writes null back into a field.
        screenState = NewCardScreenState(
            cardName = binding.nameOfCardField.text ?: "",
            cardNumber = binding.cardNumberField.text ?: "",
            expiryMonth = binding.expiryDateField.getMonth(),
            expiryYear = binding.expiryDateField.getYear(),
            cvvNumber = binding.cvvField.text ?: "",
            firstName = binding.firstNameField.text ?: "",
            lastName = binding.lastNameField.text ?: "",
            postCode = binding.halfField.text ?: "",
            manualAddress = address
        )
    }

    /**
     * Payment results are passed to TakePaymentResultHandler. If the host activity does not
     * implement TakePaymentResultListener, the cast throws ClassCastException.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PAYMENT) {
            val handler = TakePaymentResultHandler()
            handler.handleResult(resultCode, data, false, requireActivity() as TakePaymentResultListener)
        }
    }

    companion object {
        /**
         * The card number is capped at 16 digits, the CVV at 3, and each expiry half at 2.
         */
        private const val MAX_CARD_LENGTH = 16
        private const val MAX_LENGTH_THREE = 3
        private const val MAX_LENGTH_TWO = 2
        /**
         * The two request codes tell the payment activity result apart from the camera permission
         * result.
         */
        private const val REQUEST_CODE_PAYMENT = 2001
        private const val REQUEST_PERMISSION_CAMERA = 109
        private const val TAG_NEW_CARD_SCREEN_STATE = "newCardScreenState"
        /**
         * Positions after which the card number is split into groups when spaced.
         */
        private val groupSpacing = intArrayOf(4, 8, 12)
    }
}
