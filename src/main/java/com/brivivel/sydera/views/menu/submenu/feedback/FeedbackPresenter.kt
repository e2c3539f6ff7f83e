/*
 * Runs the feedback screen's two-step code lookup and a separate send step, each as a use case
 * executed with a DisposableSingleObserver. fetchOpcoCode gets an opco code and, if it is
 * non-empty, calls getDynamicSettingsFromCache. That method picks the feedback code for that opco
 * code out of the cached settings and passes it to the view. sendFeedback submits a FeedbackQuery
 * on its own. Every outcome reaches the view only through postToView, which hands the view to one
 * of the private show helpers at the bottom as it.
 */
package com.brivivel.sydera.views.menu.submenu.feedback

import io.reactivex.observers.DisposableSingleObserver
import com.brivivel.core.model.secureapi.DynamicSettingsResponse
import com.brivivel.core.utils.CLog
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.submenu.GetDynamicSettingsFromCacheUseCase
import com.brivivel.sydera.logic.usecase.submenu.GetOpcoCodeUseCase
import com.brivivel.sydera.logic.usecase.submenu.SendFeedbackUseCase
import com.brivivel.sydera.model.feedbackandlostproperties.FeedbackQuery
import javax.inject.Inject

class FeedbackPresenter(private val application: SCApplication) : BasePresenter<FeedbackView, EmptyViewState>() {

    companion object {
        private const val TAG = "LostPropertyPresenter"
    }

    @Inject
    lateinit var sendFeedbackUseCase: SendFeedbackUseCase

    @Inject
    lateinit var getOpcoCodeUseCase: GetOpcoCodeUseCase

    @Inject
    lateinit var getDynamicSettingsFromCacheUseCase: GetDynamicSettingsFromCacheUseCase

    init {
        // Fills the three @Inject fields during construction, so they are set before any method
        // below runs; reading a lateinit field that was left unset throws
        // UninitializedPropertyAccessException.
        application.appComponents.inject(this)
    }

    /**
     * Runs the base teardown first, then calls dispose on each of the three use cases, the same
     * call each request method makes before it executes.
     */
    override fun onDestroy() {
        super.onDestroy()
        getDynamicSettingsFromCacheUseCase.dispose()
        getOpcoCodeUseCase.dispose()
        sendFeedbackUseCase.dispose()
    }

    override fun attachView(view: FeedbackView, viewState: EmptyViewState?) {
        super.attachView(view, viewState)
        view.setUpToolbar()
    }

    /**
     * Second step of the lookup, normally reached from fetchOpcoCode. The use case takes Unit, and
     * opcoCode is used only to select the feedback code from the returned settings.
     */
    fun getDynamicSettingsFromCache(opcoCode:String) {
        getDynamicSettingsFromCacheUseCase.dispose()
        getDynamicSettingsFromCacheUseCase.execute(object : DisposableSingleObserver<DynamicSettingsResponse?>() {
            override fun onError(throwable: Throwable) {
                CLog.CLe(TAG, "sendFeedback" + throwable.message, throwable)
                postToView { showDynamicError(it) }
            }

            override fun onSuccess(response: DynamicSettingsResponse) {
                // A null code goes to showCodeMissing, while a failed settings read goes to
                // showDynamicError, so the view is told about the two cases differently.
                val feedbackCode = response.getFeedbackCode(opcoCode)
                if (feedbackCode != null) {
                    postToView { showFeedbackCode(feedbackCode, it) }
                } else {
                    postToView { showCodeMissing(it) }
                }
            }
        }, Unit)
    }

    /**
     * isSuperTram is passed straight to the use case. Example: an empty result posts
     * showOpcoMissing and the chain stops; a result of "A1" starts
     * getDynamicSettingsFromCache("A1").
     */
    fun fetchOpcoCode(isSuperTram: Boolean) {
        getOpcoCodeUseCase.dispose()
        getOpcoCodeUseCase.execute(object : DisposableSingleObserver<String>() {
            override fun onError(throwable: Throwable) {
                CLog.CLe(TAG, "sendFeedback" + throwable.message, throwable)
                postToView { showOpcoError(it) }
            }

            override fun onSuccess(opcoCode: String) {
                if (opcoCode.isNotEmpty()) {
                    getDynamicSettingsFromCache(opcoCode)
                } else {
                    postToView { showOpcoMissing(it) }
                }
            }
        }, isSuperTram)
    }

    /**
     * A thrown error and a false result both end in the same delays-error text, through
     * showErrorMessage and showFailureMessage respectively.
     */
    fun sendFeedback(feedbackQuery: FeedbackQuery) {
        sendFeedbackUseCase.dispose()
        sendFeedbackUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onError(throwable: Throwable) {
                CLog.CLe(TAG, throwable.message, throwable)
                postToView { showErrorMessage(it) }
            }

            override fun onSuccess(isSent: Boolean) {
                // The result is typed Boolean; any other type throws before this body runs instead
                // of reaching onError.
                handleSendResult(isSent)
            }

            fun handleSendResult(isSend: Boolean) {
                if (isSend) {
                    postToView { showSuccess(it) }
                } else {
                    postToView { showFailureMessage(it) }
                }
            }
        }, feedbackQuery)
    }

    override fun createViewState(): EmptyViewState {
        return EmptyViewState()
    }

    /**
     * The success and applied-code helpers make no hideProgress call, unlike every other outcome
     * below.
     */
    private fun showSuccess(view: FeedbackView) {
        view.showSuccess()
    }

    private fun showFeedbackCode(feedbackCode: String, view: FeedbackView) {
        view.applyCode(feedbackCode)
    }

    /**
     * Each non-success helper hides progress before it shows its message; the two opco helpers
     * show the same text.
     */
    private fun showCodeMissing(view: FeedbackView) {
        view.hideProgress()
        view.showMessage(R.string.message_feedback_code_missing)
    }

    private fun showDynamicError(view: FeedbackView) {
        view.hideProgress()
        view.showNoSettings()
    }

    private fun showOpcoMissing(view: FeedbackView) {
        view.hideProgress()
        view.showMessage(R.string.message_missing_opco_code)
    }

    private fun showOpcoError(view: FeedbackView) {
        view.hideProgress()
        view.showMessage(R.string.message_missing_opco_code)
    }

    private fun showErrorMessage(view: FeedbackView) {
        view.hideProgress()
        view.showMessage(R.string.message_delays_error)
    }

    private fun showFailureMessage(view: FeedbackView) {
        view.hideProgress()
        view.showMessage(R.string.message_delays_error)
    }
}
