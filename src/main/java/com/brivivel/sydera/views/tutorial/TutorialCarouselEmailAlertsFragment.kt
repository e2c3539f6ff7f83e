/*
 * Email alerts page, shown only when the host enables it; it gives its layout and opening
 * analytics event to the base page class.
 */
package com.brivivel.sydera.views.tutorial

import com.brivivel.sydera.R

class TutorialCarouselEmailAlertsFragment : BaseTutorialCarouselFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_tutorial_item_email_alerts

    override fun getEventNameForAnalytics() = "walkthrough_email_alerts_opened"
}
