/*
 * Lets the user hand a QR ticket order to someone else by email. The address is checked by a
 * combined non-empty and email validator. Confirming opens a confirm screen and then listens for
 * its result, and a positive result sends the transfer through the order manager on a background
 * thread. The outcome opens a success screen, a failure screen, or a two-button dialog whose
 * keep-ticket result finishes the activity.
 */
package com.brivivel.sydera.views.home.mytickets.transfer

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.navArgs
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentQrTicketTransferBinding
import com.brivivel.sydera.logic.qr.QrOrderManager
import com.brivivel.sydera.navigation.TicketTransferNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.framework.ObservableProperty
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.validation.EmailValidator
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.Validator
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class QRTicketTransferFragment : BaseFragmentWithTopBar(R.layout.fragment_qr_ticket_transfer) {

    /**
     * Built in initViews, so isValidForm must not run before the view exists.
     */
    private lateinit var emailValidator: Validator

    @Inject
    lateinit var orderManager: QrOrderManager

    private val binding by FragmentViewBindingDelegate(this, FragmentQrTicketTransferBinding::bind)

    private val navigator by lazy { TicketTransferNavigator(this) }

    private val safeArgs by navArgs<QRTicketTransferFragmentArgs>()

    private val inProgress = ObservableProperty(false)

    override fun getTitle(): String = getString(R.string.transfer_ticket_title)

    override fun hasCustomTitle() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs here, before onViewCreated, so orderManager is set before any transfer
        // can be sent.
        createFragmentComponents().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            secondaryButton.setOnClickListener { confirmTransfer() }
            primaryButton.setOnClickListener { closeScreen() }
        }

        initViews()

        // Handles the keep-ticket dialog's result, acting only when the pair's second element
        // equals 0; handleResult then finishes the activity for the KEEP_TICKET value.
        observeNavigationResult(R.id.qRTicketTransferFragment, arrayOf(KEEP_TICKET)) { (result, index): Pair<String, Any> ->
            if (index == 0) handleResult(result)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the message with the divider and stops loading; the text watcher hides both again on
     * the next edit.
     */
    private fun showError(message: String) {
        binding.apply {
            divider.visibility = View.VISIBLE
            inputLabel.visibility = View.VISIBLE
            inputLabel.text = message
        }

        setLoading(false)
    }

    private fun handleResult(result: String) {
        // The address is read from the field when the result arrives, not taken from the value
        // passed to the confirm screen.
        if (result == TRANSFER_SUCCESS_DIALOG) {
            val address = binding.emailEditText.text.toString()
            performSend(address)
        } else if (result == KEEP_TICKET) closeScreen()
    }

    private fun initViews() {
        binding.apply {
            helperText.text = safeArgs.title

            setLoading(false)

            emailValidator = MultiValidator(
                NonEmptyValidator(emailEditText, getString(R.string.field_validator_is_empty)),
                EmailValidator(emailEditText, getString(R.string.field_validator_is_empty))
            )

            // Gaining focus hides the divider; inProgress is reset whether focus is gained or
            // lost.
            emailEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) divider.visibility = View.GONE
                inProgress.set(false)
            }

            emailEditText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    divider.visibility = View.GONE
                    inputLabel.visibility = View.GONE
                }
            })

            // Caps the address at 50 characters, cutting longer pasted text.
            emailEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))

            // Returning false keeps the editor's default Done handling; an exception from toggling
            // the keyboard or confirming is logged, not thrown.
            emailEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) try {
                    inputMethodManager.toggleSoftInputFromWindow(
                        emailEditText.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0
                    )
                    confirmTransfer()
                } catch (e: Exception) {
                    CrashlyticsLogger.logException(e)
                }
                false
            }
        }
    }

    private fun isValidForm(): Boolean {
        if (!emailValidator.isValid()) {
            // A validator with no message leaves an empty label.
            showError(emailValidator.errorMessage ?: "")
            return false
        }

        return true
    }

    private fun closeScreen() = requireActivity().finish()

    private fun performSend(email: String) {
        // When offline, no request is made and the failure screen opens directly.
        if (networkConnected) {
            val orderId = safeArgs.orderId

            // The blocking call runs on the io scheduler; the progress bar shows on subscribe and
            // hides in doFinally after success or error.
            addDisposable(
                Observable.fromCallable { orderManager.transferTickets(orderId, email) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { setLoading(true) }
                    .doFinally { setLoading(false) }
                    .subscribe(
                        { response ->
                            if (response?.result == true) {
                                notificationAuditEventManager.recordMobileTicketTransfer(orderId, email, null)
                                navigator.navigateToTransferSuccess(email)
                            } else {
                                // The audit entry is recorded only when error results exist, using
                                // the first one's id; a null response skips the audit but still
                                // shows the retry dialog.
                                response?.header?.errorResults?.firstOrNull()?.let {
                                    notificationAuditEventManager.recordMobileTicketTransfer(orderId, email, it.id)
                                }

                                showKeepTicketDialog(email)
                            }
                        },
                        {
                            // A thrown error goes to the failure screen instead of the retry
                            // dialog.
                            Timber.e(it, "performSend: ")
                            navigator.navigateToTransferFailure()
                        }
                    )
            )
        } else navigator.navigateToTransferFailure()
    }

    private fun confirmTransfer() {
        if (isValidForm()) {
            navigator.navigateToTransferConfirm(
                email = binding.emailEditText.text.toString(),
                navigationResultKey = TRANSFER_SUCCESS_DIALOG
            )

            // Registered after navigating, once per valid confirm.
            observeNavigationResult(
                R.id.qRTicketTransferFragment,
                arrayOf(TRANSFER_SUCCESS_DIALOG)
            ) { (result, _): Pair<String, Any> ->
                handleResult(result)
            }
        }
    }

    private fun showKeepTicketDialog(email: String) {
        // Its choice comes back under KEEP_TICKET to the observer set in onViewCreated.
        navigator.showTwoActionButtonScreen(
            title = getString(R.string.error_oops),
            description = getString(R.string.transfer_ticket_failed, email),
            primaryButton = getString(R.string.try_again),
            secondaryButton = getString(R.string.transfer_ticket_keep),
            iconResId = R.drawable.ic_warning,
            navigationResult = KEEP_TICKET
        )
    }

    override fun onStart() {
        super.onStart()

        brivivelTagManager.logScreenView(
            title, QRTicketTransferFragment::class.java.simpleName
        )
    }

    companion object {
        /**
         * Used both as result keys and as the result values handleResult compares.
         */
        private const val KEEP_TICKET = "resultKeepTicket"
        private const val TRANSFER_SUCCESS_DIALOG = "resultConfirmTransfer"
    }

}
