/*
 * Handles the rate-my-ride dialog's three outcomes: dismissal, not now and tapping the link. Each
 * outcome goes through the same three steps. It logs an analytics event with the ticket details,
 * submits the survey response to the order service, and turns off the preference that shows the
 * prompt. Only the link tap submits clickedLink as true. When the view attaches, the stored first
 * name, if any, is passed to it for the subtitle.
 */
package com.brivivel.sydera.views.ratemyride

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.OrderServiceRepository
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.uimodel.ratemyride.RateMyRideUiModel
import androidx.core.os.bundleOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RateMyRidePresenter(
    private val secureUserInfoManager: SecureUserInfoManager,
    private val brivivelTagManager: BrivivelTagManager,
    private val orderServiceRepository: OrderServiceRepository,
    private val uiPrefs: UIPrefs,
) : BasePresenter<RateMyRideView>() {

    /**
     * Bundle keys, plus the interaction values that tell the three outcomes apart in the logged
     * event.
     */
    companion object {
        private const val KEY_INTERACTION_TYPE = "interaction_type"
        private const val INTERACTION_TYPE_NOT_NOW_THANKS = "not_now_thanks_tapped"
        private const val INTERACTION_TYPE_MODAL_DISMISSED = "modal_dismissed"
        private const val INTERACTION_TYPE_LINK_TAPPED = "link_tapped"

        private const val KEY_CUSTOMER_UUID = "customer_id"
        private const val KEY_TICKET_UUID = "item_id"
        private const val KEY_TICKET_NAME = "item_name"
        private const val KEY_TICKET_PRODUCT_TYPE = "item_category2"
        private const val KEY_TICKET_PASSENGER_CLASS = "item_category3"
        private const val KEY_TICKET_DURATION = "item_category4"
    }

    // This is the code that creates the event.
    private fun trackInteraction(rateMyRideUiModel: RateMyRideUiModel, interactionType: String) {
        // Every outcome logs one event under a single name; only the interaction_type value
        // differs. The customer_id value may be null when no UUID is stored.
        brivivelTagManager.logEvent(
            "rate_my_ride_modal_interaction",
            bundleOf(
                KEY_CUSTOMER_UUID to secureUserInfoManager.customerUUID,
                KEY_TICKET_UUID to rateMyRideUiModel.ticketUuid,
                KEY_TICKET_NAME to rateMyRideUiModel.ticketName,
                KEY_TICKET_PRODUCT_TYPE to rateMyRideUiModel.ticketProductType,
                KEY_TICKET_PASSENGER_CLASS to rateMyRideUiModel.ticketPassengerClass,
                KEY_TICKET_DURATION to rateMyRideUiModel.durationCategory,
                KEY_INTERACTION_TYPE to interactionType,
            )
        )
    }

    private fun submitSurvey(surveyId: Int, clickedLink: Boolean) {
        // Without a customer UUID nothing is sent, though the callers still log the event and
        // update the preference.
        val uuid = secureUserInfoManager.customerUUID ?: return
        // The request runs on the io scheduler; both handlers are empty, so its result never
        // reaches the view.
        orderServiceRepository.submitStoreSurveyResponse(
            uuid,
            surveyId,
            clickedLink
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    override fun attachView(view: RateMyRideView) {
        super.attachView(view)

        // With no stored first name, the subtitle is left as laid out.
        secureUserInfoManager.firstName?.let {
            view.setUserName(it)
        }
    }

    fun onDismiss(uiModel: RateMyRideUiModel) {
        trackInteraction(uiModel, INTERACTION_TYPE_MODAL_DISMISSED)
        submitSurvey(uiModel.surveyId, false)

        // Clearing the flag after any outcome stops the prompt from showing again.
        uiPrefs.edit().showPromptToRateMyRide(false)
    }

    fun onNotNow(uiModel: RateMyRideUiModel) {
        trackInteraction(uiModel, INTERACTION_TYPE_NOT_NOW_THANKS)
        submitSurvey(uiModel.surveyId, false)

        uiPrefs.edit().showPromptToRateMyRide(false)
    }

    fun onLinkTapped(uiModel: RateMyRideUiModel) {
        trackInteraction(uiModel, INTERACTION_TYPE_LINK_TAPPED)
        submitSurvey(uiModel.surveyId, true)

        uiPrefs.edit().showPromptToRateMyRide(false)
    }
}
