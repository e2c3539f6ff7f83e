/*
 * Turns a bus route's rows into map markers, one per row, choosing a start, end or plain stop icon
 * from each row's ordinal. TimetableRowMarker pairs a row with its icon. It builds MarkerOptions
 * from the row's stop geo code, using the icon and anchor helpers in MapsUtils.
 */
package com.sydera.utils.maps;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sydera.R;
import com.sydera.model.common.GeoCode;
import com.sydera.views.busstop.busroute.BusRouteRowUIModel;
import com.sydera.views.busstop.busroute.BusRouteUIModel;

import java.util.ArrayList;

public class TimetableResultUtils {

    /**
     * Returns an empty array when route or its row list is null.
     */
    public static MarkerOptions[] buildRowMarkers(Context context, BusRouteUIModel route) {
        ArrayList<MarkerOptions> list = new ArrayList<MarkerOptions>();
        if (route != null && route.getRouteRows() != null) {
            for (BusRouteRowUIModel row : route.getRouteRows()) {

                int iconRes = R.drawable.plan_icon_map_stop; //default
                // The icon follows getRowOrdinal, not the loop position. With 5 rows, ordinal 0
                // gets the start icon, 4 gets the end icon and 1 to 3 get the stop icon. A single
                // row gets the start icon, because ordinal 0 is tested first.
                if (row.getRowOrdinal() == 0) { // first(start)
                    iconRes = R.drawable.plan_icon_map_start;
                } else if (row.getRowOrdinal() == route.getRouteRows().size() - 1) { // last(end)
                    iconRes = R.drawable.plan_icon_map_end;
                }
                TimetableRowMarker marker = new TimetableRowMarker(row, iconRes);
                list.add(marker.toMarkerOptions(context));
            }
        }
        return list.toArray(new MarkerOptions[list.size()]);
    }


    public static class TimetableRowMarker {
        BusRouteRowUIModel row;
        int iconRes;

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setTimetableRow(BusRouteRowUIModel row) {
            this.row = row;
        }

        public TimetableRowMarker(BusRouteRowUIModel row, int iconRes) {
            this.row = row;
            this.iconRes = iconRes;
        }

        public BusRouteRowUIModel getTimetableRow() {
            return row;
        }

        public int getIconRes() {
            return iconRes;
        }

        public MarkerOptions toMarkerOptions(Context context) {
            MarkerOptions opts = new MarkerOptions();

            // The row needs a non-null stop geo code; start and end icons get (0.5, 0.8) from
            // setMarkerAnchor, and the plain stop icon gets (0.5, 0.5).
            GeoCode geoCode = row.getStopGeoCode();
            opts.position(new LatLng(geoCode.getLatitude(), geoCode.getLongitude()));
            opts.icon(MapsUtils.drawableToDescriptor(context, iconRes));
            MapsUtils.setMarkerAnchor(opts, iconRes);
            return opts;
        }
    }
}
