/*
 * Drives the payment-success dialog from the moment a view attaches. It starts an asynchronous
 * request for in-app review info and updates a visit counter that gates the review prompt. It also
 * asks a feature flag whether to show ticket savings, and schedules the dialog to close after
 * three seconds. Each subscription is passed to addDisposable. Separately, trackScreenOpened logs
 * the screen view and a successful-payment event that includes the selected payment method.
 */
package com.brivivel.sydera.views.home.mytickets.confirmation

import android.content.Context
import android.os.Bundle
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.RatingManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PaymentSuccessfulPresenter(
        private val context: Context,
        private val ratingManager: RatingManager,
        private val reviewManager: ReviewManager,
        private val featureFlagManager: FeatureFlagManager,
        private val brivivelTagManager: BrivivelTagManager,
        private val takePaymentRepository: TakePaymentRepository

) : BasePresenter<PaymentSuccessfulView>() {
    override fun attachView(view: PaymentSuccessfulView) {
        super.attachView(view)
        val requestFlow = reviewManager.requestReviewFlow()
        // The two-second timer reads whatever this holds when it fires, so if the review request
        // has not succeeded by then, no prompt is shown.
        var reviewReference: ReviewInfo? = null
        requestFlow.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewReference = task.result
            }
        }

        val buyTicketScreenVisitCount = ratingManager.buyTicketScreenVisitCount
        //showing after 3rd time
        if (buyTicketScreenVisitCount < 2) {
            ratingManager.buyTicketScreenVisitCount = buyTicketScreenVisitCount + 1;
        } else if (ratingManager.shouldPromptBuyTicketFeedback()) {
            //show the review prompt after a 2 second delay
            val reviewDisposable = Completable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        showReviewPrompt(reviewReference)
                    }
            addDisposable(reviewDisposable)
        }

        // feature flag to show ticket savings
        val featureFlagDisposable = featureFlagManager.multiBuyEnabled()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        view.showTicketSavings()
                    }
                }
        addDisposable(featureFlagDisposable)

        // This close fires one second after the review timer and does not wait for the review
        // flow's completion listener.
        val delayCloseDisposable = Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    view.closeScreen()
                }

        addDisposable(delayCloseDisposable)
    }

    private fun showReviewPrompt(it: ReviewInfo?) {
        if (it != null) {
            // The completion callback records the prompt as shown whether or not launching it
            // succeeded.
            view?.launchReviewFlow(reviewManager, it) {
                markReviewShown()
            }
        }
    }

    private fun markReviewShown() {
        ratingManager.setBuyTicketFeedbackPrompted(true)
    }

    fun trackScreenOpened(bundle: Bundle?) {
        brivivelTagManager.logEvent("cnp_payment_successful")
        brivivelTagManager.logScreenView("", PaymentSuccessfulFragment::class.java.simpleName)
        val tagBundle = BrivivelTagManager.TagBundle.create()
                .setScreenName(context.getString(R.string.nav_takepayment))
                .bundle
        brivivelTagManager.logSelectContent("openScreen", tagBundle)

        takePaymentRepository.getSelectedPaymentMethod().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
            if (it.hasValue()) {
                (bundle ?: BrivivelTagManager.TagBundle.create().bundle).apply {
                    putString("method", it.value!!.typeForAnalytics)
                    brivivelTagManager.logSelectContent("successfulPaymentEvent", this)
                }
            } else {
                if (bundle != null) {
                    brivivelTagManager.logSelectContent("successfulPaymentEvent", bundle)
                } //else do nothing
            }
        }, {
            // Errors from the payment-method lookup are only logged, so no successful-payment
            // event is sent.
            logError(it)
        })?.let(::addDisposable)
    }

    private fun logError(t: Throwable) {
        Timber.e(t)
    }
}
