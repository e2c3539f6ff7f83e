package com.brivivel.sydera.views.buy.ticketsviews.terms

import io.reactivex.observers.DisposableCompletableObserver
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.buy.active.UrlLoadedSuccessfullyUseCase

/**
 * Checks a zone-map URL through a use case and tells the view whether to show the link: completion
 * shows it and any error hides it. The use case is injected in init, so it is set as soon as the
 * presenter exists.
 */
class TicketsTermsAndConditionsPresenter(application: SCApplication) :
    BasePresenter<TicketsTermsAndConditionsView, EmptyViewState>() {
    lateinit var getUrlLoadingResponseUseCase: UrlLoadedSuccessfullyUseCase

    init {
        application.appComponents.inject(this)
    }

    /**
     * The running URL check is disposed together with the presenter's other subscriptions, so no
     * result arrives after teardown.
     */
    override fun disposeCompositeDisposable() {
        getUrlLoadingResponseUseCase.dispose()
        super.disposeCompositeDisposable()
    }

    fun loadUrl(url: String?) {
        // Any earlier check is dropped first, so only the latest URL's outcome reaches the view.
        getUrlLoadingResponseUseCase.dispose()
        // A null URL is passed as an empty string, so the check always runs and its outcome
        // decides visibility.
        getUrlLoadingResponseUseCase.execute(object : DisposableCompletableObserver() {
            override fun onComplete() {
                dispatchViewChange { view: TicketsTermsAndConditionsView -> view.setLinkVisible(true) }
            }

            override fun onError(e: Throwable) {
                dispatchViewChange { view: TicketsTermsAndConditionsView -> view.setLinkVisible(false) }
            }
        }, url.orEmpty())
    }

    override fun getInitialViewState(): EmptyViewState =
        EmptyViewState()
}
