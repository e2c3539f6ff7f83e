/*
 * Collects passenger feedback for a bus or, when superTram is set, a tram service. The form has
 * name, email, vehicle details and comments fields, plus five groups of toggle buttons that each
 * allow at most one choice. Each group keeps a selection flag and the last chosen enum value, and
 * both are saved to and restored from the instance-state bundle. Submitting validates the three
 * required fields, locks the submit button, shows progress and asks the presenter for a code with
 * fetchOpcoCode. applyCode, the view callback that receives a key, combines it with the form into
 * a FeedbackQuery for presenter.sendFeedback, while hideProgress, showSuccess and showNoSettings
 * report outcomes.
 */
package com.brivivel.sydera.views.menu.submenu.feedback

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentFeedbackBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.feedbackandlostproperties.FeedbackQuery
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.account.ErrorFocusable
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.common.OperationSuccessFragment
import com.brivivel.sydera.views.field.FormEditField
import com.brivivel.sydera.views.field.MoreLinesField
import com.brivivel.sydera.views.validation.AllowedCharsValidator
import com.brivivel.sydera.views.validation.EmailValidator
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.Validator

class FeedbackFragment : BasePresenterFragment<FeedbackPresenter, FeedbackView, EmptyViewState>(
    R.layout.fragment_feedback
), FeedbackView {

    private val viewBindingDelegate = FragmentViewBindingDelegate(this, FragmentFeedbackBinding::bind)
    private val viewBinding by viewBindingDelegate

    /**
     * Chooses tram wording for the title and labels and is passed to fetchOpcoCode; it is set by
     * newInstance and read again from the arguments in onCreate.
     */
    private var superTram = false

    /**
     * Per-group flags saying whether a choice is currently selected. applyCode sends a group's
     * enum only when its flag is true, because the enum fields below keep the last tapped value
     * even after the user deselects it.
     */
    private var isCleanBusSelected: Boolean = false
    private var isDriverPoliteSelected: Boolean = false
    private var isBusOnTimeSelected: Boolean = false
    private var isFaresGoodValueSelected: Boolean = false
    private var isWillSeeAgainSelected: Boolean = false

    /**
     * Built in onViewCreated; the name and email validators stay null if their edit text is
     * absent, and validateField then treats that field as valid.
     */
    private var nameValidator: Validator? = null
    private var emailValidator: Validator? = null
    private var whichBusValidator: Validator? = null

    /**
     * First field that failed in the latest isInputValid run, checked in the order name, email,
     * details; focusFirstInvalidView moves focus to it.
     */
    private var firstInvalidView: View? = null

    /**
     * Last value tapped in each group; meaningful only while the matching flag above is true.
     */
    private var cleanBusEnum: FeedbackQuery.CleanBusEnum? = null
    private var driverPoliteEnum: FeedbackQuery.DriverPoliteEnum? = null
    private var busOnTimeEnum: FeedbackQuery.BusOnTimeEnum? = null
    private var faresGoodValueEnum: FeedbackQuery.FaresGoodValueEnum? = null
    private var willSeeAgainEnum: FeedbackQuery.WillSeeAgainEnum? = null

    /**
     * Set in onAttach only when the host context implements the interface, and cleared in
     * onDetach, so a link tap with any other host does nothing.
     */
    private var privacyPolicyListener: GoToPrivacyPolicyListener? = null

    private fun isInputValid(): Boolean {
        // Reset first so the helpers record the first failure of this run rather than a view left
        // over from an earlier submit.
        firstInvalidView = null

        val nameValid = viewBinding.validateField(viewBinding.nameField, nameValidator)
        val emailValid = viewBinding.validateField(viewBinding.emailField, emailValidator)
        val whichBusValid = viewBinding.validateMoreLines(viewBinding.detailsField, whichBusValidator)

        // Uses the non-short-circuit and, so all three validators run and every invalid field
        // shows its error at once. For example, an empty name and a bad email both get messages,
        // and firstInvalidView is the name field.
        return nameValid and emailValid and whichBusValid
    }

    /**
     * Creates a new factory on each read, using the application singleton.
     */
    override val presenterFactory: PresenterFactory<FeedbackPresenter>
        get() = FeedbackPresenterFactory(SCApplication.getInstance())

    override fun getTitle(): String =
        if (superTram) getString(R.string.feedback_super_tram) else getString(R.string.feedback)

    /**
     * Switches the rating question labels and the details field title between bus and tram
     * wording. It runs at the end of onViewCreated, so its title replaces the bus title set
     * earlier there.
     */
    private fun updateLabels() {
        if (superTram) {
            viewBinding.subtitleText.setText(R.string.was_the_super_tram_clean)
            viewBinding.titleText.setText(R.string.was_the_super_tram_on_time)
            viewBinding.messageText.setText(R.string.super_tram_please_mention_your___)
            viewBinding.detailsField.setTitleText(getString(R.string.which_super_tram_did_you_travel_on))
        } else {
            viewBinding.subtitleText.setText(R.string.was_the_bus_clean)
            viewBinding.titleText.setText(R.string.was_the_bus_on_time)
            viewBinding.messageText.setText(R.string.please_mention_your___)
            viewBinding.detailsField.setTitleText(getString(R.string.which_bus_did_you_travel_on))
        }
    }

    /**
     * Handles taps for all rating buttons: first to third set bus on time, fourth to sixth
     * cleanliness, seventh to ninth driver politeness, tenth to twelfth fares, and fourteenth and
     * fifteenth will-see-again. Tapping an unselected button selects it and clears the rest of its
     * group; tapping the selected one clears it and leaves the group empty.
     */
    private fun onOptionClicked(v: View) {
        hideKeyboard(viewBinding.nameField)
        // Read before any change, so it holds the clicked button's old state and !isSelected is
        // its new state.
        val isSelected = v.isSelected
        when (v.id) {
            R.id.firstButton -> {
                // In each branch the flag is computed from the button before it is toggled.
                // Tapping an unselected firstButton gives flag true and AFewMinutesLate; tapping
                // it again gives flag false with all three buttons off. The enum stays
                // AFewMinutesLate, which applyCode then ignores.
                isBusOnTimeSelected = !viewBinding.firstButton.isSelected
                viewBinding.firstButton.isSelected = !isSelected
                viewBinding.secondButton.isSelected = false
                viewBinding.thirdButton.isSelected = false
                busOnTimeEnum = FeedbackQuery.BusOnTimeEnum.AFewMinutesLate
            }
            R.id.secondButton -> {
                isBusOnTimeSelected = !viewBinding.secondButton.isSelected
                viewBinding.secondButton.isSelected = !isSelected
                viewBinding.firstButton.isSelected = false
                viewBinding.thirdButton.isSelected = false
                busOnTimeEnum = FeedbackQuery.BusOnTimeEnum.OnTime
            }
            R.id.thirdButton -> {
                isBusOnTimeSelected = !viewBinding.thirdButton.isSelected
                viewBinding.secondButton.isSelected = false
                viewBinding.firstButton.isSelected = false
                viewBinding.thirdButton.isSelected = !isSelected
                busOnTimeEnum = FeedbackQuery.BusOnTimeEnum.VeryLate
            }
            R.id.seventhButton -> {
                isDriverPoliteSelected = !viewBinding.seventhButton.isSelected
                viewBinding.ninthButton.isSelected = false
                viewBinding.eighthButton.isSelected = false
                viewBinding.seventhButton.isSelected = !isSelected
                driverPoliteEnum = FeedbackQuery.DriverPoliteEnum.NotPolite
            }
            R.id.eighthButton -> {
                isDriverPoliteSelected = !viewBinding.eighthButton.isSelected
                viewBinding.ninthButton.isSelected = false
                viewBinding.eighthButton.isSelected = !isSelected
                viewBinding.seventhButton.isSelected = false
                driverPoliteEnum = FeedbackQuery.DriverPoliteEnum.Polite
            }
            R.id.ninthButton -> {
                isDriverPoliteSelected = !viewBinding.ninthButton.isSelected
                viewBinding.ninthButton.isSelected = !isSelected
                viewBinding.eighthButton.isSelected = false
                viewBinding.seventhButton.isSelected = false
                driverPoliteEnum = FeedbackQuery.DriverPoliteEnum.VeryPolite
            }
            R.id.fourthButton -> {
                isCleanBusSelected = !viewBinding.fourthButton.isSelected
                viewBinding.sixthButton.isSelected = false
                viewBinding.fifthButton.isSelected = false
                viewBinding.fourthButton.isSelected = !isSelected
                cleanBusEnum = FeedbackQuery.CleanBusEnum.Dirty
            }
            R.id.fifthButton -> {
                isCleanBusSelected = !viewBinding.fifthButton.isSelected
                viewBinding.sixthButton.isSelected = false
                viewBinding.fifthButton.isSelected = !isSelected
                viewBinding.fourthButton.isSelected = false
                cleanBusEnum = FeedbackQuery.CleanBusEnum.QuiteClean
            }
            R.id.sixthButton -> {
                isCleanBusSelected = !viewBinding.sixthButton.isSelected
                viewBinding.sixthButton.isSelected = !isSelected
                viewBinding.fifthButton.isSelected = false
                viewBinding.fourthButton.isSelected = false
                cleanBusEnum = FeedbackQuery.CleanBusEnum.VeryClean
            }
            R.id.tenthButton -> {
                isFaresGoodValueSelected = !viewBinding.tenthButton.isSelected
                viewBinding.tenthButton.isSelected = !isSelected
                viewBinding.eleventhButton.isSelected = false
                viewBinding.twelfthButton.isSelected = false
                faresGoodValueEnum = FeedbackQuery.FaresGoodValueEnum.GoodValue
            }
            R.id.eleventhButton -> {
                isFaresGoodValueSelected = !viewBinding.eleventhButton.isSelected
                viewBinding.tenthButton.isSelected = false
                viewBinding.eleventhButton.isSelected = !isSelected
                viewBinding.twelfthButton.isSelected = false
                faresGoodValueEnum = FeedbackQuery.FaresGoodValueEnum.Reasonable
            }
            R.id.twelfthButton -> {
                isFaresGoodValueSelected = !viewBinding.twelfthButton.isSelected
                viewBinding.tenthButton.isSelected = false
                viewBinding.eleventhButton.isSelected = false
                viewBinding.twelfthButton.isSelected = !isSelected
                faresGoodValueEnum = FeedbackQuery.FaresGoodValueEnum.TooExpensive
            }
            // This group has two buttons, so each branch clears only the other one.
            R.id.fifteenthButton -> {
                isWillSeeAgainSelected = !viewBinding.fifteenthButton.isSelected
                viewBinding.fourteenthButton.isSelected = false
                viewBinding.fifteenthButton.isSelected = !isSelected
                willSeeAgainEnum = FeedbackQuery.WillSeeAgainEnum.Yes
            }
            R.id.fourteenthButton -> {
                isWillSeeAgainSelected = !viewBinding.fourteenthButton.isSelected
                viewBinding.fourteenthButton.isSelected = !isSelected
                viewBinding.fifteenthButton.isSelected = false
                willSeeAgainEnum = FeedbackQuery.WillSeeAgainEnum.No
            }
        }

    }

    /**
     * When validation passes, locks the submit button against repeat taps until hideProgress
     * re-enables it, shows the progress bar in its place and requests the code for bus or tram.
     * When validation fails, moves focus to the first invalid field.
     */
    private fun submitFeedback() {
        hideKeyboard(viewBinding.nameField)
        if (isInputValid()) {
            // The check only skips redundant writes; both properties end up false either way.
            if (viewBinding.thirteenthButton.isEnabled) {
                viewBinding.thirteenthButton.isEnabled = false
                viewBinding.thirteenthButton.isClickable = false
            }
            showProgress(true)
            presenter.fetchOpcoCode(superTram)
        } else {
            focusFirstInvalidView()
        }
    }

    /**
     * Builds the query from the received key and the current form. Null field text becomes an
     * empty string, and each rating goes in only if its group flag is set. An empty comment is
     * passed as null, so an untouched group or a blank comment is sent as null rather than as a
     * stale value.
     */
    override fun applyCode(key: String) {
        val query = FeedbackQuery(
            key,
            viewBinding.nameField.text.orEmpty(),
            viewBinding.emailField.text.orEmpty(),
            viewBinding.detailsField.text.orEmpty(),
            if (isCleanBusSelected) cleanBusEnum else null,
            if (isDriverPoliteSelected) driverPoliteEnum else null,
            if (isBusOnTimeSelected) busOnTimeEnum else null,
            if (isFaresGoodValueSelected) faresGoodValueEnum else null,
            if (isWillSeeAgainSelected) willSeeAgainEnum else null,
            if (TextUtils.isEmpty(viewBinding.commentsField.text)) null else viewBinding.commentsField.text
        )
        presenter.sendFeedback(query)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // No bundle means a fresh creation, so the default field values stay.
        if (savedInstanceState == null) return

        // A missing key gives null from getSerializable, which the nullable casts accept;
        // getBoolean below gives false for a missing key.
        cleanBusEnum = savedInstanceState.getSerializable(CLEAN_BUS_ENUM_KEY) as FeedbackQuery.CleanBusEnum?
        driverPoliteEnum = savedInstanceState.getSerializable(DRIVER_POLITE_ENUM_KEY) as FeedbackQuery.DriverPoliteEnum?
        busOnTimeEnum = savedInstanceState.getSerializable(BUS_ON_TIME_ENUM_KEY) as FeedbackQuery.BusOnTimeEnum?
        faresGoodValueEnum = savedInstanceState.getSerializable(FARES_GOOD_VALUE_ENUM_KEY) as FeedbackQuery.FaresGoodValueEnum?
        willSeeAgainEnum = savedInstanceState.getSerializable(WILL_SEE_AGAIN_ENUM_KEY) as FeedbackQuery.WillSeeAgainEnum?

        isCleanBusSelected = savedInstanceState.getBoolean(IS_CLEAN_BUS_SELECTED_KEY)
        isDriverPoliteSelected = savedInstanceState.getBoolean(IS_DRIVER_POLITE_SELECTED_KEY)
        isBusOnTimeSelected = savedInstanceState.getBoolean(IS_BUS_ON_TIME_SELECTED_KEY)
        isFaresGoodValueSelected = savedInstanceState.getBoolean(IS_FARES_GOOD_VALUE_SELECTED_KEY)
        isWillSeeAgainSelected = savedInstanceState.getBoolean(IS_WILL_SEE_AGAIN_SELECTED_KEY)

        // Rebuilds button selection from the flags and enums. A button is selected only when its
        // group flag is true and the stored enum equals its value; for example,
        // isBusOnTimeSelected true with VeryLate selects thirdButton alone.
        viewBinding.firstButton.isSelected = isBusOnTimeSelected && busOnTimeEnum == FeedbackQuery.BusOnTimeEnum.AFewMinutesLate
        viewBinding.secondButton.isSelected = isBusOnTimeSelected && busOnTimeEnum == FeedbackQuery.BusOnTimeEnum.OnTime
        viewBinding.thirdButton.isSelected = isBusOnTimeSelected && busOnTimeEnum == FeedbackQuery.BusOnTimeEnum.VeryLate
        viewBinding.seventhButton.isSelected = isDriverPoliteSelected && driverPoliteEnum == FeedbackQuery.DriverPoliteEnum.NotPolite
        viewBinding.eighthButton.isSelected = isDriverPoliteSelected && driverPoliteEnum == FeedbackQuery.DriverPoliteEnum.Polite
        viewBinding.ninthButton.isSelected = isDriverPoliteSelected && driverPoliteEnum == FeedbackQuery.DriverPoliteEnum.VeryPolite
        viewBinding.fourthButton.isSelected = isCleanBusSelected && cleanBusEnum == FeedbackQuery.CleanBusEnum.Dirty
        viewBinding.fifthButton.isSelected = isCleanBusSelected && cleanBusEnum == FeedbackQuery.CleanBusEnum.QuiteClean
        viewBinding.sixthButton.isSelected = isCleanBusSelected && cleanBusEnum == FeedbackQuery.CleanBusEnum.VeryClean
        viewBinding.tenthButton.isSelected = isFaresGoodValueSelected && faresGoodValueEnum == FeedbackQuery.FaresGoodValueEnum.GoodValue
        viewBinding.eleventhButton.isSelected = isFaresGoodValueSelected && faresGoodValueEnum == FeedbackQuery.FaresGoodValueEnum.Reasonable
        viewBinding.twelfthButton.isSelected = isFaresGoodValueSelected && faresGoodValueEnum == FeedbackQuery.FaresGoodValueEnum.TooExpensive
        viewBinding.fifteenthButton.isSelected = isWillSeeAgainSelected && willSeeAgainEnum == FeedbackQuery.WillSeeAgainEnum.Yes
        viewBinding.fourteenthButton.isSelected = isWillSeeAgainSelected && willSeeAgainEnum == FeedbackQuery.WillSeeAgainEnum.No
    }

    /**
     * Writes every enum and flag under the companion keys so restoreState can read them back; a
     * null enum is stored as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(CLEAN_BUS_ENUM_KEY, cleanBusEnum)
        outState.putSerializable(DRIVER_POLITE_ENUM_KEY, driverPoliteEnum)
        outState.putSerializable(BUS_ON_TIME_ENUM_KEY, busOnTimeEnum)
        outState.putSerializable(FARES_GOOD_VALUE_ENUM_KEY, faresGoodValueEnum)
        outState.putSerializable(WILL_SEE_AGAIN_ENUM_KEY, willSeeAgainEnum)

        outState.putBoolean(IS_CLEAN_BUS_SELECTED_KEY, isCleanBusSelected)
        outState.putBoolean(IS_DRIVER_POLITE_SELECTED_KEY, isDriverPoliteSelected)
        outState.putBoolean(IS_BUS_ON_TIME_SELECTED_KEY, isBusOnTimeSelected)
        outState.putBoolean(IS_FARES_GOOD_VALUE_SELECTED_KEY, isFaresGoodValueSelected)
        outState.putBoolean(IS_WILL_SEE_AGAIN_SELECTED_KEY, isWillSeeAgainSelected)
    }

    /**
     * Restores selections, then wires every rating button to onOptionClicked and the thirteenth
     * button to submitFeedback. It then sets field titles, input types and validators, and finally
     * applies bus or tram labels.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listeners are set and assigns isSelected directly, so no tap handling
        // runs during restore.
        restoreState(savedInstanceState)

        viewBinding.sixthButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.fifthButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.fourthButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.ninthButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.eighthButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.seventhButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.secondButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.firstButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.thirdButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.thirteenthButton.setOnClickListener { submitFeedback() }
        viewBinding.twelfthButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.eleventhButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.tenthButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.fifteenthButton.setOnClickListener { button: View -> onOptionClicked(button) }
        viewBinding.fourteenthButton.setOnClickListener { button: View -> onOptionClicked(button) }

        viewBinding.nameField.setTvFieldTitle(getString(R.string.feedback_name_title))
        viewBinding.emailField.setTvFieldTitle(getString(R.string.feedback_email_title))

        viewBinding.detailsField.setTvFieldTitle(getString(R.string.which_bus_did_you_travel_on))
        viewBinding.commentsField.setTvFieldTitle(getString(R.string.feedback_comments_title))

        viewBinding.linkText.setOnLinkClickListener {
            privacyPolicyListener?.openPrivacyPolicy()
            true
        }

        // Person-name input with suggestions off; the name must be non-empty and pass
        // AllowedCharsValidator, both wrapped in one MultiValidator.
        viewBinding.nameField.editText?.let { editField ->
            editField.inputType =
                (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            nameValidator = MultiValidator(
                NonEmptyValidator(editField, getString(R.string.validation_error_name)),
                AllowedCharsValidator(editField, getString(R.string.validation_error_illegal_chars))
            )
        }

        // Email input with suggestions off; the non-empty check and the format check report the
        // same error message.
        viewBinding.emailField.editText?.let { editField ->
            editField.inputType =
                (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            emailValidator = MultiValidator(
                NonEmptyValidator(editField, getString(R.string.validation_error_email)),
                EmailValidator(editField, getString(R.string.validation_error_email))
            )
        }

        // A single check, wrapped in MultiValidator: the details field must not be empty.
        whichBusValidator = MultiValidator(
            NonEmptyValidator(viewBinding.detailsField.editText, getString(R.string.validation_error_which_bus))
        )

        updateLabels()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GoToPrivacyPolicyListener) {
            privacyPolicyListener = context
        }
    }

    override fun onDetach() {
        privacyPolicyListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the flag from the arguments, using the current value as the default when the key
        // is absent; the arguments bundle survives recreation, unlike the field set in
        // newInstance.
        arguments?.let { superTram = it.getBoolean(SUPER_TRAM_KEY, superTram) }
        createFragmentComponents().inject(this)
    }

    /**
     * The toolbar back button calls this fragment's onBackPressed, which also forwards to the
     * activity.
     */
    override fun setUpToolbar() {
        viewBinding.toolbarBasket.backButton.setOnClickListener { onBackPressed() }
        viewBinding.toolbarBasket.titleText.text = getTitle()
    }

    /**
     * Runs the base handling, then forwards to the activity's onBackPressed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        requireActivity().onBackPressed()
    }

    /**
     * Delegates to the base fragment's implementation.
     */
    override fun showMessage(errorResource: Int) = super.showMessage(errorResource)

    /**
     * On failure, shows the validator's message and records the field as firstInvalidView unless
     * one is already recorded. On success, clears any leftover error. A null validator counts as
     * valid, and the result says whether the field passed.
     */
    private fun FragmentFeedbackBinding.validateField(field: FormEditField, validator: Validator?): Boolean {
        return if (validator != null && !validator.isValid()) {
            field.setValidationError(validator.errorMessage)
            if (firstInvalidView == null) {
                firstInvalidView = field
            }
            false
        } else {
            if (field.hasValidationError()) {
                field.resetValidationError()
            }
            true
        }
    }

    /**
     * Same logic as validateField, for the multi-line details field.
     */
    private fun FragmentFeedbackBinding.validateMoreLines(field: MoreLinesField, validator: Validator?): Boolean {
        return if (validator != null && !validator.isValid()) {
            field.setValidationError(validator.errorMessage)
            if (firstInvalidView == null) {
                firstInvalidView = field
            }
            false
        } else {
            if (field.hasValidationError()) {
                field.resetValidationError()
            }
            true
        }
    }

    private fun focusFirstInvalidView() {
        // Asks the invalid view's parent to give it focus and, if the view implements
        // ErrorFocusable, also calls focusError; does nothing when every field passed.
        firstInvalidView?.also { invalidView ->
            (invalidView.parent).requestChildFocus(invalidView, invalidView)
            if (invalidView is ErrorFocusable) {
                invalidView.focusError()
            }
        }
    }

    /**
     * Swaps the submit button and progress bar: true hides the button and shows the bar, false
     * does the reverse. It leaves the enabled state alone; hideProgress restores that.
     */
    fun showProgress(isProgress: Boolean) {
        viewBinding.thirteenthButton.visibility = if (isProgress) View.GONE else View.VISIBLE
        viewBinding.progressBar.visibility = if (isProgress) View.VISIBLE else View.GONE
    }

    /**
     * Ends a request by showing the submit button again and re-enabling it, undoing the lock set
     * in submitFeedback.
     */
    override fun hideProgress() {
        showProgress(false)
        viewBinding.thirteenthButton.apply {
            isEnabled = true
            isClickable = true
        }
    }

    /**
     * The success dialog is shown on the activity's fragment manager so it stays visible after
     * this fragment is popped by onBackPressed.
     */
    override fun showSuccess() {
        // Logs the sent-message event before the dialog is shown.
        brivivelTagManager.logEvent("mm_message_sent_popup")
        OperationSuccessFragment.newInstance(getString(R.string.message_sent))
            .show(requireActivity().supportFragmentManager, "OperationSuccessFragment")
        onBackPressed()
    }

    /**
     * Shows an alert with the please_set_location text on the activity's fragment manager.
     */
    override fun showNoSettings() {
        BlueErrorAlertFragment.newInstance("", getString(R.string.please_set_location))
            .show(requireActivity().supportFragmentManager, BlueErrorAlertFragment.TAG)
    }

    /**
     * No extra setup is needed when the presenter is ready.
     */
    override fun onPresenterReady(presenter: FeedbackPresenter) {}

    /**
     * Bundle keys: each enum and flag key is used once in onSaveInstanceState and once in
     * restoreState, and SUPER_TRAM_KEY is shared by newInstance and onCreate.
     */
    companion object {
        private const val CLEAN_BUS_ENUM_KEY = "cleanBusEnum"
        private const val DRIVER_POLITE_ENUM_KEY = "driverPoliteEnum"
        private const val BUS_ON_TIME_ENUM_KEY = "busOnTimeEnum"
        private const val FARES_GOOD_VALUE_ENUM_KEY = "faresGoodValueEnum"
        private const val WILL_SEE_AGAIN_ENUM_KEY = "willSeeAgainEnum"

        private const val IS_CLEAN_BUS_SELECTED_KEY = "isCleanBusSelected"
        private const val IS_DRIVER_POLITE_SELECTED_KEY = "isDriverPoliteSelected"
        private const val IS_BUS_ON_TIME_SELECTED_KEY = "isBusOnTimeSelected"
        private const val IS_FARES_GOOD_VALUE_SELECTED_KEY = "isFaresGoodValueSelected"
        private const val IS_WILL_SEE_AGAIN_SELECTED_KEY = "isWillSeeAgainSelected"
        private const val SUPER_TRAM_KEY = "superTram"

        @JvmStatic
        fun newInstance(isSuperTram: Boolean): FeedbackFragment {
            return FeedbackFragment().apply {
                superTram = isSuperTram
                // Sets the field for immediate use and also stores it in the arguments, reusing an
                // existing bundle if there is one, so onCreate can restore it after the system
                // recreates the fragment.
                arguments = (arguments ?: Bundle()).apply { putBoolean(SUPER_TRAM_KEY, isSuperTram) }
            }
        }
    }
}
