/*
 * Presents a two-button warning about changing the corporate enrollment email, with the title
 * hidden. Continue reports the choice back through a navigation result before closing, while
 * Cancel only closes, so no result is set.
 */
package com.brivivel.sydera.views.account.corporate

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.views.common.TwoActionBtnAndImageAdvisoryFragment

class CorporateEnrollmentEmailChangeWarningFragment : TwoActionBtnAndImageAdvisoryFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The texts and icon are assigned before calling super.onViewCreated, so they are in place
        // when it runs.
        titleText = ""
        descriptionText = getString(R.string.corporate_enroll_email_change_warning_text)
        firstBtnText = getString(R.string.general_continue)
        secondBtnText = getString(R.string.general_cancel)
        iconResId = R.drawable.ic_citymapper_alert
        super.onViewCreated(view, savedInstanceState)

        viewBinding.title.gone()
        viewBinding.primaryButton.setOnClickListener { onContinueClicked() }
        viewBinding.secondaryButton.setOnClickListener { onCancelClicked() }
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun onContinueClicked() {
        // Stores true under this key for whoever listens for the result, then closes the dialog.
        setNavigationResult("extra_email_warning_continue", true)
        dismiss()
    }
}
