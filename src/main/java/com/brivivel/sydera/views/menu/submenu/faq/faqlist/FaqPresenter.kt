/*
 * Loads the FAQ content through SecureApiServiceRepository and passes it to an attached FaqView,
 * showing the view's progress indicator while the request runs. The repository is injected from
 * the application's component in the constructor, so it is ready before getFaqData can be called.
 * attachView only sets up the toolbar, and loading starts only when getFaqData is called. That
 * call's subscription is kept in the inherited compositeDisposable.
 */
package com.brivivel.sydera.views.menu.submenu.faq.faqlist

import com.brivivel.core.utils.CLog
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.model.secureapi.FaqResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class FaqPresenter(
    private val application: SCApplication
) : BasePresenter<FaqView, EmptyViewState>() {

    @Inject
    lateinit var secureApiServiceRepository: SecureApiServiceRepository

    init {
        application.getAppComponents().inject(this)
    }

    override fun createViewState(): EmptyViewState {
        return EmptyViewState()
    }

    override fun attachView(view: FaqView, viewState: EmptyViewState?) {
        super.attachView(view, viewState)

        view.setUpToolbar()
    }

    fun getFaqData() {

        // Progress is turned on when the request is subscribed and turned off when it succeeds or
        // fails.
        compositeDisposable.add(secureApiServiceRepository.faq
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { dispatchToView { it.showProgress(true) } }
            .subscribe(
                { faqResopnse: FaqResponse ->
                    dispatchToView { it.showProgress(false) }
                    dispatchToView { it.showFaqs(faqResopnse) }
                },
                { error ->
                    CLog.CLe(TAG, "error on loading faqContent", error)
                    // Hiding progress is the only view update on failure: no FAQs are shown, and
                    // the error is only logged.
                    dispatchToView { it.showProgress(false) }
                }
            ))

    }

    companion object {
        var TAG = "FaqPresenter"
    }
}
