/*
 * Presenter for the tutorial screen that takes its collaborators from the application component
 * when it is built and pushes results to the view through dispatchViewChange. Attaching a view
 * starts a feature-flag lookup whose outcome feeds the view's init. The login check picks one of
 * two content modes, and saving a location writes a current-location entry off the main thread.
 * Subscriptions are collected in compositeDisposable.
 */
package com.brivivel.sydera.views.tutorial

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation

import javax.inject.Inject

class TutorialPresenter : BasePresenter<TutorialView, EmptyViewState>() {

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    @Inject
    lateinit var myLocationManager: MyLocationManager

    @Inject
    lateinit var locationLiveData: LocationLiveData

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    init {
        // Injection runs in init, so the lateinit fields are set before any method below uses
        // them.
        SCApplication.getInstance().appComponents.inject(this)
    }

    override fun createInitialViewState(): EmptyViewState {
        return EmptyViewState()
    }

    override fun attachView(tutorialView: TutorialView, viewState: EmptyViewState?) {
        super.attachView(tutorialView, viewState)
        // The flag is fetched on the io scheduler and delivered on the main thread, because the
        // result goes straight to the view.
        compositeDisposable.add(
            featureFlagManager.serviceUpdateAlertsEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::onFeatureFlagLoaded,
                    ::onFeatureFlagError
                )
        )
    }

    fun checkLoginState() {
        if (secureUserInfoManager.isLoggedIn.not()) {
            dispatchViewChange(TutorialView::showLoggedOutContent)
        } else {
            dispatchViewChange(TutorialView::showLoggedInContent)
        }
    }

    fun saveCurrentLocation(
        latitude: Double,
        longitude: Double,
        currentLocationText: String
    ) {
        val geoCode = GeoCode(latitude, longitude)
        // The entry carries the given text and coordinates unchanged and is flagged as the current
        // location.
        val scLocation = SCLocation().apply {
            geocode = geoCode
            fullText = currentLocationText
            isCurrentLocation = true
        }

        val disposable = Completable.fromAction {
            myLocationManager.updateLocationFromScLocation(scLocation, true)
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
        compositeDisposable.add(disposable)
    }

    private fun onFeatureFlagLoaded(isFeatureFlagEnabled: Boolean) {
        dispatchViewChange { view -> view.init(isFeatureFlagEnabled) }
    }

    private fun onFeatureFlagError(error: Throwable) {
        // A failed lookup is handled the same way as a disabled flag, so the view is still
        // initialised when the lookup fails.
        dispatchViewChange { view -> view.init(false) }
    }
}
