/*
 * Runs a change-password screen where the user enters the current password and a new one, both are
 * checked locally, and then the current one is checked by the customer account service before the
 * new one is stored. A save click goes through validateInputs, then verifyPassword on an IO
 * thread, then handleVerifyResponse on the main thread, then updatePassword, and ends in
 * onPasswordUpdated, which swaps the form for the success panel. Views are looked up in
 * onCreateView, and the validators are built later in onViewCreated. Each background subscription
 * is passed to addDisposable.
 */
package com.brivivel.sydera.views.account

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.model.customeraccount.CustomerAccountResponse
import com.brivivel.sydera.model.customeraccount.StoreCustomerDetailsQuery
import com.brivivel.sydera.model.customeraccount.StoreCustomerDetailsRequest
import com.brivivel.sydera.model.customeraccount.ValueUpdate
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.field.RegisterFormPasswordField
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.PasswordValidator
import com.brivivel.sydera.views.validation.Validator
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ChangePasswordFragment : BaseFragmentWithTopBar() {

    /**
     * Stays null until onAttach injects it; its stored password is what validateInputs compares
     * the typed current password against.
     */
    @Inject
    @JvmField
    var secureUserInfoManager: SecureUserInfoManager? = null

    @Inject
    @JvmField
    var customerAccountManager: CustomerAccountManager? = null

    var mainPanel: LinearLayout? = null
    private var currentPasswordField: RegisterFormPasswordField? = null
    private var newPasswordField: RegisterFormPasswordField? = null
    private var validationPanel: LinearLayout? = null
    private var scrollView: ScrollView? = null
    private var successPanel: RelativeLayout? = null
    private var cancelButton: SCButton? = null
    private var saveButton: SCButton? = null
    var basketButton: AppCompatImageView? = null
    var basketCount: SCTextView? = null
    var backButton: ImageView? = null
    private var titleView: SCTextView? = null
    /**
     * Both validators stay null until onViewCreated builds them, and validateField treats a null
     * validator as a failed check.
     */
    private var currentPasswordValidator: Validator? = null
    private var newPasswordValidator: Validator? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so that the injected managers are set before any view or click
        // handler can reach them.
        createFragmentComponents().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_change_password, container, false)

        mainPanel = view.findViewById(R.id.change_password_main_panel)
        currentPasswordField = view.findViewById(R.id.current_password)
        currentPasswordField?.setTvFieldTitle(getString(R.string.current_password))

        newPasswordField = view.findViewById(R.id.new_password)
        newPasswordField?.setTvFieldTitle(getString(R.string.new_password))

        validationPanel = view.findViewById(R.id.change_password_validation_panel)
        scrollView = view.findViewById(R.id.scroll_view)
        successPanel = view.findViewById(R.id.password_success_panel)
        cancelButton = view.findViewById(R.id.cancel_button)
        cancelButton?.setOnClickListener { navigateBack() }
        saveButton = view.findViewById(R.id.save_button)
        saveButton?.setOnClickListener { onSaveClicked() }

        setUpToolbar(view)

        return view
    }

    override fun onStop() {
        super.onStop()
        // Closes the soft keyboard whenever the screen stops, so it does not linger over the next
        // screen.
        hideKeyboard(currentPasswordField)
    }

    override fun onStart() {
        super.onStart()
        brivivelTagManager.logScreenView(title, ChangePasswordFragment::class.java.simpleName)
        sendOpenScreenTag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The password input type masks the typed characters, and it is set before the validators
        // are attached to the same edit text.
        currentPasswordField?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val currentPasswordEditText = currentPasswordField?.editText
        // A validator is built only when both the field and its edit text were found; the empty
        // check and the password-rule check share one error message.
        currentPasswordValidator = if (currentPasswordField != null && currentPasswordEditText != null) {
            MultiValidator(
                *arrayOf(
                    NonEmptyValidator(currentPasswordEditText, getString(R.string.error_enter_password)),
                    PasswordValidator(currentPasswordEditText, getString(R.string.error_enter_password))
                )
            )
        } else {
            null
        }
        // The same 30-character limit is applied to both password fields.
        currentPasswordField?.setTextLimit(30)

        newPasswordField?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val newPasswordEditText = newPasswordField?.editText
        // Unlike the current-password validator, this one uses the incorrect-password message for
        // both of its checks.
        newPasswordValidator = newPasswordEditText?.let { editText ->
            MultiValidator(
                *arrayOf(
                    NonEmptyValidator(editText, getString(R.string.error_incorrect_password)),
                    PasswordValidator(editText, getString(R.string.error_incorrect_password))
                )
            )
        }
        newPasswordField?.setTextLimit(30)
        // The rules panel starts green and is recoloured on each save attempt by validateInputs.
        validationPanel?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.success_green))
    }

    /** Back to the screen this one was opened from: its destination leaves the navigation back stack. */
    private fun navigateBack() {
        MenuNavigator(this).handleBack()
    }

    /**
     * The same string is used for the screen-view log in onStart and for the toolbar title.
     */
    override fun getTitle(): String = getString(R.string.change_password)

    private fun setUpToolbar(view: View) {
        backButton = view.findViewById(R.id.back_img_btn)
        backButton?.setOnClickListener { navigateBack() }

        basketButton = view.findViewById(R.id.basket_button)
        // The basket icon and its count are hidden because this screen has no basket action.
        basketButton?.setVisibility(View.GONE)
        basketCount = view.findViewById(R.id.basket_count)
        basketCount?.setVisibility(View.GONE)

        titleView = view.findViewById(R.id.toolbar_title)
        titleView?.setText(title)

        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appBarLayout)
        appBarLayout?.applyWindowInsets(view, true)
    }

    private fun onSaveClicked() {
        hideKeyboard(currentPasswordField)
        if (validateInputs()) {
            brivivelTagManager.logEvent("mm_change_pw_validation")
            showLoading()
            // A missing field falls back to an empty string, so the verify call still gets a
            // value.
            val password = currentPasswordField?.getText() ?: ""
            verifyPassword(password)
        }
    }

    private fun validateInputs(): Boolean {
        // Starts true, and any failing check sets it to false. Both fields are always checked, so
        // errors can show on both at once.
        var result = true

        // Validate current password
        var verifiedPassword: String? = null
        if (validateField(currentPasswordField, currentPasswordValidator)) {
            verifiedPassword = currentPasswordField?.getText()
            result = verifiedPassword == secureUserInfoManager?.password
        } else {
            result = false
        }
        verifiedPassword = currentPasswordField?.getText()
        val password = secureUserInfoManager?.password
        // The current password passes only when its validator accepts it and it equals the stored
        // password. For example, text that passes the rules but differs from the stored value
        // still gets the incorrect-password error style and makes the result false.
        if (!validateField(currentPasswordField, currentPasswordValidator) || verifiedPassword != password) {
            currentPasswordField?.setValidationError(getString(R.string.error_incorrect_password))
            currentPasswordField?.setStyleError()
            currentPasswordField?.postInvalidate()
            result = false
        } else {
            currentPasswordField?.setStyleNormal()
        }

        // Validate new password
        if (!validateField(newPasswordField, newPasswordValidator)) {
            validationPanel?.setBackgroundResource(R.drawable.unticked_blacklist_background)
            validationPanel?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brivivel_amber))
            result = false
        } else {
            validationPanel?.setBackgroundResource(R.drawable.ticked_validation_background)
            validationPanel?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.success_green))
        }
        return result
    }

    /**
     * Returns false without touching anything when the field or validator is missing. On a pass it
     * clears any leftover error; on a fail it shows the validator's own message.
     */
    private fun validateField(field: RegisterFormPasswordField?, validator: Validator?): Boolean {
        if (field == null || validator == null) {
            return false
        }
        if (validator.isValid()) {
            if (field.hasValidationError()) {
                field.resetValidationError()
            }
            return true
        }
        field.setValidationError(validator.errorMessage)
        return false
    }

    private fun verifyPassword(password: String) {
        secureUserInfoManager?.password = password
        // The call runs on the IO scheduler and its result arrives on the main thread. doFinally
        // dismisses the loading indicator after both success and error. In RxJava 2 a null from
        // the callable, including one from a missing manager, goes to the error handler as an
        // exception, so the toast is shown.
        val disposable = Observable.fromCallable { customerAccountManager?.verifyPassword(password) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doFinally { dismissLoading() }
            .subscribe({ response ->
                response?.let { handleVerifyResponse(it) }
            }, { error ->
                showToast(R.string.error_something_went_wrong_short)
                CrashlyticsLogger.logError("verifyPW ${error.message}", error)
            })

        addDisposable(disposable)
    }

    private fun handleVerifyResponse(response: CustomerAccountResponse) {
        // On success, the loading indicator hidden by doFinally is shown again by updatePassword's
        // own subscription.
        if (response.success()) {
            updatePassword(newPasswordField?.getText())
            return
        }
        // Only the first error result is used. If the header or its error list is missing or
        // empty, no error is shown on the field.
        if (response.header != null && response.header?.errorResults != null) {
            if (response.header?.errorResults?.isNotEmpty() == true) {
                val error = response.header?.errorResults?.get(0)
                // A first error with the id CAB19 gets the local incorrect-password message. Any
                // other error shows its own description, or a generic message when it has none.
                if ("CAB19" == error?.id) {
                    currentPasswordField?.setValidationError(getString(R.string.error_incorrect_password))
                } else {
                    val message = error?.description ?: getString(R.string.error_something_went_wrong_short)
                    currentPasswordField?.setValidationError(message)
                }
                // The loading indicator is dismissed here as well as in verifyPassword's
                // doFinally.
                dismissLoading()
                currentPasswordField?.setStyleError()
                currentPasswordField?.postInvalidate()
            }
        }
    }

    private fun updatePassword(password: String?) {
        // The request carries only the new password, wrapped in ValueUpdate with true, and the
        // customer UUID from secureUserInfoManager.
        val request = StoreCustomerDetailsRequest().apply {
            this.password = ValueUpdate(password, true)
            customerUuid = secureUserInfoManager?.customerUUID
        }
        val query = StoreCustomerDetailsQuery(request)

        // This chain has no doFinally. The loading indicator is dismissed either in
        // onPasswordUpdated or in the error handler below.
        val disposable = Observable.fromCallable { customerAccountManager?.storeCustomerDetails(query) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .subscribe({ response ->
                onPasswordUpdated(response?.success() == true)
            }, { error ->
                dismissLoading()
                showToast(R.string.error_something_went_wrong_short)
                CrashlyticsLogger.logError("storeCustomerDetails ${error.message}", error)
            })

        addDisposable(disposable)
    }

    /**
     * Hides the loading indicator first, whatever the outcome.
     */
    private fun onPasswordUpdated(success: Boolean) {
        dismissLoading()
        if (success) {
            brivivelTagManager.logEvent("mm_confirm_password_save")
            // Storing the new password means a later validateInputs on this screen compares the
            // typed current password against the new value.
            secureUserInfoManager?.password = newPasswordField?.getText()
            // Hiding the scroll view removes the whole form, leaving only the success panel on
            // screen.
            scrollView?.setVisibility(View.GONE)
            successPanel?.setVisibility(View.VISIBLE)
        } else {
            Timber.e("afterUpdate: Password update failed")
            showToast(R.string.error_something_went_wrong_short)
        }
    }
}
