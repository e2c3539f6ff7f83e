/*
 * Builds Google Maps drawing options for nearby stops: one marker per stop, and a filled circle
 * showing walking range around a point. Each Stop is wrapped in a StopMarker with a fixed bus
 * icon. The StopMarker turns the stop's GeoCode into a map position and hands icon loading and
 * anchoring to MapsUtils.
 */
package com.brivivel.sydera.utils.maps;

import android.content.Context;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.brivivel.sydera.R;
import com.brivivel.sydera.model.common.GeoCode;
import com.brivivel.sydera.model.stopevent.Stop;

import java.util.ArrayList;
import java.util.List;

public abstract class NearbyStopsUtils {
    /**
     * Radius of the walk circle in metres, the unit CircleOptions.radius expects.
     */
    public static final double WALK_RADIUS = 670d;

    public static MarkerOptions[] getMarkerOptions(Context context, List<Stop> nearbyStops) {

        ArrayList<MarkerOptions> markerOptions = new ArrayList<MarkerOptions>();

        // A null list gives an empty array rather than failing.
        if (nearbyStops != null) {
            StopMarker stopMarker;
            for (Stop stop : nearbyStops) {
                stopMarker = new StopMarker(stop, R.drawable.map_bus_icon_white_200);
                markerOptions.add(stopMarker.getMarkerOptions(context));
            }
        }
        return markerOptions.toArray(new MarkerOptions[markerOptions.size()]);
    }

    public static CircleOptions getWalkCircle(Context context, LatLng latLng) {
        CircleOptions circleOptions = new CircleOptions();
        // A stroke width of zero draws the circle as fill only.
        circleOptions.center(latLng).radius(WALK_RADIUS).strokeWidth(0);

        circleOptions.fillColor(context.getResources().getColor(R.color.walkRadiusCircle));

        return circleOptions;
    }

    /**
     * Pairs a stop with the drawable used for its marker; both fields can be set again before
     * getMarkerOptions is called to build fresh options.
     */
    public static class StopMarker {
        Stop stop;
        int iconRes;

        public StopMarker(Stop stop, int iconRes) {
            this.stop = stop;
            this.iconRes = iconRes;
        }

        public MarkerOptions getMarkerOptions(Context context) {
            MarkerOptions markerOptions = new MarkerOptions();
            GeoCode gc = this.stop.getGeoCode();
            markerOptions.position(new LatLng(gc.getLatitude(), gc.getLongitude()));
            MapsUtils mapsUtils = new MapsUtils();
            markerOptions.icon(mapsUtils.getBitmapDescriptor(context, this.iconRes));
            // MapsUtils chooses the anchor from the same icon resource that was set just above.
            mapsUtils.updateIconAnchor(markerOptions, this.iconRes);

            return markerOptions;
        }

        public int getIconRes() {
            return iconRes;
        }

        public Stop getStop() {
            return stop;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setStop(Stop stop) {
            this.stop = stop;
        }
    }
}
