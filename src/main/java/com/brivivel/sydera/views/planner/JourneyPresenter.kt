/*
 * Manages the favourite state of the journey whose origin and destination are held in the journey
 * repository. Adding or removing that pair runs on an IO thread, and the result reaches the view
 * on the main thread through dispatchViewChange. Each successful add also counts toward a review
 * prompt. Once the review manager reports its threshold is met, one of two review paths is shown
 * and the stored counter is reset. Subscriptions are collected in compositeDisposable.
 */
package com.brivivel.sydera.views.planner

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.JourneyRepository
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.review.ReviewManager
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.preferences.UIPrefs
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JourneyPresenter(application: SCApplication) : BasePresenter<JourneyView, EmptyViewState>() {
    @Inject
    lateinit var journeyRepository: JourneyRepository

    @Inject
    lateinit var favouritesManager: FavouritesManager

    @Inject
    lateinit var reviewManager: ReviewManager

    @Inject
    lateinit var appReviewUseCase: ShowAppReviewUseCase

    @Inject
    lateinit var uiPrefs: UIPrefs

    override fun createInitialViewState(): EmptyViewState {
        return EmptyViewState()
    }

    /**
     * Field injection happens here, so the lateinit dependencies above throw if read before
     * construction finishes.
     */
    init {
        application.appComponents.inject(this)
    }

    /**
     * The counter goes up on every call, but it is reset to 0 only inside the two prompt
     * callbacks, so it keeps growing until one of them runs.
     */
    private fun requestAppReviewIfEligible() {
        reviewManager.incrementFavoriteAddedCounter()
        if (reviewManager.isFavoritesThresholdMet()) {
            // The first callback leads to the NPS dialog and the second to the in-app review; both
            // clear the counter before dispatching.
            appReviewUseCase.showReviewPrompt(
                {
                    uiPrefs.edit().setFavoriteAddedCounter(0)
                    dispatchViewChange { view.showNpsReviewDialog() }
                },
                {
                    uiPrefs.edit().setFavoriteAddedCounter(0)
                    dispatchViewChange { view.showInAppReview() }
                },
            )
        }
    }

    fun addFavourite() {
        val originSCLocation = journeyRepository.originSCLocation
        val destinationSCLocation = journeyRepository.destinationSCLocation
        // If either end of the journey is unset, nothing is saved and the view gets no message.
        if (originSCLocation != null && destinationSCLocation != null) {
            val disposable = favouritesManager.addFavouriteJourney(originSCLocation, destinationSCLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a true result fills the heart, shows the message and counts toward a
                    // review; a false result changes nothing on screen.
                    if (it == true) {
                        requestAppReviewIfEligible()
                        dispatchViewChange {
                            view.setFavouriteButtonState(true)
                            view.showMessage(R.string.favourite_added)
                        }
                    }
                }, {
                    // On failure the error is logged and the view shows a failure message, leaving
                    // the button as it was.
                    CrashlyticsLogger.logException(it)
                    dispatchViewChange { view.showMessage(R.string.favourite_not_added) }
                })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Searches for a favourite matching both ends in the same order, so a saved A→B does not fill
     * the heart for B→A; an empty list leaves it unfilled.
     */
    fun updateFavouriteState(locationFrom: SCLocation, locationTo: SCLocation) {
        val favouriteJourneys = favouritesManager.favouriteJourneys
        var filledHeart = false
        if (!favouriteJourneys.isEmpty()) {
            for (journey in favouriteJourneys) {
                if (journey.originLocation == locationFrom && journey.destinationLocation == locationTo) {
                    filledHeart = true
                    break
                }
            }
        }

        // Dispatched in every case, so the button is also cleared when no match is found.
        dispatchViewChange { view.setFavouriteButtonState(filledHeart) }
    }

    /**
     * Mirrors addFavourite but does not touch the review counter.
     */
    fun removeFavourite() {
        val originSCLocation = journeyRepository.originSCLocation
        val destinationSCLocation = journeyRepository.destinationSCLocation
        if (originSCLocation != null && destinationSCLocation != null) {
            val disposable = favouritesManager.removeFavouriteJourney(originSCLocation, destinationSCLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it == true) {
                        dispatchViewChange {
                            view.setFavouriteButtonState(false)
                            view.showMessage(R.string.favourite_removed)
                        }
                    }
                }, {
                    CrashlyticsLogger.logException(it)
                    dispatchViewChange { view.showMessage(R.string.favourite_not_added) }
                })
            compositeDisposable.add(disposable)
        }
    }
}
