/*
 * Shows a dialog asking the user to confirm leaving for an external destination, with the title
 * and body chosen by the navigation argument's DestinationType. Confirming posts a fragment result
 * to the parent fragment manager and then dismisses; cancelling dismisses without posting any
 * result. An analytics event is logged each time the dialog attaches.
 */
package com.brivivel.sydera.views.planner

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenJourneyPlannerBrivivelPageAlertBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class JourneyPlannerOutsideAlertFragment : BaseDialogFragment(R.layout.screen_journey_planner_brivivel_page_alert) {

    companion object {
        /**
         * A listener must register on the parent fragment manager under this key to hear the
         * confirmation; RESULT_GO_EXTERNAL is the Boolean inside that bundle.
         */
        const val REQUEST_CONFIRM_TO_GO_EXTERNAL = "request_confirm_to_go_external"
        const val RESULT_GO_EXTERNAL = "result_go_external"
    }

    private val bindingDelegate = FragmentViewBindingDelegate(this, ScreenJourneyPlannerBrivivelPageAlertBinding::bind)

    private val binding: ScreenJourneyPlannerBrivivelPageAlertBinding by bindingDelegate

    private val safeArgsLazy = navArgs<JourneyPlannerOutsideAlertFragmentArgs>()

    private val safeArgs by safeArgsLazy

    @Suppress("UNUSED_PARAMETER")
    private fun onConfirmClicked(v: View) {
        confirmGoExternal()
    }

    private fun confirmGoExternal() {
        // The result is set before dismiss(); because cancel posts nothing, a listener receives
        // only true and never false.
        parentFragmentManager.setFragmentResult(REQUEST_CONFIRM_TO_GO_EXTERNAL, bundleOf(RESULT_GO_EXTERNAL to true))
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClicked(v: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        // Only the BRIVIVEL destination shows the body text; TFL gets its own title and hides the
        // body.
        when (safeArgs.destinationType) {
            DestinationType.BRIVIVEL -> {
                titleText.setText(R.string.message_alert_title_brivivel)
                text.isVisible = true
            }
            DestinationType.TFL -> {
                titleText.setText(R.string.message_alert_title_tfl)
                text.isGone = true
            }
        }

        // The secondary button confirms and the primary button cancels, so swapping these two
        // listeners reverses what each button does.
        secondaryButton.setOnClickListener(::onConfirmClicked)
        primaryButton.setOnClickListener(::onCancelClicked)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        brivivelTagManager.logEvent("paj_browser_popup")
    }

    enum class DestinationType {
        BRIVIVEL,
        TFL
    }
}
