/*
 * Variant of the final tutorial carousel page with the same three button actions as the fourth
 * page, but with the advance button hidden. From here the user can only skip the tutorial or jump
 * to a tab. Listener handling is the same as on the fourth page: it is captured from the parent in
 * onAttach and cleared in onDetach.
 */
package com.brivivel.sydera.views.tutorial

import android.content.Context
import android.os.Bundle
import android.view.View

import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenTutorialFourthCarouselOxtubeBinding
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate

class TutorialCarouselFourthOxtubeFragment : BaseTutorialCarouselFragment() {

    private val viewBindingDelegate =
        FragmentViewBindingDelegate(this, ScreenTutorialFourthCarouselOxtubeBinding::bind)
    private val viewBinding: ScreenTutorialFourthCarouselOxtubeBinding by viewBindingDelegate

    override val layoutId: Int
        get() = R.layout.screen_tutorial_fourth_carousel_oxtube

    private var mOnNextListener: IOnNextListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.secondButton.setOnClickListener {
            mOnNextListener?.skipTutorial()
        }
        viewBinding.thirdButton.setOnClickListener {
            mOnNextListener?.openJourneyPlannerTab()
        }
        viewBinding.firstButton.setOnClickListener {
            mOnNextListener?.openTicketsTab()
        }
        // This button is hidden and gets no click handler, so onNext can never be reached from
        // this page.
        viewBinding.btnSeeTotoJourneysAndPayments.gone()
    }

    override fun onDetach() {
        mOnNextListener = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent that implements IOnNextListener is kept; any other parent leaves the
        // buttons inert.
        parentFragment.let {
            if (it is IOnNextListener) {
                mOnNextListener = it
            }
        }
    }

    override fun getEventNameForAnalytics() = "walkthrough_we_can_take_you_page_opened"
}
