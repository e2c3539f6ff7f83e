/*
 * Shows a dialog confirming that the reset email was sent. Its single OK button sends the user
 * back to login through a LoginNavigator built from this fragment.
 */
package com.brivivel.sydera.views.account.forgotpassword

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenForgotPasswordEmailSentBinding
import com.brivivel.sydera.navigation.LoginNavigator
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class ForgotPasswordEmailSentFragment :
    BaseDialogFragment(R.layout.screen_forgot_password_email_sent) {

    private val binding by FragmentViewBindingDelegate(this, ScreenForgotPasswordEmailSentBinding::bind)
    /**
     * The navigator is built lazily, on first use from the OK button's click listener, so its only
     * user is the view wired up in onViewCreated.
     */
    private val navigator: LoginNavigator<ForgotPasswordEmailSentFragment> by lazy {
        LoginNavigator(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setOnClickListener { navigator.navigateBackToLogin() }
    }
}
