package com.sydera.model.customeraccount.favourite;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.common.SCLocation;
import com.sydera.model.tickets.PassengerClass;
import com.sydera.model.tickets.PassengerClassFilters;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Journey favourite stored with single-letter JSON keys: a and b for origin and destination, c for
 * leaving, e and f for descriptions, g for passenger counts.
 */
public class FavouriteJourney extends FavouriteData implements Serializable {

    /**
     * Constructor
     */
    public FavouriteJourney() {}

    @JsonIgnore
    SCLocation originLocation;

    @JsonIgnore
    SCLocation destinationLocation;

    @JsonProperty("e")
    String originDescription;

    @JsonProperty("f")
    String destinationDescription;

    @JsonProperty("c")
    boolean leaving;

    public boolean isLeaving() {
        // Because of this, similar() treats every journey as leaving regardless of the c value.
        return true;// always reported as leaving; the stored flag is not consulted
    }

    @JsonIgnore
    PassengerClassFilters passengerClassFilters;

    /**
     * Sets the destination description
     * @param destinationDescription the destination description
     */
    public void setDestinationDescription(String destinationDescription) {
        this.destinationDescription = destinationDescription;
    }

    /**
     * Sets the destination location
     * @param destinationLocation the destination location
     */
    public void setDestinationLocation(SCLocation destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    /**
     * Sets a flag indicating if the user is leaving or returning
     * @param leaving if the user is leaving or returning
     */
    public void setLeaving(boolean leaving) {
        this.leaving = leaving;
    }

    /**
     * Sets the origin description
     * @param originDescription the origin description
     */
    public void setOriginDescription(String originDescription) {
        this.originDescription = originDescription;
    }

    /**
     * Sets the origin location
     * @param originLocation the origin location
     */
    public void setOriginLocation(SCLocation originLocation) {
        this.originLocation = originLocation;
    }

    /**
     * Sets the passenger class filters
     * @param passengerClassFilters the passenger class filters
     */
    public void setPassengerClassFilters(PassengerClassFilters passengerClassFilters) {
        this.passengerClassFilters = passengerClassFilters;
    }

    /**
     * Gets the origin location
     * @return the origin location
     */
    public SCLocation getOriginLocation() {
        return originLocation;
    }

    /**
     * Gets the destination location
     * @return the destination location
     */
    public SCLocation getDestinationLocation() {
        return destinationLocation;
    }

    /**
     * Gets the origin description
     * @return the origin description
     */
    public String getOriginDescription() {
        return originDescription;
    }

    /**
     * Gets the destination description
     * @return the destination description
     */
    public String getDestinationDescription() {
        return destinationDescription;
    }

    /**
     * Gets the passenger class filters
     * @return the passenger class filters
     */
    public PassengerClassFilters getPassengerClassFilters() {
        return passengerClassFilters;
    }

    @JsonProperty("a")
    public void setA(Map<String, Object> data) {
        if (null != data) {
            this.originLocation = locationFromMap(data);
        }
    }

    @JsonProperty("a")
    public Map<String, Object> getA() {
        return locationToMap(this.originLocation);
    }

    @JsonProperty("b")
    public void setB(Map<String, Object> data) {
        if (null != data) {
            this.destinationLocation = locationFromMap(data);
        }
    }

    @JsonProperty("b")
    public Map<String, Object> getB() {
        return locationToMap(this.destinationLocation);
    }

    /**
     * Unknown codes, including the "total" key written by getG, resolve to null and are skipped;
     * a null map leaves the filters unset.
     */
    @JsonProperty("g")
    public void setG(Map<String, Integer> data) {
        if (null == data) {
            return;
        }
        PassengerClassFilters filter = new PassengerClassFilters();
        for(String key : data.keySet()) {

            PassengerClass.Code c =  PassengerClass.Code.fromString(key);
            if (c != null) {  //sanity checks for correct data
                filter.set(c, data.get(key));
            }
        }
        this.passengerClassFilters = filter;
    }

    @JsonProperty("g")
    public Map<String, Integer> getG() {
        // With no filters the g property is written as null.
        if (null != this.passengerClassFilters) { //defensive code for integrity of data
            List<PassengerClassFilters.PassengerClassFilter> ls = passengerClassFilters.getTicketsPerPassengerClass();
            Map<String, Integer> filterMap = new HashMap<>();

            for(PassengerClassFilters.PassengerClassFilter filter : ls) {
                filterMap.put(PassengerClass.Code.jsonCodeName(filter.getPassengerClass()), filter.getTicketsQuantity());
            }

            // The total sits beside the per-class counts, for example two adults and one child
            // give total 3.
            filterMap.put("total", passengerClassFilters.getTotalQuantity());
            return filterMap;
        }

        return null;
    }

    @Override
    public boolean similar(FavouriteData otherData) {
        if (otherData instanceof FavouriteJourney) {
            FavouriteJourney otherJourney = (FavouriteJourney) otherData;
            // A journey with no origin, destination or filters is never similar to anything, not
            // even itself.
            return originLocation != null
                    && originLocation.similar(otherJourney.originLocation)
                    && destinationLocation != null
                    && destinationLocation.similar(otherJourney.destinationLocation)
                    && isLeaving() == otherJourney.isLeaving()
                    && passengerClassFilters != null
                    && passengerClassFilters.equals(otherJourney.passengerClassFilters);

        } else {
            return false;
        }
    }
}
