/*
 * Drives a journey search screen built around a fixed set of bus stops. It loads stops from a
 * repository into selectable suggestion rows and builds a default list of the current location
 * plus recently searched locations. A chosen location is written into the journey repository as
 * origin or destination. It also counts visits to the plan journey screen and, from the third
 * visit on, starts a Play in-app review three seconds later if the rating manager still allows it.
 * Work runs off the main thread, results reach the view through dispatchViewChange, and
 * subscriptions are held in compositeDisposable.
 */
package com.brivivel.sydera.views.planner

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.OTBusStopsRepository
import com.brivivel.sydera.logic.RatingManager
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.picker.search.SearchRowCallback
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.suggestedroutes.JourneySuggestionPresenter
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JourneyResultListOxfordTubePresenter(application: SCApplication) :
    JourneySuggestionPresenter<JourneyResultListOxfordTubeView>(application) {
    @Inject
    lateinit var otBusStopsRepository: OTBusStopsRepository

    @Inject
    lateinit var ratingManager: RatingManager

    /**
     * Kept so recentLocationRows can read string resources.
     */
    private val application: SCApplication = application

    /**
     * Created from the application context during construction, before the init block below
     * injects the fields.
     */
    private var playReviewManager: ReviewManager = ReviewManagerFactory.create(application.applicationContext)

    init {
        application.appComponents.inject(this)
    }

    /**
     * The review flow is launched only after the info request succeeds; a failed request starts no
     * flow and leaves the prompted flag unset, so a later visit can try again.
     */
    private fun requestInAppReview(activity: FragmentActivity) {
        var reviewInfo: ReviewInfo? = null
        playReviewManager.requestReviewFlow()
            .addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    reviewInfo = request.result
                }

                // The review info is only available once the request has completed
                var flow: Task<Void>? = null
                if (reviewInfo != null) {
                    // The non-null assertion is needed because reviewInfo is a captured var, which
                    // Kotlin will not smart-cast.
                    flow = playReviewManager.launchReviewFlow(activity, reviewInfo!!)
                }

                flow
                    ?.addOnCompleteListener {
                        // The Play Store dialog has either been shown to the user or the user has opted
                        // to not be asked again; the prompt is marked as done in both cases
                        ratingManager.setPlanJourneyFeedbackPrompted(true)
                    }
            }
    }

    /**
     * Rebuilt on every read; the header with its Clear action is added only when history is
     * non-empty, so empty history yields an empty list.
     */
    private val recentLocationRows: List<SearchRowDescriptor>
        get() {
            val suggestions: MutableList<SearchRowDescriptor> = ArrayList()
            val recentLocations = getRecentlySearchedLocations()
            if (recentLocations.isNotEmpty()) {
                val header = SearchRowDescriptor()
                header.name =
                    application.getString(R.string.search_location_rv_headers_main).uppercase(Locale.UK)
                header.type = SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
                header.extraName = application.getString(R.string.clear)
                // Clearing wipes the history and reloads the default list, which then holds only
                // the current location row.
                header.extraCallback = SearchRowCallback {
                    clearSearchHistory()
                    setUpRecentLocations()
                }
                suggestions.add(header)
            }
            suggestions.addAll(recentLocations)
            return suggestions
        }

    fun onPlanJourneyScreenVisited(activity: FragmentActivity) {
        val visitCount: Int = ratingManager.planJourneyScreenVisitCount
        // Counts 0 and 1 are incremented, so the third visit reaches the else branch; the count
        // then stays at 2, so every later visit also checks for a prompt.
        if (visitCount < 2) {
            ratingManager.planJourneyScreenVisitCount = visitCount + 1
        } else {
            // Check if we've opted out for the planJourneyFeedback dialog
            if (ratingManager.shouldPromptPlanJourneyFeedback()) {
                // The pending timer sits in compositeDisposable, so disposing it cancels a prompt
                // that has not fired yet.
                Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe { requestInAppReview(activity) }
                    .let(compositeDisposable::add)
            }
        }
    }

    fun setLocationAccordingJourneyPoint(location: SCLocation, journeyPoint: JourneyDirection) {
        // Saved to history first, so the location appears among recent rows next time; any
        // direction other than FROM sets the destination.
        saveLocationToHistory(location)
        if (journeyPoint == JourneyDirection.FROM) {
            journeyRepository.setOriginLocation(location)
        } else {
            journeyRepository.setDestinationLocation(location)
        }
    }

    fun setUpRecentLocations() {
        // The current location row is always first, followed by the header and recent rows; errors
        // are only logged and the view keeps its previous list.
        Single.fromCallable {
            mutableListOf(
                createCurrentLocationRowDescriptor()
            ).apply { addAll(recentLocationRows) }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                dispatchViewChange {
                    view.setDefaultSuggestionsList(list)
                }
            }, { e ->
                CrashlyticsLogger.logException(e)
            }).let(compositeDisposable::add)
    }

    fun setUpSuggestionsList() {
        // Each list the repository emits is mapped into one list of rows.
        otBusStopsRepository.getOTBusStops()
            .flatMap { busStops ->
                Observable
                    .fromIterable(busStops)
                    .map {
                        // Each bus stop is destructured into its stop name and stop label.
                        val (stopName, stopLabel) = it
                        val scLocation = SCLocation().apply {
                            fullText = stopName
                            stopData = SCLocation.StopData(stopLabel)
                            // The stop supplies no coordinates, so both are set to
                            // Double.MAX_VALUE.
                            geocode = GeoCode(java.lang.Double.MAX_VALUE, java.lang.Double.MAX_VALUE)
                        }
                        SearchRowDescriptor().apply {
                            name = stopName
                            iconResId = R.drawable.ic_bus_stop_row_black
                            this.scLocation = scLocation
                        }
                    }
                    .toList()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ busStops ->
                if (busStops.isEmpty()) {
                    // An empty stop list hides the suggestions rather than showing an empty list.
                    dispatchViewChange {
                        view.setSuggestionsVisible(false)
                    }
                } else {
                    dispatchViewChange {
                        view.setSuggestionsVisible(true)
                        view.setSuggestions(busStops)
                    }
                }
            }, { e ->
                dispatchViewChange {
                    // Only the error path clears the loading state and shows the error; the
                    // success path touches neither.
                    view.setErrorVisible(true)
                    view.setSuggestionsVisible(false)
                    view.setLoadingState(false)
                }
                CrashlyticsLogger.logException(e)
            }).let(compositeDisposable::add)
    }
}
