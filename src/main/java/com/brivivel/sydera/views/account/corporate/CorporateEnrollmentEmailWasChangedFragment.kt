/*
 * Tells the user that their corporate enrollment email has been changed and offers to open
 * corporate enrollment or skip. The primary button navigates through MenuNavigator to the menu
 * activity's CORPORATE_ENROLLMENT destination and then dismisses, while the secondary button only
 * dismisses. Unlike the warning dialog, it returns no navigation result.
 */
package com.brivivel.sydera.views.account.corporate

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.brivivel.sydera.R
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.views.common.TwoActionBtnAndImageAdvisoryFragment
import com.brivivel.sydera.views.menu.MenuActivity

class CorporateEnrollmentEmailWasChangedFragment : TwoActionBtnAndImageAdvisoryFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The texts and icon are set before super.onViewCreated, and the cleared title is hidden
        // afterwards.
        titleText = ""
        descriptionText = getString(R.string.corporate_enroll_email_has_been_changed_text)
        firstBtnText = getString(R.string.corporate_enroll_open_btn_text)
        secondBtnText = getString(R.string.general_skip)
        iconResId = R.drawable.ic_citymapper_alert
        super.onViewCreated(view, savedInstanceState)

        viewBinding.title.gone()
        viewBinding.primaryButton.setOnClickListener {
            openCorporateEnrollment()
        }
        viewBinding.secondaryButton.setOnClickListener {
            onCancelClicked()
        }
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun openCorporateEnrollment() {
        // Navigation starts while the dialog is still showing, and the dialog is dismissed only
        // after that.
        with(MenuNavigator) { findNavController().navigateToMenuActivity(MenuActivity.MenuDestination.CORPORATE_ENROLLMENT) }
        dismiss()
    }

    companion object {
        fun createInstance(): CorporateEnrollmentEmailWasChangedFragment {
            return CorporateEnrollmentEmailWasChangedFragment()
        }
    }
}
