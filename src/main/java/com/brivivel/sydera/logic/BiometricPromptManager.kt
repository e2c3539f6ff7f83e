/*
 * Wraps the AndroidX biometric prompt and decides when to show it, based on the saved email and
 * password, the user's enable flag in CustomerAccountPrefs, and whether the device can do weak
 * biometric authentication. A caller first builds a prompt with createBiometricPrompt, then passes
 * it to authenticate or authenticateIfEnabled. The authenticate method asks the user to turn the
 * feature on when credentials or the flag are missing. Accepting that dialog stores the flag, logs
 * and audits the setup, and then starts the prompt. The only state shared between calls is what
 * sits in prefs.
 */
package com.brivivel.sydera.logic

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import timber.log.Timber
import com.brivivel.core.model.preferences.CustomerAccountPrefs
import com.brivivel.sydera.R
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope

/**
 * Wrapper around Biometric API
 */
@ApplicationScope
class BiometricPromptManager(
    @ApplicationContext private val context: Context,
    private val prefs: CustomerAccountPrefs,
    private val auditEventManager: NotificationAuditEventManager,
    private val brivivelTagManager: BrivivelTagManager
) {

    /**
     * Whether both the last used email and password are saved
     */
    fun hasSavedCredentials() =
        prefs.lastUsedEmail().get().isNotEmpty() && prefs.lastUsedPassword().get()
            .isNotEmpty()

    /**
     * Creates a biometric prompt that logs authentication results
     *
     * @param tag tag name for logging purpose
     * @param onAuthenticationSucceededCallback invoked after successful authentication
     */
    fun createBiometricPrompt(
        fragment: Fragment,
        tag: String,
        onAuthenticationSucceededCallback: () -> Unit
    ): BiometricPrompt {
        // The callbacks run on the main thread, so the success callback may update UI directly.
        val executor = ContextCompat.getMainExecutor(fragment.requireContext())
        val callback: BiometricPrompt.AuthenticationCallback =
            object : BiometricPrompt.AuthenticationCallback() {
                // Errors are only logged, with no analytics event. In the biometric library this
                // also covers the user pressing the negative button or cancelling.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Timber.tag(tag).d(
                        "Authentication error $errorCode $errString"
                    )
                }

                // The library calls this for a biometric that was read but not recognised, and the
                // prompt stays open for another try.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Timber.tag(tag).d(
                        "Authentication failed for an unknown reason"
                    )
                    brivivelTagManager.logEvent("biometric_auth_failed_native")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    Timber.tag(tag).d("Authentication was successful")
                    // This is the only path that runs the caller's callback, so the caller must do
                    // its follow-up login work here.
                    onAuthenticationSucceededCallback.invoke()
                }
            }
        // The prompt is bound to the fragment's lifecycle, so it should be built while the
        // fragment is attached.
        return BiometricPrompt(fragment, executor, callback)
    }

    /**
     * Authenticate if credentials are saved and biometric prompt is enabled, or ask to enable and authenticate otherwise
     */
    fun authenticate(
        fragment: Fragment,
        biometricPrompt: BiometricPrompt
    ) {
        // If credentials are missing, the enable dialog is shown even when the flag is already on.
        // If the device is unavailable, authenticateIfAvailable does nothing and gives no
        // feedback.
        if (hasSavedCredentials() && isBiometricPromptEnabled()) {
            authenticateIfAvailable(biometricPrompt)
        } else {
            showEnableDialog(fragment.requireContext(), biometricPrompt)
        }
    }

    /**
     * BIOMETRIC_SUCCESS requires both working hardware and at least one enrolled weak-class
     * biometric.
     */
    fun isBiometricPromptAvailable(): Boolean =
        getBiometricStatus(context) == BiometricManager.BIOMETRIC_SUCCESS

    fun isBiometricPromptEnabled(): Boolean = prefs.fingerprintScannerEnabled().get()

    /**
     * Only the hardware is checked. For example, a device with a sensor but nothing enrolled
     * returns BIOMETRIC_ERROR_NONE_ENROLLED, which still counts as available here.
     */
    fun isBiometricPromptHardwareAvailable(): Boolean =
        getBiometricStatus(context).let {
            it != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE &&
                it != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
        }

    /**
     * This is the silent variant: it never shows the dialog and does nothing unless all three
     * conditions hold.
     */
    fun authenticateIfEnabled(biometricPrompt: BiometricPrompt) {
        if (hasSavedCredentials() && isBiometricPromptEnabled() && isBiometricPromptAvailable()) {
            authenticateIfAvailable(biometricPrompt)
        }
    }

    fun openSecuritySettings(fragment: Fragment) {
        // Opens the system security settings screen, where the user can enroll a biometric.
        fragment.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
    }

    fun refreshAuditState() {
        // The event is recorded before the send call, so the flush that follows includes it.
        auditEventManager.recordMobileDeviceAuthentication()
        auditEventManager.sendPendingEventsIfOnline()
    }

    fun setBiometricPromptEnabled(enabled: Boolean) {
        // Turning the feature off only writes the flag; no analytics or audit event is sent.
        prefs.fingerprintScannerEnabled().put(enabled)

        if (enabled) {
            brivivelTagManager.logEvent("enable_biometry_native")
            auditEventManager.recordMobileDeviceAuthenticationSetup()
            auditEventManager.sendPendingEventsIfOnline()
        }
    }

    /**
     * Builds the prompt info shown for each authentication
     */
    private fun createPromptInfo(): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.login_device_activation_title, context.getString(R.string.app_name)))
            .setSubtitle(context.getString(R.string.login_device_activation_subtitle))
            .setConfirmationRequired(false)
            .setNegativeButtonText(context.getString(R.string.biometric_prompt_cancel))
            .build()

    private fun getBiometricStatus(context: Context): Int {
        // Every availability check uses the BIOMETRIC_WEAK class.
        return BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
    }

    private fun authenticateIfAvailable(biometricPrompt: BiometricPrompt) {
        // Checked again here because the enable dialog can reach this point on a device that
        // cannot authenticate.
        if (isBiometricPromptAvailable()) {
            brivivelTagManager.logEvent("use_biometrics_native")
            biometricPrompt.authenticate(createPromptInfo())
        }
    }

    /**
     * When biometric settings are not enabled, dialog is shown to activate it
     */
    private fun showEnableDialog(context: Context, biometricPrompt: BiometricPrompt) {
        // Built from the fragment's context rather than the application context, because an
        // AlertDialog needs an activity window to show.
        AlertDialog.Builder(context)
            .setMessage(R.string.authprompt_notenabledmessage)
            .setNegativeButton(R.string.cancel_button, ::dismissDialog)
            .setPositiveButton(R.string.id_enable_biometric, { dialog, _ ->
                setBiometricPromptEnabled(true)
                // The flag is saved before availability is checked, so it stays on even if no
                // prompt appears.
                authenticateIfAvailable(biometricPrompt)
                dialog.dismiss()
            })
            .create()
            .show()
    }


    companion object {
        /**
         * Passed as a function reference to serve as the negative button listener; it only closes
         * the dialog.
         */
        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
