/*
 * Drives navigation inside the menu area in three ways. Plain navigate calls use an id or a
 * generated Directions action. navigateToStartDestination inflates menu_nav_graph and installs it
 * with a new start destination and arguments. Activity launches go through an
 * ActivityResultLauncher supplied by the caller, so the caller's registered callback receives the
 * result. navController and context come from BaseNavigator. The companion's NavController
 * extension lets other navigators, such as LoginNavigator, open the menu destination without an
 * instance of this class.
 */
package com.brivivel.sydera.navigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.brivivel.sydera.MenuNavGraphDirections
import com.brivivel.sydera.R
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.views.account.EditMyAccountFragmentArgs
import com.brivivel.sydera.views.account.EditMyAccountFragmentDirections
import com.brivivel.sydera.views.account.MyAccountAddAddressesFragmentArgs
import com.brivivel.sydera.views.account.MyAccountAddAddressesFragmentDirections
import com.brivivel.sydera.views.account.MyAccountFragmentArgs
import com.brivivel.sydera.views.account.MyAccountFragmentDirections
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentFragmentDirections
import com.brivivel.sydera.views.account.educationalestablishment.EducationalEstablishmentSearchActivity
import com.brivivel.sydera.views.account.register.LoginRegisterActivity
import com.brivivel.sydera.views.common.TwoActionButtonFragmentArgs
import com.brivivel.sydera.views.contactless.cards.list.ContactlessCardsFragmentDirections
import com.brivivel.sydera.views.menu.MenuActivity
import com.brivivel.sydera.views.menu.MenuActivityArgs
import com.brivivel.sydera.views.menu.WebViewActivityArgs
import com.brivivel.sydera.views.menu.privacypolicy.PrivacyPolicyFragmentArgs
import androidx.navigation.NavController

class MenuNavigator<T>(host: T) : BaseNavigator<T>(host) {

    fun navigateBackToMenu(
    ) {
        // Targets explorer_fragment, the same destination that navigateToMenuAfterAccountUpdate
        // ends on.
        navController.navigate(R.id.explorer_fragment)
    }

    fun navigateBackToMyAccount(
    ) {
        // Targets menu_fragment, not the myAccount_fragment that the start-destination helpers
        // use.
        navController.navigate(R.id.menu_fragment)
    }

    //region OPEN MENU ACTIVITY
    // Inflates the menu graph and sets it with the given start destination
    private fun navigateToStartDestination(startDestinationId: Int, args: Bundle? = null) {
        // The graph is inflated fresh on each call, so changing its start destination does not
        // alter the graph already set on the controller.
        val navGraph = navController.navInflater.inflate(R.navigation.menu_nav_graph)
        navGraph.setStartDestination(startDestinationId)
        // setGraph replaces the current graph, so the back stack is rebuilt from
        // startDestinationId with args as that destination's arguments. Earlier destinations can
        // no longer be reached with Back.
        navController.setGraph(navGraph, args)
    }

    fun launchLogin(launcher: ActivityResultLauncher<Intent>, originDestination: String, requestCode: Int) {
        // The result goes to the callback registered with launcher. originDestination and
        // requestCode are carried in the intent that LoginRegisterActivity.createIntent builds.
        launcher.launch(
            LoginRegisterActivity.createIntent(context, originDestination, requestCode)
        )
    }

    fun launchEducationalEstablishmentSearch(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(context, EducationalEstablishmentSearchActivity::class.java))
    }

    /**
     * The password confirmation reuses the login entry with the fixed origin "Menu" and request code 7010. Any
     * result handling that matches on those values must change with them.
     */
    fun launchRegister(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(
            LoginRegisterActivity.createIntent(context, "Menu", 7010)
        )
    }

    fun launchMyAccountEdit(launcher: ActivityResultLauncher<Intent>) {
        // The destination travels as an extra under the key intent_open_fragment. MenuActivity has
        // to read that exact key for the screen to open.
        launcher.launch(Intent(context, MenuActivity::class.java).putExtra("intent_open_fragment",
            MenuActivity.MenuDestination.MY_ACCOUNT_EDIT))
    }

    fun launchMyAccountAddress(launcher: ActivityResultLauncher<Intent>, address: CustomerAddress?) {
        // The address and the destination extra go on the same intent, so both key strings have to
        // match the ones MenuActivity reads.
        launcher.launch(Intent(context, MenuActivity::class.java).putExtra("customerAddress", address).putExtra("intent_open_fragment",
            MenuActivity.MenuDestination.MY_ACCOUNT_ADDRESS))
    }

    companion object {
        fun NavController.navigateToMenuActivity(
            startDestination: MenuActivity.MenuDestination,
            isFromMyTickets: Boolean? = null,
            paygFocusRequired: Boolean? = null,
            customerAddress: CustomerAddress? = null,
            corporateSchemeId: String? = null
        ) {
            // Each optional argument is set only when it is non-null, so a null leaves whatever
            // the generated builder already holds. For example, navigateToMenuActivity(MY_ACCOUNT)
            // bundles the start destination plus those builder values.
            val args =
                MenuActivityArgs
                    .Builder(startDestination)
                    .apply {
                        if (isFromMyTickets != null)
                            setIsFromMyTickets(isFromMyTickets)
                        if (paygFocusRequired != null)
                            setPaygFocusRequired(paygFocusRequired)
                        if (customerAddress != null)
                            setCustomerAddress(customerAddress)
                        if (corporateSchemeId != null)
                            setCorporateSchemeId(corporateSchemeId)
                    }

            // Navigates by id to destinationFragment on whichever NavController the caller
            // supplies as receiver, as LoginNavigator does.
            navigate(
                R.id.destinationFragment,
                args.build().toBundle()
            )
        }

    }
    //endregion

    fun navigateToFindAddress(postcode: String) {
        // The second action argument is always passed as false.
        navController.navigate(MyAccountAddAddressesFragmentDirections.toMyAccountFindAddress(postcode, false))
    }

    fun navigateToAddAddresses(customerAddress: CustomerAddress?) {
        // Unlike navigateToFindAddress, this restarts menu_nav_graph at addAddresses_fragment, so
        // Back does not return to the calling screen.
        navigateToStartDestination(
            R.id.addAddresses_fragment,
            MyAccountAddAddressesFragmentArgs.Builder()
                .setCustomerAddress(customerAddress)
                .build().toBundle()
        )
    }

    fun navigateToMyAccountDetails(deleteCard: Boolean) {
        // deleteCard is a required builder argument and becomes the argument of the new start
        // destination.
        navigateToStartDestination(
            R.id.myAccount_fragment,
            MyAccountFragmentArgs.Builder(deleteCard)
                .build().toBundle()
        )
    }

    /**
     * The two save alerts use Directions actions, and an action resolves only from the destination
     * that defines it. This one is tied to EditMyAccountFragment; the next method is tied to
     * MyAccountAddAddressesFragment. Calling either from elsewhere makes navigate throw.
     */
    fun navigateToSaveEditedAccountDataAlert() {
        navController.navigate(
            EditMyAccountFragmentDirections.toDoYouWantToSaveAccountDataAlertFragment()
        )
    }

    fun navigateToSaveAccountDataAlert() {
        navController.navigate(
            MyAccountAddAddressesFragmentDirections.toDoYouWantToSaveAccountDataAlertFragment()
        )
    }

    fun navigateToEditMyAccount(isBillingAddressUpdated: Boolean) {
        navigateToStartDestination(
            R.id.editMyAccount_fragment,
            EditMyAccountFragmentArgs.Builder(isBillingAddressUpdated)
                .build().toBundle()
        )
    }

    fun navigateToEditCardNickname(card: ContactlessCard) {
        // The card is passed as a typed action argument instead of a Bundle built here.
        navController.navigate(
            ContactlessCardsFragmentDirections.toEditCardNickname(card)
        )
    }

    fun navigateToDeleteAddress(customerAddress: CustomerAddress) {
        navController.navigate(
            MyAccountFragmentDirections.toDeleteAddressOverlayFragment(customerAddress)
        )
    }

    fun navigateToCloseAccount() {
        navController.navigate(MyAccountFragmentDirections.toCloseAccountFragment())
    }

    fun navigateToEmailChangeWarning() {
        navController.navigate(
            EditMyAccountFragmentDirections.toEmailChangeWarningFragment()
        )
    }

    fun navigateToChangePassword() {
        navController.navigate(MyAccountFragmentDirections.toChangePasswordFragment())
    }

    fun navigateToHelp() {
        // The start destination must name a destination in menu_nav_graph, like those at
        // navigateToMyAccountSecurity and navigateToCardList.
        navigateToStartDestination(R.id.helpFragment)
    }

    fun navigateToMyAccountSecurity() {
        navigateToStartDestination(R.id.myAccountSecurityFragment)
    }

    fun navigateToWebView(url: String, title: String) {
        // Navigates to an activity destination in the graph, with url and title as required
        // builder arguments.
        navController.navigate(
            R.id.webViewActivity,
            WebViewActivityArgs.Builder(url, title).build().toBundle()
        )
    }

    fun navigateToPrivacyPolicyWithResult(hideAppBar: Boolean) {
        // Pushes the privacy policy destination onto the current stack with hideAppBar.
        // navigateToPrivacyPolicy instead restarts the graph there with no arguments.
        navController.navigate(
                R.id.app_bar_privacy_policy,
                PrivacyPolicyFragmentArgs.Builder()
                    .setHideAppBar(hideAppBar).build()
                    .toBundle()
            )
    }

    fun navigateToCorporateEnrollment(schemeId: String?) {
        navController.navigate(
                MyAccountFragmentDirections.toCorporateEnrollmentFragment(schemeId ?: "")
            )
    }

    fun navigateToCorporateWelcome(corporateSchemeName: String) {
        navController.navigate(
                CorporateEnrollmentFragmentDirections.toWelcomeFragment(corporateSchemeName)
            )
    }

    fun navigateToCorporateVerificationCode() {
        navController.navigate(
                CorporateEnrollmentFragmentDirections.toCorporateEnrollmentVerificationCodeFragment()
            )
    }

    fun navigateToCorporateSchemeLeft() {
        navController.navigate(CorporateEnrollmentFragmentDirections.toCorporateEnrollmentSchemeLeftFragment())
    }

    fun navigateToCorporateLeaveConfirmation() {
        navController.navigate(
                CorporateEnrollmentFragmentDirections.toCorporateEnrollmentLeaveConfirmationFragment()
            )
    }

    fun navigateToAddContactlessCard() {
        // MenuNavGraphDirections holds actions defined at graph level, so this works from any
        // destination inside menu_nav_graph.
        navController.navigate(
            MenuNavGraphDirections.toAddContactlessCard()
        )
    }

    fun navigateToCardList() {
        navigateToStartDestination(R.id.cardListFragment)
    }

    fun navigateToPayAsYouGoTerms() {
        // hideAppBar is always set to true for this screen.
        navController.navigate(
            MenuNavGraphDirections.toPayAsYouGoTermsAndConditions()
                .setHideAppBar(true)
        )
    }

    fun navigateToPurchaseHistory() {
        navController.navigate(
            MyAccountFragmentDirections.toPurchaseHistoryFragment()
        )
    }

    fun navigateToMenuAfterAccountUpdate() {
        // Pops back to myAccount_fragment and keeps it on the stack, then pushes explorer_fragment
        // on top. If myAccount_fragment is not on the stack, popBackStack returns false, nothing
        // is popped, and the navigate still runs.
        navController.popBackStack(R.id.myAccount_fragment, false)
        navController.navigate(R.id.explorer_fragment)
    }

    fun navigateToTwoActionButtonFromMenu(
        title: String,
        description: String,
        primaryButton: String,
        secondaryButton: String,
        iconResId: Int,
        navigationResult: String
    ) {
        // Builds the same bundle as LoginNavigator.navigateToTwoActionButton, so the two have to
        // change together when the screen's arguments change.
        navController.navigate(
            R.id.twoActionButtonFragment,
            TwoActionButtonFragmentArgs.Builder()
                .setTitle(title).setDescription(description)
                .setPrimaryAction(primaryButton).setSecondaryAction(secondaryButton)
                .setIconResId(iconResId).setNavigationResult(navigationResult)
                .build().toBundle()
        )
    }

    fun navigateToAccountSettings() {
        // This method and the ones below each restart menu_nav_graph at a fixed destination with
        // no arguments.
        navigateToStartDestination(R.id.accountSettings_fragment)
    }

    fun navigateToAboutApp() {
        navigateToStartDestination(R.id.about_fragment)
    }

    fun navigateToTermsOfUse() {
        navigateToStartDestination(R.id.termsOfUse_fragment)
    }

    fun navigateToMobileTermsAndConditions() {
        navigateToStartDestination(R.id.mobileTermsAndConditions_fragment)
    }

    fun navigateToPrivacyPolicy() {
        navigateToStartDestination(R.id.app_bar_privacy_policy)
    }
}
