/*
 * Runs the forgotten-password screen. attachView binds the view and shows an Initial state
 * prefilled with the stored email. It then turns each ResetPassword event into a
 * sendForgottenPasswordEmail call on the io scheduler. The outcome comes back on the main thread
 * as a Success or Error state, and every subscription is kept in compositeDisposableOnUnbind.
 */
package com.brivivel.sydera.views.account.forgotpassword

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.model.common.BaseHeaderResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ForgotPasswordPresenter(
    private val customerAccountManager: CustomerAccountManager,
    private val secureUserInfoManager: SecureUserInfoManager
) : ForgotPasswordContract.Presenter() {
    override fun createInitialViewState(): ForgotPasswordContract.ForgotPasswordViewState {
        // A missing stored email becomes an empty string, never null.
        return ForgotPasswordContract.ForgotPasswordViewState.Initial(secureUserInfoManager.email ?: "")
    }

    fun attachView(view: ForgotPasswordContract.ForgotPasswordView) {
        super.bindView(view, null)
        dispatchViewChange { view.setViewState(createInitialViewState()) }
        val disposable = view.viewEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                when (event) {
                    is ForgotPasswordContract.ViewEvent.ResetPassword -> {
                        requestPasswordReset(event.email)
                    }
                }
            }
        compositeDisposableOnUnbind.add(disposable)
    }

    private fun requestPasswordReset(email: String) {
        // fromCallable delays the blocking call until subscription, so it runs on io, and any
        // exception it throws goes to handleResetFailure.
        val disposable = Single.fromCallable { customerAccountManager.sendForgottenPasswordEmail(email) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::handleResetResponse,
                ::handleResetFailure
            )
        compositeDisposableOnUnbind.add(disposable)
    }

    private fun handleResetResponse(response: BaseHeaderResponse) {
        if (response.success()) {
            dispatchViewChange { view.setViewState(ForgotPasswordContract.ForgotPasswordViewState.Success) }
        } else {
            // When errorInfo is null, the Error state still gets an ErrorInfo, with a null id and
            // description.
            val errorInfo = response.errorInfo
            dispatchViewChange {
                view.setViewState(
                    ForgotPasswordContract.ForgotPasswordViewState.Error(
                        ErrorInfo(errorInfo?.id, errorInfo?.description)
                    )
                )
            }
        }
    }

    private fun handleResetFailure(e: Throwable) {
        // A thrown error carries no server details, so Error gets null, but the exception is still
        // logged.
        dispatchViewChange { view.setViewState(ForgotPasswordContract.ForgotPasswordViewState.Error(null)) }
        CrashlyticsLogger.logException(e)
    }
}
