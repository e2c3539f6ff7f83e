/*
 * Shows journey planner search results in a full-screen dialog and passes user actions to its
 * presenter. When the view is created, it sets up the toolbar, asks the presenter for journey data
 * and runs a first search without other operators. Later searches take their operator filter from
 * the checkbox, both when it is toggled and when the list asks for earlier or later pages by
 * cursor. The presenter calls back through the view interface to fill the header texts, show or
 * hide loading and deliver a PlanConnection. That call rebuilds the adapter, logs analytics on
 * whether any edges came back and shows or hides the feedback card. Opening details or tickets
 * passes the itinerary's index from the presenter and starts listening for a favourite-updated
 * result.
 */
package com.brivivel.sydera.views.plannernew.results

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.FragmentJourneyPlannerResultsBinding
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.common.LoadingFragment
import com.brivivel.sydera.views.plannernew.results.SuggestedRoutesAdapter.ClickEvent

class JourneyPlannerResultsFragment :
    BaseDialog<JourneyPlannerResultsView, JourneyPlannerResultsPresenter>(R.layout.fragment_journey_planner_results),
    JourneyPlannerResultsView {

    /**
     * A new instance replaces this on each showLoading call, and hideLoading dismisses only the
     * latest one.
     */
    private var loadingFragment: LoadingFragment? = null
    private var adapter: SuggestedRoutesAdapter? = null
    private val viewBinding by FragmentViewBindingDelegate(this, FragmentJourneyPlannerResultsBinding::bind)
    private val navigator by lazy { createNavigator() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        presenter.getJourneyData()
        searchWithDefaults()

        // Each toggle reruns the search with the new filter. The other-operators event is logged
        // only when the box becomes checked.
        viewBinding.checkBox.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                presenter.brivivelTagManager.logEvent("otp_results_other_operators")
            }
            presenter.brivivelTagManager.logEvent("otp_search_from_results")
            presenter.search(includesOtherOperators = checked)
        }

    }

    override fun setJourneyInfo(
        originText: String?,
        destText: String?,
        dateText: String?,
        passengerFilters: PassengerClassFilters?
    ) {
        viewBinding.fromText.text = originText.orEmpty()
        viewBinding.titleText.text = destText.orEmpty()
        // An empty date text and a null date text both fall back to the default no-routes text.
        viewBinding.emptyText.text = dateText?.ifEmpty {
            getString(R.string.journey_planner_no_routes)
        } ?: getString(R.string.journey_planner_no_routes)

        // A null filter set shows an empty line instead of the text null.
        viewBinding.toText.text = passengerFilters?.getDescription(requireContext()).orEmpty()
    }

    override fun showItinerary(plan: PlanConnection) {
        showResultsViews()

        presenter.brivivelTagManager.logEvent("paj_suggested_routes")
        // A null edge list counts as no results, the same as an empty one.
        trackSearchResults(plan.edges.isNullOrEmpty())
        presenter.updateFavouriteButtonState()
        viewBinding.suggestedRoutesContainer.visible()

        if (plan.edges.isNullOrEmpty()) viewBinding.feedbackCard.gone() else setUpFeedbackCard()

        // A fresh adapter is built on every call, so nothing from the previous result set stays in
        // it.
        adapter = SuggestedRoutesAdapter(this::handleClickEvent)
        viewBinding.resultsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@JourneyPlannerResultsFragment.adapter
        }
        // The second flag is true when the search was limited to Brivivel only, i.e. the
        // checkbox is unchecked.
        adapter?.setData(plan, viewBinding.checkBox.isChecked.not())

        scrollToTop()
    }

    override fun showMessageRes(messageRes: Int) {
        Toast.makeText(context, getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        showLoadingFragment()
    }

    override fun hideLoading() {
        dismissLoadingFragment()
    }

    private fun showLoadingFragment() {
        loadingFragment = LoadingFragment.newInstance(opaqueBackground = true)
        loadingFragment!!.show(requireActivity().supportFragmentManager, "LoadingFragment")
    }

    private fun dismissLoadingFragment() {
        loadingFragment?.dismiss()
    }

    override fun setFavouriteButtonState(isSelected: Boolean) {
        with(viewBinding.toolbar) {
            favouriteButton.isSelected = isSelected
        }
    }

    /**
     * The scroll is posted to the view's queue, so it runs after the layout for the new list.
     */
    private fun scrollToTop() = viewBinding.scrollView.let { scrollView ->
        scrollView.post {
            scrollView.scrollTo(0, 0)
        }
    }

    private fun handleClickEvent(clickEvent: ClickEvent) {
        when (clickEvent) {
            is ClickEvent.ShowDetails -> showJourneyDetails(clickEvent.itinerary)
            is ClickEvent.BuyTickets -> buyTickets(clickEvent.itinerary)
            is ClickEvent.SearchAgain -> navigator.handleBack()

            is ClickEvent.SearchAgainToIncludeAllOperators -> {
                // Setting the box fires its change listener, which logs the events and searches
                // with all operators. If the box is already checked, nothing changes and no search
                // runs.
                viewBinding.checkBox.isChecked = true
            }
            is ClickEvent.LoadLater -> {
                presenter.brivivelTagManager.logEvent("otp_results_load_later")
                // Paging keeps the current checkbox filter and uses the adapter's cursor as the
                // after bound. LoadEarlier below passes it as the before bound.
                presenter.search(
                    after = clickEvent.cursor,
                    includesOtherOperators = viewBinding.checkBox.isChecked
                )
            }
            is ClickEvent.LoadEarlier -> {
                presenter.brivivelTagManager.logEvent("otp_results_load_earlier")
                presenter.search(
                    before = clickEvent.cursor,
                    includesOtherOperators = viewBinding.checkBox.isChecked
                )
            }

            is ClickEvent.JourneyPlannerLink -> navigator.handleBack()
            is ClickEvent.MapLink -> navigator.apply {
                handleBack()
                navigateToMap()
            }
        }
    }

    private fun searchWithDefaults() {
        presenter.brivivelTagManager.logEvent("otp_search_paj")
        // The first search always leaves out other operators, whatever the checkbox shows.
        presenter.search(includesOtherOperators = false)
    }

    /**
     * Hides the standard back button and turns image3 into a back-arrow close button that
     * navigates back, then returns that button.
     */
    private fun setUpToolbar(): ImageView {
        val toolbar = viewBinding.toolbar
        val root = viewBinding.root
        val toolbarContainer = viewBinding.toolbarContainer
        toolbarContainer.applyWindowInsets(root, true)
        toolbar.toolbarTitle.apply {
            visible()
            setText(R.string.journey_planner_header)
        }
        toolbar.favouriteButton.apply {
            visible()
            setOnClickListener {
                // isSelected holds the last state set through setFavouriteButtonState, so a
                // selected button removes the favourite and an unselected one adds it.
                if (isSelected) {
                    presenter.removeFavourite()
                    return@setOnClickListener
                }
                presenter.addFavourite()
            }
        }
        toolbar.backButton.gone()
        toolbar.image3.let { closeButton ->
            closeButton.setImageResource(R.drawable.ic_back_arrow)
            closeButton.setOnClickListener { navigator.handleBack() }
            return closeButton
        }
    }

    private fun trackSearchResults(hasNoResults: Boolean) {
        // Each outcome logs two events: a general one and one that depends on whether the search
        // covered all operators or not.
        if (hasNoResults) {
            presenter.brivivelTagManager.logEvent("otp_search_no_results")
            presenter.brivivelTagManager.logEvent(
                if (viewBinding.checkBox.isChecked) "otp_search_no_results_all_operators"
                else "otp_search_no_results_sc_only"
            )
        } else {
            presenter.brivivelTagManager.logEvent("otp_search_got_results")
            presenter.brivivelTagManager.logEvent(
                if (viewBinding.checkBox.isChecked) "otp_search_got_results_all_operators"
                else "otp_search_got_results_sc_only"
            )
        }
    }

    /**
     * A vote dims the other image, stops both images from taking more clicks and reveals the
     * survey link.
     */
    private fun setUpFeedbackCard() = with(viewBinding) {
        feedbackCard.visible()

        resetFeedbackCard()

        feedbackSurvey.setOnLinkClickListener {
            navigator.showGenericDialog(
                getString(R.string.general_env_dialog_header),
                getString(R.string.tmi_feedback_details)
            )
            true
        }

        arrowImage.setOnClickListener {
            presenter.brivivelTagManager.logEvent("otp_user_feedback_good")
            arrowImage.isClickable = false
            iconImage.alpha = .4f
            iconImage.isClickable = false
            feedbackSurvey.visible()
        }

        iconImage.setOnClickListener {
            presenter.brivivelTagManager.logEvent("otp_user_feedback_bad")
            iconImage.isClickable = false
            arrowImage.alpha = .4f
            arrowImage.isClickable = false
            feedbackSurvey.visible()
        }
    }

    private fun resetFeedbackCard() {
        viewBinding.arrowImage.alpha = 1f
        viewBinding.iconImage.alpha = 1f
        viewBinding.feedbackSurvey.gone()
    }

    private fun showJourneyDetails(itinerary: Itinerary) {
        presenter.brivivelTagManager.logEvent("otp_view_journey_details")
        // The presenter turns the itinerary into its index, and the destination receives that
        // index, not the itinerary object.
        navigator.navigateToJourneyDetails(presenter.indexOfItinerary(itinerary))
        setFavouriteRefreshListener()
    }

    private fun buyTickets(itinerary: Itinerary) {
        presenter.brivivelTagManager.logEvent("otp_results_view_tickets")
        navigator.navigateToTicketForYourJourney(presenter.indexOfItinerary(itinerary))
        setFavouriteRefreshListener()
    }

    private fun setFavouriteRefreshListener() {
        // This is registered each time details or tickets are opened. The button is refreshed only
        // when a favourite_updated result arrives with the value true.
        observeNavigationResult<Boolean>(
            currentDestinationId = R.id.favourite_updated_result,
            keys = arrayOf("favourite_updated"),
        ) { (key, updated) ->
            if (key == "favourite_updated" && updated) {
                presenter.updateFavouriteButtonState()
            }
        }
    }

    private fun showResultsViews() {
        viewBinding.toolbarContainer.visible()
        viewBinding.journeyDetailsContainer.visible()
        viewBinding.includeOthersContainer.visible()
        viewBinding.scrollView.visible()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are injected here, before onCreate and onViewCreated run.
        fragmentComponents.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Brivivel_Dialog_FullScreen)
    }

    private fun createNavigator(): TabNavigator<JourneyPlannerResultsFragment> =
        TabNavigator(this)

}
