/*
 * Presenter that loads the FAQ response through an injected use case and hands it to the attached
 * view, showing progress while the request runs. The init block injects dependencies, so the use
 * case exists before any other method runs. attachView sets up the toolbar on each attach.
 * fetchFaq replaces any running request with a new one, and onDestroy cancels whatever is still
 * pending.
 */
package com.brivivel.sydera.views.menu.submenu.faq.details

import io.reactivex.observers.DisposableSingleObserver
import com.brivivel.core.utils.CLog
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.submenu.GetFaqUseCase
import com.brivivel.sydera.model.secureapi.FaqResponse
import javax.inject.Inject

class FaqDetailsPresenter(private val application: SCApplication) : BasePresenter<FaqDetailsView, EmptyViewState>() {

    @Inject
    lateinit var getFaqUseCase: GetFaqUseCase

    init {
        // Fills the lateinit getFaqUseCase; without this, fetchFaq and onDestroy would throw
        // UninitializedPropertyAccessException.
        application.getAppComponents().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the FAQ request after the base class has run its own onDestroy.
        getFaqUseCase.dispose()
    }

    override fun attachView(view: FaqDetailsView, viewState: EmptyViewState?) {
        super.attachView(view, viewState)
        view.setUpToolbar()
    }

    fun fetchFaq() {
        runOnView { view -> view.showProgress(true) }
        // Drops a request still in flight so that only the latest response reaches the view.
        getFaqUseCase.dispose()
        getFaqUseCase.execute(object : DisposableSingleObserver<FaqResponse>() {
            override fun onSuccess(response: FaqResponse) {
                runOnView { view: FaqDetailsView ->
                    view.setFaqResponse(response)
                    view.showFaqList()
                    view.showProgress(false)
                }

            }

            // On failure only the spinner is hidden; the view keeps whatever it showed before.
            override fun onError(throwable: Throwable) {
                CLog.CLe("FaqDetailsPresenter", "error on loading faqContent", throwable)
                runOnView { view: FaqDetailsView ->
                    view.showProgress(false)
                }
            }
        }, Unit)
    }

    override fun createViewState(): EmptyViewState {
        return EmptyViewState()
    }

    companion object
}
