/*
 * Welcomes the user to a corporate scheme, putting the scheme name from the navigation arguments
 * into the title text. The arguments are read lazily in onViewCreated, so corporateSchemeName must
 * be supplied when navigating here. The fields are set before the base onViewCreated runs, and the
 * OK button goes back through a lazily created MenuNavigator.
 */
package com.brivivel.sydera.views.account.corporate

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.brivivel.sydera.R
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment

class CorporateEnrollmentWelcomeFragment : OneActionBtnAndImageAdvisoryFragment() {

    private val navArgs by navArgs<CorporateEnrollmentWelcomeFragmentArgs>()
    private val navigator by lazy {
        MenuNavigator(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleText = getString(R.string.corporate_enrollment_welcome_title, navArgs.corporateSchemeName)
        descriptionText = getString(R.string.corporate_enrollment_welcome_message)
        iconResId = R.drawable.calendar_icon_large
        btnText = getString(R.string.dialog_button_ok)
        setBtnOnClickListener { navigator.handleBack() }
        super.onViewCreated(view, savedInstanceState)
    }
}
