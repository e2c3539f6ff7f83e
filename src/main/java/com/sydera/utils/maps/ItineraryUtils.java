/*
 * Turns an itinerary into LegMarkers, which are map cluster items, and then into MarkerOptions.
 * Each LegMarker points at one leg and at either its boarding or its alighting point; that point
 * gives its position and its label in the info window. buildLegMarkers gives one marker per leg
 * start plus one at the final alight. buildBoardMarkers gives one marker per intermediate trip
 * stop. Both feed ItineraryClusterRenderer and ItineraryLegMarkerBusstopInfoWindowAdapter.
 */
package com.sydera.utils.maps;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.sydera.R;
import com.sydera.model.common.GeoCode;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.itinerary.ItineraryLeg;

import java.util.ArrayList;
import java.util.List;

public class ItineraryUtils {

    /**
     * fromBoard chooses which end of the leg the marker stands for, and iconRes is a drawable
     * resource id used both for the icon and for the anchor.
     */
    public static class LegMarker implements ClusterItem{
        ItineraryLeg leg;

        public void setFromBoard(boolean fromBoard) {
            this.fromBoard = fromBoard;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setLeg(ItineraryLeg leg) {
            this.leg = leg;
        }

        boolean fromBoard;
        int iconRes;

        public LegMarker(ItineraryLeg leg, boolean fromBoard, int iconRes) {
            this.leg = leg;
            this.fromBoard = fromBoard;
            this.iconRes = iconRes;
        }

        public ItineraryLeg getLeg() {
            return leg;
        }

        public boolean isFromBoard() {
            return fromBoard;
        }

        public int getIconRes() {
            return iconRes;
        }

        /**
         * Returns null when there is no leg; the boarding point may also be null for a leg that
         * lacks one.
         */
        ItineraryLeg.ItineraryLegEmbarkationPoint getEmbarkationPoint(){
            if (leg != null){
                return fromBoard? leg.getLegBoard(): leg.getLegAlight();
            } else {
                return null;
            }
        }

        @Override
        public LatLng getPosition() {
            // Requires a leg whose chosen embarkation point and geocode are non-null; otherwise
            // this throws a NullPointerException. The clustering code calls it for every item.
            GeoCode geoCode = getEmbarkationPoint().getGeocode();
            return new LatLng(geoCode.getLatitude(), geoCode.getLongitude());
        }

        public MarkerOptions toMarkerOptions(Context ctx){
            MarkerOptions markerOptions = new MarkerOptions();
            // The anchor is set from iconRes after the icon is chosen, so markers with different
            // icons can anchor differently.
            markerOptions.position(getPosition());
            markerOptions.a(MapsUtils.drawableToDescriptor(ctx, iconRes));
            MapsUtils.setMarkerAnchor(markerOptions, iconRes);

            return markerOptions;
        }

    }

    /**
     * Builds one boarding marker per leg and one alighting marker after the last leg, so n legs
     * give n + 1 markers and no legs give none. For example, with legs walk then bus, marker 0 is
     * the walk's board with the start icon. Marker 1 is the bus board with the stop icon, or the
     * big stop icon if the bus leg is a transport change from the walk. Marker 2 is the bus alight
     * with the end icon.
     */
    public static ArrayList<LegMarker> buildLegMarkers(Itinerary itinerary){
        ArrayList<LegMarker> legMarkers = new ArrayList<>();
        if (itinerary != null && itinerary.getLegs() != null){
            List<ItineraryLeg> legs = itinerary.getLegs();
            for (int i=0; i<legs.size(); ++i){
                ItineraryLeg leg = legs.get(i);
                // Vehicle legs start with the stop icon and others with the walk icon. The first
                // leg and transport changes override this below.
                int iconRes = leg.getTransportMode().isVehicle()? R.drawable.plan_icon_map_stop : R.drawable.plan_icon_map_walk;
                LegMarker legMarker = new LegMarker(leg, true, iconRes);
                if (i == 0){
                    legMarker.setIconRes(R.drawable.plan_icon_map_start);
                } else {
                    ItineraryLeg previousLeg = legs.get(i-1);
                    // Only transport changes get the big stop icon; a leg continuing the same
                    // transport keeps its vehicle or walk icon.
                    if (leg.isTransportChange(previousLeg)){
                        legMarker.setIconRes(R.drawable.plan_icon_map_stop_big);
                    }
                }
                legMarkers.add(legMarker);

                if (i == legs.size() - 1){
                    legMarkers.add(new LegMarker(leg, false, R.drawable.plan_icon_map_end));
                }
            }
        }

        return legMarkers;
    }

    /**
     * Creates one marker for every stop listed in each leg's trip; legs without a trip or stop
     * list add nothing. Each stop is wrapped in a new leg holding only its transport mode and that
     * stop as the boarding point. This lets the stop go through the same LegMarker path with the
     * stop icon.
     */
    public static ArrayList<LegMarker> buildBoardMarkers(Itinerary itinerary){
        ArrayList<LegMarker> legMarkers = new ArrayList<>();
        if (itinerary != null && itinerary.getLegs() != null){
            List<ItineraryLeg> legs = itinerary.getLegs();
            if (legs != null) {
                for (ItineraryLeg leg : legs) {
                    if (leg.getTrip() != null){
                        List<ItineraryLeg.ItineraryLegEmbarkationPoint> tripStops = leg.getTrip().getTripStops();
                        if (tripStops != null){
                            for (ItineraryLeg.ItineraryLegEmbarkationPoint point : tripStops){
                                ItineraryLeg item = new ItineraryLeg();
                                item.setMode(leg.getTransportMode());
                                item.setLegBoard(point);
                                int iconRes = R.drawable.plan_icon_map_stop;
                                LegMarker legMarker = new LegMarker(item, true, iconRes);
                                legMarkers.add(legMarker);
                            }
                        }
                    }
                }
            }
        }

        return legMarkers;
    }

    /**
     * Converts the markers in order, one MarkerOptions per marker. A marker without a usable
     * embarkation point throws during this conversion.
     */
    public static MarkerOptions[] toMarkerOptions(Context ctx, ArrayList<LegMarker> markers){
        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        for (int i=0; i< markers.size(); ++i){
            markerOptions.add(markers.get(i).toMarkerOptions(ctx));
        }
        return markerOptions.toArray(new MarkerOptions[markerOptions.size()]);
    }

}
