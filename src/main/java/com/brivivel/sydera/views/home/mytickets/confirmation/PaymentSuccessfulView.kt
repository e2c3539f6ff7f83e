/*
 * The calls the presenter makes on the payment-success dialog: reveal ticket savings, run the
 * review flow with a completion callback, and close.
 */
package com.brivivel.sydera.views.home.mytickets.confirmation

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.brivivel.sydera.basemvp.BaseView

interface PaymentSuccessfulView : BaseView {
    fun showTicketSavings()
    fun launchReviewFlow(reviewManager: ReviewManager, reviewInfo: ReviewInfo, listener: () -> Unit)
    fun closeScreen()
}
