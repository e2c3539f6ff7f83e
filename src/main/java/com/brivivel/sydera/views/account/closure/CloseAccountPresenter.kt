/*
 * Runs the account-closure form. It records the chosen reason and optional free text, decides when
 * the close button may be enabled, and submits the closure request. Each input method pushes its
 * value into a BehaviorSubject and forwards display changes to the view. On every bind,
 * bindCloseButtonState combines the four subjects into the button's enabled flag. closeAccount
 * toggles the loading subject around the use case call, so the button is disabled while a request
 * runs. It then reports success with a tracking event, or maps the error to an inline or generic
 * message.
 */
package com.brivivel.sydera.views.account.closure

import androidx.core.os.bundleOf
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.authetntication.CloseCustomerAccountUseCase
import com.brivivel.sydera.model.exception.account.AdditionalInfoLengthExceedException

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import timber.log.Timber

class CloseAccountPresenter(application: SCApplication): BasePresenter<CloseAccountView, EmptyViewState>() {

    @Inject
    lateinit var closeCustomerAccountUseCase: CloseCustomerAccountUseCase
    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager
    @Inject
    lateinit var secureApiServiceRepository: SecureApiServiceRepository
    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    /**
     * Seeded with defaults so combineLatest can emit as soon as it subscribes; the empty reason
     * keeps the button disabled until a reason is chosen.
     */
    private val closureReasonSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("" )
    private val additionalInfoEnabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val additionalInfoTextSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Localized label of the reason that needs free text; reasons are matched against it by exact
     * string equality.
     */
    private val otherReason: String = application.getString(R.string.myAccount_closeAccount_reason_other)

    init {
        application.appComponents.inject(this)
    }

    fun onClosureReasonSelected(closureReason: String) {
        dispatchViewChange {
            it.setClosureReason(closureReason)
            closureReasonSubject.onNext(closureReason)
        }

        // Picking the other-reason label opens the extra-info group; any other choice closes it,
        // and the button logic then ignores the typed text.
        if(closureReason == otherReason) {
            additionalInfoEnabledSubject.onNext(true)
            dispatchViewChange {
                it.setAdditionalInfoGroupEnabled(true)
            }
        } else {
            additionalInfoEnabledSubject.onNext(false)
            dispatchViewChange {
                it.setAdditionalInfoGroupEnabled(false)
            }
        }
    }

    fun onAdditionalInfoChanged(additionalInfo: String) {
        additionalInfoTextSubject.onNext(additionalInfo)
        dispatchViewChange {
            it.setAdditionalInfoTextLength(additionalInfo.length)
        }
    }

    fun loadClosureReasons() {
        dispatchViewChange {
            it.showClosureReasonOptions(secureApiServiceRepository.getAccountClosureReasons())
        }
    }

    fun closeAccount(closureReason: String, additionalInfo: String) {
        // Without a stored customer UUID, no request is sent and only the generic error is shown.
        val customerUUID = secureUserInfoManager.customerUUID ?: run {
            dispatchViewChange {
                it.showGenericError()
            }
            return
        }

        // Clears a length error left by a previous attempt before retrying.
        dispatchViewChange {
            it.setAdditionalInfoLengthError(false)
        }

        // Also pushes true into loadingSubject, which forces the close button off until the
        // request finishes.
        setLoadingState(true)

        // Free text is sent only for the other reason and only when it is not blank; for example,
        // the other reason with text made of spaces sends null.
        closeCustomerAccountUseCase.execute(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    dispatchViewChange {
                        setLoadingState(false)
                        trackClosureReason(closureReason, additionalInfo)
                        it.onAccountClosed()
                    }
                }

                override fun onError(e: Throwable) {
                    setLoadingState(false)
                    logError("Error closing account", e)

                    dispatchViewChange {
                        // A too-long free text shows the inline length error; every other failure
                        // falls back to the generic error.
                        when (e) {
                            is AdditionalInfoLengthExceedException -> {
                                it.setAdditionalInfoLengthError(true)
                            }
                            else -> {
                                it.showGenericError()
                            }
                        }
                    }
                }
            },
            CloseCustomerAccountUseCase.CloseCustomerAccountUseCaseParams(
                customerUUID,
                closureReason,
                if(closureReason == otherReason && additionalInfo.isNotBlank()) additionalInfo else null
            )
        )
    }

    private fun setLoadingState(shouldShowLoading: Boolean) {
        loadingSubject.onNext(shouldShowLoading)
        dispatchViewChange {
            it.showLoading(shouldShowLoading)
        }
    }

    private fun trackClosureReason(closureReason: String, additionalInfo: String) {
        // For the other reason with non-blank text, the event records the typed text instead of
        // the reason label.
        val trackedClosureReason = if(closureReason == otherReason && additionalInfo.isNotBlank()) {
            additionalInfo
        } else {
            closureReason
        }
        brivivelTagManager.logEvent(event = "close_account", payload = bundleOf("closure_reason" to trackedClosureReason))
    }

    /**
     * Sends each error both to the Timber log and to Crashlytics.
     */
    private fun logError(message: String, throwable: Throwable) {
        logToTimber(message, throwable)
        logToCrashlytics(message, throwable)
    }

    private fun logToTimber(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
    }

    private fun logToCrashlytics(message: String, throwable: Throwable) {
        CrashlyticsLogger.logError(message, throwable)
    }

    override fun bindView(view: CloseAccountView, viewState: EmptyViewState?) {
        super.bindView(view, viewState)
        // Subscribes again on every bind, since the subscription is added to
        // compositeDisposableOnUnbind.
        bindCloseButtonState()
    }

    override fun createInitialViewState(): EmptyViewState {
        return EmptyViewState()
    }

    override fun onFirstBind(initialViewState: EmptyViewState) {
        super.onFirstBind(initialViewState)
        dispatchViewChange {
            // Starts the form with the extra-info group closed and a zero length counter.
            it.setAdditionalInfoGroupEnabled(false)
            it.setAdditionalInfoTextLength(0)
        }
    }

    override fun clearUnbindDisposables() {
        super.clearUnbindDisposables()
        // Disposes the running closure request and resets loading, so a later bind does not start
        // with a disabled button.
        closeCustomerAccountUseCase.dispose()
        setLoadingState(false)
    }

    private fun bindCloseButtonState() {
        // All four subjects already hold a value, so this emits at once. Example: reason other,
        // group enabled, text "moving" and not loading gives true; the same with loading true
        // gives false. distinctUntilChanged skips repeated equal results.
        compositeDisposableOnUnbind.add(
            Observable.combineLatest(closureReasonSubject,
                additionalInfoEnabledSubject,
                additionalInfoTextSubject,
                loadingSubject) { closureReason, additionalInfoGroupEnabled, additionalInfoText, isLoading ->
                // Enabled while not loading, for any non-"other" reason or for "other" with non-blank extra info
                !isLoading && ((closureReason == otherReason && additionalInfoGroupEnabled &&
                        additionalInfoText.isNotBlank()) || (closureReason.isNotEmpty() && closureReason != otherReason))
            }.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe({
                Timber.d("Set close account btn enabled: %s", it)
                dispatchViewChange { view ->
                    view.setCloseAccountBtnEnabled(it)
                }
            }, {
                // If the combined stream fails, the button is turned off.
                dispatchViewChange { view ->
                    view.setCloseAccountBtnEnabled(false)
                }
                logError("Error enabling/disabling close account btn", it)
            }
        ))
    }

    companion object
}
