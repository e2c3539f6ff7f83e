/*
 * Shows an advisory once the verification code has been accepted. The text, icon and button label
 * are set before the base onViewCreated runs, and the button listener is registered through
 * setBtnOnClickListener. Pressing the button goes back through a MenuNavigator, which is created
 * only on the first click.
 */
package com.brivivel.sydera.views.account.corporate

import android.os.Bundle
import android.view.View

import com.brivivel.sydera.R
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment

class CorporateEnrollmentVerificationCodeFragment : OneActionBtnAndImageAdvisoryFragment() {

    private val navigator by lazy {
        MenuNavigator(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleText = ""
        descriptionText = getString(R.string.corporate_enrollment_success_message)
        iconResId = R.drawable.calendar_icon_large
        btnText = getString(R.string.dialog_button_ok)
        setBtnOnClickListener { navigator.handleBack() }
        super.onViewCreated(view, savedInstanceState)
        viewBinding.titleText.gone()
    }
}
