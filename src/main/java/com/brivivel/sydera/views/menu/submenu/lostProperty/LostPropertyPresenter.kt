/*
 * Runs the lost property screen with the same lookup as the feedback screen: an opco code, then
 * cached settings, ending in applyCode or a message. It adds an address retrieval and a send step.
 * Each request disposes its use case, then executes it with a DisposableSingleObserver whose
 * callbacks reach the view only through postToView. Address retrieval drives the view's
 * setProgressVisible. Every non-success outcome of the lookup and send steps calls
 * enableSubmitButton, while the success and applied-code outcomes do not.
 */
package com.brivivel.sydera.views.menu.submenu.lostProperty

import io.reactivex.observers.DisposableSingleObserver
import com.brivivel.core.model.secureapi.DynamicSettingsResponse
import com.brivivel.core.utils.CLog
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.submenu.GetDynamicSettingsFromCacheUseCase
import com.brivivel.sydera.logic.usecase.submenu.GetOpcoCodeUseCase
import com.brivivel.sydera.logic.usecase.submenu.RetrieveAddressUseCase
import com.brivivel.sydera.logic.usecase.submenu.SendLostPropertyUseCase
import com.brivivel.sydera.model.feedbackandlostproperties.LostPropertyQuery
import com.brivivel.sydera.model.loqate.LoqateAddress
import com.brivivel.sydera.model.loqate.LoqateRetrievedAddress
import javax.inject.Inject

class LostPropertyPresenter(private val application: SCApplication) : BasePresenter<LostPropertyView, EmptyViewState>() {

    companion object {
        private const val TAG = "LostPropertyPresenter"
    }

    @Inject
    lateinit var sendLostPropertyUseCase: SendLostPropertyUseCase

    @Inject
    lateinit var getOpcoCodeUseCase: GetOpcoCodeUseCase

    @Inject
    lateinit var getDynamicSettingsFromCacheUseCase: GetDynamicSettingsFromCacheUseCase

    @Inject
   lateinit var retrieveAddressUseCase: RetrieveAddressUseCase

    init {
        // Fills all four @Inject fields at construction; a lateinit field left unset throws
        // UninitializedPropertyAccessException when it is read.
        application.appComponents.inject(this)
    }

    /**
     * Runs the base teardown, then calls dispose on all four use cases, including the address one.
     */
    override fun onDestroy() {
        super.onDestroy()
        getDynamicSettingsFromCacheUseCase.dispose()
        getOpcoCodeUseCase.dispose()
        retrieveAddressUseCase.dispose()
        sendLostPropertyUseCase.dispose()
    }

    override fun attachView(view: LostPropertyView, viewState: EmptyViewState?) {
        super.attachView(view, viewState)
        view.setUpToolbar()
    }

    /**
     * Same shape as the feedback lookup, but it selects with getLostPropertyCode; the use case
     * itself takes Unit.
     */
    fun getDynamicSettingsFromCache(opcoCode:String) {
        getDynamicSettingsFromCacheUseCase.dispose()
        getDynamicSettingsFromCacheUseCase.execute(object : DisposableSingleObserver<DynamicSettingsResponse?>() {
            override fun onError(throwable: Throwable) {
                CLog.CLe(TAG, "sendLostProperty" + throwable.message, throwable)
                postToView { showDynamicError(it) }
            }

            override fun onSuccess(response: DynamicSettingsResponse) {
                // A null code goes to showCodeMissing, while a thrown error goes to
                // showDynamicError.
                val lostPropertyCode = response.getLostPropertyCode(opcoCode)
                if (lostPropertyCode != null) {
                    postToView { showLostPropertyCode(lostPropertyCode, it) }
                } else {
                    postToView { showCodeMissing(it) }
                }
            }
        }, Unit)
    }

    /**
     * Example: an empty opco result posts showOpcoMissing and stops; "A1" continues to
     * getDynamicSettingsFromCache("A1").
     */
    fun fetchOpcoCode(isSuperTram: Boolean) {
        getOpcoCodeUseCase.dispose()
        getOpcoCodeUseCase.execute(object : DisposableSingleObserver<String>() {
            override fun onError(throwable: Throwable) {
                CLog.CLe(TAG, "sendLostProperty" + throwable.message, throwable)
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
     * Precondition: pcaAddress.id must be non-null, because !! throws NullPointerException before
     * the use case executes. The address progress is switched on first, and each callback switches
     * it off again.
     */
    fun retrieveAddress(pcaAddress: LoqateAddress) {
        postToView { showAddressLoading(it) }
        retrieveAddressUseCase.dispose()
        retrieveAddressUseCase.execute(object : DisposableSingleObserver<LoqateRetrievedAddress?>() {
            override fun onError(throwable: Throwable) {
                CLog.CLe(TAG, throwable.message, throwable)
                postToView { showAddressError(it) }
            }

            override fun onSuccess(retrievedAddress: LoqateRetrievedAddress) {
                // The address details are applied before the address progress is hidden.
                postToView { showRetrievedAddress(retrievedAddress, it) }
            }
        }, pcaAddress.id!!)
    }

    /**
     * Independent of the code lookup; the query goes to the use case unchanged.
     */
    fun sendLostProperty(lostPropertyQuery: LostPropertyQuery) {
        sendLostPropertyUseCase.dispose()
        sendLostPropertyUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onError(throwable: Throwable) {
                CLog.CLe(TAG, throwable.message, throwable)
                postToView { showErrorMessage(it) }
            }

            override fun onSuccess(isSent: Boolean) {
                // The result is typed Boolean; any other type throws before this body runs instead
                // of reaching onError.
                handleSendResult(isSent)
            }

            // A false result goes to showFailureMessage, which shows the same text as the onError
            // path.
            fun handleSendResult(isSend: Boolean) {
                if (isSend) {
                    postToView { showSuccess(it) }
                } else {
                    postToView { showFailureMessage(it) }
                }
            }
        }, lostPropertyQuery)
    }

    override fun createViewState(): EmptyViewState {
        return EmptyViewState()
    }

    private fun showSuccess(view: LostPropertyView) {
        view.showSuccess()
    }

    private fun showLostPropertyCode(lostPropertyCode: String, view: LostPropertyView) {
        view.applyCode(lostPropertyCode)
    }

    private fun showCodeMissing(view: LostPropertyView) {
        // The sending progress is hidden whenever no code is available, on every error path below too.
        view.setSendingProgressVisible(false)
        // Submit is re-enabled on every non-success outcome, so the user can try again.
        view.enableSubmitButton()
        view.showMessage(R.string.message_feedback_code_missing)
    }

    private fun showDynamicError(view: LostPropertyView) {
        view.showNoSettings()
        view.enableSubmitButton()
        view.setSendingProgressVisible(false)

    }

    private fun showOpcoMissing(view: LostPropertyView) {
        view.enableSubmitButton()
        view.setSendingProgressVisible(false)
        view.showMessage(R.string.message_missing_opco_code_lostproperty)
    }

    /**
     * Unlike showOpcoMissing, a failed opco fetch shows the no-settings state rather than a
     * message, making the same view calls as showDynamicError.
     */
    private fun showOpcoError(view: LostPropertyView) {
        view.showNoSettings()
        view.enableSubmitButton()
        view.setSendingProgressVisible(false)

    }

    /**
     * Address progress uses setProgressVisible, not setSendingProgressVisible, so it stays separate from submit
     * progress.
     */
    private fun showAddressError(view: LostPropertyView) {
        view.showMessage(R.string.message_delays_error)
        view.setProgressVisible(false)
    }

    /**
     * Switches on only the address progress, never the sending progress.
     */
    private fun showAddressLoading(view: LostPropertyView) = view.setProgressVisible(true)

    private fun showRetrievedAddress(retrievedAddress: LoqateRetrievedAddress, view: LostPropertyView) {
        view.setUpSelectedAddressDetails(retrievedAddress)
        view.setProgressVisible(false)
    }

    /**
     * A thrown error and a false send result look the same to the user: both re-enable submit,
     * hide sending progress and show the delays-error text.
     */
    private fun showErrorMessage(view: LostPropertyView) {
        view.enableSubmitButton()
        view.setSendingProgressVisible(false)
        view.showMessage(R.string.message_delays_error)
    }

    private fun showFailureMessage(view: LostPropertyView) {
        view.enableSubmitButton()
        view.setSendingProgressVisible(false)
        view.showMessage(R.string.message_delays_error)
    }
}
