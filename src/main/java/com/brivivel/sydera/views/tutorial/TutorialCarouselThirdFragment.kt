/*
 * Same shape as the second page: a layout id and an analytics event name, nothing more.
 */
package com.brivivel.sydera.views.tutorial

import com.brivivel.sydera.R

class TutorialCarouselThirdFragment : BaseTutorialCarouselFragment() {

    override val layoutId: Int
        get() = R.layout.screen_tutorial_third_carousel

    override fun getEventNameForAnalytics() = "walkthrough_just_the_ticket_page_opened"
}
