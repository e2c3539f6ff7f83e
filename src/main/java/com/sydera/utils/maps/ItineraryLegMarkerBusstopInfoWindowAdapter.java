/*
 * Info window contents for itinerary boarding and alighting markers. A marker is located by exact
 * position among all given LegMarkers. The title is its embarkation point's name and the snippet
 * is that point's stop label. A point without a stop has no snippet, so its window shows no hint
 * and clicking it does nothing.
 */
package com.sydera.utils.maps;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.sydera.utils.maps.ItineraryUtils.LegMarker;

import java.util.ArrayList;

public class ItineraryLegMarkerBusstopInfoWindowAdapter extends AbstractBusstopInfoWindowAdapter {

    private ArrayList<LegMarker> legMarkers = new ArrayList<>();

    public ItineraryLegMarkerBusstopInfoWindowAdapter(Context context, ArrayList<LegMarker> boarding, ArrayList<LegMarker> alighting) {
        super(context);

        // Boarding markers come first, so when a boarding and an alighting marker share a
        // position, findMarker resolves to the boarding one.
        legMarkers.addAll(boarding);
        legMarkers.addAll(alighting);
    }

    @Override
    public String getTitle(LatLng latLng) {
        LegMarker legMarker = findMarker(latLng);

        // A marker with no leg has no embarkation point, and its window shows no text.
        if (legMarker != null && legMarker.getEmbarkationPoint() != null){
            return legMarker.getEmbarkationPoint().getName();
        } else {
            return null;
        }


    }

    @Override
    public String getSnippet(LatLng latLng) {
        LegMarker legMarker = findMarker(latLng);

        if (legMarker != null){
            if (legMarker.getEmbarkationPoint() == null || legMarker.getEmbarkationPoint().getStop() == null){
                return null;
            }
            return legMarker.getEmbarkationPoint().getStop().getStopLabel();
        } else {
            return null;
        }
    }

    private LegMarker findMarker(LatLng latLng){
        for (LegMarker legMarker: legMarkers){
            // Positions must be exactly equal doubles. A position computed differently, even by a
            // rounding step, will not match.
            if (legMarker.getPosition().a == latLng.a && legMarker.getPosition().b == latLng.b){
                return legMarker;
            }
        }
        return null;
    }

}
