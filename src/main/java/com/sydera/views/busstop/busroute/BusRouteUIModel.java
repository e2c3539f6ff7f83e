/*
 * Holds one service's route data: destination, ids, number, last update time, transport mode,
 * service, KML URL and ordered stop rows. Lombok supplies accessors, equals, hashCode, a builder
 * and constructors. findRouteRow maps a map position back to a row.
 */
package com.sydera.views.busstop.busroute;

import com.google.android.gms.maps.model.LatLng;
import com.sydera.model.common.GeoCode;
import com.sydera.model.itinerary.ItineraryLeg;
import com.sydera.model.itinerary.Service;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BusRouteUIModel
{
  protected String towards;
  protected String serviceId;
  protected String serviceNumber;
  protected Date lastUpdateTime;
  protected List<BusRouteRowUIModel> routeRows;
  protected ItineraryLeg.TransportMode transportMode;
  protected Service service;
  protected String kmlUrl;

  // Returns the row whose stop lies exactly at the given position, or null.
  public BusRouteRowUIModel findRouteRow(@NonNull LatLng latLng)
  {
    // A null position throws NullPointerException naming latLng before any row is read.
    if (latLng == null)
      throw new NullPointerException("latLng");
    // A null routeRows list makes this loop throw NullPointerException, and rows are checked in
    // list order.
    for (BusRouteRowUIModel routeRow : getRouteRows())
    {
      GeoCode stopGeoCode = routeRow.getStopGeoCode();
      // Uses exact double equality, so a stop at -33.8688 matches only when latLng.latitude is
      // exactly -33.8688.
      if ((stopGeoCode.getLatitude() == latLng.latitude) && (stopGeoCode.getLongitude() == latLng.longitude))
        return routeRow;
    }
    return null;
  }
}
