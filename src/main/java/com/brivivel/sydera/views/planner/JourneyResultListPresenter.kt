/*
 * Drives the planner's location search list. Typed text goes into a subject, is debounced and
 * turned into location queries. The results, or a fallback to the stored recent searches, reach
 * the view on the main thread. A separate one-shot pipeline builds the recent-searches list
 * (current location row, an optional header, then history) off the main thread and shows it only
 * when it adds rows. The search stream is started on every view bind, and picking a location saves
 * it to history and to the origin or destination.
 */
package com.brivivel.sydera.views.planner

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.planner.SearchLocationUseCase
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.common.SCLocation.LocationCategory
import com.brivivel.sydera.model.location.Categories
import com.brivivel.sydera.model.location.LocationQuery
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.suggestedroutes.JourneySuggestionPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.SingleSource

class JourneyResultListPresenter(application: SCApplication) : JourneySuggestionPresenter<JourneyResultListView>(application) {

	@Inject
	lateinit var searchLocationUseCase: SearchLocationUseCase

	/**
	 * Holds the latest text; as a BehaviorSubject it replays that text to a new subscriber, so a
	 * rebind repeats the last search after the debounce.
	 */
	private val searchSubject: BehaviorSubject<String> = BehaviorSubject.create()
	private val application = application

	init {
		application.appComponents.inject(this)
	}

	private fun buildSearchRows(): MutableList<SearchRowDescriptor> {
		val rows = mutableListOf<SearchRowDescriptor>()
		val recentlySearchedLocations = getRecentlySearchedLocations()
		// The header with its clear action is only added when there is history to clear; otherwise
		// the rows are just the empty history.
		if (recentlySearchedLocations.isNotEmpty()) {
			val someHeaderRow = SearchRowDescriptor()
			someHeaderRow.name = application.getString(R.string.recently_searched_locations).uppercase(Locale.UK)
			someHeaderRow.type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
			someHeaderRow.extraName = application.getString(R.string.clear)
			someHeaderRow.extraCallback = SearchRowCallback(this::onRecentHeaderClicked)
			rows.add(someHeaderRow)
		}
		rows.addAll(recentlySearchedLocations)
		return rows
	}

	/**
	 * After clearing, the recent list is rebuilt and offered to the view through the same path as
	 * the initial load.
	 */
	private fun onRecentHeaderClicked() {
		clearSearchHistory()
		setSearchedRecentLocations()
	}

	private fun subscribeToSearch() {
		// Waits for 300 ms without new text, and switchMapSingle drops a still-running search when
		// newer text arrives, so only the latest query's result reaches the view. Equal
		// consecutive results are skipped. Query failures travel as Result values, so the stream
		// keeps running; only an error outside a Result ends it, and that error is logged.
		val d = searchSubject.debounce(SEARCH_DEBOUNCE_IN_MILLIS, TimeUnit.MILLISECONDS)
			.doOnSubscribe(this::onSearchSubscribed)
			.switchMapSingle(this::searchLocations)
			.distinctUntilChanged()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				this::handleSearchResult,
				this::handleSearchError
			)
		compositeDisposableOnUnbind.add(d)
	}

	private fun onSearchSubscribed(t: Disposable?) {
		withView { hideLoadingView() }
	}

	fun onSearchTextChanged(searchString: String) {
		searchSubject.onNext(searchString)
	}

	private fun searchLocations(searchString: String): SingleSource<Result<List<SearchRowDescriptor>>> {
		// Queries shorter than three characters fail, which shows the recent searches again
		if (searchString.length < 3) {
			return Single.just(
				Result.failure(
					IllegalStateException("Query is too search")
				)
			)
		}
		// The current position, when known, goes into the query as its geocode; without it the
		// geocode is null.
		val message = myLocationManager.myLocation
		// A null result list is mapped to an empty one, so a successful Result always carries a
		// list.
		return searchLocationUseCase.search(
			LocationQuery(
				searchString,
				"third-party-44",
				message?.geoCode,
				Categories(searchCategory),
				"partialExactMatch"
			)
		).map { result -> result.map { it.orEmpty() } }
	}

	private fun handleSearchResult(result: Result<List<SearchRowDescriptor>>) {
		// A failure from the length check (an IllegalStateException) shows the stored recent
		// searches again; any other failure turns the loading indicator on.
		result.fold(
			onSuccess = { locations -> withView { showSearchResults(locations) } },
			onFailure = { searchResultError ->
				when (searchResultError) {
					is IllegalStateException -> withView { showRecentSearchesOnError() }
					else -> withView { showLoading() }
				}
			}
		)
	}

	private fun handleSearchError(it: Throwable) {
		logError(it.message ?: "", it)
	}

	private fun showSearchResults(locations: List<SearchRowDescriptor>) = view.let {
		it.showLocationSuggestions(locations)
		it.setLoadingVisible(false)
	}

	private fun showRecentSearchesOnError() {
		view.let {
			it.showLocationSuggestions(searchesRef.get())
			it.setLoadingVisible(false)
		}
	}

	private fun showLoading() = view.setLoadingVisible(true)

	private fun hideLoadingView() {
		view.setLoadingVisible(false)
	}

	fun setLocationAccordingJourneyPoint(location: SCLocation, journeyPoint: JourneyPoint) {
		saveLocationToHistory(location)
		// Any journey point other than ORIGIN sets the destination.
		when (journeyPoint) {
			JourneyPoint.ORIGIN -> journeyRepository.setOriginLocation(location)
			else -> journeyRepository.setDestinationLocation(location)
		}
	}

	fun setSearchedRecentLocations() {
		// The list is built on the IO scheduler and delivered on the main thread; this disposable
		// goes into compositeDisposable, not the unbind container the search stream uses.
		val disposable = Single.fromCallable(this::buildRecentSearchList)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				this::updateRecentSearches,
				this::logError
			)
		compositeDisposable.add(disposable)
	}

	private fun buildRecentSearchList() = mutableListOf<SearchRowDescriptor>().apply {
		add(createCurrentLocationRowDescriptor())
		addAll(buildSearchRows())
	}

	private val searchCategory: List<LocationCategory>
		get() {
			return mutableListOf(
				LocationCategory.BusStop,
				LocationCategory.Street,
				LocationCategory.Address,
				LocationCategory.Locality,
				LocationCategory.Postcode
			)
		}

	private fun updateRecentSearches(recentList: List<SearchRowDescriptor>) {
		// Only a non-empty list with at least one row missing from the stored list replaces it and
		// is shown; e.g. stored [A, B, C] and new [A, B] leaves the view unchanged.
		if (!searchesRef.get().containsAll(recentList) && recentList.isNotEmpty()) {
			searchesRef.set(recentList)
			withView { showRecentLocationsList(recentList) }
		}
	}

	private fun showRecentLocationsList(recentList: List<SearchRowDescriptor>) = view.showLocationSuggestions(recentList)

	private fun logError(t: Throwable) {
		CrashlyticsLogger.logException(t)
	}

	override fun onBindView(view: JourneyResultListView, state: EmptyViewState?) {
		super.onBindView(view, state)
		// Each bind starts a new search subscription, registered in the unbind container.
		subscribeToSearch()
	}

	companion object {
		private const val SEARCH_DEBOUNCE_IN_MILLIS = 300L
	}
}
