/*
 * Provides a form for creating or editing one customer address, with alias, names, postcode, phone
 * and a manual address block. An address passed in the arguments under EXTRA_ADDRESS puts the
 * screen into edit mode and prefills the fields; otherwise onResume restores text backed up in
 * onPause or from the saved-instance bundle. A postcode can be sent to a find-address screen. The
 * picked address comes back as a fragment result and is looked up through the repository to fill
 * the manual block. Saving validates the form, copies the fields into a CustomerAddress and stores
 * it off the main thread; after a success dialog the activity finishes with a result code. Back
 * navigation goes through onReady, which asks for confirmation when there are unsaved changes and
 * reacts to that dialog's navigation result.
 */
package com.brivivel.sydera.views.account

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.appbar.AppBarLayout
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.LoqateRepository
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.loqate.LoqateAddress
import com.brivivel.sydera.model.loqate.LoqateRetrievedAddress
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.field.FormEditField
import com.brivivel.sydera.views.field.FormEditHalfField
import com.brivivel.sydera.views.validation.AllowedCharsValidator
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.PostCodeValidator
import com.brivivel.sydera.views.validation.Validator
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import org.parceler.Parcels

class MyAccountAddAddressesFragment : BaseFragmentWithTopBar() {

    companion object {
        /**
         * Argument key for the address to edit; when the arguments contain it, the screen runs in
         * edit mode.
         */
        const val EXTRA_ADDRESS = "customerAddress"
    }

    // Layout Components
    var mainPanel: LinearLayout? = null

    private var aliasField: FormEditField? = null
    private var firstNameField: FormEditField? = null
    private var lastNameField: FormEditField? = null
    private var postCodeField: FormEditHalfField? = null
    private var phoneField: FormEditField? = null
    private var manualAddressView: ManualAddressView? = null
    private var manualAddressContainer: LinearLayout? = null
    private var manualEntryLayout: LinearLayout? = null
    private var findAddressButton: SCButton? = null
    private var saveButton: SCButton? = null

    // Validation
    private var firstNameValidator: Validator? = null
    private var lastNameValidator: Validator? = null
    private var postCodeValidator: Validator? = null

    // user data
    private var savedAlias: String? = null
    /**
     * Backups of field text taken in onPause, written to and read from the instance-state bundle,
     * and applied in onResume only when no address is being edited.
     */
    private var savedFirstName: String? = null
    private var savedLastName: String? = null
    private var savedPostCode: String? = null
    private var savedManualAddress: CustomerAddress? = null

    /**
     * Address being edited, or null for a new one. collectFormIntoAddress creates it on the first
     * save attempt, and showSuccessAndExit clears it again.
     */
    var address: CustomerAddress? = null

    /**
     * Set during validation to the first field that failed, in the order the checks run, so that
     * focusFirstInvalidField can move to it.
     */
    private var firstInvalidField: View? = null
    private var appBarLayout: AppBarLayout? = null

    // Injected
    @Inject
    @JvmField
    var loqateRepository: LoqateRepository? = null

    @Inject
    @JvmField
    var customerAccountManager: CustomerAccountManager? = null

    // TopBar
    var basketButton: AppCompatImageView? = null
    var basketCount: SCTextView? = null
    var backButton: ImageView? = null
    var toolbarTitle: SCTextView? = null

    /**
     * Result of the last unsaved-change check in onReady; isBannerAllowed reports it.
     */
    private var canNavigateBack: Boolean = false
    /**
     * Set only by exitWithoutChecks, so that the next onReady goes straight back without checking
     * for changes.
     */
    private var skipChangeCheck: Boolean = false
    private var navigator: MenuNavigator<*>? = null

    override fun getTitle(): String {
            return getString(R.string.address_book_title)
        }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Runs before the views exist. It only fills the saved* fields, which onResume applies later.
        restoreSavedState(savedInstanceState)

        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_add_address, container, false)

        mainPanel = rootView.findViewById(R.id.main_panel)

        aliasField = rootView.findViewById(R.id.et_nick_name)
        aliasField?.setTvFieldTitle(getString(R.string.address_alias_placeholder))
        firstNameField = rootView.findViewById(R.id.et_first_name)
        firstNameField?.setTvFieldTitle(getString(R.string.first_name_placeholder))
        lastNameField = rootView.findViewById(R.id.et_last_name)
        lastNameField?.setTvFieldTitle(getString(R.string.last_name_placeholder))
        postCodeField = rootView.findViewById(R.id.postcode_field)
        postCodeField?.setTvFieldTitle(getString(R.string.postcode_placeholder))

        // The find button is enabled as soon as the postcode holds any non-blank text; full
        // postcode validation waits for the click.
        postCodeField?.setOnTextChangeListener { newText ->
            findAddressButton?.isEnabled = newText.trim().isNotEmpty()
        }

        phoneField = rootView.findViewById(R.id.et_phone)
        phoneField?.setTvFieldTitle(getString(R.string.phone_number_placeholder))

        manualAddressContainer = rootView.findViewById(R.id.manual_address_container)
        bindManualEntryLayout(rootView)

        manualAddressView = rootView.findViewById(R.id.manual_address_view)

        findAddressButton = rootView.findViewById(R.id.fetch_address_button)
        findAddressButton?.setOnClickListener { onFindAddressClicked() }

        saveButton = rootView.findViewById(R.id.save_button)
        saveButton?.setOnClickListener { onSaveClicked() }

        appBarLayout = rootView.findViewById(R.id.app_bar_layout)
        appBarLayout?.applyWindowInsets(rootView, true)

        // In edit mode the address is read with getSerializable, so it must be stored as a
        // Serializable CustomerAddress under EXTRA_ADDRESS.
        val args = arguments
        if (args != null && args.containsKey(EXTRA_ADDRESS)) {
            address = args.getSerializable(EXTRA_ADDRESS) as CustomerAddress?
        }

        // The validators wrap each field's editText, so the fields must be bound above before this
        // runs.
        setUpValidator()
        setUpToolbar(rootView)

        navigator = MenuNavigator(this)

        return rootView
    }

    private fun bindManualEntryLayout(rootView: View) {
        manualEntryLayout = rootView.findViewById(R.id.manual_entry_layout)
        manualEntryLayout?.setOnClickListener {
            brivivelTagManager.logEvent("mm_manually_enter_address")
            onManualEntryClicked()
        }
    }

    private fun restoreSavedState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return

        // These keys must match the ones written in onSaveInstanceState; the alias is stored under
        // savedNickName.
        savedAlias = savedInstanceState.getString("savedNickName")
        savedFirstName = savedInstanceState.getString("savedFirstName")
        savedLastName = savedInstanceState.getString("savedLastName")
        savedPostCode = savedInstanceState.getString("savedPostCode")
        savedManualAddress = savedInstanceState.getSerializable("savedManualAddress") as CustomerAddress?
    }

    override fun onPause() {
        super.onPause()
        // backup user data
        savedAlias = aliasField?.text
        savedFirstName = firstNameField?.text
        savedLastName = lastNameField?.text
        savedPostCode = postCodeField?.text
        // Captured here so that onSaveInstanceState, which only writes these backups, has the
        // latest text.
        savedManualAddress = manualAddressView?.getAddress()

        hideKeyboard(postCodeField)
    }

    override fun onResume() {
        super.onResume()

        // An address being edited wins: its values are written back into the fields on every
        // resume, and the backups are used only for a new address. The manual block is set only
        // when a backup exists, so a null backup leaves it as it is.
        if (address != null) {
            setUpAddressDetailsFromExtra()
        } else {
            aliasField?.setText(savedAlias ?: "")
            firstNameField?.setText(savedFirstName ?: "")
            lastNameField?.setText(savedLastName ?: "")
            postCodeField?.setText(savedPostCode ?: "")
            savedManualAddress?.let { manualAddressView?.setFromCustomerAddress(it) }
        }

        brivivelTagManager.logScreenView(title, MyAccountAddAddressesFragment::class.java.simpleName)
        sendOpenScreenTag()
    }

    /**
     * Writes the last backup taken in onPause, not the live field text.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Backup user data.
        outState.putString("savedNickName", savedAlias)
        outState.putString("savedFirstName", savedFirstName)
        outState.putString("savedLastName", savedLastName)
        outState.putString("savedPostCode", savedPostCode)
        outState.putSerializable("savedManualAddress", savedManualAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The find-address screen returns the picked address under this request key;
        // onFragmentResult handles it.
        setFragmentResultListener("extra_find_address_request") { key, bundle ->
            onFragmentResult(key, bundle)
        }

        // The answer from the unsaved-changes dialog that onReady opens arrives here under
        // extra_should_save.
        observeNavigationResult(
            currentDestinationId = R.id.myAccountAddAddressesFragment,
            keys = arrayOf("extra_should_save"),
            onResult = { (key, result) -> onResultReceived(key to result) }
        )

    }

    override fun onReady() {
        // Example: while editing an address, a changed first name makes hasUnsavedChanges true, so
        // canNavigateBack becomes false and the save dialog opens instead of going back.
        if (!skipChangeCheck) {
            val hasUnsavedChanges = hasUnsavedChanges()
            canNavigateBack = !hasUnsavedChanges
            if (hasUnsavedChanges) {
                navigator?.navigateToSaveAccountDataAlert()
            } else {
                navigator?.handleBack()
            }
        } else {
            navigator?.handleBack()
        }
    }

    override fun isBannerAllowed(): Boolean {
        return canNavigateBack
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        createFragmentComponents().inject(this)
    }

    fun showSuccessAndExit() {
        if (saveSucceeded) {
            // Clearing address makes a later onResume or change check treat the form as a new
            // address.
            address = null
            OperationSuccessFragment.newInstance(getString(R.string.address_saved))
                .show(requireActivity().supportFragmentManager, "OperationSuccessFragment")

            // The activity finishes three seconds after the dialog is shown; the timer goes
            // through addDisposable, so it is tied to the fragment's disposables.
            Completable.timer(
                3L,
                TimeUnit.SECONDS,
                AndroidSchedulers.mainThread()
            ).subscribe {
                finishWithResult()
            }.also { addDisposable(it) }
        }
    }

    private fun lookupSelectedAddress(address: LoqateAddress) {
        // The repository call runs on the io scheduler, and its result is handled on the main
        // thread, where the manual block is filled.
        val loqateRetrieveObservable = Observable.fromCallable {
            loqateRepository?.retrieveAddress(address.id)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(loqateRetrieveObservable.subscribe(
            { retrievedAddress ->
                retrievedAddress?.let {
                    setUpSelectedAddressDetails(it)
                }
            },
            {
                // On failure the error is sent to the crash logger and a general error toast is
                // shown; the form keeps its current content.
                it?.let { CrashlyticsLogger.logException(it) }
                showToast(R.string.error_general)
            }
        ))
    }

    /**
     * Becomes true only after a save response that has no errorInfo; until then showSuccessAndExit
     * does nothing.
     */
    private var saveSucceeded = false

    private fun collectFormIntoAddress() {

        // Tells submitAddress which branch to take. It is true when an address was passed in, and
        // also when an earlier save attempt already created one.
        var isUpdating = true

        if (address == null) {
            address = CustomerAddress() // Address is null, means we are adding new.
            isUpdating = false
        }

        // A blank alias is stored as null. Names and postcode are copied only when non-empty, so a
        // blank field keeps whatever the address already held.
        address?.alias = if (aliasField?.text.isNullOrEmpty()) null else aliasField?.text
        if (!firstNameField?.text.isNullOrEmpty()) address?.firstName = firstNameField?.text
        if (!lastNameField?.text.isNullOrEmpty()) address?.lastName = lastNameField?.text
        if (!postCodeField?.text.isNullOrEmpty()) address?.postCode = postCodeField?.text

        // While the manual block is visible, its lines are merged into the address, and the object
        // it returns replaces address.
        if (manualAddressContainer != null && manualAddressContainer?.visibility == View.VISIBLE) {
            address = manualAddressView?.populateAddress(address!!)
        }

        submitAddress(isUpdating)
    }

    private fun submitAddress(isUpdating: Boolean) {
        // Without the manager or an address, nothing is sent and no feedback is shown.
        val accountManager = customerAccountManager ?: return
        val addressToSave = address ?: return

        // Both branches call storeAddress with the same object and differ only in their log text.
        if (isUpdating) {
            val updateObservable = Observable.fromCallable<BaseHeaderResponse> { accountManager.storeAddress(addressToSave) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            addDisposable(updateObservable.subscribe(
                { updateAddressResponse ->
                    if (!updateAddressResponse.success()) {
                        Timber.i("saveAddress: error update customer address error1")
                        showToast(R.string.error_general)
                    }
                    // Only errorInfo decides the outcome. When it is null, saveSucceeded is set
                    // and the exit path starts; otherwise the error is logged and the form stays
                    // open.
                    if (updateAddressResponse.errorInfo != null) {
                        Timber.e("onSave: update address error id:" + updateAddressResponse.errorInfo?.id + " desc:" + updateAddressResponse.errorInfo?.description)
                    } else {
                        saveSucceeded = true
                        showSuccessAndExit()
                    }
                },
                { e ->
                    CrashlyticsLogger.logException(e)
                    showToast(R.string.error_general)
                }
            ))
        } else {
            val updateObservable = Observable.fromCallable<BaseHeaderResponse> {
                accountManager.storeAddress(addressToSave)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            addDisposable(updateObservable.subscribe(
                { addNewAddressResponse ->
                    if (!addNewAddressResponse.success()) {
                        Timber.e("saveAddress: update cusomer address error2")
                        showToast(R.string.error_general)
                    }
                    // Same rule as the update branch: a response without errorInfo is treated as
                    // saved.
                    if (addNewAddressResponse.errorInfo != null) {
                        Timber.e("onSave: save new address error id:" + addNewAddressResponse.errorInfo?.id + " desc:" + addNewAddressResponse.errorInfo?.description)
                    } else {
                        saveSucceeded = true
                        showSuccessAndExit()
                    }
                },
                { e ->
                    CrashlyticsLogger.logException(e)
                    showToast(R.string.error_general)
                }
            ))
        }
    }

    private fun focusFirstInvalidField() {
        firstInvalidField?.let { invalidField ->
            invalidField.requestFocus()
            // requestChildFocus lets the enclosing parent, such as a scroll container, bring the
            // field into view. Views that implement ErrorFocusable also move focus to their error.
            invalidField.isFocusable = true
            invalidField.parent?.requestChildFocus(invalidField, invalidField)
            (invalidField as? ErrorFocusable)?.focusError()
        }
    }

    private fun showManualEntry() {
        manualAddressContainer?.visibility = View.VISIBLE
        // Hiding the entry link means manual entry can be opened only once, since no code here
        // shows the link again.
        manualEntryLayout?.visibility = View.GONE

        // The postcode is normalised by PostCodeValidator.normalize before it is copied into
        // the manual address view.
        postCodeField?.let {
            it.setText(PostCodeValidator.normalize(it.text))
        }
        // Copied after normalising, so the manual block gets the same formatted postcode that the
        // field now shows.
        manualAddressView?.setPostCode(postCodeField?.text)

        manualAddressView?.announceLine1()
    }

    private fun validateField(field: FormEditField?, validator: Validator?): Boolean {
        // A missing field or validator counts as invalid. firstInvalidField is set only while it
        // is still null, so the first failing field in call order keeps focus priority.
        if (field == null || validator == null) return false
        return if (validator.isValid()) {
            if (field.isInvalid) field.reset()
            true
        } else {
            field.setValidationError(validator.errorMessage)
            if (firstInvalidField == null) firstInvalidField = field
            false
        }
    }

    /**
     * Same logic as validateField, applied to the half-width postcode field type.
     */
    private fun validateHalfField(field: FormEditHalfField?, validator: Validator?): Boolean {
        if (field == null || validator == null) return false
        return if (validator.isValid()) {
            if (field.isInvalid) field.reset()
            true
        } else {
            field.setValidationError(validator.errorMessage)
            if (firstInvalidField == null) firstInvalidField = field
            false
        }
    }

    private fun hasUnsavedChanges(): Boolean {

        // Edit mode compares the fields with the stored values: alias and postcode only when the
        // stored value is non-null, first and last name always. For a new address, any non-empty
        // main field counts as a change.
        if (address != null) {
            // existing address is open
            if (address?.alias != null && aliasField?.text != address?.alias) return true
            if (firstNameField?.text != address?.firstName) return true
            if (lastNameField?.text != address?.lastName) return true
            if (address?.postCode != null && postCodeField?.text != address?.postCode) return true

        } else {
            // new address
            if (!aliasField?.text.isNullOrEmpty() ||
                !firstNameField?.text.isNullOrEmpty() ||
                !lastNameField?.text.isNullOrEmpty() ||
                !postCodeField?.text.isNullOrEmpty()
            ) return true

        }

        // general (manual)
        if (manualAddressView?.isAddressChanged(address) == true) return true

        // Reached only when no main field differs and the manual block reports no change against
        // address, which is null for a new address.
        return false
    }

    private fun finishWithResult() {
        // setResult is called before finish so that the code is delivered to the calling activity.
        requireActivity().setResult(14356)
        requireActivity().finish()
    }

    private fun exitWithoutChecks() {
        // Both flags are set before onReady, so it skips the change check, calls handleBack, and
        // isBannerAllowed returns true.
        skipChangeCheck = true
        canNavigateBack = true
        onReady()
    }

    private fun validateForm(): Boolean {
        // Cleared so that the focus target reflects only this validation run.
        firstInvalidField = null
        var valid = true

        // The validator call comes before && valid, so every field is checked and shows its error
        // even after an earlier field failed.
        valid = validateField(firstNameField, firstNameValidator) && valid
        valid = validateField(lastNameField, lastNameValidator) && valid

        // While the manual block is visible, the postcode error is cleared and the address is
        // judged by the manual view instead.
        if (manualAddressContainer != null && manualAddressContainer!!.visibility == View.VISIBLE) {
            postCodeField?.reset()
        } else {
            // A valid postcode alone is not enough while no address has been filled in
            if (validateHalfField(postCodeField, postCodeValidator)) {
                // Example: with the manual block hidden, a well-formed postcode still fails here,
                // because no address has been picked or typed yet.
                postCodeField?.setValidationError(getString(R.string.error_address_not_selected))
                valid = false
            }
        }

        if (manualAddressView != null &&
            !manualAddressView!!.isValid()) {
            // Errors in the manual block take focus only when no main field failed first.
            if (firstInvalidField == null) {
                firstInvalidField = manualAddressView?.getFirstInvalidField()
            }
            valid = false
        }

        return valid
    }

    private fun onResultReceived(resultPair: Pair<String, Any?>) {
        val (key, value) = resultPair

        when (key) {
            "extra_should_save" -> {
                // Only a Boolean true saves; false, null or any other value leaves without saving.
                if (value is Boolean && value) {
                    onSaveClicked()
                } else {
                    exitWithoutChecks()
                }
            }
        }
    }

    private fun onFindAddressClicked() {
        // The postcode must pass both of its validators; on failure the field shows the error and
        // nothing navigates.
        if (postCodeField != null && validateHalfField(postCodeField, postCodeValidator)) {
            // The normalised text is written back to the field, and that same text is what the
            // find screen receives.
            postCodeField?.setText(PostCodeValidator.normalize(postCodeField?.text))

            val postCode = postCodeField?.text
            hideKeyboard(postCodeField)

            if (!postCode.isNullOrEmpty()) {
                navigator?.navigateToFindAddress(postCode)
            }
        }
    }

    private fun onSaveClicked() {
        hideKeyboard(postCodeField)

        // The event is logged only for a form that passed validation; collectFormIntoAddress then
        // starts the save.
        if (validateForm()) {

            brivivelTagManager.logEvent("mm_address_form_validation")
            collectFormIntoAddress()

        } else {
            focusFirstInvalidField()
        }
    }

    private fun setUpAddressDetailsFromExtra() {
        aliasField?.setText(address?.alias ?: "")
        firstNameField?.setText(address?.firstName ?: "")
        lastNameField?.setText(address?.lastName ?: "")
        postCodeField?.setText(address?.postCode ?: "")
        manualAddressView?.setFromCustomerAddress(address)

        // An existing address with a first line opens the manual block, which also normalises the
        // prefilled postcode and copies it into that block.
        if (address?.line1 != null) {
            showManualEntry()
        }
    }

    private fun setUpSelectedAddressDetails(retrieved: LoqateRetrievedAddress) {
        // Unlike showManualEntry, this leaves the manual-entry link visible and does not change
        // the postcode field.
        manualAddressContainer?.visibility = View.VISIBLE
        manualAddressView?.setFromPCARetrievedAddress(retrieved)
    }

    // Topbar
    private fun setUpToolbar(rootView: View) {
        backButton = rootView.findViewById(R.id.toolbar_back_button_icon)

        // The toolbar back button goes through the same unsaved-change check as onReady.
        backButton?.setOnClickListener {
            onReady()
        }

        basketButton = rootView.findViewById(R.id.toolbar_basket_icon)
        // The basket icon and its count are hidden on this screen.
        basketButton?.visibility = View.GONE

        basketCount = rootView.findViewById(R.id.toolbar_basket_count)
        basketCount?.visibility = View.GONE

        toolbarTitle = rootView.findViewById(R.id.toolbar_title)
        toolbarTitle?.text = title
    }

    private fun setUpValidator() {
        // Suggestions are turned off on every configured input; the name fields are also marked as
        // person names.
        aliasField?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        firstNameField?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        // Each name field is checked by two validators bound to its editText: one that rejects
        // empty input and one that rejects disallowed characters.
        firstNameValidator = firstNameField?.editText?.let { f ->
            MultiValidator(
                NonEmptyValidator(f, getString(R.string.enter_first_name)),
                AllowedCharsValidator(f, getString(R.string.regex_characters_not_allowed))
            )
        }

        lastNameField?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        lastNameValidator = lastNameField?.editText?.let { f ->
            MultiValidator(
                NonEmptyValidator(f, getString(R.string.enter_last_name)),
                AllowedCharsValidator(f, getString(R.string.regex_characters_not_allowed))
            )
        }

        postCodeField?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        // The postcode uses the same message for both empty and badly formed input.
        postCodeValidator = postCodeField?.editText?.let { f ->
            MultiValidator(
                NonEmptyValidator(f, getString(R.string.error_postcode)),
                PostCodeValidator(f, getString(R.string.error_postcode))
            )
        }
    }

    private fun onManualEntryClicked() {
        showManualEntry()
    }


    private fun onFragmentResult(requestKey: String, result: Bundle?) {
        when (requestKey) {
            "extra_find_address_request" -> {
                if (result != null) {
                    // The picked address arrives Parceler-wrapped under extra_address. Only an
                    // address with a non-empty id is looked up; anything else is just logged.
                    val address = Parcels.unwrap<LoqateAddress>(result.getParcelable("extra_address"))

                    if (address != null &&
                        !TextUtils.isEmpty(address.id)) {
                        lookupSelectedAddress(address)
                    } else {
                        Timber.e("onLocationPicked: some problem with retrieved address")
                    }
                }
            }
        }
    }
}
