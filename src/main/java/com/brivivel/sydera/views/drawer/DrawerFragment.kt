/*
 * Builds and drives the app's side drawer. Dependencies are injected in onAttach. onViewCreated
 * binds the two lists, wires the header and footer controls and starts a feature-flag
 * subscription. refreshDrawer rebuilds both lists and the header from the login state. Clicks go
 * through closeAndThen, which closes the drawer before calling the listener, so setUp must have
 * run for any choice to reach the host. The binding exists only between onViewCreated and
 * onDestroyView, and refreshDrawer and toggleSubmenu return early outside that window.
 */
package com.brivivel.sydera.views.drawer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentDrawerBinding
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.views.base.BaseFragment
import com.brivivel.sydera.views.menu.NavItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The side drawer of TabActivity: the main screens, a submenu of information entries, and the
 * login or profile header. Every choice is handed to the host through FragmentDrawerListener.
 */
class DrawerFragment : BaseFragment(R.layout.fragment_drawer) {

    /**
     * What the drawer asks of its host activity.
     */
    interface FragmentDrawerListener {
        fun openDrawer()
        fun onDrawerItemSelected(navItem: NavItem)
        fun onMyAccountClicked()
        fun onLoginClicked()
        fun onLogout()
        fun onHelpDialogRequested()
    }

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var customerAccountManager: CustomerAccountManager

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Set in onViewCreated and cleared in onDestroyView; null means the view is gone.
     */
    private var binding: FragmentDrawerBinding? = null
    private var drawerLayout: DrawerLayout? = null
    private var drawerListener: FragmentDrawerListener? = null
    /**
     * Starts false, so the rate-my-ride entry is left out until the flag subscription reports
     * true.
     */
    private var rateMyRideEnabled = false

    /**
     * Created on first access in onViewCreated, when a context is available. Both adapters send
     * clicks to onItemClicked and ignore the position.
     */
    private val menuAdapter by lazy {
        DrawerRecyclerAdapter(requireContext()) { _, item -> onItemClicked(item) }
    }
    private val submenuAdapter by lazy {
        DrawerSubmenuRecyclerAdapter { _, item -> onItemClicked(item) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens before any view exists, so the managers are ready when onViewCreated
        // reads appVersion and the login state.
        createFragmentComponents().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentDrawerBinding.bind(view)
        this.binding = binding

        binding.menuList.layoutManager = LinearLayoutManager(requireContext())
        binding.menuList.adapter = menuAdapter
        binding.accountList.layoutManager = LinearLayoutManager(requireContext())
        binding.accountList.adapter = submenuAdapter

        // Login and sign-up both lead to onLoginClicked, and each of these actions closes the
        // drawer before the host is told.
        binding.headerBinding.loginButton.setOnClickListener { closeAndThen { onLoginClicked() } }
        binding.headerBinding.signUpButton.setOnClickListener { closeAndThen { onLoginClicked() } }
        binding.profileLayout.setOnClickListener { closeAndThen { onMyAccountClicked() } }
        binding.settingsImage.setOnClickListener { closeAndThen { onMyAccountClicked() } }
        binding.actionButton.setOnClickListener { closeAndThen { onLogout() } }
        binding.footerText.setOnClickListener { closeAndThen { onHelpDialogRequested() } }
        binding.closeImage.setOnClickListener { drawerLayout?.closeDrawer(GravityCompat.START) }
        // The information entries fold away under the arrow.
        binding.arrowImage.setOnClickListener { toggleSubmenu() }
        binding.sectionLayout.setOnClickListener { toggleSubmenu() }
        binding.versionText.text = secureUserInfoManager.appVersion

        addDisposable(
            featureFlagManager.rateMyRideEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ enabled ->
                    rateMyRideEnabled = enabled
                    // A result stores the flag and rebuilds the lists. An error leaves the flag as
                    // it was and still rebuilds. If the view is gone by then, refreshDrawer does
                    // nothing, but the stored flag is kept.
                    refreshDrawer()
                }, { refreshDrawer() })
        )
        // Draws the drawer at once with the current flag value, without waiting for the
        // subscription.
        refreshDrawer()
    }

    override fun onDestroyView() {
        // Dropping the binding makes later refreshDrawer or toggleSubmenu calls return early.
        binding = null
        super.onDestroyView()
    }

    /**
     * Called by the host with the layout the fragment sits in and the listener for its choices.
     */
    fun setUp(drawerLayout: DrawerLayout, listener: FragmentDrawerListener) {
        this.drawerLayout = drawerLayout
        this.drawerListener = listener
    }

    /**
     * Rebuilds the entries and the header for the current login state; the host calls it each time
     * the drawer opens.
     */
    fun refreshDrawer() {
        val binding = binding ?: return
        val loggedIn = secureUserInfoManager.isLoggedIn

        binding.headerBinding.root.visibility = if (loggedIn) View.GONE else View.VISIBLE
        binding.profileLayout.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.actionButton.visibility = if (loggedIn) View.VISIBLE else View.GONE
        if (loggedIn) {
            // listOfNotNull drops a missing name part, so a user with only a first name shows just
            // that, and a user with neither shows empty text.
            binding.nameText.text = listOfNotNull(
                secureUserInfoManager.firstName,
                secureUserInfoManager.lastName
            ).joinToString(" ")
            binding.emailText.text = secureUserInfoManager.email
        }

        menuAdapter.setItems(
            listOf(
                navItem(NavItemDestination.MAP, R.string.map),
                navItem(NavItemDestination.JOURNEY_PLANNER, R.string.plan_a_journey),
                navItem(NavItemDestination.TICKETS, R.string.tickets),
                navItem(NavItemDestination.FAVOURITES, R.string.favourites),
            )
        )
        menuAdapter.notifyDataSetChanged()

        // The submenu is rebuilt from scratch on each call, so the purchase history and
        // rate-my-ride entries appear or vanish as the login state and the flag change.
        val submenu = mutableListOf<NavItem>()
        // Receipts belong to an account, so they are only offered when logged in.
        if (loggedIn) submenu.add(navItem(NavItemDestination.PURCHASE_HISTORY, R.string.purchase_history))
        submenu.add(navItem(NavItemDestination.CONTACT_US, R.string.contact_us))
        submenu.add(navItem(NavItemDestination.ABOUT_APP, R.string.about_app))
        submenu.add(navItem(NavItemDestination.TUTORIALS, R.string.tutorials))
        submenu.add(navItem(NavItemDestination.HELP_FAQS, R.string.help_faqs))
        submenu.add(navItem(NavItemDestination.FEEDBACK, R.string.feedback))
        submenu.add(navItem(NavItemDestination.TERMS_OF_SERVICE, R.string.terms_of_service))
        submenu.add(navItem(NavItemDestination.PRIVACY_POLICY, R.string.privacy_policy))
        submenu.add(navItem(NavItemDestination.LAST_UPDATES, R.string.last_updates))
        if (rateMyRideEnabled) submenu.add(navItem(NavItemDestination.RATE_MY_RIDE, R.string.rate_my_ride_title))
        submenuAdapter.setItems(submenu)
    }

    /**
     * Uses the destination's ordinal as the item's id, so reordering NavItemDestination changes
     * the ids. getString needs the fragment to be attached.
     */
    private fun navItem(destination: NavItemDestination, titleRes: Int) =
        NavItem(destination.ordinal, getString(titleRes), destination.name, -1, null)

    private fun toggleSubmenu() {
        val binding = binding ?: return
        // Anything other than VISIBLE, INVISIBLE included, counts as hidden, so the toggle then
        // shows the list. The arrow is turned 180 degrees while the list is open.
        val show = binding.accountList.visibility != View.VISIBLE
        binding.accountList.visibility = if (show) View.VISIBLE else View.GONE
        binding.arrowImage.rotation = if (show) 180f else 0f
    }

    private fun onItemClicked(item: NavItem?) {
        // A row clicked before it was bound has no item.
        if (item == null) return
        closeAndThen { onDrawerItemSelected(item) }
    }

    private fun closeAndThen(action: FragmentDrawerListener.() -> Unit) {
        // Both steps are skipped silently until setUp has supplied the layout and the listener.
        drawerLayout?.closeDrawer(GravityCompat.START)
        drawerListener?.action()
    }
}
