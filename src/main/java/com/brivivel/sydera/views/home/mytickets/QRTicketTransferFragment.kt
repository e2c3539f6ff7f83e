/*
 * Lets the user send the ticket named by the UUID argument to another email address. The address
 * is checked when the user taps submit or presses done. A valid address opens a confirmation
 * dialog whose confirm button calls performSend with the address as it was at that moment.
 * performSend runs QrOrderManager.transferTicket on an IO thread. Back on the main thread it shows
 * a success dialog and broadcasts TICKET_TRANSFER_SUCCESS, or it dismisses the confirmation and
 * shows an advisory. confirmFragment holds that dialog so the send result can close it or write an
 * error into it.
 */
package com.brivivel.sydera.views.home.mytickets

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.os.bundleOf

import com.brivivel.core.utils.CLog
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentQrTicketTransferBinding
import com.brivivel.sydera.logic.qr.QrOrderManager
import com.brivivel.sydera.utils.framework.ObservableProperty
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.common.TwoActionBtnAndImageAdvisoryFragment
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.validation.EmailValidator
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.Validator

import javax.inject.Inject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

private const val TITLE_ARGS = "TITLE_ARGS"
private const val UUID_ARGS = "UUID_ARGS"
/**
 * Intent action broadcast through the activity after a successful transfer, so receivers
 * registered for it can react.
 */
private const val TICKET_TRANSFER_SUCCESS = "TICKET_TRANSFER_SUCCESS"
/**
 * The LengthFilter cuts off typed or pasted text beyond 50 characters, so longer addresses never
 * reach the validator.
 */
private const val MAX_EMAIL_LENGTH = 50

class QRTicketTransferFragment : BaseFragmentWithTopBar() {

    private val binding by FragmentViewBindingDelegate(this, FragmentQrTicketTransferBinding::bind)
    /**
     * Reset to false whenever the email field gains or loses focus.
     */
    private val errorVisible = ObservableProperty(false)
    private var emailValidator: Validator? = null

    @Inject
    lateinit var orderManager: QrOrderManager
    /**
     * The most recent confirmation dialog, or null if newInstance gave none. performSend uses it
     * to dismiss the dialog on a refused transfer or to show a message in it on an error.
     */
    private var confirmFragment: QRTicketTransferConfirmFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before any view exists, so orderManager is set by the time
        // performSend can be reached.
        getAppComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnSubmit.setOnClickListener { showConfirmDialog() }
            btnBack.setOnClickListener { navigateBack() }
        }

        init()
    }

    private fun init() {
        with(binding) {
            arguments?.getString(TITLE_ARGS, null)?.let {
                tvSubTitle.text = it
            }
            // The progress bar starts hidden; only a running send shows it.
            showLoading(false)

            // Both checks use the same message, so an empty field and a malformed address show the
            // same text.
            emailValidator = MultiValidator(
                NonEmptyValidator(etEmail, getString(R.string.ticket_transfer_no_email)),
                EmailValidator(etEmail, getString(R.string.ticket_transfer_no_email))
            )

            // Gaining focus hides the error icon but leaves the error text; the text watcher below
            // hides both on the next edit.
            etEmail.setOnFocusChangeListener { _, haveFocus ->
                if (haveFocus) {
                    tvErrorIcon.visibility = View.GONE
                }

                errorVisible.set(false)
            }
            etEmail.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    tvErrorIcon.visibility = View.GONE
                    tvError.visibility = View.GONE
                }
            })
            etEmail.filters = arrayOf(InputFilter.LengthFilter(MAX_EMAIL_LENGTH))
            // on "done", toggle the soft keyboard and ask for confirmation
            etEmail.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        inputMethodManager.toggleSoftInputFromWindow(etEmail.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
                        showConfirmDialog()
                    } catch (e: Exception) {
                        CLog.CLe(
                            logTag,
                            e.message,
                            e)
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default done
                // handling still runs after the dialog is requested.
                false
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding delegate binds to this inflated view, so it must use
        // fragment_qr_ticket_transfer.
        return inflater.inflate(R.layout.fragment_qr_ticket_transfer, container, false)
    }

    override fun showLoading(show: Boolean) {
        binding.progressBar.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    private fun performSend(toEmail: String) {
        if (isNetworkAvailable) {
            // If the key is missing the UUID defaults to "". If there are no arguments at all it
            // is null.
            val uuid = arguments?.getString(UUID_ARGS, "")
            // doOnSubscribe shows the progress bar and doFinally hides it after success, error or
            // disposal.
            addDisposable(
                Observable.fromCallable { orderManager.transferTicket(uuid, toEmail) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoading(true) }
                    .doFinally { showLoading(false) }
                    .subscribe(Consumer { response ->
                        response?.let {
                            // Success: the broadcast goes out first, then analytics is logged with
                            // a null error id, then the success dialog is shown.
                            if (it.isResult) {
                                requireActivity().sendBroadcast(Intent(TICKET_TRANSFER_SUCCESS))
                                analyticsManager.logTicketTransfer(uuid, toEmail, null)
                                QRTicketTransferSuccessFragment.newInstance(toEmail)
                                    .show(childFragmentManager, "QRTicketTransferSuccessFragment")
                            } else {
                                val data = it.errorInfo
                                // Analytics is logged for a refused transfer only when the
                                // response carries errorInfo. Either way the confirmation closes
                                // and the advisory opens.
                                data?.let { errorInfo -> analyticsManager.logTicketTransfer(uuid, toEmail, errorInfo.id) }
                                confirmFragment?.dismiss()
                                showErrorDialog(toEmail)
                            }
                        }
                    }) {
                        // A thrown error is always logged. The user sees a message only if the
                        // confirmation dialog is still open.
                        Timber.e(it, "performSend: ")
                        if (confirmFragment != null) {
                            if (confirmFragment?.getDialog()?.isShowing == true) {
                                confirmFragment?.showMessage(resources.getString(R.string.common_technical_problem))
                            }
                        }
                    }
            )
        } else {
            // With no network no request is made; the failure dialog opens with an empty message
            // argument.
            QRTicketTransferFailureFragment.newInstance("")
                .show(childFragmentManager, "QRTicketTransferFailureFragment")
        }
    }

    private fun showConfirmDialog() {
        if (isValidForm()) {

            // The address is read once here and captured by the confirm listener. Editing the
            // field while the dialog is open does not change what gets sent.
            val email: String = binding.etEmail.text.toString()

            val fragment = QRTicketTransferConfirmFragment.newInstance(email)
            confirmFragment = fragment
            // If newInstance returns null, confirmFragment is now null too, nothing is shown and
            // the keyboard stays up.
            if (fragment != null) {
                fragment.confirmListener = View.OnClickListener {
                    performSend(email)
                }
                fragment.show(childFragmentManager, "QRTicketTransferConfirmFragment")
                hideKeyboard(binding.etEmail)
            }
        }
    }

    private fun isValidForm(): Boolean {
        // emailValidator is created in init, so this must not run before onViewCreated.
        return if (!emailValidator!!.isValid) {
            val msg = emailValidator!!.errorMessage
            showError(msg)
            false
        } else
            true
    }

    private fun showError(msg: String?) {
        with(binding) {
            tvError.visibility = View.VISIBLE
            tvErrorIcon.visibility = View.VISIBLE
            tvError.text = msg
            // The progress bar is also hidden, so a failed check never leaves it spinning.
            showLoading(false)
        }
    }

    private fun showErrorDialog(email: String) {
        // Unlike the other dialogs, this one is shown on the parent fragment manager.
        TwoActionBtnAndImageAdvisoryFragment.newInstance(
            title = getString(R.string.confirm_and_send),
            message = String.format(getString(R.string.must_have_account), email),
            firstBtnText = getString(R.string.review_email),
            secondBtnText = getString(R.string.keep_ticket))
            .apply {
            // Review email only closes the advisory, so the user stays on this screen to correct
            // the address.
            firstBtnOnClickListener =
                    { dialog: BaseDialogFragment ->
                        dialog.dismiss()
                    }
            // Keep ticket closes the advisory and leaves this screen through the activity's back
            // handling.
            secondBtnOnClickListener =
                    { dialog: BaseDialogFragment ->
                        dialog.dismiss()
                        navigateBack()
                    }
        }.show(parentFragmentManager, "TwoActionBtnAndImageAdvisoryFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun hasTopBar(): Boolean {
        // Tells the base fragment this screen has no top bar.
        return false
    }

    private fun navigateBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Cleared in onDestroyView so cached views are not kept past the view's lifetime.
     */
    val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    companion object {

        @JvmStatic
        fun newInstance(title: String?, orderItemUuid: String?): QRTicketTransferFragment {
            return QRTicketTransferFragment().apply {
                arguments = bundleOf(
                    TITLE_ARGS to title,
                    UUID_ARGS to orderItemUuid
                )
            }
        }
    }

}
