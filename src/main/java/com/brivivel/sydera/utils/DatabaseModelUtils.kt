/*
 * A history entry matches a favourite when both origin and destination names equal its full texts;
 * nothing else is compared.
 */
package com.brivivel.sydera.utils

import com.brivivel.sydera.model.JourneyHistory
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney

fun JourneyHistory.equalsFavourite(favouriteJourney: FavouriteJourney): Boolean {
    return locationFrom.name == favouriteJourney.originLocation?.fullText &&
            locationTo.name == favouriteJourney.destinationLocation?.fullText
}
