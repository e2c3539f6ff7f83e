/*
 * Shows a yes/no advisory dialog confirming that the user wants to leave the corporate scheme.
 * Only the confirming button posts true under "leave_scheme_result", which
 * CorporateEnrollmentFragment observes; cancelling just dismisses and posts nothing.
 */
package com.brivivel.sydera.views.account.corporate

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.views.common.TwoActionBtnAndImageAdvisoryFragment

class CorporateEnrollmentLeaveSchemeConfirmationFragment : TwoActionBtnAndImageAdvisoryFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The texts and icon are assigned before super.onViewCreated runs, and the title is left
        // empty.
        titleText = ""
        descriptionText = getString(R.string.corporate_confirmation_message)
        firstBtnText = getString(R.string.corporate_confirmation_no_action)
        secondBtnText = getString(R.string.corporate_confirmation_yes_action)
        iconResId = R.drawable.ic_questionmark
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            title.gone()
            primaryButton.setOnClickListener {
                onConfirmLeave()
            }
            secondaryButton.setOnClickListener {
                onCancel()
            }
        }
    }

    private fun onConfirmLeave() {
        // Posts the result before dismissing, under the same key the enrollment screen's observer
        // checks.
        setNavigationResult("leave_scheme_result", true)
        dismiss()
    }

    private fun onCancel() {
        dismiss()
    }
}
