/*
 * Drives the app review dialog. On attach it increments the review counters and logs a display
 * event, and the dialog's buttons lead to dismissReview or submitReview. Both paths store the
 * current time in epoch milliseconds as the dismissal date and close the dialog. Submitting also
 * logs a click event and then opens the review page in a web view. Both event payloads carry the
 * customer id, a formatted timestamp, a fixed modal id and the view's page location.
 */
package com.brivivel.sydera.views.dialog

import android.content.Context

import androidx.core.os.bundleOf

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.review.ReviewManager
import com.brivivel.sydera.model.preferences.UIPrefs

import java.time.Instant
import java.util.Date

class AppReviewPresenter constructor(
    private val context: Context,
    private val uiPrefs: UIPrefs,
    private val appReviewManager: ReviewManager,
    private val brivivelTagManager: BrivivelTagManager,
    private val secureUserInfoManager: SecureUserInfoManager,
) : BasePresenter<AppReviewView>() {

    override fun attachView(view: AppReviewView) {
        super.attachView(view)
        appReviewManager.incrementNpsAndSessionReviewCounters()

        brivivelTagManager.logEvent(
            event = "cx_survey_modal_displayed",
            payload = bundleOf(
                "customer_id" to secureUserInfoManager.customerUUID,
                "timestamp" to DateUtils().formatDate(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    Date()
                ),
                "modal_id" to "cx_survey_v1",
                "page_location" to view.getPageLocation(),
            )
        )
    }

    fun dismissReview() {
        uiPrefs.edit().setAppReviewDismissedDate(Instant.now().toEpochMilli())
        view?.dismissDialog()
    }

    fun submitReview() {
        brivivelTagManager.logEvent(
            event = "cx_survey_cta_clicked",
            payload = bundleOf(
                "customer_id" to secureUserInfoManager.customerUUID,
                "timestamp" to DateUtils().formatDate(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    Date()
                ),
                "modal_id" to "cx_survey_v1",
                "page_location" to view?.getPageLocation(),
                "button_label" to view?.getButtonLabel()
            )
        )

        // The dismissal date is saved before the web view opens, so submitting is recorded the
        // same way as a dismissal.
        uiPrefs.edit().setAppReviewDismissedDate(Instant.now().toEpochMilli())
        view?.dismissDialog()

        view?.openWebView(
            context.getString(R.string.app_review_url),
            context.getString(R.string.app_review_title)
        )
    }

    companion object
}
