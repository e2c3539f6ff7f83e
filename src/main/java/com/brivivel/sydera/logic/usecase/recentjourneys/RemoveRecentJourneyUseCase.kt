/*
 * Deletes one recent journey on the io scheduler, choosing the DAO call by whether the stored
 * record equals a favourite journey.
 */
package com.brivivel.sydera.logic.usecase.recentjourneys

import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.persistence.JourneyHistoryDao
import com.brivivel.sydera.utils.equalsFavourite
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RemoveRecentJourneyUseCase @Inject constructor(
    private val journeyHistoryDao: JourneyHistoryDao,
    private val favouritesManager: FavouritesManager,
) {

    fun removeRecentJourney(id: Int): Completable{
        return Completable.fromAction { deleteJourney(id) }.subscribeOn(Schedulers.io())
    }

    private fun deleteJourney(id: Int){
        // An unknown id yields null here, and nothing is changed.
        journeyHistoryDao.getJourneyHistoryById(id)?.let { recentJourney ->
            val favouriteJourneys = favouritesManager.favouriteJourneys
            if (favouriteJourneys.isNotEmpty()) {
                favouriteJourneys.forEach { favourite ->
                    if (recentJourney.equalsFavourite(favourite)) {
                        // A record that matches a favourite goes through removeJourneyHistoryById
                        // instead of deleteJourneyHistoryById; the first match is enough, and the
                        // return skips the delete below.
                        journeyHistoryDao.removeJourneyHistoryById(id)
                        return
                    }
                }
            }
            journeyHistoryDao.deleteJourneyHistoryById(id)
        }
    }


}
