/*
 * Map screen callbacks the presenter drives: prepare the map, set it up for a route, and draw its
 * KML.
 */
package com.sydera.views.busstop.busroute.map;

import com.sydera.model.sckml.Kml;
import com.sydera.views.busstop.busroute.BusRouteUIModel;

public interface BusRouteMapView {

    void getMapAsyncIfNeeded();

    void setupMap(BusRouteUIModel model);

    void showKml(Kml kml);
}
