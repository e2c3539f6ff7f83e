/*
 * Builds the recent-journeys list: favourite journeys are turned into journey history records,
 * written through the DAO, and then the DAO's limited history stream is mapped to RecentJourney
 * items. Records the user removed are dropped, and each remaining item is flagged as a favourite
 * when its origin and destination names match a converted favourite. The favourites are read once
 * per getRecentJourneys call, so later favourite changes do not update the flags on an already
 * subscribed stream.
 */
package com.brivivel.sydera.logic.usecase.recentjourneys

import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.model.JourneyHistory
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import com.brivivel.sydera.persistence.JourneyHistoryDao
import com.brivivel.sydera.utils.toEntity
import com.brivivel.sydera.utils.toSCLocation
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class GetRecentJourneysUseCase @Inject constructor(
    private val favouritesManager: FavouritesManager,
    private val journeyHistoryDao: JourneyHistoryDao
) {


    fun getRecentJourneys(limit: Int): Observable<List<RecentJourney>>{

        // Favourites that lack an origin or a destination become null in toJourneyHistory and are
        // skipped here.
        val convertedFavourites = favouriteJourneys.mapNotNull { it.toJourneyHistory() }

        val recentJourneys = mapJourneys(convertedFavourites, limit)
        // The insert must complete before the history stream starts, so the converted favourites
        // are already stored when the first list is emitted; distinctUntilChanged then drops any
        // emission equal to the previous list.
        return journeyHistoryDao.insertJourneyHistories(convertedFavourites)
            .andThen(recentJourneys)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
    }

    private fun mapJourneys(convertedFavourites: List<JourneyHistory>, limit: Int): Observable<List<RecentJourney>> {
        return journeyHistoryDao.getJourneyHistoryFlow(limit).map { journeys ->
            journeys
                .filterNot { it.wasRemovedByUser }
                .map { journey ->
                    journey.toRecentJourney {journeyHistory ->
                        isFavourite(convertedFavourites, journeyHistory)
                    }
                }
        }
    }

    private fun isFavourite(convertedFavourites: List<JourneyHistory>, journeyHistory: JourneyHistory): Boolean{
        return containsSameRoute(convertedFavourites, journeyHistory)
    }

    private fun containsSameRoute(convertedFavourites: List<JourneyHistory>?, journeyHistory: JourneyHistory): Boolean {
        if(convertedFavourites?.isEmpty() == true) return false
        convertedFavourites?.forEach {
            // Matching is by location name and by direction: a favourite from A to B flags a
            // history from A to B but not one from B to A.
            if(journeyHistory.locationFrom.name == it.locationFrom.name && journeyHistory.locationTo.name == it.locationTo.name){
                return true
            }
        }
        return false
    }

    private val favouriteJourneys: ArrayList<FavouriteJourney> get() = favouritesManager.favouriteJourneys

    private fun FavouriteJourney.toJourneyHistory(): JourneyHistory?{
        val locationFrom = originLocation?.toEntity() ?: return null
        val locationTo = destinationLocation?.toEntity() ?: return null

        return JourneyHistory(
                 locationFrom = locationFrom,
                 locationTo = locationTo,
                 lastSearchDate = Date(0)
            )
    }

    private fun JourneyHistory.toRecentJourney(checkFavourite: (JourneyHistory) -> Boolean) = RecentJourney(
        locationFrom = locationFrom.toSCLocation(),
        locationTo =  locationTo.toSCLocation(),
        isFavourite = checkFavourite(this),
        id = id,
        lastPlannedDate = lastSearchDate
    )

}
