package com.brivivel.sydera.views.buy.paymentmethod.edit

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Contract between "Edit Payment Methods" components
 */
interface EditPaymentMethodsContract {

    /**
     * States pushed to the view. Each one fully describes what the screen should show.
     */
    sealed class ViewState {
        /**
         * Loading state.
         *
         * @param isShowProgress flag to determine to display progress or hide it
         */
        data class Loading(val isShowProgress: Boolean) : ViewState()

        /**
         * Refresh Payment Methods state.
         *
         * @param paymentMethods updated list of payment methods
         */
        data class RefreshPaymentMethods(val paymentMethods: List<PaymentMethodItem>) : ViewState()

        /**
         * Success state.
         */
        object Success : ViewState()

        /**
         * Error state with an optional message.
         */
        data class Error(val message: String? = null) : ViewState()
    }

    /**
     * The view must handle every ViewState subtype, since the class is sealed.
     */
    interface View {
        /**
         * Set ViewState
         */
        fun setViewState(viewState: ViewState)

        /**
         * Re-evaluates the Next button against the current list
         */
        fun refreshNextButton()
    }

    /**
     * Uses EmptyViewState, so the presenter keeps no saved view state of its own.
     */
    abstract class Presenter : BasePresenter<View, EmptyViewState>()

    /**
     * Builds the presenter from the application instance, so it is not tied to an activity
     * context.
     */
    class PresenterFactory(private val application: SCApplication) : PresenterFactoryBaseContext<EditPaymentMethodsPresenter>(application.applicationContext) {
        override val presenterClass: Class<EditPaymentMethodsPresenter> get() = EditPaymentMethodsPresenter::class.java
        override fun createPresenter(): EditPaymentMethodsPresenter = EditPaymentMethodsPresenter(application)
    }
}
