/*
 * Carousel page with no behaviour beyond its layout and the analytics event name it reports.
 */
package com.brivivel.sydera.views.tutorial

import com.brivivel.sydera.R

class TutorialCarouselSecondFragment : BaseTutorialCarouselFragment() {

    override val layoutId: Int
        get() = R.layout.screen_tutorial_second_carousel

    override fun getEventNameForAnalytics() = "walkthrough_track_your_bus_page_opened"
}
