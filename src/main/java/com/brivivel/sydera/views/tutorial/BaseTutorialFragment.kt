/*
 * Hosts the tutorial carousel: a ViewPager fed by TutorialAdapter shows the page fragments built
 * here, with skip and next buttons and a page indicator. init must run before any page is read,
 * since it sets showEmailAlerts and creates the adapter and listeners. Each page selection logs
 * that page's own analytics event. The exit actions either restart TabActivity in a cleared task
 * with a numeric code or open login and registration. onStart logs a screen view and stores each
 * non-null location from the presenter under the "here" label.
 */
package com.brivivel.sydera.views.tutorial

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ScreenTutorialBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.account.register.LoginRegisterActivity
import com.brivivel.sydera.views.home.TabActivity

abstract class BaseTutorialFragment :
    BasePresenterFragment<TutorialPresenter, TutorialView, EmptyViewState>(R.layout.screen_tutorial),
    TutorialView, ITutorialCarousel, IOnNextListener, TabActivity.OnBackPressedListener {

    protected val binding: ScreenTutorialBinding by FragmentViewBindingDelegate(this, ScreenTutorialBinding::bind)

    private val navigator by lazy { TabNavigator(this) }

    private lateinit var adapter: TutorialAdapter
    /**
     * Updated from onPageScrolled, not onPageSelected, and read by the next button.
     */
    private var currentPage = 0

    private var showEmailAlerts = false

    /**
     * Built once, on first read. With showEmailAlerts true the email page goes in at index 3,
     * giving First, Second, Third, EmailAlerts, Fourth (five pages); otherwise there are four. It
     * is never rebuilt, so showEmailAlerts must be set before the first read.
     */
    override val pageFragments = mutableListOf<BaseTutorialCarouselFragment>()
        get() {
            if (field.size == 0) {
                field.add(TutorialCarouselFirstFragment())
                field.add(TutorialCarouselSecondFragment())
                field.add(TutorialCarouselThirdFragment())
                field.add(TutorialCarouselFourthFragment())

                if (showEmailAlerts) {
                    field.add(3, TutorialCarouselEmailAlertsFragment())
                }
            }
            return field
        }

    override fun getTitle(): String = getString(R.string.tutorial)

    override val presenterFactory: PresenterFactory<TutorialPresenter> get() {
        return TutorialPresenterFactory(SCApplication.getInstance())
    }

    override fun onPresenterReady(presenter: TutorialPresenter) {}

    override fun showLoggedInContent() {
        navigator.navigateToMyAccount()
    }

    override fun onNext() {
        presenter.checkLoginState()
    }

    /**
     * NEW_TASK plus CLEAR_TASK drops the existing back stack, so back from TabActivity cannot
     * return here; this activity is finished as well.
     */
    override fun openTicketsTab() {
        val intent = TabActivity.getStartIntent(requireContext(), 6003)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Back steps the pager one page left and consumes the event; on page 0 it returns false so the
     * host handles back.
     */
    override fun handleBackPressed(): Boolean {
        return if (binding.viewPager.currentItem > 0) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
            true
        } else {
            false
        }
    }

    /**
     * Unlike the tab exits, this leaves the tutorial on the back stack.
     */
    override fun showLoggedOutContent() {
        startActivity(
            LoginRegisterActivity.createIntent(
                requireActivity(),
                "Tutorial",
                7009
            )
        )
    }

    override fun skipTutorial() {
        val intent = TabActivity.getStartIntent(
            requireContext(),
            6001
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        startActivity(intent)
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen logs another view.
        brivivelTagManager.logScreenView(getTitle(), javaClass.simpleName)
        observeLocation()
    }

    override fun openJourneyPlannerTab() {
        val intent = TabActivity.getStartIntent(requireContext(), 6002)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        startActivity(intent)
        activity?.finish()
    }

    private fun observeLocation() {
        with(presenter) {
            // Removing first keeps repeated onStart calls from stacking duplicate observers on the
            // same owner.
            locationLiveData.removeObservers(viewLifecycleOwner)
            locationLiveData.observe(viewLifecycleOwner) { location ->
                location?.let {
                    saveCurrentLocation(
                        it.latitude,
                        it.longitude,
                        getString(R.string.here)
                    )
                }
            }
        }
    }

    private fun trackPageAnalytics(currentPage: Int) {
        // Pager positions map directly onto pageFragments because the adapter's getItem indexes
        // the same list.
        val fragment = pageFragments[currentPage]
        brivivelTagManager.logEvent(fragment.getEventNameForAnalytics())
    }

    override fun init(showEmailAlerts: Boolean) {
        // Must come before anything reads pageFragments, including adapter.count and
        // trackPageAnalytics(0) below.
        this.showEmailAlerts = showEmailAlerts

        brivivelTagManager.logEvent("mm_tutorials_opened")

        // childFragmentManager keeps the page fragments nested under this fragment.
        adapter = TutorialAdapter(this, childFragmentManager)

        with(binding) {
            skipButton.setOnClickListener {
                brivivelTagManager.logEvent("walkthrough_skip_button_pressed")
                skipTutorial()
            }

            nextButton.setOnClickListener {
                // The target is one past currentPage, which follows the scroll position. On the
                // last page onPageSelected hides this button.
                if (currentPage < adapter.count) {
                    viewPager.currentItem = currentPage + 1
                }
            }

            viewPager.setPageTransformer(false, ViewPagerAlphaPageTransformer())
            viewPager.adapter = adapter

            // The pager does not report the first page through onPageSelected, so page 0 is logged
            // here by hand.
            trackPageAnalytics(0)

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // position is the page at the left edge, so during a swipe this can differ
                    // from the selected page.
                    currentPage = position
                }

                override fun onPageSelected(position: Int) {
                    trackPageAnalytics(position)

                    // Only the last index (3 with four pages, 4 with five) hides next, the
                    // indicator and skip; every other page shows them.
                    nextButton.visibility =
                        if (position == adapter.count - 1) View.GONE
                        else View.VISIBLE

                    pageIndicator.visibility =
                        if (position == adapter.count - 1) View.GONE
                        else View.VISIBLE

                    skipButton.visibility =
                        if (position == adapter.count - 1) View.GONE
                        else View.VISIBLE

                    skipButton.text = getString(R.string.tutorial_next_btn_default)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            // Bound after the adapter is set so the indicator can read the page count.
            pageIndicator.setViewPager(viewPager)
        }
    }

    companion object
}
