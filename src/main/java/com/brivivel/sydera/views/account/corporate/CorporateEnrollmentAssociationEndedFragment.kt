/*
 * Shows a one-button advisory with an icon and a description saying the corporate association has
 * ended; its only button closes the dialog.
 */
package com.brivivel.sydera.views.account.corporate

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment

class CorporateEnrollmentAssociationEndedFragment : OneActionBtnAndImageAdvisoryFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title is blanked here and its view is hidden after super, so only the icon,
        // description and button show.
        titleText = ""
        descriptionText = getString(R.string.corporate_enroll_association_ended_text)
        btnText = getString(R.string.general_continue)
        iconResId = R.drawable.corporate_enrollment_association_ended_icon_res_id
        super.onViewCreated(view, savedInstanceState)

        // viewBinding is touched only after super.onViewCreated has run.
        viewBinding.titleText.gone()
        viewBinding.actionButton.setOnClickListener { onDoneClicked() }
    }

    private fun onDoneClicked() {
        dismiss()
    }

    companion object {
        fun createInstance(): CorporateEnrollmentAssociationEndedFragment {
            return CorporateEnrollmentAssociationEndedFragment()
        }
    }
}
