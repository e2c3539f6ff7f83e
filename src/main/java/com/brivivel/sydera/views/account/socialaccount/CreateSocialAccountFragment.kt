/*
 * Finishes account creation after a social sign-in. The sign-in method comes from navigation
 * arguments in onViewCreated, and the continue button runs submitForm. If the name fields are
 * hidden, submitForm goes straight to the presenter's social sign-up; otherwise it validates the
 * names first and then calls createAccount. The presenter reports back through showNameRequired,
 * showSignUpComplete and showError, and both the error dialog and the logo lead to onReady, which
 * logs out and goes back. The name validators are assigned only in showNameRequired, so that call
 * must come before any submit that runs with the name fields visible.
 */
package com.brivivel.sydera.views.account.socialaccount

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentCreateSocialAccountBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.navigation.LoginNavigator
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.account.ErrorFocusable
import com.brivivel.sydera.views.account.register.RegisterFragment
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.validation.AllowedCharsValidator
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.Validator

class CreateSocialAccountFragment :
    BasePresenterFragment<CreateSocialAccountPresenter, CreateSocialAccountView, EmptyViewState>(R.layout.fragment_create_social_account),
    CreateSocialAccountView {

    private val bindingDelegate = FragmentViewBindingDelegate(fragment = this,
            bindFunction = FragmentCreateSocialAccountBinding::bind)
    private val binding by bindingDelegate

    /**
     * Set only when the host context implements OnRegisterListener, and cleared in onDetach, so
     * showSignUpComplete does nothing when there is no such host.
     */
    private var registerListener: RegisterFragment.OnRegisterListener? = null

    /**
     * The navigator is built on first use, not when the fragment is constructed.
     */
    private val navigatorLazy = lazy { LoginNavigator(this) }
    private val navigator: LoginNavigator<CreateSocialAccountFragment> by navigatorLazy

    /**
     * Assigned only in showNameRequired and read only by isUserNameValid; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var validatorFirstName: Validator
    private lateinit var validatorLastName: Validator

    private val navArgsLazy = navArgs<CreateSocialAccountFragmentArgs>()
    private val safeArgs by navArgsLazy
    /**
     * Copied from the navigation arguments in onViewCreated and passed to both sign-up calls on
     * the presenter.
     */
    private lateinit var signInMethod: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before the listener lookup, so dependencies exist as soon as the fragment
        // is attached.
        createFragmentComponents().inject(this)

        if (context is RegisterFragment.OnRegisterListener) {
            this.registerListener = context
        }
    }

    override fun onDetach() {
        // Dropping the host reference here means a late sign-up result after detach calls no
        // listener.
        registerListener = null
        super.onDetach()
    }

    override fun showNameRequired() {
        binding.firstNameInputLayout.visible()
        binding.lastNameInputLayout.visible()
        // The button stays disabled until both fields contain text; the watchers added below turn
        // it back on.
        setCreateAccountBtnEnabled(btnEnabled = false)

        binding.firstNameInputLayout.editText?.let { editText ->
            val notEmptyValidator = NonEmptyValidator(
                field = editText,
                errorText = getString(R.string.account_registration_validation_first_name_field_empty)
            )
            val allowedFormatValidator = AllowedCharsValidator(
                field = editText,
                errorText = getString(R.string.account_registration_validation_name_field_wrong_format)
            )
            // Both checks must pass, and the error text shown on failure is whatever errorMessage
            // the combined validator reports.
            validatorFirstName = MultiValidator(notEmptyValidator, allowedFormatValidator)
        }

        setResetErrorOnEdit(binding.firstNameInputLayout)

        binding.lastNameInputLayout.editText?.let { editText ->
            val notEmptyValidator = NonEmptyValidator(
                field = editText,
                errorText = getString(R.string.account_registration_validation_last_name_field_empty)
            )
            val allowedFormatValidator = AllowedCharsValidator(
                field = editText,
                errorText = getString(R.string.account_registration_validation_name_field_wrong_format)
            )
            validatorLastName = MultiValidator(notEmptyValidator, allowedFormatValidator)
        }

        setResetErrorOnEdit(binding.lastNameInputLayout)
    }

    override fun onPresenterReady(presenter: CreateSocialAccountPresenter) {
    }

    /**
     * Logs out every session before leaving, so going back never keeps a half-finished social
     * login.
     */
    override fun onReady() {
        presenter.logOutAll()
        requireActivity().onBackPressed()
    }

    override val presenterFactory: PresenterFactory<CreateSocialAccountPresenter> get() {
        return CreateSocialAccountPresenterFactory(SCApplication.getInstance())
    }

    override fun showSignUpComplete() {
        registerListener?.onRegistered()
    }

    /**
     * The advisory's only button routes to onAdvisoryButtonClicked, which backs out through
     * onReady.
     */
    override fun showError() {
        OneActionBtnAndImageAdvisoryFragment.newInstance(
                description = getString(R.string.error_something_went_wrong_advisory_message),
                title = getString(R.string.error_somethng_went_wrong_advisory_title),
                iconResId = null,
                btnText = getString(R.string.back_to_app)
        )
                .also { it.setBtnOnClickListener(this::onAdvisoryButtonClicked) }
                .show(childFragmentManager, "OneActionBtnAndImageAdvisoryFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signInMethod = safeArgs.signInMethod

        binding.logo.setOnClickListener(this::onBackClicked)
        setLinkListeners()

        binding.continueButton.setOnClickListener(this::onSubmitClicked)
    }

    private fun submitForm() {
        // Name fields hidden: sign up without asking for a name
        if (binding.firstNameInputLayout.visibility == View.GONE)
            presenter.startSocialSignUp(isMarketingAccepted(), signInMethod)
        else
            if (isUserNameValid()) {
                presenter.createAccount(
                    firstName = binding.firstNameInputLayout.editText?.text.toString(),
                    lastName = binding.lastNameInputLayout.editText?.text.toString(),
                    marketingConsent = isMarketingAccepted(),
                    signInMethod = signInMethod
                )
            }
    }

    private fun focusErrorView(view: View) {
        // Asks the parent to focus and bring the failing field into view.
        view.parent.requestChildFocus(view, view)

        if (view is ErrorFocusable) {
            view.focusError()
        }
    }

    /**
     * For an empty first name the validator fails, so the layout shows its error, takes focus and
     * returns false; a valid field has its old error cleared.
     */
    private fun validateField(fieldLayout: TextInputLayout, validator: Validator): Boolean {
        if (validator.isValid()) {
            fieldLayout.error = null
            return true
        } else {
            fieldLayout.error = validator.errorMessage
            focusErrorView(fieldLayout)
            return false
        }
    }

    private fun isMarketingAccepted() = binding.termsCheckBox.isChecked

    /**
     * Checks only that both fields have text, not their format, so the button can be enabled while
     * a bad character is still caught on submit.
     */
    private fun isUserNameNotNullOrEmpty(): Boolean {
        return binding.firstNameInputLayout.editText?.text?.isNotEmpty() == true &&
            binding.lastNameInputLayout.editText?.text?.isNotEmpty() == true
    }

    private fun isUserNameValid(): Boolean {
        // Both fields are checked before combining the results, so each one shows its own error.
        // For example, an empty first name with last name "Ann" gives false and true, which
        // disables the button.
        val isFirstName = validateField(binding.firstNameInputLayout, validatorFirstName)
        val isLastName = validateField(binding.lastNameInputLayout, validatorLastName)

        val canCreateAccount = isFirstName && isLastName
        setCreateAccountBtnEnabled(btnEnabled = canCreateAccount)

        return canCreateAccount
    }

    private fun setCreateAccountBtnEnabled(btnEnabled: Boolean) {
        binding.continueButton.isEnabled = btnEnabled
    }

    private fun setLinkListeners() {
        binding.privacyText.setOnLinkClickListener(this::onPrivacyLinkClicked)
        binding.termsText.setOnLinkClickListener(this::onTermsLinkClicked)
        binding.privacyText.setUnderline(true)
        binding.termsText.setUnderline(true)
    }

    private fun setResetErrorOnEdit(fieldLayout: TextInputLayout) {
        // onTextChanged clears this field's error on every keystroke, and afterTextChanged
        // re-enables the button once both fields are non-empty again.
        fieldLayout.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(text: Editable?) {
                setCreateAccountBtnEnabled(isUserNameNotNullOrEmpty())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fieldLayout.error = null
            }
        })
    }

    /**
     * These adapters let click and link handlers be passed as method references.
     */
    private fun onBackClicked(view: View) = onReady()
    private fun onSubmitClicked(view: View) = submitForm()

    /**
     * Returns true after starting navigation to the terms of use.
     */
    private fun onTermsLinkClicked(tag: String?): Boolean {
        navigator.navigateToTermsOfUse()
        return true
    }

    private fun onPrivacyLinkClicked(tag: String?): Boolean {
        navigator.navigateToPrivacyPolicy()
        return true
    }

    private fun onAdvisoryButtonClicked(dialog: BaseDialogFragment) {
        // Backs out before dismissing the dialog, while the fragment still holds the dialog's
        // child fragment manager.
        onReady()
        dialog.dismissDialog()
    }
}
