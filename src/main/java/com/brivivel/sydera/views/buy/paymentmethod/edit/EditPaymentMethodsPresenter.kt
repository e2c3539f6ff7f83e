/*
 * Loads and deletes payment methods through TakePaymentRepository and turns each result into a
 * view state for the fragment. Repository work is subscribed on the io scheduler and observed on
 * the main thread. Each subscription goes into compositeDisposable. Companion helpers route every
 * view update through runOnView. Deleting the entry whose uuid is the GOOGLE_PAY_UUID marker skips
 * the repository delete: it clears a local flag and the method cache, then reports Success.
 */
package com.brivivel.sydera.views.buy.paymentmethod.edit

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.logic.mvp.EmptyViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class EditPaymentMethodsPresenter(
    application: SCApplication
) : EditPaymentMethodsContract.Presenter() {

    @Inject
    lateinit var takePaymentRepository: TakePaymentRepository

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    /**
     * Injection runs in the constructor, so both lateinit fields are set before any other method
     * can use them.
     */
    init {
        application.getAppComponents().inject(this)
    }

    override fun createViewState(): EmptyViewState {
        return EmptyViewState()
    }

    fun deletePaymentMethod(details: PaymentMethodItem) {
        // An item missing uuid or paymentType is ignored: no loading state and no view update are
        // posted.
        val paymentUuid = details.uuid ?: return
        val paymentType = details.paymentType ?: return

        // The cache is cleared before Success is posted, because Success makes the fragment fetch
        // the list again at once.
        if ("GOOGLE_PAY_UUID" == paymentUuid) {
            secureUserInfoManager.isGooglePayActivated = false
            takePaymentRepository.clearPaymentMethodCache()
            runOnView { setSuccessViewAfterDelete(this) }
            return
        }

        // On success no Loading(false) is posted; the fragment's follow-up fetch ends the spinner.
        // On failure, Error is posted and then Loading(false).
        runOnView { showLoading(this) }
        compositeDisposable.add(takePaymentRepository.deletePaymentMethod(paymentUuid, paymentType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ scheduleSuccessView(this) },
                { e -> onPaymentError(this, e) }))
    }

    fun getPaymentOptions() {
        runOnView {
            showLoadingForOptions(this)
        }

        // subscribeOn acts upstream wherever it sits in the chain, so the fetch still runs on io
        // and results arrive on the main thread.
        compositeDisposable.add(
            takePaymentRepository.paymentMethods
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ paymentMethods ->
                    onPaymentMethodsLoaded(
                        this,
                        paymentMethods
                    )
                }, { throwable ->
                    onPaymentMethodsError(
                        this,
                        throwable
                    )
                })
        )
    }

    companion object {
        private fun scheduleSuccessView(presenter: EditPaymentMethodsPresenter) {
            presenter.runOnView { setSuccessState(presenter) }
        }

        private fun setSuccessState(presenter: EditPaymentMethodsPresenter) {
            presenter.view.setViewState(EditPaymentMethodsContract.ViewState.Success)
        }

        private fun onPaymentError(
            presenter: EditPaymentMethodsPresenter,
            throwable: Throwable
        ) {
            // Delete failures are reported to crash logging, then shown through the fragment's
            // error dialog.
            CrashlyticsLogger.logException(throwable)
            presenter.runOnView { setErrorState(presenter, throwable) }
            presenter.runOnView { hideLoading(presenter) }
        }

        private fun setErrorState(
            presenter: EditPaymentMethodsPresenter,
            throwable: Throwable
        ) {
            presenter.view.setViewState(
                EditPaymentMethodsContract.ViewState.Error(
                    throwable.message
                )
            )
        }

        private fun hideLoading(presenter: EditPaymentMethodsPresenter) {
            presenter.view.setViewState(EditPaymentMethodsContract.ViewState.Loading(false))
        }

        private fun setSuccessViewAfterDelete(presenter: EditPaymentMethodsPresenter) {
            presenter.view.setViewState(EditPaymentMethodsContract.ViewState.Success)
        }

        private fun showLoading(presenter: EditPaymentMethodsPresenter) {
            presenter.view.setViewState(EditPaymentMethodsContract.ViewState.Loading(true))
        }

        /**
         * Posts the same Loading(true) state as showLoading; the fragment handles both the same
         * way.
         */
        private fun showLoadingForOptions(presenter: EditPaymentMethodsPresenter) {
            presenter.view.setViewState(EditPaymentMethodsContract.ViewState.Loading(true))
        }

        private fun onPaymentMethodsLoaded(
            presenter: EditPaymentMethodsPresenter,
            paymentMethods: List<PaymentMethodItem>
        ) {
            presenter.runOnView { showPaymentMethods(presenter, paymentMethods) }
        }

        private fun showPaymentMethods(
            presenter: EditPaymentMethodsPresenter,
            paymentMethods: List<PaymentMethodItem>
        ) {
            presenter.view.setViewState(
                EditPaymentMethodsContract.ViewState.RefreshPaymentMethods(
                    paymentMethods
                )
            )
        }

        private fun onPaymentMethodsError(
            presenter: EditPaymentMethodsPresenter,
            throwable: Throwable
        ) {
            // Load failures are not shown to the user; only the spinner is hidden, which also
            // re-enables the add button, and the error is logged with Timber.
            presenter.runOnView { hideLoadingAfterError(presenter) }
            Timber.e(throwable)
        }

        private fun hideLoadingAfterError(presenter: EditPaymentMethodsPresenter) {
            presenter.view.setViewState(EditPaymentMethodsContract.ViewState.Loading(false))
        }

    }

}
