/*
 * Runs the corporate travel-scheme enrollment flow for CorporateEnrollmentView. It checks the
 * current corporate status, submits a scheme ID, requests and submits a verification code, and
 * leaves the scheme. Each operation subscribes to a use case on the io scheduler, observes the
 * result on the Android main thread, and adds the subscription to compositeDisposable. The only
 * state shared between calls is secondMessage, which a successful scheme-ID submission or code
 * request stores for the later code submission. Any response whose result is not true goes through
 * handleTravelAssociationError, which picks the message to show and switches the matching controls
 * on or off.
 */
package com.brivivel.sydera.views.account.corporate

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.corporate.CheckCorporateStatusUseCase
import com.brivivel.sydera.logic.usecase.corporate.LeaveCorporateSchemeUseCase
import com.brivivel.sydera.logic.usecase.corporate.RequestVerificationCodeUseCase
import com.brivivel.sydera.logic.usecase.corporate.SubmitCorporateSchemeIdUseCase
import com.brivivel.sydera.logic.usecase.corporate.SubmitVerificationCodeUseCase
import com.brivivel.sydera.model.corporate.StoreCustomerCorporateTravelAssociationResponse

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CorporateEnrollmentPresenter(
    application: SCApplication
) : BasePresenter<CorporateEnrollmentView, EmptyViewState>() {
    @Inject
    lateinit var submitCorporateSchemeIdUseCase: SubmitCorporateSchemeIdUseCase
    @Inject
    lateinit var submitVerificationCodeUseCase: SubmitVerificationCodeUseCase
    @Inject
    lateinit var requestVerificationCodeUseCase: RequestVerificationCodeUseCase
    @Inject
    lateinit var checkCorporateStatusUseCase: CheckCorporateStatusUseCase
    @Inject
    lateinit var customerAccountManager: CustomerAccountManager
    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager
    @Inject
    lateinit var leaveCorporateSchemeUseCase: LeaveCorporateSchemeUseCase

    /**
     * Holds the secondMessage from the last successful submitSchemeId or requestVerificationCode
     * response and is sent with the code in submitVerificationCode. It stays null until one of
     * those succeeds.
     */
    private var secondMessage: String? = null

    /**
     * The fields above are lateinit and are filled only by this injection, so they must not be
     * used before construction finishes.
     */
    init {
        application.appComponents.inject(this)
    }

    /**
     * Only the exact status "CORPORATE" shows the company name, with a null name shown as empty.
     * Any other status, including null, shows the not-corporate state. A stream error is only
     * logged and leaves the view unchanged.
     */
    fun checkCorporateStatus() {
        checkCorporateStatusUseCase.checkCorporateStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.status == "CORPORATE") {
                        view.showCompanyName(response.companyName.orEmpty())
                    } else {
                        view.showNotCorporate()
                    }
                },
                { error -> Timber.e(error) }
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * A true response shows success and then clears the cached corporate flag. A false response or
     * a stream error shows the leave error and leaves the flag as it is.
     */
    fun leaveCorporateScheme() {
        leaveCorporateSchemeUseCase.leaveScheme()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response) {
                        dispatchViewChange {
                            view.showLeaveSuccess()
                        }
                        secureUserInfoManager.isCorporateEnabled = false
                    } else {
                        dispatchViewChange {
                            view.showLeaveError()
                        }
                    }
                },
                { error ->
                    Timber.d(error)
                    view.showLeaveError()
                }
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * The status check starts once, when the presenter first binds. It runs after the base class
     * has handled the initial view state.
     */
    override fun onFirstBind(viewState: EmptyViewState) {
        super.onFirstBind(viewState)
        checkCorporateStatus()
    }

    override fun createInitialViewState(): EmptyViewState = EmptyViewState()

    /**
     * Returns the result of compositeDisposable.add, which RxJava gives as false when the
     * composite is already disposed. The request itself finishes asynchronously. A result of null
     * or false re-enables the request button so the user can retry.
     */
    fun requestVerificationCode(schemeId: String): Boolean {
        return requestVerificationCodeUseCase.requestVerificationCode(schemeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.result == true) {
                        secondMessage = response.secondMessage
                        // Success does not re-enable the button straight away. The timer started
                        // here does that after the wait.
                        setRequestVerificationCodeClickableAfterTimeInterval()
                    } else {
                        view.setVerificationCodeRequestEmailButtonEnabled(true)
                        handleTravelAssociationError(response)
                    }
                },
                {
                    // A transport or stream failure, as opposed to a rejected request, shows the
                    // generic request error and still re-enables the button.
                    view.showVerificationRequestError()
                    view.setVerificationCodeRequestEmailButtonEnabled(true)
                }
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * Also returns the add result rather than the outcome of the submission. On success the code
     * fields are enabled and the first message is shown, with null shown as empty.
     */
    fun submitSchemeId(schemeId: String): Boolean {
        return submitCorporateSchemeIdUseCase.submitSchemeId(schemeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.result == true) {
                        secondMessage = response.secondMessage
                        view.setVerificationCodeFieldsEnabled(true)
                        view.showVerificationCodeSent(response.firstMessage.orEmpty())
                    } else {
                        handleTravelAssociationError(response)
                    }
                },
                { view.showSchemeIdSubmitError() }
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * Sends the stored secondMessage, which is null if no scheme-ID submission or code request has
     * succeeded yet. On success the account's corporate status is refreshed in the background,
     * separately from the success message shown to the user.
     */
    fun submitVerificationCode(schemeId: String, verificationCode: String): Boolean {
        return submitVerificationCodeUseCase.submitVerificationCode(schemeId, secondMessage, verificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            if (response.result == true) {
                                checkCustomerAccount()
                                view.showVerificationSuccess(response.firstMessage.orEmpty())
                            } else {
                                handleTravelAssociationError(response)
                            }
                        },
                        { view.showCodeSubmitError() }
                )
                .let { compositeDisposable.add(it) }
    }

    /**
     * Scheme-ID errors disable the code fields. An expired code or too many attempts disables only
     * the submit button. An invalid code leaves all controls as they are.
     */
    private fun handleTravelAssociationError(
            errorResponse: StoreCustomerCorporateTravelAssociationResponse
    ) {
        when (errorResponse.getErrorType()) {
            StoreCustomerCorporateTravelAssociationResponse.ErrorType.SCHEME_ID_INVALID -> {
                view.showSchemeIdInvalid()
                view.setVerificationCodeFieldsEnabled(false)
            }
            StoreCustomerCorporateTravelAssociationResponse.ErrorType.SCHEME_ID_CANNOT_JOIN -> {
                view.showSchemeIdCannotJoin()
                view.setVerificationCodeFieldsEnabled(false)
            }
            StoreCustomerCorporateTravelAssociationResponse.ErrorType.VERIFICATION_CODE_INVALID -> {
                view.showInvalidCodeError()
            }
            StoreCustomerCorporateTravelAssociationResponse.ErrorType.VERIFICATION_CODE_EXPIRED -> {
                view.showVerificationCodeExpired()
                view.setSubmitVerificationCodeEnabled(false)
            }
            StoreCustomerCorporateTravelAssociationResponse.ErrorType.VERIFICATION_CODE_ATTEMPTS_EXCEEDED -> {
                view.showAttemptsExceeded()
                view.setSubmitVerificationCodeEnabled(false)
            }
            else -> {
                // Fallback for unmapped error types: show the first error's description if it is
                // non-empty. Otherwise, if there is a firstMessage, treat the case as an invalid
                // code. With neither, nothing is shown.
                val errorMsg = errorResponse.firstError?.description
                when {
                    !errorMsg.isNullOrEmpty() -> {
                        view.showErrorMessage(errorMsg)
                    }
                    errorResponse.firstMessage != null -> {
                        view.showInvalidCodeError()
                    }
                }
            }
        }
    }

    /**
     * Runs the account manager's status check on io with no observeOn, since the view is not
     * touched here. The result is discarded and errors are only logged.
     */
    private fun checkCustomerAccount() {
        Single.fromCallable { customerAccountManager.checkCorporateStatus() }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { error -> Timber.e(error) })
                .let { compositeDisposable.add(it) }
    }

    /**
     * Opens the verification-code screen and enables code submission. It then re-enables the
     * request button on the main thread after 15 seconds: a request at t=0 makes the button usable
     * again at t=15 s. doFinally also runs if the timer is disposed early.
     */
    private fun setRequestVerificationCodeClickableAfterTimeInterval() {
        val timeIntervalSeconds = 15L
        view.navigateToCorporateVerificationCode()
        view.setSubmitVerificationCodeEnabled(true)

        Single.timer(timeIntervalSeconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doFinally { view.setVerificationCodeRequestEmailButtonEnabled(true) }
                .subscribe()
                .let { compositeDisposable.add(it) }
    }

    companion object
}
