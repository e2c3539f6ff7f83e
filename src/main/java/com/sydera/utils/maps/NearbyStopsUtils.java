/*
 * Builds nearby-stop map content: one marker per stop, each with the big stop icon, and a circle
 * of radius 670 around a centre point. StopMarker pairs a stop with an icon resource. It turns
 * that pair into MarkerOptions using the stop's geo code and the icon and anchor helpers in
 * MapsUtils.
 */
package com.sydera.utils.maps;

import android.content.Context;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sydera.R;
import com.sydera.model.common.GeoCode;
import com.sydera.model.stopevent.Stop;

import java.util.ArrayList;
import java.util.List;

public abstract class NearbyStopsUtils {

    /**
     * A null list gives an empty array; each stop, duplicates included, gets its own marker.
     */
    public static MarkerOptions[] buildStopMarkers(Context context, List<Stop> stops) {
        ArrayList<MarkerOptions> list = new ArrayList<MarkerOptions>();
        if (stops != null) {
            for (Stop stop : stops) {
                StopMarker stopMarker = new StopMarker(stop, R.drawable.plan_icon_map_stop_big);
                list.add(stopMarker.toMarkerOptions(context));
            }
        }
        return list.toArray(new MarkerOptions[list.size()]);
    }

    public static CircleOptions buildWalkCircle(Context context, LatLng centreLatLng) {
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(centreLatLng);
        circleOptions.radius(670.0);
        // circleOptions.a receives 5f and then the stroke colour, and b receives the fill colour;
        // the radius of 670.0 is in metres, as CircleOptions.radius takes.
        circleOptions.a(5f);
        circleOptions.a(context.getResources().getColor(R.color.walkCircleStroke));
        circleOptions.b(context.getResources().getColor(R.color.walkCirclefill));
        return circleOptions;
    }

    public static class StopMarker {
        Stop stop;
        int iconRes;

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setStop(Stop stop) {
            this.stop = stop;
        }

        public StopMarker(Stop stop, int iconRes) {
            this.stop = stop;
            this.iconRes = iconRes;
        }

        public Stop getStop() {
            return stop;
        }

        public int getIconRes() {
            return iconRes;
        }

        public MarkerOptions toMarkerOptions(Context context) {
            MarkerOptions opts = new MarkerOptions();
            // The stop must have a non-null geo code; the big stop icon gets the pair (0.5, 1.0)
            // from setMarkerAnchor.
            GeoCode geoCode = stop.getGeoCode();
            opts.position(new LatLng(geoCode.getLatitude(), geoCode.getLongitude()));
            opts.icon(MapsUtils.drawableToDescriptor(context, iconRes));
            MapsUtils.setMarkerAnchor(opts, iconRes);
            return opts;

        }
    }


}
