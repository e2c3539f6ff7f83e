/*
 * Shows a small, non-fullscreen promo dialog that the user can leave only through its promo
 * button, which asks the tab navigator to go back. Every dismissal publishes RESULT_OK under the
 * companion key, so the screen watching that key learns that the promo has closed.
 */
package com.brivivel.sydera.views.plannernew.promomodal

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.DialogJourneyPlannerPromoBinding
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class JourneyPlannerPromoModalDialog : BaseDialogFragment(R.layout.dialog_journey_planner_promo) {
    private val binding by FragmentViewBindingDelegate(this, DialogJourneyPlannerPromoBinding::bind)

    private val navigator by lazy { createNavigator() }
    override fun isFullScreen(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so the button is the only way
        // for the user to close it.
        isCancelable = false
        binding.promoButton.setOnClickListener(::onCloseClicked)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is set on each dismissal, not only after a button click, and before the base
        // class finishes the dismissal.
        setNavigationResult(JOURNEY_PLANNER_PROMO_MODAL_DIALOG_RESULT, Activity.RESULT_OK)
        super.onDismiss(dialog)
    }

    private fun onCloseClicked(view: View) {
        navigator.handleBack()
    }

    private fun createNavigator(): TabNavigator<JourneyPlannerPromoModalDialog> =
        TabNavigator(this)

    companion object {
        const val JOURNEY_PLANNER_PROMO_MODAL_DIALOG_RESULT = "journeyPlannerPromoModalDialog"
    }
}
