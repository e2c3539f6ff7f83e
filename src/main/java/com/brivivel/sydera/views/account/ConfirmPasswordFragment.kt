/*
 * Asks the user to re-enter the password for the stored account, or to pass a biometric prompt. On
 * success it sets an approved result on the host activity and leaves the screen. Injection happens
 * in onAttach, so the injected managers are set before onCreateView looks up the views and checks
 * biometric availability. onViewCreated then builds the biometric prompt and the password
 * validator, and may start biometric authentication right away. A confirm tap validates the field
 * and logs in on the io scheduler. The response is handled on the main thread, and password
 * success and biometric success both end in returnSuccessResult.
 */
package com.brivivel.sydera.views.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.activity.ComponentActivity

import androidx.biometric.BiometricPrompt
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.events.LoginSuccessEvent
import com.brivivel.sydera.logic.AuthenticationManager
import com.brivivel.sydera.logic.BiometricPromptManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.model.authentication.AuthenticationResponse
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.field.RegisterFormPasswordField
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.PasswordValidator
import com.brivivel.sydera.views.validation.Validator

import javax.inject.Inject

class ConfirmPasswordFragment : BaseFragmentWithTopBar() {
    /**
     * Implemented by the host activity; onAttach picks it up only if the context implements it,
     * otherwise forgot-password taps do nothing.
     */
    interface ConfirmPasswordListener {
        fun onForgotPassword()
    }

    private var passwordValidator: Validator? = null

    /**
     * Keeps the error view's text from inflation, so confirmPassword can restore it after the
     * no-network message has replaced it.
     */
    private var wrongLogDetailsText: CharSequence? = null

    /**
     * When the arguments supply it, it replaces the title text, and confirm taps also log a tag
     * event.
     */
    var alternativeMessageText: String? = null

    private var listener: ConfirmPasswordListener? = null
    var buttonCancel: SCTextView? = null
    var fieldPassword: RegisterFormPasswordField? = null

    var title: SCTextView? = null
    var wrongLogDetailsTooManyError: SCTextView? = null
    var btnConfirm: SCButton? = null
    var buttonForgotPassword: SCButton? = null
    var buttonUseTouchId: SCButton? = null
    private var biometricPromptHandle: BiometricPrompt? = null

    /**
     * Counts consecutive login errors whose code starts with the checked prefix; any other error
     * sets it back to zero.
     */
    var loginErrorCount: Int = 0

    @Inject
    @JvmField
    var biometricPromptManager: BiometricPromptManager? = null

    @Inject
    @JvmField
    var secureUserInfoManager: SecureUserInfoManager? = null

    @Inject
    @JvmField
    var authenticationManager: AuthenticationManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.screen_confirm_password, container, false)

        buttonCancel = view.findViewById<SCTextView>(R.id.cancel)?.apply {
            setOnClickListener { requireActivity().finish() }
        }

        fieldPassword = view.findViewById<RegisterFormPasswordField>(R.id.field_registration_password)

        title = view.findViewById(R.id.title)
        wrongLogDetailsTooManyError = view.findViewById(R.id.wrong_log_details_too_many_error)
        wrongLogDetailsText = wrongLogDetailsTooManyError?.text

        btnConfirm = view.findViewById<SCButton>(R.id.btn_confirm)?.apply {
            setOnClickListener { v: View? -> confirmPassword() }
        }

        buttonForgotPassword = view.findViewById<SCButton>(R.id.button_forgot_password)?.apply {
            setOnClickListener {
                notifyForgotPassword()
            }
        }
        buttonUseTouchId = view.findViewById<SCButton>(R.id.button_use_touch_id)
        // When biometrics are unavailable the button is made INVISIBLE rather than GONE, so it
        // still takes up its layout space.
        if (biometricPromptManager?.isBiometricPromptAvailable() == true) {
            buttonUseTouchId?.visibility = View.VISIBLE
            buttonUseTouchId?.setOnClickListener { useTouchId() }
        } else {
            buttonUseTouchId?.visibility = View.INVISIBLE
        }


        noNetworkConnectionAlertView = view.findViewById(R.id.no_internet_connection)

        // The arguments are read here, before onViewCreated uses alternativeMessageText for the
        // title.
        arguments?.let {
            if (it.containsKey("alternativeMessageText"))
                alternativeMessageText = it.getString("alternativeMessageText")
        }

        return view
    }

    override fun onDetach() {
        // Drops the host reference so the detached fragment no longer calls into the activity.
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        sendOpenScreenTag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The prompt must exist before the authenticateIfEnabled call at the end of this method,
        // which is skipped while the handle is null.
        setupBiometricPrompt()

        if (alternativeMessageText != null) {
            title?.text = alternativeMessageText
        }

        fieldPassword?.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        // Both validators check the same edit text. The validator stays null if the field or its
        // edit text is missing, and validateField then returns false.
        passwordValidator = fieldPassword?.run {
            editText?.let {
                MultiValidator(
                    *arrayOf(
                        NonEmptyValidator(it, getString(R.string.sc_error_empty_field)),
                        PasswordValidator(it, getString(R.string.sc_error_empty_field))
                    )
                )
            }
        }
        // Limits password entry to 30 characters.
        fieldPassword?.setTextLimit(30)

        biometricPromptHandle?.let { biometricPromptManager?.authenticateIfEnabled(it) }
    }

    override fun isBasketVisible(): Boolean = false

    override fun getTitle(): String = getString(R.string.sc_check_it_s_you)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        createFragmentComponents().inject(this)

        if (context is ConfirmPasswordListener) {
            listener = context
        }
    }

    private fun confirmPassword() {
        // Uses the inherited networkConnected flag; when offline, nothing is sent and the error
        // view shows the connection message instead.
        if (networkConnected) {
            wrongLogDetailsTooManyError?.visibility = View.GONE
            // Puts back the text saved at inflation, in case an earlier offline tap replaced it.
            wrongLogDetailsText?.let { wrongLogDetailsTooManyError?.text = it }

            if (alternativeMessageText != null) {
                brivivelTagManager!!.logSelectContent(
                    "confirmPasswordCheckoutClickEvent",
                    BrivivelTagManager.TagBundle.create()
                        .setScreenName(getGoogleTagName())
                        .bundle
                )
            }

            if (validatePasswordInput()) {
                submitPassword()
            }
        } else {
            wrongLogDetailsTooManyError?.visibility = View.VISIBLE
            wrongLogDetailsTooManyError?.setText(R.string.sc_error_password_recovery_internet_connection)
        }
    }

    private fun notifyForgotPassword() {
        listener?.onForgotPassword()
    }

    private fun validatePasswordInput(): Boolean {
        // Clears accessibility focus from the button first, so a failed check can move focus to
        // the title.
        btnConfirm?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)

        return validateField(fieldPassword, passwordValidator).apply {
            if (!this) {
                title?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                fieldPassword?.focusError()
            }
        }
    }

    /**
     * Returns true only when the field and validator both exist and the validator passes, clearing
     * any earlier error. On failure it shows the validator's message; a null field or validator
     * returns false and shows nothing.
     */
    private fun validateField(field: RegisterFormPasswordField?, validator: Validator?): Boolean {
        if (field != null && validator != null) {
            if (validator.isValid()) {
                if (field.hasValidationError()) {
                    field.resetValidationError()
                }
                return true
            }
            field.setValidationError(validator.errorMessage)
        }
        return false
    }

    /**
     * The typed password is stored after a successful login and sent with the stored email; an empty email is
     * used if none is saved. Empty text sends nothing.
     */
    private fun submitPassword() {
        fieldPassword?.run {
            text?.let {
                if (it.isNotEmpty()) {
                    val password = it
                    // Login runs on the io scheduler, and the result is handled on the main
                    // thread; the subscription goes to addDisposable so it is tracked with the
                    // fragment's others.
                    Observable.fromCallable {
                        authenticationManager?.run {
                            login(secureUserInfoManager?.email.orEmpty(), it)
                        }
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            (it as? AuthenticationResponse)?.run {
                                if (!hasErrors()) secureUserInfoManager?.password = password
                                handleLoginResponse(this)
                            }
                        }, ::onLoginError)
                        .let(::addDisposable)
                }
            }
        }
    }

    /**
     * Errors whose code starts with the prefix increase loginErrorCount and hide the error view;
     * any other error resets the count and shows it. Example: two prefix errors and then a
     * different error give counts 1, 2, then 0.
     */
    private fun handleLoginResponse(response: AuthenticationResponse?) {
        response?.let {
            if (it.hasErrors()) {
                if (it.error?.startsWith("CAB4") == true) {
                    loginErrorCount++
                    wrongLogDetailsTooManyError?.visibility = View.GONE
                } else {
                    loginErrorCount = 0
                    wrongLogDetailsTooManyError?.visibility = View.VISIBLE
                }
            } else {
                // The success event is posted on the application bus before the keyboard is hidden
                // and the screen is left.
                SCApplication.getInstance().bus.post(LoginSuccessEvent())

                hideKeyboard(fieldPassword)

                returnSuccessResult()
            }
        }
    }

    /**
     * The trailing lambda runs on biometric success. It returns the success result first, then
     * refreshes the audit state on the io scheduler without observing the outcome.
     */
    private fun setupBiometricPrompt() {
        biometricPromptHandle = biometricPromptManager?.createBiometricPrompt(
            this,
            TAG,
        ) {
            returnSuccessResult()

            Completable.fromAction {
                biometricPromptManager?.refreshAuditState()
            }
                .subscribeOn(Schedulers.io())
                .subscribe()
                .apply {
                    addDisposable(this)
                }
        }
    }

    /**
     * Records the prompt time and sets RESULT_OK with is_password_approved true. The result is set
     * before onBackPressed, so it is already in place if back navigation finishes the activity.
     */
    private fun returnSuccessResult() {
        secureUserInfoManager?.setLastPasswordPromptTimestamp()

        val resultIntent = Intent()
        resultIntent.putExtra("is_password_approved", true)
        activity?.run {
            setResult(Activity.RESULT_OK, resultIntent)
        }
        activity.let { it as? ComponentActivity }?.onBackPressed()
    }

    /**
     * Starts biometric authentication through cancelBiometricPrompt and logs a tag event.
     */
    private fun useTouchId() {
        cancelBiometricPrompt()
        brivivelTagManager?.logSelectContent("useTouchIDClickEvent")
    }

    /**
     * Passes this fragment and the prompt handle to the manager's authenticate; nothing happens if
     * the handle was never created.
     */
    private fun cancelBiometricPrompt() {
        biometricPromptHandle?.run {
            biometricPromptManager?.authenticate(this@ConfirmPasswordFragment, this)
        }
    }

    /**
     * Any error from the login stream is logged, and the host activity is finished without a
     * result being set here.
     */
    private fun onLoginError(throwable: Throwable) {
        CrashlyticsLogger.logException(throwable)
        requireActivity().finish()
    }

    companion object {
        /**
         * Passed as the tag when the biometric prompt is created.
         */
        var TAG: String = ConfirmPasswordFragment::class.java.simpleName
    }
}
