/*
 * Supplies title and snippet text for timetable markers by finding the route row at a marker's
 * LatLng. Each method looks the row up again through BusRouteUIModel.findRouteRow and returns null
 * when no row sits at that position. Everything else comes from AbstractBusstopInfoWindowAdapter.
 */
package com.sydera.utils.maps;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.sydera.views.busstop.busroute.BusRouteRowUIModel;
import com.sydera.views.busstop.busroute.BusRouteUIModel;

public class TimetableInfoWindowAdapter extends AbstractBusstopInfoWindowAdapter {
    private BusRouteUIModel routeModel;

    public TimetableInfoWindowAdapter(Context context, BusRouteUIModel routeModel) {
        super(context);
        this.routeModel = routeModel;
    }

    @Override
    public String getTitle(LatLng latLng) {
        BusRouteRowUIModel timetableRow = routeModel.findRouteRow(latLng);
        return timetableRow != null ? timetableRow.getName() : null;
    }

    @Override
    public String getSnippet(LatLng latLng) {
        BusRouteRowUIModel timetableRow = routeModel.findRouteRow(latLng);
        return timetableRow != null ? timetableRow.getStopLabel() : null;
    }


}
