package com.brivivel.sydera.views.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ActivityMenuBinding
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.navigation.findCurrentFragment
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate
import androidx.fragment.app.Fragment
import com.brivivel.sydera.model.secureapi.FaqResponse.FaqResponseObj
import com.brivivel.sydera.model.secureapi.Faqs
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.base.FragmentHelper
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.views.menu.privacypolicy.PrivacyPolicyFragment
import com.brivivel.sydera.views.menu.submenu.contactUs.ContactUsDescriptionFragment
import com.brivivel.sydera.views.menu.submenu.contactUs.ContactUsFragment
import com.brivivel.sydera.views.menu.submenu.faq.details.FaqDetailsFragment
import com.brivivel.sydera.views.menu.submenu.faq.faqlist.FaqFragment
import com.brivivel.sydera.views.menu.submenu.faq.faqslist.FaqSecondListLevelFragment
import com.brivivel.sydera.views.menu.submenu.feedback.FeedbackFragment
import com.brivivel.sydera.views.menu.submenu.feedback.GoToPrivacyPolicyListener
import com.brivivel.sydera.views.menu.submenu.lostProperty.LostPropertyFragment

class MenuActivity : SCActivity(), FaqFragment.FaqListener, ContactUsFragment.ContactUsListener, GoToPrivacyPolicyListener {
    // Read from the current intent each time, so a new intent's destination and arguments are used.
    private val navArgs: MenuActivityArgs get() = MenuActivityArgs.fromBundle(intent.extras!!)

    private val binding: ActivityMenuBinding by ActivityViewBindingDelegate(ActivityMenuBinding::inflate)

    /**
     * The navigator is created lazily, on first use, which comes after setContentView in onCreate.
     */
    private val navigator by lazy { createNavigator(this) }

    private fun createNavigator(activity: MenuActivity) = MenuNavigator(activity)

    /**
     * The launcher is registered while the activity is being constructed; the activity result API
     * rejects registration once the activity has started.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            handleActivityResult(activity = this, activityResult)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
        setContentView(binding.root)
        // Made again from saved state (rotation, process restore), its screens come back with it: the menu graph set
        // again restores its back stack, and nothing is opened or added a second time.
        navigateTo(navArgs.intentOpenFragment, restored = savedInstanceState != null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        navigateTo(navArgs.intentOpenFragment)
    }

    /**
     * A top-bar fragment that disallows the banner gets onReady instead of back navigation. All
     * other cases go through the navigator.
     */
    override fun onBackPressed() {
        // The help and contact screens open over the host through the fragment manager: back closes them first.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        val currentFragment = supportFragmentManager.findCurrentFragment()
        if (currentFragment is BaseFragmentWithTopBar) {
            if (!currentFragment.isBannerAllowed()) {
                currentFragment.onReady()
            } else {
                navigator.handleBack()
            }
        } else {
            navigator.handleBack()
        }
    }

    private fun navigateTo(destination: MenuDestination, restored: Boolean = false) {
        when (destination) {
            MenuDestination.ABOUT_APP -> navigator.navigateToAboutApp()
            MenuDestination.MOBILE_TC -> navigator.navigateToMobileTermsAndConditions()
            MenuDestination.TERMS_OF_USE -> navigator.navigateToTermsOfUse()
            MenuDestination.PRIVACY_POLICY -> navigator.navigateToPrivacyPolicy()
            MenuDestination.PURCHASE_HISTORY -> openPurchaseHistory(restored)
            MenuDestination.MY_ACCOUNT -> navigator.navigateToMyAccountDetails(navArgs.paygFocusRequired)
            MenuDestination.MY_ACCOUNT_EDIT -> navigator.navigateToEditMyAccount(navArgs.isFromMyTickets)
            MenuDestination.MY_ACCOUNT_ADDRESS -> navigator.navigateToAddAddresses(navArgs.customerAddress)
            MenuDestination.CORPORATE_ENROLLMENT -> openCorporateEnrollment(restored)
            MenuDestination.HELP -> navigator.navigateToHelp()
            // The contact page goes into the page container, not the host's: a page under the host <fragment>'s id
            // is taken for the host when the layout is inflated again (rotation), and the activity fails to start.
            MenuDestination.CONTACT_US -> if (!restored) FragmentHelper.addFragment(
                ContactUsFragment.newInstance(), R.id.menuPageContainer, supportFragmentManager, "MAIN_FRAGMENT", false, false
            )
        }
    }

    /**
     * Opens a help or contact screen as the one page shown: it goes into the page container over the navigation
     * host, and the screens shown until now (the host, the contact page, an earlier page) are hidden in the same
     * transaction; back pops it, which removes it and shows them again.
     */
    private fun show(fragment: Fragment) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        manager.fragments
            .filter { it.isAdded && !it.isHidden && (it.id == R.id.fragmentContainer || it.id == R.id.menuPageContainer) }
            .forEach { transaction.hide(it) }
        transaction.add(R.id.menuPageContainer, fragment, "MAIN_FRAGMENT").addToBackStack(null).commitAllowingStateLoss()
    }

    override fun onCategoryClicked(faqResponseObj: FaqResponseObj, openFaqOnStartWithIndexes: IntArray?, abTitleText: String?) =
        show(FaqSecondListLevelFragment.newInstance(faqResponseObj, openFaqOnStartWithIndexes ?: IntArray(0), abTitleText ?: ""))

    override fun onFaqClicked(faqs: Faqs, openFaqOnStartWithIndexes: IntArray, abTitleText: String?) =
        show(FaqDetailsFragment.newInstance(faqs, openFaqOnStartWithIndexes, abTitleText ?: ""))

    // Contact us: its rows open the feedback and lost-property forms (bus, or Supertram) and the contact page.
    override fun openFeedback(isSuperTram: Boolean) = show(FeedbackFragment.newInstance(isSuperTram))

    override fun openLostProperty(isSuperTram: Boolean) = show(LostPropertyFragment.newInstance(isSuperTram))

    override fun openContactUsDescription() = show(ContactUsDescriptionFragment.newInstance())

    // The feedback and lost-property forms' privacy link: the privacy page, opened over the form like the other
    // pages (the navigation host is hidden under them); back returns to the form.
    override fun openPrivacyPolicy() = show(PrivacyPolicyFragment())

    private fun handleActivityResult(
        activity: MenuActivity,
        activityResult: ActivityResult
    ) {
        // A successful login continues to My Account; any other result closes this activity.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activity.openMyAccount()
        } else {
            activity.finish()
        }
    }

    /**
     * My Account is opened first so corporate enrollment sits on top of it in the back stack.
     */
    private fun openMyAccount(restored: Boolean = false) {
        navigator.navigateToMyAccountDetails(navArgs.paygFocusRequired)
        if (!restored) navigator.navigateToCorporateEnrollment(navArgs.corporateSchemeId)
    }

    /**
     * Purchase history is reached from My Account (its graph's only route there), so My Account is opened first.
     */
    private fun openPurchaseHistory(restored: Boolean) {
        navigator.navigateToMyAccountDetails(false)
        if (!restored) navigator.navigateToPurchaseHistory()
    }

    private fun openCorporateEnrollment(restored: Boolean) {
        // Logged-out users log in first; handleActivityResult then resumes or finishes.
        if (secureUserInfoManager.isLoggedIn) {
            openMyAccount(restored)
        } else if (!restored) {
            navigator.launchLogin(resultLauncher, "My account", 7009)
        }
    }

    enum class MenuDestination {
        ABOUT_APP, MOBILE_TC, TERMS_OF_USE, PRIVACY_POLICY, PURCHASE_HISTORY, MY_ACCOUNT, MY_ACCOUNT_EDIT, MY_ACCOUNT_ADDRESS, CORPORATE_ENROLLMENT, HELP, CONTACT_US
    }

    override fun onPause() {
        super.onPause()
        // Records this activity as the last one seen each time it pauses.
        SCApplication.getInstance().setLastActivity(MenuActivity::class.java.name)
    }
}
