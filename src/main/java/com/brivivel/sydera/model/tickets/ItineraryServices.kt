/*
 * Builds a service list from an itinerary's vehicle legs, in leg order. The list can be serialized
 * with kotlinx serialization under the "itineraryService" key or through Java serialization.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import kotlinx.serialization.SerialName
import java.io.Serializable
import java.util.ArrayList

@kotlinx.serialization.Serializable
data class ItineraryServices(
    @SerialName("itineraryService")
    var itineraryService: ArrayList<ItineraryService>? = arrayListOf(),
) : Serializable {

    companion object {

        @JvmStatic
        fun fromItinerary(itinerary: Itinerary?): ItineraryServices {
            val services = ItineraryServices()
            // A null itinerary or null legs returns an empty list, not null.
            itinerary?.legs?.let { legs ->
                for (itineraryLeg: ItineraryLeg in legs) {
                    // Comparing with true skips legs whose transport mode or vehicle flag is null.
                    if (itineraryLeg.transportMode?.isVehicle == true)
                        // A leg for which no service can be built is dropped silently.
                        ItineraryService.fromItineraryLeg(itineraryLeg)?.also { service ->
                            services.itineraryService?.add(service)
                        }
                }
            }

            return services
        }
    }
}
