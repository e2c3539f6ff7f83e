/*
 * Drives the screen that edits the saved home and work places, removing either one through a
 * shared deletion use case and reloading both afterwards. Each removal runs as an asynchronous
 * single whose observer, on success, calls setupFavouritePlaces to push fresh data to the view.
 * Only the deletion use case is disposed when the view detaches. The location lookups in
 * setupFavouritePlaces are plain synchronous calls.
 */
package com.brivivel.sydera.views.home.favourites.edit

import io.reactivex.observers.DisposableSingleObserver
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.usecase.favourites.DeleteHomeOrWorkLocationUseCase
import com.brivivel.sydera.logic.usecase.favourites.GetFavouriteLocationUseCase

class EditFavouritePlacesPresenter(
    private val getFavouriteLocationUseCase: GetFavouriteLocationUseCase,
    private val deleteHomeOrWorkLocationUseCase: DeleteHomeOrWorkLocationUseCase,
    brivivelTagManager: BrivivelTagManager
) : BasePresenter<EditFavouritePlacesView>() {

    val tagManager: BrivivelTagManager = brivivelTagManager

    /**
     * Disposes the deletion use case after the base detach, so no removal started by this screen
     * stays tied to it once the view is gone.
     */
    override fun detachView() {
        super.detachView()
        deleteHomeOrWorkLocationUseCase.dispose()
    }

    fun removeHomeLocation() {
        // One use case instance serves both home and work removal, so dispose() is called on it
        // before every execute, just as detachView does.
        deleteHomeOrWorkLocationUseCase.dispose()
        deleteHomeOrWorkLocationUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(removed: Boolean) {
                // A false result leaves the view as it is, and no message or reload follows.
                if (removed) {
                    setupFavouritePlaces()
                    view?.showMessage(R.string.home, "fav_shortcut_removed")
                }
            }

            override fun onError(throwable: Throwable) {
                // Failures are only logged, so the list is not reloaded and the user gets no
                // message.
                CrashlyticsLogger.logException(throwable)
            }
        }, "favourite_home")
    }

    fun removeWorkLocation() {
        deleteHomeOrWorkLocationUseCase.dispose()
        deleteHomeOrWorkLocationUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(removed: Boolean) {
                if (removed) {
                    setupFavouritePlaces()
                    view?.showMessage(R.string.work, "fav_shortcut_removed")
                }
            }

            override fun onError(throwable: Throwable) {
                CrashlyticsLogger.logException(throwable)
            }

        }, "favourite_work")
    }

    /**
     * Reads both places by the same keys the removals use and hands them to the view. Either may
     * be null, as the view signature allows, and view?. skips the call when no view is attached.
     */
    fun setupFavouritePlaces() {
        view?.setupFavouritePlaces(
            getFavouriteLocationUseCase.getFavouriteLocation("favourite_home"),
            getFavouriteLocationUseCase.getFavouriteLocation("favourite_work")
        )
    }

}
