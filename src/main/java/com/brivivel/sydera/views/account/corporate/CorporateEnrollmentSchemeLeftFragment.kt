/*
 * Shows a confirmation advisory after the user leaves the corporate scheme, with an OK icon and
 * button. The text fields are set before the base onViewCreated runs. The empty title is hidden
 * afterwards, and the button simply calls dismiss().
 */
package com.brivivel.sydera.views.account.corporate

import android.os.Bundle
import android.view.View

import com.brivivel.sydera.R
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment

class CorporateEnrollmentSchemeLeftFragment : OneActionBtnAndImageAdvisoryFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleText = ""
        descriptionText = getString(R.string.corporate_enrollment_leave_scheme_success)
        btnText = getString(R.string.dialog_button_ok)
        iconResId = R.drawable.ok_large
        super.onViewCreated(view, savedInstanceState)
        viewBinding.titleText.gone()
        viewBinding.actionButton.setOnClickListener { closeFragment() }
    }

    private fun closeFragment() {
        dismiss()
    }
}
