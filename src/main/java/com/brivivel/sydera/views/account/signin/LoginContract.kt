/*
 * Defines the MVP contract for the login screen: the operations the presenter drives on the view,
 * the states it can push, an abstract presenter base and a presenter factory. Because
 * LoginViewState and its Error branch are sealed, a `when` over states can be exhaustive.
 */
package com.brivivel.sydera.views.account.signin

import android.content.Intent
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext
import com.brivivel.sydera.logic.mvp.ViewState
import com.brivivel.sydera.model.errorcodes.ErrorCodes

interface LoginContract {

    interface LoginView {
        fun setUpToolbar()
        fun setViewState(state: LoginViewState)
        fun navigateToCreateSocialAccount(signInMethod: String)
        fun setLoading(loading: Boolean)
        fun setLoginBtnEnabled(btnEnabled: Boolean)
        fun startSignIn(intent: Intent)
    }


    /**
     * Success is the only non-error state, and every other state is an Error subtype.
     */
    sealed class LoginViewState : ViewState {
        object Success : LoginViewState()

        sealed class Error : LoginViewState() {
            object NoEmailAddressError : Error()

            object UnknownError : Error()

            object AccountLocked : Error()

            object ExistingAccountError : Error()

            object InvalidCredentials : Error()

            /**
             * Unlike the fixed error objects, this case carries an error group, a message and a
             * destination.
             */
            data class SimpleError(val errorGroup: ErrorCodes.ErrorGroup, val error: String, val errorDestination: String) : Error()

            object NoConnectionError : Error()

        }
    }


    /**
     * Binds BasePresenter to LoginView with the generic ViewState type.
     */
    abstract class Presenter : BasePresenter<LoginView, ViewState>()

    class LoginPresenterFactory(val application: SCApplication) : PresenterFactoryBaseContext<LoginPresenter>(application) {
        override val presenterClass: Class<LoginPresenter> = LoginPresenter::class.java
        /**
         * Each call builds a new LoginPresenter from the stored application.
         */
        override fun createPresenter(): LoginPresenter = LoginPresenter(application)
    }


}
