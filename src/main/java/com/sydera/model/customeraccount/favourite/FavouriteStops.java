/*
 * Stores a favourite bus stop as a loosely typed map that Jackson reads and writes under
 * "busStop", with the keys "Name", "StopLabel" and "Geocode". The typed getters read back from
 * that map. The coordinates can be either a map of strings, as after deserialization, or a GeoCode
 * object, as put there by the Builder, so getGeoCode accepts both. The fromBusStop factories fill
 * the map through the Builder, toStop turns it back into a Stop, and similar matches favourites by
 * label first and then by coordinates.
 */
package com.sydera.model.customeraccount.favourite;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.common.GeoCode;
import com.sydera.model.stopevent.Stop;
import com.sydera.views.busstop.detail.StopUIModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FavouriteStops extends FavouriteData implements Serializable {

    @JsonProperty("busStop")
    private Map<String, Object> busStop;

    public void setBusStop(Map<String, Object> busStop) {
        this.busStop = busStop;
    }

    public Map<String, Object> getBusStop() {
        return busStop;
    }

    @JsonIgnore
    public GeoCode getGeoCode() {
        if (busStop != null){
            if (busStop.containsKey("Geocode")){
                try {
                    // Geocode may be stored as a map of string coordinates or as a GeoCode object.
                    Map<String, String> geocode = (Map) busStop.get("Geocode");
                    if (geocode != null) {
                        // Only string coordinates are parsed here; a non-numeric string throws
                        // NumberFormatException, which is not caught.
                        if (geocode.get("Latitude") != null && geocode.get("Latitude") instanceof String && geocode.get("Longitude") != null && geocode.get("Longitude") instanceof String) {
                            return GeoCode.createNew(Double.parseDouble(geocode.get("Latitude")), Double.parseDouble(geocode.get("Longitude")));
                        }
                        // A map without string coordinates fails this cast too, so the handler
                        // ends up returning null.
                        return (GeoCode) busStop.get("Geocode");
                    }
                } catch (ClassCastException e){
                    try {
                        return (GeoCode) busStop.get("Geocode");
                    } catch (ClassCastException ex) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
        }
        return null;
    }

    @JsonIgnore
    public String getName(){
        // This cast assumes the stored value is a String or null.
        return busStop != null ? (String) busStop.get("Name") : null;
    }

    @JsonIgnore
    public String getStopLabel(){
        return busStop != null ? (String)busStop.get("StopLabel") : null;
    }

    @Override
    public boolean similar(FavouriteData otherFavourite) {
        boolean result = false;
        if (otherFavourite != null && otherFavourite instanceof FavouriteStops) {
            FavouriteStops favourite = (FavouriteStops) otherFavourite;

            String stopLabel = favourite.getStopLabel();
            GeoCode geoCode = favourite.getGeoCode();

            if (stopLabel != null) {
                result = stopLabel.equals(this.getStopLabel());
            }

            if (!result && geoCode != null) {
                result =  geoCode.equals(this.getGeoCode());
            }
        }
        return result;
    }

    /**
     * @deprecated use fromBusStop(StopUIModel)
     * instead.
     */
    @Deprecated
    public static FavouriteStops fromBusStop(Stop busstop){

        // Name is always set, even when null; geocode and label are added only when present, so
        // their keys may be absent.
        Builder build = new FavouriteStops.Builder()
            .withName(busstop.getName());

        if (busstop.getGeoCode() != null){
            build.withGeoCode(busstop.getGeoCode());
        }

        if (busstop.getStopLabel() != null) {
            build.withStopLabel(busstop.getStopLabel());
        }

        return build.build();
    }

    public static FavouriteStops fromBusStop(StopUIModel busstop){
        Builder build = new FavouriteStops.Builder()
            .withName(busstop.getName());

        if (busstop.getGeoCode() != null){
            build.withGeoCode(busstop.getGeoCode());
        }

        if (busstop.getStopLabel() != null) {
            build.withStopLabel(busstop.getStopLabel());
        }

        return build.build();
    }

    public Stop toStop(){
        Stop stop = new Stop();
        stop.setName(getName());
        stop.setStopLabel(getStopLabel());
        // This is null when the map has no usable "Geocode" entry.
        stop.setGeoCode(getGeoCode());
        return stop;
    }

    /**
     * Builds one FavouriteStops by writing into its map directly, so build returns that same
     * instance and any later with calls still change it.
     */
    public static class Builder{
        FavouriteStops stops = new FavouriteStops();
        Map<String, Object> busStopMap;

        Builder(){
            stops.busStop = new HashMap<>();
            busStopMap = stops.busStop;
        }

        public Builder withName(String name){
            busStopMap.put("Name", name);
            return this;
        }

        public Builder withGeoCode(GeoCode geocode){
            // The value is wrapped so that it serializes with string coordinates, the form
            // getGeoCode parses after reading.
            busStopMap.put("Geocode", new GeoCodeStringed(geocode));
            return this;
        }

        public Builder withStopLabel(String stopLabel) {
            busStopMap.put("StopLabel", stopLabel);
            return this;
        }

        public FavouriteStops build(){
            return stops;
        }
    }
}
