/*
 * Lets a signed-in customer edit their account details and optional student details, then saves
 * them through CustomerAccountManager. onViewCreated loads the customer details, either live or
 * cached, and setupViews fills the form and attaches validators. It then loads universities and
 * the maximum course length to build the establishment field and the two spinners. A save passes
 * through validation and an unsaved-change check, then the email-change warning and password check
 * when they apply, and ends in buildAndStoreRequest and storeDetails. Results from other
 * navigation screens come back through observeNavigationResult and the two activity-result
 * launchers, and re-enter that same chain.
 */
package com.brivivel.sydera.views.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.customer.CustomerDetails
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentEditMyAccountBinding
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.usecase.tickets.GetUniversitiesUseCase
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.customeraccount.BooleanValueUpdate
import com.brivivel.sydera.model.customeraccount.CustomerAccountResponse
import com.brivivel.sydera.model.customeraccount.GetCustomerDetailsResponse
import com.brivivel.sydera.model.customeraccount.StoreCustomerDetailsQuery
import com.brivivel.sydera.model.customeraccount.StoreCustomerDetailsRequest
import com.brivivel.sydera.model.customeraccount.ValueUpdate
import com.brivivel.sydera.model.tickets.university.University
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.handleUrlClicks
import com.brivivel.sydera.utils.isVisible
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.account.educationalestablishment.UniversitySearchPresenter
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.field.BaseFormEditField
import com.brivivel.sydera.views.field.FormEditField
import com.brivivel.sydera.views.field.RegisterFormEditField
import com.brivivel.sydera.views.field.SpinnerForm
import com.brivivel.sydera.views.menu.WebViewActivity
import com.brivivel.sydera.views.validation.AllowedCharsLongValidator
import com.brivivel.sydera.views.validation.AllowedCharsValidator
import com.brivivel.sydera.views.validation.EmailValidator
import com.brivivel.sydera.views.validation.LettersAndDigitsValidator
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonBlankValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.Validator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EditMyAccountFragment : BaseFragmentWithTopBar(R.layout.fragment_edit_my_account) {

    companion object {
        /**
         * Key of a Boolean navigation result: true runs attemptSave, false leaves without saving.
         */
        const val KEY_EXTRA_SHOULD_SAVE = "extra_should_save"

        /**
         * Key of a Boolean navigation result: true resumes the save through continueSave.
         */
        const val KEY_EXTRA_EMAIL_WARNING_CONTINUE = "extra_email_warning_continue"

    }

    private val binding: FragmentEditMyAccountBinding by FragmentViewBindingDelegate(this, FragmentEditMyAccountBinding::bind)


    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var customerAccountManager: CustomerAccountManager

    @Inject
    lateinit var getUniversitiesUseCase: GetUniversitiesUseCase

    @Inject
    lateinit var secureApiServiceRepository: SecureApiServiceRepository

    private val navArgs by navArgs<EditMyAccountFragmentArgs>()

    /**
     * The validators stay null until setUpValidator runs inside setupViews, which needs the loaded
     * details. validateFormField and validateRegisterField count a null validator as invalid.
     */
    private var emailValidator: Validator? = null
    private var lastNameValidator: Validator? = null
    private var firstNameValidator: Validator? = null
    private var studentIdValidator: Validator? = null
    private var studentLastNameValidator: Validator? = null
    private var studentFirstNameValidator: Validator? = null
    private var otherEstablishmentValidator: Validator? = null
    /**
     * Set only by onStoreResult on success, or cleared when the user declines to save;
     * onSaveFinished reads it to choose between the success dialog and a plain back navigation.
     */
    private var savedSuccessfully = false

    /**
     * Holds the account as it was loaded. It is the baseline for hasUnsavedChanges, isEmailChanged
     * and the spinner defaults, and it stays null until getCustomerDetails succeeds.
     */
    private var customerDetails: CustomerDetails? = null

    private val navigator: MenuNavigator<EditMyAccountFragment> by lazy {
        MenuNavigator(this)
    }

    /**
     * Read by hasUnsavedChanges alongside the two spinner flags below, which are set from spinner
     * selections.
     */
    private var firstNameChanged = false
    private var courseYearChanged = false
    private var courseLengthChanged = false

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val universityPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // result code returned by the educational establishment search
        if (result.resultCode == 10001) {
            // The extra is checked before use so a result without a selection leaves the
            // establishment fields as they are.
            result.data?.takeIf { it.hasExtra("education_search_extra") }?.let {
                setExtraFromEducationSearch(it)
            }
        }
    }

    private val passwordCheckLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The request is stored only when the password confirmation returns OK and explicitly approves
            // the password. A cancel or a missing extra does nothing.
            if (result.data?.getBooleanExtra("is_password_approved", false) == true) {
                buildAndStoreRequest()
            }
        }
    }

    /**
     * Opens the password confirmation screen; its answer arrives in passwordCheckLauncher, which
     * continues to buildAndStoreRequest.
     */
    private fun requestPasswordCheck() {
        navigator.launchRegister(passwordCheckLauncher)
    }

    private fun finishWithSuccess() {
        // result code reported to the calling screen after a successful update
        activity?.setResult(14354)
        activity?.finish()
    }

    /**
     * Maps the error id in a failed response to user feedback: two known ids open an advisory
     * dialog with a specific message. Any other id, or a null response or error info, shows a
     * generic toast.
     */
    private fun showErrorFor(response: BaseHeaderResponse?) {
        val errorId = response?.errorInfo?.id
        when (errorId) {
            "CAB2" -> {
                showAdvisory(R.string.alert_pay_as_you_go_error_title, R.string.err_internet_failure_msg)
            }
            "NETWORK_NOT_AVAILABLE" -> {
                showAdvisory(R.string.alert_pay_as_you_go_error_title, R.string.str_connectivity_failure_error_msg)
            }
            else -> showToast(R.string.err_generic_failure_msg)
        }
    }

    /**
     * Combines results with the non-short-circuit `and`, so every validator runs and every invalid
     * field shows its error at once, instead of stopping at the first failure.
     */
    private fun validateAllFields(): Boolean {
        var isValid = validateRegisterField(binding.firstNameEditField, firstNameValidator)
        isValid = isValid and validateRegisterField(binding.lastNameEditField, lastNameValidator)
        isValid = isValid and validateRegisterField(binding.emailEditField, emailValidator)

        // Student fields are validated only while the student checkbox is ticked, because they are
        // hidden and not sent otherwise.
        if (isStudentCheckboxIsChecked()) {
            isValid = isValid and validateFormField(
                binding.studentFirstNameEditField,
                studentFirstNameValidator
            )
            isValid = isValid and validateFormField(
                binding.studentLastNameEditField,
                studentLastNameValidator
            )

            // The student ID is required only when femaleRadio is checked; with maleRadio checked,
            // buildAndStoreRequest sends an empty ID.
            if (binding.femaleRadio.isChecked) {
                isValid = isValid and validateFormField(
                    binding.studentIdEditField,
                    studentIdValidator
                )
            }
            // The free-text establishment is validated only while that field is shown, which
            // happens when the picked establishment is the OTHER option.
            if (binding.studentOtherEstablishmentField.isVisible)
                isValid = isValid and validateFormField(
                    binding.studentOtherEstablishmentField,
                    otherEstablishmentValidator
                )
        }

        return isValid
    }

    /**
     * A null response leaves customerDetails null, yet the views are still set up, with empty
     * fields.
     */
    private fun applyFetchedDetails(response: GetCustomerDetailsResponse?) {
        customerDetails = response?.customerDetails
        setupViews()
    }

    private fun logFetchError(e: Throwable) {
        CrashlyticsLogger.logException(e)
    }

    /**
     * Tries the live details first; when the result is not successful, filter drops it, and
     * switchIfEmpty substitutes the cached response. The work runs on the IO scheduler and
     * delivers to the main thread. A thrown exception, including one from the cached lookup, is
     * only logged, and setupViews is then never called.
     */
    private fun getCustomerDetails() {
        val request = Observable.fromCallable { this@EditMyAccountFragment.customerAccountManager.customerDetails }
                .filter { it.success() }
                .switchIfEmpty(
                        Observable.fromCallable { fetchCachedCustomerDetails() }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())


        // Registered with addDisposable so the subscription can be disposed with the fragment
        // instead of calling back into dead views.
        addDisposable(
            request
                .subscribe(
                    { applyFetchedDetails(it) },
                    { logFetchError(it) }
                )
        )
    }

    private fun fetchCachedCustomerDetails() : GetCustomerDetailsResponse {
        return this@EditMyAccountFragment.customerAccountManager.cachedCustomerDetails!!
    }

    /**
     * Returns the text of the chosen spinner item for the request. It returns an empty string when
     * the spinner is missing, when the student box is unticked, or when position 0, the prompt
     * entry, is selected.
     */
    private fun getSpinnerSelection(spinnerForm: SpinnerForm): String {
        val spinner = spinnerForm.spinner ?: return ""
        if (!isStudentCheckboxIsChecked()) {
            return ""
        }
        if (spinner.selectedItemPosition == 0) {
            return ""
        }
        return spinner.adapter.getItem(spinner.selectedItemPosition).toString()
    }


    /**
     * Student fields contribute their text only while the student box is ticked; otherwise an
     * empty string is sent, so unticking clears the student data on save.
     */
    private fun getStudentFieldText(field: BaseFormEditField): String {
        return if (isStudentCheckboxIsChecked()) {
            field.text
        } else {
            ""
        }
    }

    /**
     * On success, shows the confirmation dialog and finishes the activity 1000 ms later, leaving
     * the dialog briefly visible. Otherwise it just navigates back.
     */
    private fun onSaveFinished() {
        if (savedSuccessfully) {
            Handler(Looper.getMainLooper())
                .postDelayed(
                    { finishDelayed() },
                    1000
                )
            OperationSuccessFragment.newInstance(getString(R.string.edit_account_done_notification_message)).show(
                requireActivity().supportFragmentManager,
                "OperationSuccessFragment"
            )
        } else {
            navigator.handleBack()
        }
    }

    private fun finishDelayed() {
        finishWithSuccess()
    }

    /**
     * Runs the university list and the maximum course length in parallel with Single.zip. Both
     * must succeed before the fields are built; if either fails, onUniversitiesError builds the
     * spinners without any numbers.
     */
    private fun loadUniversitiesAndCourseLength() {
        val universitiesSingle = getUniversitiesUseCase.execute()
        // Absent dynamic settings give no maximum; it travels in an Optional, as a Single can't emit null.
        val maxLengthSingle = Single.fromCallable { Optional(fetchMaxCourseLength()) }

        // Optional.value unwraps to a nullable Int, so a missing setting reaches the spinner setup
        // as null.
        val request = Single.zip(universitiesSingle, maxLengthSingle) { universities, maxCourseLength ->
            zipUniversitiesWithLength(universities, maxCourseLength.value)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(
            request
                .subscribe(
                    { applyUniversitiesAndLength(it) },
                    { onUniversitiesError(it) }
                )
        )
    }

    private fun fetchMaxCourseLength() : Int? {
        return secureApiServiceRepository.dynamicSettings?.getMaxStudentCourseLength()
    }

    private fun zipUniversitiesWithLength(universities: List<University>, courseLength: Int?) : Pair<List<University>, Int?> {
        return Pair(universities, courseLength)
    }

    /**
     * Uses the stored university to preselect the establishment field, and the same maximum for
     * both spinners. The year spinner is rebuilt again whenever the course length changes.
     */
    private fun applyUniversitiesAndLength(pair: Pair<List<University>, Int?>) {
        val university = customerDetails?.student?.university
        setUpUniversitiesField(university, pair.first)
        setUpCourseLengthSpinner(pair.second)
        setUpCourseYearSpinner(pair.second)
    }

    /**
     * Leaves the universities field without its click listener and hint setup from
     * setUpUniversitiesField, while the spinners show only the prompt entry.
     */
    private fun onUniversitiesError(e: Throwable) {
        setUpCourseLengthSpinner(null)
        setUpCourseYearSpinner(null)
        CrashlyticsLogger.logException(e)
    }

    /**
     * The two result observers are registered here, on every view creation, so results from the
     * alert and warning screens are received once the user returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getCustomerDetails()
        observeSaveResult()
        observeEmailWarning()

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyWindowInsets(v, insets)
        }
    }

    /**
     * A true value re-runs the full save path, including validation. A false value clears
     * savedSuccessfully so onSaveFinished only navigates back.
     */
    private fun observeSaveResult() {
        // navigation destination id
        observeNavigationResult(R.id.editMyAccount_fragment, arrayOf(KEY_EXTRA_SHOULD_SAVE)) { (key, value) ->
            if (key == KEY_EXTRA_SHOULD_SAVE) {
                val shouldSave = value as Boolean
                if (shouldSave) {
                    attemptSave()
                } else {
                    savedSuccessfully = false
                    onSaveFinished()
                }
            }
        }
    }

    /**
     * Resumes after the email-change warning. Only an explicit true continues; otherwise the save
     * stops and the form stays open.
     */
    private fun observeEmailWarning() {
        // navigation destination id
        observeNavigationResult(R.id.editMyAccount_fragment, arrayOf(KEY_EXTRA_EMAIL_WARNING_CONTINUE)) { (key, value) ->
            val continueEdit = value as Boolean
            if (key == KEY_EXTRA_EMAIL_WARNING_CONTINUE && continueEdit) {
                continueSave()
            }
        }
    }

    /**
     * Save entry point, used by the save button and the save result. Invalid input stops here with
     * field errors shown. Valid input without changes simply goes back. A corporate account whose
     * email changed first passes through the warning screen, whose answer comes back via
     * observeEmailWarning.
     */
    private fun attemptSave() {
        hideKeyboard(binding.firstNameEditField)
        if (validateAllFields()) {
            if (hasUnsavedChanges()) {
                if (secureUserInfoManager.isCorporateEnabled && isEmailChanged()) {
                    navigator.navigateToEmailChangeWarning()
                } else {
                    continueSave()
                }
            } else {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * A password check is asked for only when the manager requires it and the account is known not
     * to be a social account. With customerDetails null, `== false` is not met, so the request is
     * stored directly.
     */
    private fun continueSave() {
        if (secureUserInfoManager.shouldPromptPassword() && customerDetails?.isSocialAccount() == false) {
            requestPasswordCheck()
        } else {
            buildAndStoreRequest()
        }
    }

    /**
     * The click listener and the 50-character limit are set even when there is no stored
     * university; the early return only skips prefilling.
     */
    private fun setUpUniversitiesField(initialValue: String?, universities: List<University>) {
        binding.studentEstablishmentField.setOnClickListener {
            navigator.launchEducationalEstablishmentSearch(universityPickerLauncher)
        }
        binding.studentOtherEstablishmentField.editText?.setSingleLine()
        binding.studentOtherEstablishmentField.editText?.filters = arrayOf(InputFilter.LengthFilter(50))

        val value = initialValue ?: return
        // Matches by exact name. A stored name found in the list fills the picker directly; any
        // other non-empty name selects OTHER and goes into the free-text field. An empty string
        // matches neither branch and fills nothing.
        val isInListOfUniversities = universities.any { it.name == value }
        when {
            value.isNotEmpty() && isInListOfUniversities -> {
                binding.studentEstablishmentField.setText(value)
                binding.studentOtherEstablishmentField.gone()
            }
            value.isNotEmpty() && !isInListOfUniversities -> {
                binding.studentEstablishmentField.setText(UniversitySearchPresenter.OTHER_OPTION.name)
                binding.studentOtherEstablishmentField.visible()
                binding.studentOtherEstablishmentField.setText(value)
            }
        }
    }


    /**
     * Logs the help event and opens the support page in WebViewActivity with fixed string
     * resources; the clicked url is not passed on.
     */
    private fun openHelpUrl(url: String) {
        brivivelTagManager.logEvent("mm_epd_contact_form_selected")
        this@EditMyAccountFragment.startActivity(
            WebViewActivity.createIntent(
                this@EditMyAccountFragment.requireContext(),
                getString(R.string.naco_support) ,
                getString(R.string.menu_help)
            )
        )
    }

    /**
     * Shows a one-button advisory in the child fragment manager, whose OK button just dismisses
     * it.
     */
    private fun showAdvisory(headingId: Int, contentId: Int) {
        val advisoryFragment: OneActionBtnAndImageAdvisoryFragment =
            OneActionBtnAndImageAdvisoryFragment.newInstance(
                this@EditMyAccountFragment.getString(headingId),
                this@EditMyAccountFragment.getString(contentId),
                null,
                this@EditMyAccountFragment.getString(R.string.btn_ok_caps)
            )
        advisoryFragment.setBtnOnClickListener { baseDialogFragment: BaseDialogFragment -> dismissDialog(baseDialogFragment) }
        advisoryFragment.show(
            this@EditMyAccountFragment.childFragmentManager,
            "OneActionBtnAndImageAdvisoryFragment"
        )
    }

    private fun dismissDialog(baseDialogFragment: BaseDialogFragment) {
        baseDialogFragment.dismissDialog()
    }

    /**
     * Runs the store call on the IO scheduler. doOnSubscribe turns loading on as the subscription
     * starts, and doFinally turns it off after success, error or disposal. A thrown exception is
     * only logged, with no message to the user.
     */
    private fun storeDetails(query: StoreCustomerDetailsQuery) {
        val request = Observable.fromCallable { callStoreDetails(query) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onStoreStarted() }
            .doFinally { setLoading(false) }

        addDisposable(
            request
                .subscribe(
                    { onStoreResult(it) },
                    { logStoreError(it) }
                )
        )
    }

    private fun callStoreDetails(query : StoreCustomerDetailsQuery): CustomerAccountResponse {
        return this@EditMyAccountFragment.customerAccountManager.storeCustomerDetails(query)
    }

    private fun onStoreStarted() {
        setLoading(true)
    }

    /**
     * A response that arrives but reports failure is shown through showErrorFor; only success
     * marks the save done and finishes.
     */
    private fun onStoreResult(result: CustomerAccountResponse) {
        if (result.success()) {
            brivivelTagManager.logEvent("mm_details_updated")
            savedSuccessfully = true
            onSaveFinished()
        } else {
            showErrorFor(result)
        }
    }

    private fun logStoreError(throwable: Throwable) {
        CrashlyticsLogger.logError(
            "storeCustomerDetails ${throwable.message}",
            throwable
        )
    }

    /**
     * After a pick, the free-text field is shown only for OTHER. It is emptied and its error
     * reset, so a previous custom name or error does not carry over.
     */
    private fun setExtraFromEducationSearch(data: Intent) {
        val selectedEstablishment = data.getStringExtra("education_search_extra")
        val isOtherSelected = selectedEstablishment == UniversitySearchPresenter.OTHER_OPTION.name
        binding.studentEstablishmentField.editText?.setText(selectedEstablishment)
        binding.studentOtherEstablishmentField.visibility = if (isOtherSelected) View.VISIBLE else View.GONE
        if (isOtherSelected) {
            binding.studentOtherEstablishmentField.editText?.text?.clear()
            binding.studentOtherEstablishmentField.reset()
        }
    }

    private fun setStudentDetailsVisibility(visible: Boolean) {
        val isFormVisible = visible
        // The free-text establishment field needs both the student form shown and OTHER picked;
        // the other student views follow the checkbox alone.
        val otherVisibleCondition =
            isFormVisible && binding.studentEstablishmentField.text == UniversitySearchPresenter.OTHER_OPTION.name
        binding.studentIdLayout.visibility = if (isFormVisible) View.VISIBLE else View.GONE
        binding.studentYearSpinner.visibility = if (isFormVisible) View.VISIBLE else View.GONE
        binding.studentHaveIdLayout.visibility = if (isFormVisible) View.VISIBLE else View.GONE
        binding.studentDontHaveIdLayout.visibility = if (isFormVisible) View.VISIBLE else View.GONE
        binding.studentLastNameEditField.visibility = if (isFormVisible) View.VISIBLE else View.GONE
        binding.studentDetailsIdTextView.visibility = if (isFormVisible) View.VISIBLE else View.GONE
        binding.studentFirstNameEditField.visibility = if (isFormVisible) View.VISIBLE else View.GONE
        binding.studentCourseLengthSpinner.visibility = if (isFormVisible) View.VISIBLE else View.GONE
        binding.studentEstablishmentField.visibility = if (isFormVisible) View.VISIBLE else View.GONE
        binding.studentCourseDetailsLayout.visibility = if (isFormVisible) View.VISIBLE else View.GONE
        binding.studentDetailsDescriptionTextView.visibility = if (isFormVisible) View.VISIBLE else View.GONE
        binding.studentOtherEstablishmentField.visibility = if (otherVisibleCondition) View.VISIBLE else View.GONE
    }

    /**
     * Builds the items as the prompt followed by "1".."max". For a max of 4 the items are [prompt,
     * "1", "2", "3", "4"], and a stored length of "3" preselects index 3. A stored value not in
     * the list, or a null max, selects the prompt at 0.
     */
    private fun setUpCourseLengthSpinner(maxCourseLength: Int?) {
        val spinner: Spinner = binding.studentCourseLengthSpinner.spinner ?: return
        val items = getDefaultSpinnerList()
        maxCourseLength?.let {
            val courseLengthList = (1 .. it).map { item -> item.toString() }
            items.addAll(courseLengthList)
        }
        var defaultSelectedItemPosition =  customerDetails?.student?.lengthOfCourse?.let {
            items.indexOf(it).takeIf { index -> index != -1 }
        } ?: 0
        spinner.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items)
        spinner.setSelection(defaultSelectedItemPosition)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Compares with the preselected position, so returning to the original choice
                // clears the changed flag again.
                setCourseLengthChanged(position != defaultSelectedItemPosition)
                // The selection also rebuilds the year spinner so years cannot exceed the chosen
                // length. Picking "3" gives years 1 to 3. The prompt entry fails toInt and falls
                // back to the overall maximum.
                try {
                    val selectedValue = spinner.selectedItem as String
                    setUpCourseYearSpinner(selectedValue.toInt())
                } catch (e: Exception) {
                    setUpCourseYearSpinner(maxCourseLength)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setCourseLengthChanged(changed: Boolean) {
        courseLengthChanged = changed
    }

    /**
     * Same layout as the course length spinner, with yearOfStudy as the stored default. When
     * rebuilt with a smaller maximum, a stored year above it is not found and the prompt at 0 is
     * selected.
     */
    private fun setUpCourseYearSpinner(maxCourseLength: Int?) {
        val spinner: Spinner = binding.studentYearSpinner.spinner ?: return
        val items = getDefaultSpinnerList()
        maxCourseLength?.let {
            val courseLengthList = (1 .. it).map { item -> item.toString() }
            items.addAll(courseLengthList)
        }

        var defaultSelectedItemPosition =  customerDetails?.student?.yearOfStudy?.let {
            items.indexOf(it).takeIf { index -> index != -1 }
        } ?: 0
        spinner.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items)
        spinner.setSelection(defaultSelectedItemPosition)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Like the course length flag, this is true only while the selection differs from
                // the preselected position.
                setCourseYearChanged(position != defaultSelectedItemPosition)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setCourseYearChanged(changed: Boolean) {
        courseYearChanged = changed
    }

    /**
     * Every spinner list starts with the prompt string at index 0, which getSpinnerSelection
     * treats as no selection.
     */
    private fun getDefaultSpinnerList(): MutableList<String> {
        return mutableListOf(getString(R.string.prompt_choose_drop_down_field))
    }

    /**
     * Runs after the checkbox listener is attached in setupViews, so ticking the box here also
     * applies setStudentDetailsVisibility. An existing student record ticks the box and fills the
     * student names. Without one, the box follows the navigation argument, and the student names
     * are prefilled from the account names.
     */
    private fun setUpStudentDetails() {
        if (customerDetails?.student != null) {
            binding.marketingCheckBox.isChecked = true
            binding.studentLastNameEditField.setText(customerDetails?.student?.studentLastName)
            binding.studentFirstNameEditField.setText(customerDetails?.student?.studentFirstName)
            // A non-blank stored ID is the only case that switches to femaleRadio; otherwise the
            // radios stay as they are.
            if (customerDetails?.student?.studentId != null && customerDetails?.student?.studentId!!.isNotBlank()) {
                binding.studentIdEditField.setText(customerDetails?.student?.studentId)
                binding.femaleRadio.isChecked = true
                binding.maleRadio.isChecked = false
            }
        } else {
            binding.marketingCheckBox.isChecked =
                navArgs.isFromMyTickets
            binding.studentLastNameEditField.setText(customerDetails?.lastName)
            binding.studentFirstNameEditField.setText(customerDetails?.firstName)
        }
    }

    private fun isBlankOrNull(value: String?) = value.isNullOrBlank()

    private fun setUpToolbar() {
        val toolbar = binding.toolbar
        toolbar.subtitleText.text = getTitle()
        // Back goes through onReady, so leaving with unsaved edits asks first instead of
        // discarding them.
        toolbar.backButton.setOnClickListener { onReady() }
        toolbar.basketCount.gone()
        toolbar.basketButton.gone()
    }

    /**
     * Each MultiValidator combines a presence check with a character check on the same EditText.
     * The student name checks pass 45 to AllowedCharsValidator, while the account name checks use
     * its default. The casts assume each field has an EditText.
     */
    private fun setUpValidator() {
        binding.firstNameEditField.editText?.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        firstNameValidator = MultiValidator(
            *arrayOf(
                NonEmptyValidator(binding.firstNameEditField.editText as EditText, getString(R.string.str_first_name_cannot_be_empty)),
                AllowedCharsValidator(binding.firstNameEditField.editText as EditText, getString(R.string.str_invalid_last_name_error))
            )
        )

        binding.lastNameEditField.editText?.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        lastNameValidator = MultiValidator(
            *arrayOf(
                NonEmptyValidator(binding.lastNameEditField.editText as EditText, getString(R.string.str_last_name_cannot_be_empty)),
                AllowedCharsValidator(binding.lastNameEditField.editText as EditText, getString(R.string.str_invalid_last_name_error))
            )
        )

        binding.emailEditField.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        emailValidator = MultiValidator(
            *arrayOf(
                NonEmptyValidator(binding.emailEditField.editText as EditText, getString(R.string.str_email_cannot_be_empty)),
                EmailValidator(binding.emailEditField.editText as EditText, getString(R.string.str_email_cannot_be_empty))
            )
        )

        binding.mobileField.editText?.inputType = InputType.TYPE_CLASS_NUMBER

        studentFirstNameValidator = MultiValidator(
            *arrayOf(
                NonEmptyValidator(binding.studentFirstNameEditField.editText as EditText, getString(R.string.str_student_first_name_cannot_be_empty)),
                AllowedCharsValidator(binding.studentFirstNameEditField.editText as EditText, getString(R.string.str_invalid_last_name_error),
                    45
                )
            )
        )

        studentLastNameValidator = MultiValidator(
            *arrayOf(
                NonEmptyValidator(binding.studentLastNameEditField.editText as EditText, getString(R.string.str_student_last_name_cannot_be_empty)),
                AllowedCharsValidator(binding.studentLastNameEditField.editText as EditText, getString(R.string.str_invalid_last_name_error),
                    45
                )
            )
        )

        // NonBlankValidator is used here and for the other establishment field, while the name
        // fields use NonEmptyValidator.
        studentIdValidator = MultiValidator(
            *arrayOf(
                NonBlankValidator(binding.studentIdEditField.editText as EditText, getString(R.string.str_student_no_cannot_be_empty)),
                LettersAndDigitsValidator(binding.studentIdEditField.editText as EditText, getString(R.string.str_invalid_student_id_error))
            )
        )

        otherEstablishmentValidator = MultiValidator(
            *arrayOf(
                NonBlankValidator(binding.studentOtherEstablishmentField.editText as EditText, getString(R.string.str_address_line_1_cannot_be_empty)),
                AllowedCharsLongValidator(binding.studentOtherEstablishmentField.editText as EditText, getString(R.string.str_invalid_last_name_error))
            )
        )
    }

    /**
     * Fills the form from customerDetails and wires all listeners; it must run after the details
     * load because the validators, spinner defaults and change detection all read them.
     * loadUniversitiesAndCourseLength runs last, so its callbacks can read the stored student
     * data.
     */
    private fun setupViews() {
        binding.firstNameEditField.setText(customerDetails?.firstName)
        binding.firstNameEditField.setFieldRequired(true)

        binding.lastNameEditField.setText(customerDetails?.lastName)
        binding.lastNameEditField.setFieldRequired(true)

        binding.emailEditField.setText(customerDetails?.emailAddress)
        // A social account cannot change its email here: the field is dimmed and disabled, and an
        // info icon explains why.
        customerDetails?.takeIf { it.isSocialAccount() == true }?.run {
            binding.emailEditField.alpha = 0.5f
            binding.emailEditField.editText?.isEnabled = false
            binding.emailInfoImage.visibility = View.VISIBLE
            binding.emailInfoImage.setOnClickListener {
                showAdvisory(
                    R.string.lp_account_settings_title_social,
                    R.string.lp_account_settings_email_disabled_warning_social
                )
            }
        }
        binding.emailEditField.setFieldRequired(true)

        binding.mobileField.setText(customerDetails?.mobileNumber)

        binding.marketingCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                brivivelTagManager.logEvent("mm_epd_student_checkbox_selected")
            }
            setStudentDetailsVisibility(isChecked)
        }

        binding.studentFirstNameEditField.setFieldRequired(true)
        binding.studentLastNameEditField.setFieldRequired(true)

        // The two radios are kept mutually exclusive by hand. Checking femaleRadio marks the
        // student ID required, and checking maleRadio clears that requirement.
        binding.femaleRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.maleRadio.isChecked = false
                binding.studentIdEditField.setFieldRequired(true)
            }
        }
        binding.maleRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.femaleRadio.isChecked = false
                binding.studentIdEditField.setFieldRequired(false)
            }
        }

        binding. run {
            studentDetailsDescriptionTextView.handleUrlClicks { onUrlClick -> openHelpUrl(onUrlClick) }
        }

        binding.studentOtherEstablishmentField.editText?.setHint(R.string.str_educational_establishment_label)
        binding.studentEstablishmentField.editText?.setHint(R.string.str_educational_establishment_label)

        binding.saveButton.setOnClickListener {
            attemptSave()
        }

        setUpStudentDetails()
        setUpValidator()
        setUpToolbar()

        loadUniversitiesAndCourseLength()
    }

    /**
     * Collects the field values into one request that sends every field, both the account fields
     * and the student fields. Student values are empty when the box is unticked. The establishment
     * comes from the free-text field when it is visible, otherwise from the picker.
     * customerIsStudent tells the server which case applies.
     */
    private fun buildAndStoreRequest() {
        val studentIdFieldText = if (binding.femaleRadio.isChecked)
            getStudentFieldText(binding.studentIdEditField)
        else
            ""
        val educationalEstablishmentFieldText = if (binding.studentOtherEstablishmentField.isVisible)
            getStudentFieldText(binding.studentOtherEstablishmentField)
        else
            getStudentFieldText(binding.studentEstablishmentField)

        val lastNameFieldText = getStudentFieldText(binding.studentLastNameEditField)
        val firstNameFieldText = getStudentFieldText(binding.studentFirstNameEditField)
        val yearSpinnerText = getSpinnerSelection(binding.studentYearSpinner)
        val courseLengthSpinnerText = getSpinnerSelection(binding.studentCourseLengthSpinner)

        val request = StoreCustomerDetailsQuery(
            StoreCustomerDetailsRequest(
                customerUuid = secureUserInfoManager.customerUUID,
                firstName = ValueUpdate(binding.firstNameEditField.text, true),
                lastName = ValueUpdate(binding.lastNameEditField.text, true),
                emailAddress = ValueUpdate(binding.emailEditField.text, true),
                mobileNumber = ValueUpdate(binding.mobileField.text, true),
                customerIsStudent = BooleanValueUpdate(isStudentCheckboxIsChecked(), true),
                studentId = ValueUpdate(studentIdFieldText, true),
                university = ValueUpdate(educationalEstablishmentFieldText, true),
                        studentLastName = ValueUpdate(lastNameFieldText, true),
                        studentFirstName = ValueUpdate(firstNameFieldText, true),
                        yearOfStudy = ValueUpdate(yearSpinnerText, true),
                        lengthOfCourse = ValueUpdate(courseLengthSpinnerText, true)
                    )
                )
        storeDetails(request)
    }

    /**
     * Valid input clears any earlier error on the field and returns true. Invalid input, or a null
     * validator, shows the validator's message and returns false.
     */
    private fun validateFormField(editField: FormEditField, validator: Validator?): Boolean {
        return if (validator?.isValid() == true) {
            if (editField.hasValidationError()) {
                editField.reset()
            }
            return true
        } else {
            editField.setValidationError(validator?.errorMessage)
            return false
        }
    }

    /**
     * Same logic as validateFormField for the RegisterFormEditField type used by the account
     * fields.
     */
    private fun validateRegisterField(
        editField: RegisterFormEditField,
        validator: Validator?
    ): Boolean {
        return if (validator?.isValid() == true) {
            if (editField.hasValidationError()) {
                editField.reset()
            }
            return true
        } else {
            editField.setValidationError(validator?.errorMessage)
            return false
        }
    }

    override fun getTitle() = getString(R.string.menu_my_account)

    override fun onStop() {
        super.onStop()
        hideKeyboard(binding.firstNameEditField)
    }

    override fun isBannerAllowed(): Boolean = false

    override fun onStart() {
        val screenBinding = binding
        super.onStart()
        brivivelTagManager.logScreenView(getTitle(), screenBinding.javaClass.simpleName)
        sendOpenScreenTag()
    }

    /**
     * Called by the toolbar back button. Unsaved edits open the save alert, whose answer returns
     * under KEY_EXTRA_SHOULD_SAVE; otherwise it navigates straight back.
     */
    override fun onReady() {
        super.onReady()
        if (hasUnsavedChanges()) {
            navigator.navigateToSaveEditedAccountDataAlert()
        } else {
            navigator.handleBack()
        }
    }

    /**
     * Checks in order and stops at the first difference. Mobile and student values compare against
     * "" when stored as null, since an empty field reads as an empty string. The student block is
     * checked only when the box is ticked and a student record already existed. Otherwise the
     * earlier checkbox check has already answered.
     */
    private fun hasUnsavedChanges(): Boolean {
        return when {
            binding.firstNameEditField.text != customerDetails?.firstName -> {
                true
            }
            binding.lastNameEditField.text != customerDetails?.lastName -> {
                true
            }
            binding.emailEditField.text != customerDetails?.emailAddress -> {
                true
            }
            binding.mobileField.text != (customerDetails?.mobileNumber ?: "") -> {
                true
            }
            isStudentCheckboxIsChecked() != (customerDetails?.student != null)-> {
                true
            }
            isStudentCheckboxIsChecked() -> when {
                binding.studentFirstNameEditField.text != customerDetails?.student?.studentFirstName -> {
                    true
                }
                binding.studentLastNameEditField.text != customerDetails?.student?.studentLastName -> {
                    true
                }
                firstNameChanged -> true
                courseLengthChanged -> true
                courseYearChanged -> true
                // True when femaleRadio does not match the stored ID. For example, no stored ID
                // with femaleRadio checked, or a stored ID with femaleRadio unchecked.
                isBlankOrNull(customerDetails?.student?.studentId) == binding.femaleRadio.isChecked -> {
                    true
                }
                binding.studentIdEditField.text != (customerDetails?.student?.studentId ?: "") -> {
                    true
                }
                // The establishment is compared from whichever field buildAndStoreRequest would
                // send, so this check matches what would be saved.
                binding.studentOtherEstablishmentField.isVisible -> {
                    binding.studentOtherEstablishmentField.text != (customerDetails?.student?.university ?: "")
                }
                else -> binding.studentEstablishmentField.text != (customerDetails?.student?.university ?: "")
            }
            else -> false
        }
    }

    private fun isStudentCheckboxIsChecked() = binding.marketingCheckBox.isChecked

    /**
     * Compared before a save so a corporate account sees the warning screen only when the email
     * actually differs.
     */
    private fun isEmailChanged() = binding.emailEditField.text != customerDetails?.emailAddress

    override fun onAttach(context: Context) {
        super.onAttach(context)
        createFragmentComponents().inject(this)
        brivivelTagManager.logEvent("mm_edit_personal_details")
    }

    /**
     * Pads the app bar by the top inset and the scroll view by the bottom inset. Including the IME
     * keeps the form scrollable above the keyboard. Returning CONSUMED stops the insets from being
     * applied again by child views.
     */
    private fun applyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBarsAndIme = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.ime()
                    or WindowInsetsCompat.Type.displayCutout()
        )
        binding.appBar.updatePadding(top = systemBarsAndIme.top)
        binding.scrollView.updatePadding(bottom = systemBarsAndIme.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
