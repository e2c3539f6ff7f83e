/*
 * Backs the favourites editing screen. Its dependencies are injected in init, through the
 * application component, so they are set before attachView or either action runs. On attach it
 * reads the home and work favourites from FavouritesManager and renders them, then sets up the
 * toolbar. Update and delete run a use case keyed by the favourite key. Only a true result
 * re-reads the favourites, re-renders both rows and shows a key-specific success message. A false
 * result shows nothing and errors are only logged.
 */
package com.brivivel.sydera.views.picker.search

import io.reactivex.observers.DisposableSingleObserver
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.favourites.DeleteHomeOrWorkLocationUseCase
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase
import com.brivivel.sydera.model.common.SCLocation
import javax.inject.Inject

class FavouriteEditingPresenter(application: SCApplication) :
    BasePresenter<FavouriteEditingView, EmptyViewState>() {

    @Inject
    lateinit var favouritesManager: FavouritesManager

    @Inject
    lateinit var updateHomeOrWorkLocationUseCase: UpdateHomeOrWorkLocationUseCase

    @Inject
    lateinit var deleteHomeOrWorkLocationUseCase: DeleteHomeOrWorkLocationUseCase

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    init {
        application.appComponents.inject(this)
    }

    /**
     * Rows are dispatched before the toolbar; both go through dispatchViewChange rather than
     * touching the view directly.
     */
    override fun attachView(view: FavouriteEditingView, viewState: EmptyViewState?) {
        super.attachView(view, viewState)

        setCustomerFavouritesPlaces()
        dispatchViewChange {
            view.setUpToolbar()
        }
    }

    override fun createInitialViewState(): EmptyViewState = EmptyViewState()

    /**
     * The values are read at call time, so calling this after a successful change renders the
     * updated favourites.
     */
    private fun setCustomerFavouritesPlaces() {

        val favouriteHome = favouritesManager.favouriteHome
        val favouriteWork = favouritesManager.favouriteWork

        dispatchViewChange {
            view.setUpViewWithLocations(favouriteHome, favouriteWork)
        }
    }

    fun deleteFavouriteLocation(favouriteKey: String) {
        // dispose is called on the use case before each execute; the favourite key itself is the
        // use-case parameter.
        deleteHomeOrWorkLocationUseCase.dispose()
        deleteHomeOrWorkLocationUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(result: Boolean) {
                if (result) {
                    setCustomerFavouritesPlaces()

                    // Any key other than "favourite_home" selects the work message.
                    val message: Int = when (favouriteKey) {
                        "favourite_home" -> R.string.home_location_delete_success
                        else -> R.string.work_location_delete_success
                    }

                    dispatchViewChange {
                        view.showOperationSuccess(message)
                    }
                }
            }

            override fun onError(error: Throwable) {
                CrashlyticsLogger.logException(error)
            }
        }, favouriteKey)
    }

    /**
     * The location and key are wrapped in the use case's params object; success handling mirrors
     * deleteFavouriteLocation, but with change messages.
     */
    fun updateFavouriteLocation(location: SCLocation, favouriteKey: String) {
        updateHomeOrWorkLocationUseCase.dispose()
        updateHomeOrWorkLocationUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(result: Boolean) {
                if (result) {
                    setCustomerFavouritesPlaces()

                    val message: Int = when (favouriteKey) {
                        "favourite_home" -> R.string.home_location_change_success
                        else -> R.string.work_location_change_success
                    }

                    dispatchViewChange {
                        view.showOperationSuccess(message)
                    }
                }
            }

            override fun onError(error: Throwable) {
                CrashlyticsLogger.logException(error)
            }
        }, UpdateHomeOrWorkLocationUseCase.UpdateHomeOrWorkLocationUseCaseParams(location, favouriteKey))
    }
}
