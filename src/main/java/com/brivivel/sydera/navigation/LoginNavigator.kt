/*
 * Wraps navigation for the sign-in and registration screens, and each method makes one call on the
 * navController that comes from BaseNavigator. Some methods navigate by destination id with a
 * Bundle built from a generated Args builder. Others pass a generated Directions action. The three
 * menu methods reuse MenuNavigator's NavController extension to open a menu start destination. The
 * class keeps no state of its own.
 */
package com.brivivel.sydera.navigation

import com.brivivel.sydera.R
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordFragmentDirections
import com.brivivel.sydera.views.account.register.RegisterFragmentDirections
import com.brivivel.sydera.views.account.signin.LoginFragmentArgs
import com.brivivel.sydera.views.account.signin.LoginFragmentDirections
import com.brivivel.sydera.views.common.TwoActionButtonFragmentArgs
import com.brivivel.sydera.views.menu.MenuActivity

class LoginNavigator<T>(host: T) : BaseNavigator<T>(host) {

    fun navigateToMyAccount() {
        // with(MenuNavigator) refers to the companion object, which brings its
        // NavController.navigateToMenuActivity extension into scope. Only the start destination is
        // passed, so the other menu arguments stay at their builder values.
        with(MenuNavigator) {
            navController.navigateToMenuActivity(MenuActivity.MenuDestination.MY_ACCOUNT)
        }
    }

    fun navigateToTermsOfUse() {
        with(MenuNavigator) {
            navController.navigateToMenuActivity(MenuActivity.MenuDestination.TERMS_OF_USE)
        }
    }

    fun navigateToPrivacyPolicy() {
        with(MenuNavigator) {
            navController.navigateToMenuActivity(MenuActivity.MenuDestination.PRIVACY_POLICY)
        }
    }

    /**
     * A null origin is sent as an empty string, so the login screen always gets a string argument.
     * For example, navigateToLogin() bundles originDestination = "".
     */
    fun navigateToLogin(originDestination: String? = null) {
        navController.navigate(
            R.id.login_fragment,
            LoginFragmentArgs.Builder()
                .setOriginDestination(originDestination ?: "")
                .build()
                .toBundle()
        )
    }

    fun navigateBackToLogin() {
        // The target is the nested graph id rather than a fragment, so the graph's own start
        // destination is the one shown.
        navController.navigate(R.id.loginRegisterNavGraph)
    }

    //region FORGOT PASSWORD
    fun navigateToForgotPassword() {
        navController.navigate(R.id.forgotPasswordFragment)
    }

    fun navigateToResetPasswordEmailSent() {
        navController.navigate(
            ForgotPasswordFragmentDirections.navigateToResetPasswordEmailSent()
        )
    }
    //endregion

    //region REGISTER
    fun navigateToEmailAlreadyTaken() {
        navController.navigate(
            RegisterFragmentDirections.navigateToEmailAlreadyTaken()
        )
    }

    fun navigateToConfirmEmail(email: String) {
        navController.navigate(
            RegisterFragmentDirections.toConfirmEmail(email)
        )
    }
    //endregion

    fun navigateToCreateAccount(originDestination: String) {
        // The origin is set through a setter on the action, not a constructor argument, so it is
        // an optional argument of navigateToCreateAccount.
        val action = LoginFragmentDirections.navigateToCreateAccount()
            .setOriginDestination(originDestination)
        navController.navigate(action)
    }

    fun navigateToCreateSocialAccount(signInMethod: String) {
        navController.navigate(
            LoginFragmentDirections.navigateToCreateSocialAccount(signInMethod)
        )
    }

    fun navigateToTwoActionButton(
        title: String,
        description: String,
        primaryButton: String,
        secondaryButton: String,
        iconResId: Int,
        navigationResult: String
    ) {
        // Navigates by id with an explicit Args bundle.
        // MenuNavigator.navigateToTwoActionButtonFromMenu builds the same bundle, so a new
        // argument on that screen has to be set in both places.
        navController.navigate(
            R.id.twoActionButtonFragment,
            TwoActionButtonFragmentArgs.Builder()
                .setTitle(title).setDescription(description)
                .setPrimaryAction(primaryButton).setSecondaryAction(secondaryButton)
                .setIconResId(iconResId).setNavigationResult(navigationResult)
                .build().toBundle()
        )
    }
}
