package com.brivivel.sydera.views.buy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.secureapi.DynamicSettingsResponse
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.EcommerceItem
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentBuyTicketLayoutBinding
import com.brivivel.sydera.events.LoggedOutEvent
import com.brivivel.sydera.events.NetworkConnectEvent
import com.brivivel.sydera.events.corporate.ChangedStatusEvent
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.AuthenticationManager
import com.brivivel.sydera.logic.BasketErrorCode
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.utils.getColorIntByAttribute
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.buy.infoscreens.TicketNoLongerExistsFragment
import com.brivivel.sydera.views.buy.infoscreens.TooManyTicketsFragment
import com.brivivel.sydera.views.buy.ticketsviews.AddToBasketListener
import com.brivivel.sydera.views.buy.ticketsviews.DurationCategoryClickListener
import com.brivivel.sydera.views.buy.ticketsviews.TicketToBuyView
import com.brivivel.sydera.views.buy.ticketsviews.terms.TicketsTermsAndConditionsFragment
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.common.filters.FilterItem
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.home.mytickets.QrTicketInfoFragment
import com.brivivel.sydera.views.picker.area.AreaPickerActivity

import java.lang.ref.WeakReference
import java.util.Locale

import javax.inject.Inject

/**
 * The fragment implements BuyTicketView itself, so the presenter built by presenterFactory calls
 * straight back into these overrides. Views are reached through binding, which
 * FragmentViewBindingDelegate creates from the layout passed to the base constructor.
 */
class BuyTicketFragment : BasePresenterFragment<BuyTicketPresenter, BuyTicketView, BuyTicketViewState>(R.layout.fragment_buy_ticket_layout), BuyTicketView {
    private val binding by FragmentViewBindingDelegate(this, FragmentBuyTicketLayoutBinding::bind)
    /**
     * Stays null until onViewCreated calls setupTicketAdapter. For that reason every use goes
     * through ?., except in setTicketPassengerClass, which uses !!.
     */
    private var ticketListAdapter: TicketListViewAdapter? = null
    /**
     * Decides which branch updateLocationViews takes. onResume sets it when no city name is stored
     * but the device location is known, and only an accepted area-picker result sets it back to
     * false.
     */
    private var useCurrentLocation = false
    private var recentlyPurchasedFragment: RecentlyPurchasedFragment? = null
    /**
     * Read from the fragment arguments in onCreate and passed on to presenter.onLocationChanged.
     * Because onStop and an accepted area pick both null it, a deep link only applies until the
     * fragment is next stopped.
     */
    private var deepLinkParams: TicketDeepLinkParams? = null
    /**
     * Holds the last list given to showFilterItems, so that showTickets can hand the adapter the
     * tickets and the filters together. It is still null if tickets arrive before any filters.
     */
    private var filterItems: MutableList<FilterItem>? = null
    /**
     * Empty until checkDynamicSettingsResponse confirms the area's operator is available. After
     * that, sendItemListAnalytics reports it as the operator of every item.
     */
    private var opcoCode = ""

    @Inject
    lateinit var myLocationManager: MyLocationManager

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to run before onCreate and onResume, because both read the injected
        // managers.
        getAppComponent().inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deepLinkParams = arguments?.getParcelable("ticket_deep_link_params")
    }

    /**
     * A getter rather than a stored value, so areaCode is read from secureUserInfoManager again
     * each time the factory is requested.
     */
    protected override val presenterFactory: PresenterFactory<BuyTicketPresenter> get() = BuyTicketPresenterFactory(SCApplication.getInstance(), areaCode)

    override fun hasTitle(): Boolean = true

    override fun onPresenterPrepared(presenter: BuyTicketPresenter) {}

    override fun getTitle(): String = getString(R.string.buy_tickets)

    override fun onResume() {
        super.onResume()
        // Both analytics calls run on every resume, including a return from the area picker or
        // from the basket, and not only on first display.
        brivivelTagManager.logEvent("mt_buy_tickets_opened")
        brivivelTagManager.logScreenView(title, BuyTicketFragment::class.java.simpleName)
        // Recent tickets are refreshed only for a logged-in user. On logout, EventBusConsumer
        // clears them instead.
        if (secureUserInfoManager.isLoggedIn) {
            recentlyPurchasedFragment?.refreshRecentTickets()
        }

        // update ticket location
        val currentCityName = cityName
        // A deep link's ticket location overrides the stored area code for this resume; the value
        // is cleared in onStop and after an area is picked, so later resumes fall back to the stored
        // code.
        val currentAreaCode = if (deepLinkParams != null) deepLinkParams?.ticketLocation else areaCode
        // use current location mode when no city has been chosen yet but the device location is known
        if (currentCityName.isEmpty() && myLocationManager.myLocation != null) {
            // Once set here, the flag is not reset by a later resume even after a city name
            // appears. Only an accepted area-picker result resets it.
            useCurrentLocation = true
        }

        // clear existing tickets if the location has changed
        if (ticketListAdapter != null && currentAreaCode != null && currentAreaCode != binding.selectedArea.areaCode) {
            ticketListAdapter?.setTicketInfosAndFilterItems(ArrayList(), ArrayList())
            ticketListAdapter?.currentLocation = currentCityName
        }
        Timber.d("city name=%s, areaCode= %s", currentCityName, currentAreaCode)
        binding.selectedArea.setText(currentCityName.ifEmpty { null }, false)
        binding.selectedArea.areaCode = currentAreaCode
        // In current-location mode inside London no tickets are requested. The list and the
        // filters are cleared, and the return panel is made visible.
        if (useCurrentLocation && myLocationManager.isChosenCityLondon && myLocationManager.isLondonArea(currentCityName)) { // current location mode inside TFL coverage
            binding.returnLayout.visibility = View.VISIBLE
            hideFilters()
            ticketListAdapter?.setTicketInfosAndFilterItems(null, null)
            ticketListAdapter?.currentLocation = null
        } else if (currentAreaCode != null && currentAreaCode.isNotEmpty()) {
            // hideLoading hides noNetworkAlertView. showProgress then shows the progress bar and,
            // through setLoadingVisible, hides the three location panels before the lookups start.
            hideLoading()
            showProgress()
            // Tickets are requested only after the cached dynamic settings confirm that the
            // operator for this area is available; on a failure the progress bar is replaced by the
            // location info.
            addDisposable(dataManager.getDynamicSettingsFromCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dynamicSettingsResponse -> checkDynamicSettingsResponse(currentAreaCode, dynamicSettingsResponse) },
                    { throwable ->
                        Timber.e("getDynamicSettingsFromCache ${throwable.message}", throwable)
                        hideProgress()
                        showLocationInfo()
                    }))
        } else { // ask user to choose the location first
            // With no area code, updateLocationViews normally ends in the left panel (the
            // location-picker nudge). It does not when the shown city is a London area or
            // current-location mode is on.
            showLocationInfo()
            ticketListAdapter?.setTicketInfosAndFilterItems(null, null)
            ticketListAdapter?.currentLocation = null
        }
    }

    /**
     * Second step of the chain: it looks up the operator code for the area on an IO thread and
     * hands over to the presenter only if the cached settings list that code. On the hand-over
     * path the progress bar is left visible here.
     */
    private fun checkDynamicSettingsResponse(areaCode: String, dynamicSettingsResponse: DynamicSettingsResponse) {
        addDisposable(dataManager.getOpcoCode(areaCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ opcoCode ->
                if (dynamicSettingsResponse.isOpcoCodeAvailable(opcoCode)) {
                    this.opcoCode = opcoCode
                    // deepLinkParams is read when this callback runs, not when onResume started.
                    // If onStop has nulled it in between, the presenter receives null.
                    presenter.onLocationChanged(areaCode, deepLinkParams)
                } else {
                    hideProgress()
                    showLocationInfo()
                    hideFilters()
                }
            }, { throwable ->
                Timber.e("checkDynamicSettingsResponse ${throwable.message}", throwable)
                hideProgress()
                showLocationInfo()
            }))
    }

    /**
     * updateLocationViews only turns panels on (apart from the Oxford banner). A panel shown
     * earlier stays visible until hideLocationViews runs, which happens through showProgress,
     * hideLocationInfo or an accepted area pick.
     */
    override fun showLocationInfo() {
        updateLocationViews()
    }

    private fun hideLocationViews() {
        binding.leftPanelLayout.visibility = View.GONE
        binding.rightPanelLayout.visibility = View.GONE
        binding.returnLayout.visibility = View.GONE
    }

    private fun hideOxfordBanner() {
        binding.oxfordTubeView.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        // Clearing here means a deep link's area and ticket selection are not applied again when
        // the fragment returns from the background.
        deepLinkParams = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The subscription is added to the fragment's disposables. The consumer keeps only a weak
        // reference to the fragment, so the bus never holds a stopped fragment strongly.
        addDisposable(SCApplication.getInstance().bus
            .subscribe(EventBusConsumer(this)))
        // These four views are made visible on every view creation, regardless of the area or the
        // loading state.
        binding.divider.visibility = View.VISIBLE
        binding.selectedArea.visibility = View.VISIBLE
        binding.findMobileTicketsTextView.visibility = View.VISIBLE
        binding.durationCategoryAndZoneMapPanel.visibility = View.VISIBLE
        binding.selectedArea.setOnClickListener { launchAreaPicker() }
        binding.footerText.setOnClickListener { openTicketsWebsite() }
        binding.filtersView.setOnFilterItemClickListener { filterItem: FilterItem ->
            presenter.onFilterItemSelected(filterItem)
            // The filter is always handed to the presenter; the student analytics event is logged
            // only for the STUDENT duration category.
            if ("STUDENT" == filterItem.durationCategory) {
                brivivelTagManager.logEvent("mt_btf_student")
            }
        }
        // The recent-tickets panel is a child fragment found by its container id. It may be
        // absent, so every call on it uses ?..
        recentlyPurchasedFragment = childFragmentManager.findFragmentById(R.id.recent_ticket_layout_view) as RecentlyPurchasedFragment?
        setLoadingVisible(false)
        recentlyPurchasedFragment?.setAddToBasketListener(addToBasketListener)
        // The adapter must exist before setupRecyclerView attaches it, which is why these two
        // calls run in this order.
        setupTicketAdapter()
        setupRecyclerView()
        onViewsReady()
    }

    override fun showLocationNotSupported() {
        showMessage(R.string.location_not_supported)
    }

    override fun hideLocationInfo() {
        hideLocationViews()
        hideOxfordBanner()
    }

    override fun showFilters() {
        binding.filtersView.visibility = View.VISIBLE
        Timber.d("Show filters view container")
    }

    override fun hideFilters() {
        binding.filtersView.visibility = View.GONE
        Timber.d("Hide filters view container")
    }

    override fun hideSummary() {
        binding.subtitleText.visibility = View.GONE
    }

    override fun showSummary(label: String) {
        binding.subtitleText.visibility = View.VISIBLE
        // The label is formatted into the string resource and the whole result is uppercased using
        // the device's default locale.
        binding.subtitleText.text = getString(R.string.number_available, label).uppercase(Locale.getDefault())
    }

    override fun openZoneMap(zoneMapUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(zoneMapUrl)
        }

        // Any exception from startActivity is caught, for example ActivityNotFoundException when
        // no app handles ACTION_VIEW for the URL, and a fixed English toast is shown instead.
        try {
            startActivity(intent)
        } catch (exception: Exception) {
            showToast("Please install a web browser application to continue.")
        }
    }

    override fun setUpZoneMapButton(zoneMapUrl: String?) {
        // The click listener is set even for a null URL. In that case the button is GONE, so it
        // cannot be tapped.
        binding.btnViewZoneMap.visibility = if (zoneMapUrl != null) View.VISIBLE else View.GONE
        binding.btnViewZoneMap.setOnClickListener { presenter.onZoneMapClicked(zoneMapUrl) }
    }

    override fun showProgress() {
        setLoadingVisible(true)
    }

    override fun showTickets(tickets: List<TicketGroup>) {
        // The tickets are paired with whatever filterItems showFilterItems stored last. The
        // adapter's current location is then set to the city name.
        ticketListAdapter?.setTicketInfosAndFilterItems(tickets, filterItems)
        ticketListAdapter?.currentLocation = cityName
        sendItemListAnalytics(tickets)
    }

    override fun showFilterItems(filters: MutableList<FilterItem>, summaryText: String?) {
        filterItems = filters
        binding.filtersView.setFilterItems(filters)
        // A null or empty filter list empties the adapter and hides the summary. A non-empty list
        // shows the filters with no tickets yet, showing the summary only when summaryText is
        // given.
        if (filterItems?.isNotEmpty() == true) {
            if (summaryText == null) {
                hideSummary()
            } else {
                showSummary(summaryText)
            }
            ticketListAdapter?.setTicketInfosAndFilterItems(null, filterItems)
            ticketListAdapter?.currentLocation = cityName
        } else {
            hideSummary()
            ticketListAdapter?.setTicketInfosAndFilterItems(null, null)
            ticketListAdapter?.currentLocation = null
        }
    }

    override fun hideAlert() {
        hideAlertMessage()
    }

    override fun showTicketSelection() {
        // showTicketSelection and hideLoading both toggle noNetworkAlertView. EventBusConsumer
        // checks that view's visibility before raising a connection alert.
        binding.noNetworkAlertView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.noNetworkAlertView.visibility = View.GONE
    }

    override fun hideProgress() {
        setLoadingVisible(false)
    }

    private fun setupTicketAdapter() {
        ticketListAdapter = TicketListViewAdapter().apply {
            setAddToBasketListener(addToBasketListener)
            setDurationCategoryClickListener(durationCategoryListener)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = ticketListAdapter
        // disable nested scrolling of the recycler view
        binding.recyclerView.isNestedScrollingEnabled = false
        // With FOCUS_AFTER_DESCENDANTS the recycler view takes focus itself only when none of its
        // children wants it.
        binding.recyclerView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    // Static nested consumer that holds the fragment only through a weak reference
    class EventBusConsumer(fragment: BuyTicketFragment) : Consumer<Any> {
        private val fragmentRef: WeakReference<BuyTicketFragment>
        /**
         * Events of any other type are ignored, and nothing at all happens once the fragment has
         * been garbage collected.
         */
        override fun accept(o: Any) {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                if (o is LoggedOutEvent) {
                    fragment.recentlyPurchasedFragment?.clearRecentTickets()
                } else if (o is NetworkConnectEvent) {
                    if (o.isConnected) {
                        fragment.hideAlertMessage()
                    } else if (fragment.binding.noNetworkAlertView.visibility != View.VISIBLE) {
                        fragment.showAlertMessage(fragment.buildAlertMessage(R.string.connectionIssueText))
                    }
                } else if (o is ChangedStatusEvent) {
                    (fragment.activity as? TabActivity)?.onCorporateStatusChanged()
                }
            }
        }

        init {
            fragmentRef = WeakReference(fragment)
        }
    }

    /**
     * Showing the bar also hides the left, right and return location panels. Hiding the bar
     * restores none of them; updateLocationViews has to do that.
     */
    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
            hideLocationViews()
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * The chosen code wins unless it is null or empty. For example, a chosen code of "" with a
     * stored ticketAreaCode of "A1" gives "A1". When both are missing the result is null, and
     * onResume then asks for a location.
     */
    private val areaCode: String?
        get() {
            val areaCode = if (TextUtils.isEmpty(secureUserInfoManager.ticketChosenAreaCode)) {
                secureUserInfoManager.ticketAreaCode
            } else {
                secureUserInfoManager.ticketChosenAreaCode
            }
            return areaCode
        }


    /**
     * Same precedence as areaCode, but never null: with no name stored the result is "", which onResume
     * treats as no city chosen.
     */
    private val cityName: String
        get() {
            val areaCityName = if (TextUtils.isEmpty(secureUserInfoManager.ticketChosenAreaCityName)) {
                secureUserInfoManager.ticketAreaCityName
            } else {
                secureUserInfoManager.ticketChosenAreaCityName
            }
            return areaCityName ?: ""
        }

    private fun updateLocationViews() {
        // Example: current-location mode with a known device location and a chosen city that is
        // not London takes the third branch, showing the right panel with the no-tickets-nearby
        // text.
        if (useCurrentLocation) { // user is using current location
            if (myLocationManager.myLocation == null) {
                binding.leftPanelLayout.visibility = View.VISIBLE
            }
            else if (myLocationManager.isChosenCityLondon) { // user is in TFL coverage (London), show TFL warning
                setupTflLink()
                binding.returnLayout.visibility = View.VISIBLE

            } else { // current location mode outside TFL coverage but has location, show no tickets warning
                binding.rightPanelLayout.visibility = View.VISIBLE
                binding.logoImage.setImageResource(R.drawable.ic_pins_cross_map)
                binding.emptyText.text = getString(R.string.no_tickets_nearby)
            }

        } else { // not in current location mode
            // Matches on the text shown in selectedArea, as set by onResume or onActivityResult,
            // rather than on the stored preference.
            if (myLocationManager.isLondonArea(binding.selectedArea.text)) { // TFL coverage (London), show TFL warning
                setupTflLink()
                binding.returnLayout.visibility = View.VISIBLE

            } else if (TextUtils.isEmpty(binding.selectedArea.areaCode)) { // location is empty, show location picker nudge
                binding.leftPanelLayout.visibility = View.VISIBLE
            }
            else { // outside TFL coverage and has location, show no tickets warning
                binding.rightPanelLayout.visibility = View.VISIBLE
                binding.logoImage.setImageResource(R.drawable.ic_pins_cross_map)
                binding.emptyText.text = getString(R.string.no_tickets_nearby)
            }
        }

        // Unlike cityName, this check reads only ticketAreaCityName, so a chosen city name does
        // not affect the Oxford banner.
        if (isOxfordAppLocation) {
            showOxfordBanner()
        } else {
            hideOxfordBanner()
        }
    }

    private val isOxfordAppLocation: Boolean
        get() {
            return myLocationManager.isOxfordArea(secureUserInfoManager.ticketAreaCityName)
        }

    private fun showOxfordBanner() {
        binding.oxfordTubeView.visibility = View.VISIBLE
    }

    private fun openTicketsWebsite() {
        // Which of the two operator pages opens depends only on whether ticketAreaCityName is null
        // or empty.
        if (TextUtils.isEmpty(secureUserInfoManager.ticketAreaCityName)) {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bus-operator.example/about/opcomap")))
        } else {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bus-operator.example/tickets")))
        }
    }

    /**
     * Builds text1, the clickable phrase and text2 joined by spaces, then colours the phrase and
     * makes it clickable. indexOf finds the first occurrence, so with "See", "fares" and "info"
     * the text is "See fares info" and both spans cover 4 to 9. If text1 already contained the
     * phrase, the span would land there instead.
     */
    private fun setupTflLink() {
        val clickable = resources.getString(R.string.tfl_generic_text_clickable)
        val text = resources.getString(R.string.tfl_generic_text_1) + " " + clickable + " " + resources.getString(R.string.tfl_generic_text_2)
        val index = text.indexOf(clickable)
        val ss = SpannableString(text)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://tfl.gov.uk/fares-and-payments/")))
            }

            override fun updateDrawState(ds: TextPaint) {
                // The underline is turned off; the span is set apart only by the primary colour
                // from ForegroundColorSpan.
                ds.isUnderlineText = false
            }
        }
        ss.setSpan(clickableSpan, index, index + clickable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val fgcs = ForegroundColorSpan(getColorIntByAttribute(requireActivity(), R.attr.scPrimaryColor))


        ss.setSpan(fgcs, index, index + clickable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.errorText.text = ss
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        binding.errorText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Writes ticketAreaCode, not the chosen code. If a chosen code is stored, the areaCode getter
     * keeps returning the chosen one on later resumes.
     */
    override fun setLocation(locationCode: String, locationName: String) {
        secureUserInfoManager.ticketAreaCityName = locationName
        secureUserInfoManager.ticketAreaCode = locationCode
        // Called after both values are stored, so the location manager sees the new area.
        myLocationManager.onTicketAreaChanged()
        binding.selectedArea.areaCode = locationCode
        binding.selectedArea.setText(locationName, false)
        ticketListAdapter?.currentLocation = locationName
    }

    private fun launchAreaPicker() {
        // 9012 is the request code matched in onActivityResult to recognise the area picker result.
        startActivityForResult(Intent(requireContext(), AreaPickerActivity::class.java), 9012)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for this request code, with RESULT_OK and a non-null Intent that has
        // extras, is handled. A cancelled picker changes nothing.
        if (requestCode == 9012 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.extras != null) {
                val cityDataBundle = data.extras
                val areaCityName = cityDataBundle!!.getString("AreaCity")
                val areaCode = cityDataBundle.getString("AreaCode")
                // A result without an area code is ignored; the city name may still be null and is
                // stored as is. The new area is shown on the next onResume, which reads it back from
                // secureUserInfoManager.
                if (areaCode != null) {
                    // Clearing the panels and switching off current-location mode makes the next
                    // onResume take the request branch for the picked area instead of showing a
                    // stale message.
                    hideLocationViews()
                    secureUserInfoManager.ticketAreaCityName = areaCityName
                    secureUserInfoManager.ticketAreaCode = areaCode
                    myLocationManager.onTicketAreaChanged()
                    binding.selectedArea.setText(areaCityName, false)
                    binding.selectedArea.areaCode = areaCode
                    useCurrentLocation = false
                    deepLinkParams = null
                }
            }
        }
    }

    /**
     * One listener instance is shared by the ticket list adapter and the recent-tickets fragment,
     * so both start the same dialogs and the same basket flow.
     */
    private val addToBasketListener = object : AddToBasketListener {
        override fun onTermsClicked(ticket: Ticket, ticketGroup: TicketGroup) {
            TicketsTermsAndConditionsFragment.newInstance(ticket, ticketGroup).show(childFragmentManager, TicketsTermsAndConditionsFragment.TAG)
        }

        override fun onQrTicketInfoClicked() {
            QrTicketInfoFragment.getInstance().show(childFragmentManager, "QrTicketInfoFragment")
        }

        override fun onStudentInfoClicked() {
            brivivelTagManager.logEvent("student_only_info_icon")

            showErrorAlert()
        }

        override fun onTicketTransferInfoClicked() {
            brivivelTagManager.logEvent("ticket_transfer_info_icon")

            BlueErrorAlertFragment.newInstanceWithButton(getString(R.string.ticket_transfer_dialog_title), getString(R.string.ticket_transfer_dialog_body), getString(R.string.ok)).show(childFragmentManager, BlueErrorAlertFragment.TAG)
        }

        override fun onAddToBasketClicked(ticket: Ticket, observer: AddToBasketListener.TicketAddedObserver) {
            addTicketToBasket(ticket, observer)
        }
    }

    /**
     * Selecting a duration category from inside the list filters the list, scrolls back to the top
     * and highlights the same item in the filter strip, so the strip and the list stay in step.
     */
    private val durationCategoryListener: DurationCategoryClickListener = DurationCategoryClickListener { durationCategoryFilter: FilterItem ->
        presenter.onFilterItemSelected(durationCategoryFilter)
        binding.scrollView.fullScroll(View.FOCUS_UP)
        binding.filtersView.setSelectedFilterItem(durationCategoryFilter)
        if ("STUDENT" == durationCategoryFilter.durationCategory) {
            brivivelTagManager.logEvent("mt_btf_footer_student")
        }
    }

    private fun showErrorAlert() {
        val dialogTitle = getString(R.string.student_ticket_information_title)
        val dialogMessage = getString(R.string.student_ticket_information_body)
        val buttonString = getString(R.string.ok)
        BlueErrorAlertFragment.newInstanceWithButton(dialogTitle, dialogMessage, buttonString).show(childFragmentManager, BlueErrorAlertFragment.TAG)
    }

    private fun addTicketToBasket(ticket: Ticket, ticketAddedObserver: AddToBasketListener.TicketAddedObserver?) {
        // The observer is notified in both branches so the ticket view can leave its busy state;
        // it is also notified when the basket call fails.
        if (isNetworkAvailable) {
            // Both click events are logged only when the network is available, before the basket
            // call is made.
            brivivelTagManager.logSelectContent("addToBasketClickEvent", BrivivelTagManager.TagBundle.create().setTicketId(ticket.ticketUuid).bundle)
            appsFlyerManager.trackEvent("addToBasketClickEvent", AnalyticsAppsFlyerManager.AppsFlyerTagBuilder.builder().ticketID(ticket.ticketUuid).build())

            // basketManager.addTicket runs on an IO thread; its BasketErrorCode is handled on the
            // main thread.
            addDisposable(Observable.fromCallable { basketManager.addTicket(ticket) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ basketErrorCode ->
                    when  {
                        BasketErrorCode.OK == basketErrorCode -> {
                            startActivity(MyBasketActivity.createIntent(requireActivity()))
                        }

                        BasketErrorCode.MB1 == basketErrorCode || BasketErrorCode.MB3 == basketErrorCode -> {
                            TicketNoLongerExistsFragment.newInstance().show(childFragmentManager, TicketNoLongerExistsFragment.TAG)
                        }

                        BasketErrorCode.MB10 == basketErrorCode || basketErrorCode.isCorporateLimitError() -> {
                            // MB10 passes a null message, leaving the text to
                            // TooManyTicketsFragment. Corporate-limit errors pass their own
                            // errorMessage.
                            val errorMessage = if (basketErrorCode == BasketErrorCode.MB10) null else basketErrorCode.errorMessage
                            val fragment = TooManyTicketsFragment.newInstance(
                                hasBasketItems = SCApplication.getInstance().currentBasketCount > 0,
                                message = errorMessage
                            )
                            fragment.show(childFragmentManager, "TooManyTicketsFragment")
                        }

                        basketErrorCode.isDiscountTypeError() -> {
                            // The discount message is looked up by the code's baseError, with
                            // error_unknown as the fallback text.
                            val message = errorCodes.getErrorMessage(ErrorCodes.ErrorGroup.discounts, basketErrorCode.baseError, getString(R.string.error_unknown))
                            BlueErrorAlertFragment.newInstance("", message).show(childFragmentManager, BlueErrorAlertFragment.TAG)
                        }

                        basketErrorCode.isCorporateTypeError() -> {
                            // Corporate-type errors go to the presenter to check the customer; no
                            // dialog is shown here.
                            presenter.checkNonCorporateCustomer()
                        }
                    }

                    setTicketProcessed(ticketAddedObserver)

                }, { throwable ->
                    Timber.e("addTicketToMobileBasket ${throwable?.message}", throwable)
                    // The observer is released before the generic error dialog is shown.
                    setTicketProcessed(ticketAddedObserver)
                    BlueErrorAlertFragment.newInstance("", getString(R.string.error_unknown)).show(childFragmentManager, BlueErrorAlertFragment.TAG)
                })
            )
        } else {
            // When offline, the observer is released at once and a no-internet dialog is shown. No
            // analytics are logged.
            setTicketProcessed(ticketAddedObserver)
            val noInternetMessage = getString(R.string.no_internet_connection_message)
            BlueErrorAlertFragment.newInstance("", noInternetMessage).show(childFragmentManager, BlueErrorAlertFragment.TAG)
        }
    }

    private fun setTicketProcessed(ticketAddedObserver: AddToBasketListener.TicketAddedObserver?) {
        ticketAddedObserver?.onTicketProcessed()
    }

    /**
     * Builds one bundle per ticket across all groups. The list position is the group's index, so
     * groups of 2 and 3 tickets give 5 bundles with positions 0, 0, 1, 1, 1. indexOf returns the
     * first equal group, and group.tickets!! throws if a group has no tickets object.
     */
    private fun sendItemListAnalytics(tickets: List<TicketGroup>) {
        val listItems = ArrayList<Bundle>()
        for (group in tickets) {
            val ticketsIterator: Iterator<Ticket> = group.tickets!!.ticket.iterator()
            while (ticketsIterator.hasNext()) {
                val ticket = ticketsIterator.next()
                val ecommerceItem = EcommerceItem(cityName,
                    cityName,
                    ticket.ticketUuid,
                    ticket.ticketName,
                    tickets.indexOf(group),
                    opcoCode,
                    ticket.ticketProductType,
                    ticket.passengerClassString,
                    ticket.durationCategory.toString(),
                    ticket.ticketFulfilmentType.toString(),
                    ticket.ticketPrice,
                    1,
                    "",
                    "")

                listItems.add(ecommerceItem.toBundle())
            }
        }
        val ticketsBundle = Bundle()
        // The city name serves as both the list id and the list name of the view_item_list event.
        ticketsBundle.putString("item_list_id", cityName)
        ticketsBundle.putString("item_list_name", cityName)
        brivivelTagManager.logEcommerceEvent("view_item_list", listItems, ticketsBundle)
    }

    /**
     * The filter is applied first, so the presenter can rebuild the list. The passenger-class
     * selection and the scroll are then both posted to run after that update.
     */
    override fun setSelectedTicket(filterItem: FilterItem, ticketGroupName: String, ticketPassengerClass: String) {
        setCurrentFilter(filterItem)
        setTicketPassengerClass(ticketGroupName, ticketPassengerClass)
        setTicketInView(ticketGroupName)
    }

    private fun setCurrentFilter(filterItem: FilterItem) {
        binding.filtersView.setSelectedFilterItem(filterItem)
        presenter.onFilterItemSelected(filterItem)
    }

    private fun setTicketPassengerClass(ticketGroupName: String, paxClass: String) {
        // Posting lets pending layout run first. The view holder is found only if that row is
        // currently laid out; otherwise nothing is selected.
        binding.recyclerView.post {
            val ticketAdapterPosition: Int = ticketListAdapter!!.getTicketGroupPosition(ticketGroupName)
            val ticketViewHolder: RecyclerView.ViewHolder? = binding.recyclerView.findViewHolderForAdapterPosition(ticketAdapterPosition)
            if (ticketAdapterPosition != TicketListViewAdapter.POSITION_NOT_FOUND &&
                ticketViewHolder is TicketListViewAdapter.ViewHolder) {
                val ticketToBuyView = ticketViewHolder.ticketView as TicketToBuyView
                ticketToBuyView.selectPassengerClass(paxClass)
            }
        }
    }

    private fun setTicketInView(ticketGroupName: String) {
        binding.recyclerView.post {
            val ticketPosition = ticketListAdapter?.getTicketGroupPosition(ticketGroupName)
            val ticketViewHolder = ticketPosition?.let { binding.recyclerView.findViewHolderForAdapterPosition(it) }
            if (ticketPosition != TicketListViewAdapter.POSITION_NOT_FOUND && ticketViewHolder is TicketListViewAdapter.ViewHolder) {
                // The ticket view's top offset within its parent is used directly as the scroll
                // view's y target.
                val ticketPositionDifference = ticketViewHolder.ticketView.top
                binding.scrollView.smoothScrollTo(0, ticketPositionDifference)
            }
        }
    }

    companion object {
        fun newInstance(): BuyTicketFragment {
            // Without arguments, deepLinkParams stays null and onResume uses the stored area code.
            return BuyTicketFragment()
        }

        fun newInstanceWithDeepLink(params: TicketDeepLinkParams): BuyTicketFragment {
            val extras = Bundle()
            // Read back in onCreate under the same key.
            extras.putParcelable("ticket_deep_link_params", params)
            return BuyTicketFragment().apply { arguments = extras }
        }
    }
}
