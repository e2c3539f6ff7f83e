/*
 * Presents the email-already-registered dialog with three exits. The tertiary button opens forgot
 * password, and the secondary returns to login, both through LoginNavigator. The primary button
 * only dismisses the dialog.
 */
package com.brivivel.sydera.views.account.register

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentEmailAlreadyRegisteredBinding
import com.brivivel.sydera.navigation.LoginNavigator
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class EmailAlreadyTakenErrorFragment : BaseDialogFragment(R.layout.fragment_email_already_registered) {

    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentEmailAlreadyRegisteredBinding::bind)
    private val binding: FragmentEmailAlreadyRegisteredBinding by bindingDelegate

    // connectors
    private val navigatorDelegate = lazy { LoginNavigator(this) }
    /**
     * Because the delegate is lazy, LoginNavigator is built on the first tertiary or secondary
     * tap, not when the fragment is created.
     */
    private val navigator by navigatorDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        tertiaryButton.setOnClickListener { navigator.navigateToForgotPassword() }
        secondaryButton.setOnClickListener { navigator.navigateBackToLogin() }
        primaryButton.setOnClickListener { dismiss() }
    }
}
