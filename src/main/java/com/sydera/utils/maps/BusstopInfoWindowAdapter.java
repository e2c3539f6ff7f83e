/*
 * Supplies titles and snippets for the adapter from a list of Stop objects. Each marker is matched
 * to a stop by comparing its position with each stop's GeoCode. The title is the stop name and the
 * snippet is the stop label. Markers that match no stop get no content view, and clicks on them
 * are ignored.
 */
package com.sydera.utils.maps;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.sydera.model.stopevent.Stop;
import com.sydera.views.busstop.detail.StopUIModel;

import java.util.ArrayList;
import java.util.List;

public class BusstopInfoWindowAdapter extends AbstractBusstopInfoWindowAdapter {
    /**
     * May be null when built from a null list; findStop then matches nothing.
     */
    private List<Stop> stops;

    public BusstopInfoWindowAdapter(Context ctx, Stop stop) {
        super(ctx);
        stops = new ArrayList<>();
        stops.add(stop);
    }

    public BusstopInfoWindowAdapter(Context ctx, StopUIModel stop) {
        super(ctx);
        this.stops = new ArrayList<>();
        this.stops.add(toStop(stop));
    }

    /**
     * Copies only the geo code, name and stop label, which are the three fields this adapter
     * reads.
     */
    private Stop toStop(StopUIModel stopUI){
        Stop stop = new Stop();
        stop.setGeoCode(stopUI.getGeoCode());
        stop.setName(stopUI.getName());
        stop.setStopLabel(stopUI.getStopLabel());
        return stop;
    }

    public BusstopInfoWindowAdapter(Context ctx, List<Stop> stops) {
        super(ctx);
        // The caller's list is kept, not copied, so later changes to it are seen by lookups.
        this.stops = stops;
    }

    @Override
    public String getTitle(LatLng latLng) {
        Stop stop = findStop(latLng);
        if (stop != null){
            return stop.getName();
        } else {
            return null;
        }
    }

    @Override
    public String getSnippet(LatLng latLng) {
        Stop stop = findStop(latLng);
        if (stop != null){
            return stop.getStopLabel();
        } else {
            return null;
        }
    }

    /**
     * Returns the first stop whose GeoCode.locationEquals the position. A stop with a null GeoCode
     * would throw here, so every stop in the list needs one.
     */
    private Stop findStop(LatLng latLng) {
        if (stops != null) {
            for (Stop stop : stops) {
                if (stop.getGeoCode().locationEquals(latLng)) {
                    return stop;
                }
            }
        }
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Guards the base click handling, which would otherwise still run its snippet lookup for
        // unknown markers.
        if (findStop(marker.getPosition()) != null){
            super.onInfoWindowClick(marker);
        }
    }

    @Override
    public View b(Marker marker) {
        // Returning null for unknown markers leaves their window to the map's default handling,
        // instead of showing an empty reused view.
        if (findStop(marker.getPosition()) != null){
            return super.b(marker);
        } else {
            return null;
        }
    }
}
