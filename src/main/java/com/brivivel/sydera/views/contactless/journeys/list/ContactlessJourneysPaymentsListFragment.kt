/*
 * Shows one card's contactless journeys as a 52-page ViewPager2 of weeks. The presenter drives all
 * state and calls back through the ContactlessJourneyPaymentsListView methods. Page swipes, week
 * buttons and list scrolling are forwarded to the presenter, which answers by moving the pager,
 * labelling the week, or pushing journeys, loading state and no-day notices to whichever page
 * fragment is current. The empty state is shown by animating the root's constraints to those of a
 * second layout, and isDayListShown records which layout is applied so that scroll events can
 * report it. The toolbar download button opens an advisory dialog that can launch the statement
 * URL.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentContactlessJourneysPaymentsListWithCardBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.contectless.getNameToDisplay
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrNot
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.DownloadStatementAdvisoryFragment
import com.brivivel.sydera.views.contactless.uimodel.DayJourneysUIModel

class ContactlessJourneysPaymentsListFragment :
    BasePresenterFragment<ContactlessJourneysPaymentsListPresenter, ContactlessJourneyPaymentsListView, PagerViewState>(),
    JourneysLoadListener,
    ContactlessJourneyPaymentsListView {

    private val args by navArgs<ContactlessJourneysPaymentsListFragmentArgs>()

    private val navigator: MenuNavigator<ContactlessJourneysPaymentsListFragment> by lazy { navigator() }
    private val viewBindingDelegate = FragmentViewBindingDelegate(this, FragmentContactlessJourneysPaymentsListWithCardBinding::bind)
    private val viewBinding: FragmentContactlessJourneysPaymentsListWithCardBinding by viewBindingDelegate
    private lateinit var pagerAdapter: ContactlessJourneysPaymentsPagerAdapter

    /**
     * Set by showEmptyState and hideEmptyState and read on each scroll callback, so the presenter
     * always sees which of the two layouts is applied.
     */
    private var isDayListShown: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_contactless_journeys_payments_list_with_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title and subtitle come from the navigation arguments: the selected card's display
        // name and the form factor's label.
        viewBinding.title.text = args.selectedCard.getNameToDisplay(requireContext())
        viewBinding.subtitle.text = requireContext().getString(R.string.label_journeys_subtitle, args.formFactor.label)
        viewBinding.toolbar.downloadButton.visible()
        viewBinding.toolbar.downloadButton.setOnClickListener(::onDownloadClicked)

        setButtonsClickListeners()
        setViewPagerAdapter()
    }

    override fun onStart() {
        super.onStart()
        this.brivivelTagManager.logScreenView(
            getString(R.string.screenName_journeys),
            ContactlessJourneysPaymentsListFragment::class.java.simpleName
        )
    }

    override fun onLoadMore() {
        presenter.cancelAndReload()
    }

    /**
     * Calls aimed at the current page, like this one, do nothing when that page's fragment has not
     * been created yet, because the lookup returns null.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        getCurrentPagerItemFragment()?.setLoading(isRefreshing)
    }

    override fun showJourneys(operationalDays: List<DayJourneysUIModel>, totalSavings: Float) {
        getCurrentPagerItemFragment()?.setOperationalDays(operationalDays, totalSavings)
    }

    override fun showEmptyState() {
        animateLayout(R.layout.fragment_contactless_journeys_payments_list_with_card_no_data)
        isDayListShown = false
    }

    override fun hideEmptyState() {
        animateLayout(R.layout.fragment_contactless_journeys_payments_list_with_card)
        isDayListShown = true
    }

    /**
     * Page 0 is the newest week, so moving to the next week lowers the index. For example, from
     * page 3 the pager goes to page 2.
     */
    override fun goToNextWeek() {
        viewBinding.pager.run {
            setCurrentItem(this.currentItem - 1)
        }
    }

    /**
     * Moves the pager exactly as goToNextWeek does. ViewPager2 clamps the target, so at page 0 the
     * pager stays where it is.
     */
    override fun showNextWeek() {
        viewBinding.pager.run {
            setCurrentItem(this.currentItem - 1)
        }
    }

    /**
     * Older weeks sit at higher indices, up to 51.
     */
    override fun goToPreviousWeek() {
        viewBinding.pager.run {
            setCurrentItem(this.currentItem + 1)
        }
    }

    override fun showWeek(firstDayOfSelectedWeek: String, weekIndex: Int) = with(viewBinding) {
        // With 52 pages, index 51 is the oldest week, so the previous button is hidden there.
        // Index 0 is the newest week, so the next button is hidden there.
        goPreviousWeekBtn.visibleOrNot(weekIndex < 51)
        label.text = firstDayOfSelectedWeek
        goNextWeekBtn.visibleOrNot(weekIndex > 0)
    }

    override fun navigateBack() {
        navigator.handleBack()
    }

    override fun showJourneysNotAvailableAlert() {
        navigator.navigateToTwoActionButtonFromMenu(
            getString(R.string.refund_info_title),
            getString(R.string.refund_info_subtitle),
            getString(R.string.refund_info_btn1),
            getString(R.string.refund_info_btn2),
            Activity.RESULT_OK,
            TAG,
        )

        // The dialog's choice comes back as a navigation result keyed by TAG on the
        // transactionsPageFragment destination. RESULT_OK reloads the journeys, and any other
        // value sends the user back.
        observeNavigationResult<Int>(R.id.transactionsPageFragment, TAG) { (_, result) ->
            if (result == Activity.RESULT_OK) {
                presenter.reload()
            } else {
                presenter.navigateBack()
            }
        }
    }

    override fun showNoOperationalDays(noOperationalDays: Boolean) {
        // A false value leaves the current page unchanged; nothing here clears an earlier no-days
        // notice.
        if (noOperationalDays) {
            getCurrentPagerItemFragment()?.showNoOperationalDays()
        }
    }

    override fun onPresenterReady(presenter: ContactlessJourneysPaymentsListPresenter) {}

    /**
     * A new factory is built on each read, from the card uuid and the form-factor code in the
     * navigation arguments.
     */
    override val presenterFactory: PresenterFactory<ContactlessJourneysPaymentsListPresenter> get() {
        return ContactlessJourneysPaymentsListPresenterFactory(
            SCApplication.getInstance(),
            args.selectedCard.uuid,
            args.formFactor.code,
        )
    }

    /**
     * The current position is used as the id, so the result is null when that page has not been
     * attached yet or holds a different fragment type.
     */
    private fun getCurrentPagerItemFragment(): ContactlessJourneysPaymentsPagerItemFragment? {
        // ViewPager2's fragment adapter tags its pages as "f" + item id
        return childFragmentManager.findFragmentByTag("f${viewBinding.pager.currentItem}")
                as? ContactlessJourneysPaymentsPagerItemFragment
    }

    private fun setButtonsClickListeners() = with(viewBinding) {
        // Each button only notifies the presenter; no layout or pager change happens directly
        // here.
        actionButton.setOnClickListener { presenter.hideEmptyState() }
        goPreviousWeekBtn.setOnClickListener { presenter.goToPreviousWeek() }
        goNextWeekBtn.setOnClickListener { presenter.goToNextWeekOrNavigateBack() }
    }

    private fun setViewPagerAdapter() {
        // The fragment itself is the pages' load listener, so each page's onLoadMore reaches the
        // presenter as cancelAndReload.
        pagerAdapter = ContactlessJourneysPaymentsPagerAdapter(
            fragment = this,
            pageCount = WEEK_PER_YEAR,
            journeysLoadListener = this,
            journeysVerticalScrollListener = journeysScrollListener
        )

        viewBinding.pager.apply {
            adapter = pagerAdapter
            // Fires for user swipes and for the setCurrentItem calls above alike, so the presenter
            // hears of every week change.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    presenter.selectPage(position)
                }
            })
        }
    }

    private fun navigator(): MenuNavigator<ContactlessJourneysPaymentsListFragment> {
        return MenuNavigator(this)
    }

    /**
     * Because this is an object property, it is created with the fragment and exists before
     * onViewCreated hands it to the pager adapter. It reads isDayListShown on each event instead
     * of capturing the value once.
     */
    private val journeysScrollListener = object : JourneysVerticalScrollListener {
        override fun onScrollIdle(firstVisibleItemPosition: Int) {
            presenter.onScrollIdle(firstVisibleItemPosition, this@ContactlessJourneysPaymentsListFragment.isDayListShown)
        }

        override fun onVisibleRangeChanged(
            firstVisible: Int,
            lastVisible: Int,
            totalItemCount: Int
        ) {
            presenter.onVisibleRangeChanged(
                firstVisibleItemPosition = firstVisible,
                lastVisibleItemPosition = lastVisible,
                totalItemCount = totalItemCount,
                isDayListShown = this@ContactlessJourneysPaymentsListFragment.isDayListShown
            )
        }

    }

    /**
     * Only the constraints are taken from the given layout and applied to the existing root, so
     * the views and the viewBinding references stay the same. The change animates linearly over
     * 300 ms.
     */
    private fun animateLayout(@LayoutRes layoutRes: Int) {
        ConstraintSet().apply {
            load(requireContext(), layoutRes)
            val transition = AutoTransition()
            transition.interpolator = LinearInterpolator()
            transition.duration = 300L
            TransitionManager.beginDelayedTransition(viewBinding.root, transition)
            applyTo(viewBinding.root)
        }
    }

    private fun showDownloadStatement() {
        DownloadStatementAdvisoryFragment().also {
            // The dialog calls back with itself, and each handler dismisses it. The confirm
            // handler first opens the statement URL with an ACTION_VIEW intent.
            it.firstBtnOnClickListener = ::onDownloadConfirmed
            it.secondBtnOnClickListener = ::onDownloadDismissed
        }.show(
            childFragmentManager,
            "DownloadStatementAdvisoryFragment",
        )
    }

    private fun onDownloadConfirmed(dialog: BaseDialogFragment) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.url_contactless_statement))
            )
        )
        dialog.dismissDialog()
    }

    private fun onDownloadDismissed(dialog: BaseDialogFragment) {
        dialog.dismissDialog()
    }

    /**
     * The unused View parameter lets this method be passed as a click-listener reference.
     */
    private fun onDownloadClicked(view: View) {
        showDownloadStatement()
    }

    private companion object {
        /**
         * Sets the pager's page count; the 51 bound in showWeek is this value minus one.
         */
        const val WEEK_PER_YEAR = 52
    }
}
