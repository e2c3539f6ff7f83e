/*
 * Carries the forgot-password screen's messages in both directions. The view sends ResetPassword
 * events with an email through viewEvents. It receives states through setViewState: Initial with
 * an email to prefill, Error with an ErrorInfo that may be null, or Success, which carries no
 * data.
 */
package com.brivivel.sydera.views.account.forgotpassword

import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.ViewState
import io.reactivex.Observable

interface ForgotPasswordContract {
    interface ForgotPasswordView {
        fun viewEvents(): Observable<ViewEvent>
        fun setViewState(viewState: ForgotPasswordViewState)
    }

    sealed class ViewEvent {
        data class ResetPassword(val email: String) : ViewEvent()
    }

    sealed class ForgotPasswordViewState : ViewState {
        data class Initial(val email: String) : ForgotPasswordViewState()
        data class Error(val errorInfo: ErrorInfo?) : ForgotPasswordViewState()
        object Success : ForgotPasswordViewState()
    }

    abstract class Presenter : BasePresenter<ForgotPasswordView, ForgotPasswordViewState>()
}
