/*
 * Final tutorial carousel page that forwards its button clicks to the parent fragment. onAttach
 * keeps the parent as the IOnNextListener when it implements that interface, onViewCreated wires
 * the clicks, and onDetach clears the reference. Every call goes through a safe call, so a click
 * with no listener does nothing.
 */
package com.brivivel.sydera.views.tutorial

import android.content.Context
import android.os.Bundle
import android.view.View

import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenTutorialFourthCarouselBinding
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate

class TutorialCarouselFourthFragment : BaseTutorialCarouselFragment() {

    private val viewBindingDelegate =
        FragmentViewBindingDelegate(this, ScreenTutorialFourthCarouselBinding::bind)
    private val viewBinding: ScreenTutorialFourthCarouselBinding by viewBindingDelegate

    override val layoutId: Int
        get() = R.layout.screen_tutorial_fourth_carousel

    /**
     * Set only in onAttach and cleared in onDetach, so the parent is held no longer than this
     * fragment stays attached.
     */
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
        // This page shows the button that advances the carousel, while the otherwise identical
        // Oxtube variant hides it.
        viewBinding.btnSeeTotoJourneysAndPayments.visible()
        viewBinding.btnSeeTotoJourneysAndPayments.setOnClickListener {
            mOnNextListener?.onNext()
        }
    }

    override fun onDetach() {
        mOnNextListener = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null parent, or one that does not implement IOnNextListener, leaves the listener null
        // and every button without effect.
        parentFragment.let {
            if (it is IOnNextListener) {
                mOnNextListener = it
            }
        }
    }

    override fun getEventNameForAnalytics() = "walkthrough_we_can_take_you_page_opened"
}
