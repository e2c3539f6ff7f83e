/*
 * First tutorial page, supplying its layout and the analytics event logged when it is shown.
 */
package com.brivivel.sydera.views.tutorial

import com.brivivel.sydera.R

class TutorialCarouselFirstFragment : BaseTutorialCarouselFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_tutorial_item_1

    override fun getEventNameForAnalytics() = "walkthrough_lets_get_started_page_opened"
}
