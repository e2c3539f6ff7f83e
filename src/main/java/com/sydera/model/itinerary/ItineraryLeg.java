/*
 * Models one leg of an itinerary: where it boards and alights, its trip and service, its transport
 * mode and whether it continues on the previous leg's vehicle. Itinerary.setLegs passes each leg
 * the itinerary-wide service disruptions through setFilteredDisruptions, which keeps only those
 * whose ids appear on the alighting stop. The helper methods compare a leg with the one before it
 * to decide on a remain-in-vehicle message or a transport change. Nested types hold the
 * embarkation points, the stop with its situation ids, and the TransportMode enum with its icon
 * and text resources.
 */
package com.sydera.model.itinerary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.R;
import com.sydera.model.common.GeoCode;
import com.sydera.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ItineraryLeg implements Serializable {

    private static final String className = ItineraryLeg.class.getCanonicalName();

    private ItineraryLegEmbarkationPoint legBoard;
    private ItineraryLegEmbarkationPoint legAlight;
    private Integer legPathTotalDistance;
    private Trip trip;
    /**
     * Itinerary reads this flag to share facilities between legs and to count distinct vehicles.
     */
    private boolean sameVehicleAsPreviousLeg;
    private TransportMode mode;
    private List<Situation> situations; // Populated by setFilteredDisruptions, not directly from the leg data.

    public void setLegAlight(ItineraryLegEmbarkationPoint legAlight) {
        this.legAlight = legAlight;
    }

    public void setLegBoard(ItineraryLegEmbarkationPoint legBoard) {
        this.legBoard = legBoard;
    }

    public void setLegPathTotalDistance(Integer legPathTotalDistance) {
        this.legPathTotalDistance = legPathTotalDistance;
    }

    public void setMode(TransportMode mode) {
        this.mode = mode;
    }

    public void setSameVehicleAsPreviousLeg(boolean sameVehicleAsPreviousLeg) {
        this.sameVehicleAsPreviousLeg = sameVehicleAsPreviousLeg;
    }

    public void setSituations(List<Situation> situations) {
        this.situations = situations;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    // Accessors
    public ItineraryLegEmbarkationPoint getLegBoard() {
        return legBoard;
    }

    public ItineraryLegEmbarkationPoint getLegAlight() {
        return legAlight;
    }

    public Integer getLegPathTotalDistance() {
        return legPathTotalDistance;
    }

    public boolean isSameVehicleAsPreviousLeg() {
        return sameVehicleAsPreviousLeg;
    }

    public Trip getTrip() {
        return trip;
    }

    public List<Situation> getSituations() {
        return situations;
    }

    // Property specific setters
    public void setLegPath(Map<String, Object> legPath) {
        // Only TotalDistance is read, and its value must be an Integer for the cast; an absent key
        // leaves the earlier distance unchanged.
        if(legPath.containsKey("TotalDistance")) {
            legPathTotalDistance = (Integer)legPath.get("TotalDistance");
        }
    }

    /**
     * Alight time minus board time in milliseconds, raised to at least one minute, so a 30-second
     * or negative span shows as one minute; both points and their times must be set.
     */
    public String tripTimeAsString() {
        long oneMinute = TimeUnit.MINUTES.toMillis(1L),
                trip = getLegAlight().getTime().getTime() - getLegBoard().getTime().getTime();

        if (trip < TimeUnit.MINUTES.toMillis(1L)) {
            trip = oneMinute;
        }
        return DateUtils.formatDurationShort(trip);
    }

    public TransportMode getTransportMode() {
        // An explicit mode wins; otherwise the service's mode is used, and null is returned when
        // there is neither.
        if (mode != null) {
            return mode;
        } else if (getTrip() != null && getTrip().getService() != null) {
            return getTrip().getService().getMode();
        } else {
            return null;
        }
    }

    /**
     * true selects the ids listed on the trip's service, false those on the alighting stop; a
     * missing link anywhere along the chain gives null.
     */
    private String[] getLegSituationIds(boolean ignoreBoardPoint)
    {
        String ret[] = null;

        if (ignoreBoardPoint)
        {
            return (trip != null && trip.getService() != null && trip.getService().getSituations() != null) ? trip.getService().getSituations().getSituation() : ret;
        } else {
            return legAlight != null && legAlight.getStop() != null && legAlight.getStop().getSituations() != null ? legAlight.getStop().getSituations().getSituation() : ret;
        }
    }

    /**
     * Only the alighting stop's ids are used, and disruptions must not be null. The given order is
     * kept, and a situation is added once per matching id, so an id listed twice adds it twice;
     * with no ids the result is an empty list.
     */
    public void setFilteredDisruptions(List<Situation> disruptions) {
        List<Situation> filteredSituationList = new ArrayList<Situation>();

        String[] situationIds = getLegSituationIds(false);
        for(Situation situation : disruptions) {
            if(situationIds != null && situationIds.length > 0) {
                for (String id : situationIds) {
                    if(id != null && id.equals(situation.getSituationId())) {
                        filteredSituationList.add(situation);
                    }
                }
            }
        }

        situations = filteredSituationList;
    }

    // Helper methods

    public boolean isRemainInVehicleMessageRequired(ItineraryLeg previousLeg) {
        // True only when both legs share a non-walk mode and this leg is flagged as the same
        // vehicle; a null previous leg gives false.
        boolean shouldShowRemainInVehicle = false;

        if(previousLeg != null && getTransportMode() != TransportMode.Walk && getTransportMode() == previousLeg.getTransportMode()) {
            shouldShowRemainInVehicle = isSameVehicleAsPreviousLeg();
        }
        return shouldShowRemainInVehicle;
    }

    // For a leg that is between legs, if a transport change will occur based on whether the
    // previous leg and this leg are walk/non-walk, same/different service number and/or
    // remaining-in-vehicle.
    public boolean isTransportChange(ItineraryLeg prevLeg) {
        boolean transportChange = false;
        // Different modes always count as a change. With the same mode, it counts only if this leg
        // has a service number that differs from the previous one and the leg is not flagged as
        // the same vehicle: bus 10 after bus 12 is a change, but bus 10 after bus 10 is not. A
        // null previous leg gives false.
        if (prevLeg != null) {
            if (getTransportMode() == prevLeg.getTransportMode()) {
                String serviceNumber = getServiceNumber();
                transportChange = (serviceNumber != null &&
                        !serviceNumber.equals(prevLeg.getServiceNumber()) &&
                        !sameVehicleAsPreviousLeg);
            } else {
                transportChange = true;
            }
        }
        return transportChange;
    }

    public String getServiceNumber() {
        return (getTrip() != null && getTrip().getService() != null) ? getTrip().getService().getServiceNumber() : null;
    }

    // Types

    public static class ItineraryLegEmbarkationPoint implements Serializable  {
        private int fareStageNumber;
        private GeoCode geocode;
        private String name;
        private ItineraryLegStop stop;
        private Date time;

        // Mutators
        public void setFareStageNumber(int fareStageNumber) {
            this.fareStageNumber = fareStageNumber;
        }

        public void setGeocode(GeoCode geocode) {
            this.geocode = geocode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStop(ItineraryLegStop stop) {
            this.stop = stop;
        }

        public void setTime(Date time) {
            this.time = time;
        }

        // Accessors

        public String getName() {
            return name;
        }

        public Date getTime() {
            return time;
        }

        public GeoCode getGeocode() {
            return geocode;
        }

        public ItineraryLegStop getStop() {
            return stop;
        }

        public int getFareStageNumber() {
            return fareStageNumber;
        }

        /**
         * Both scheduled setters write the same time field, so whichever is applied last wins; the
         * date text comes from the "value" entry.
         */
        public void setScheduledArrivalTime(Map<String, String> scheduledArrivalTime) {
            time = DateUtils.parseApiDate(scheduledArrivalTime.get("value"));
        }

        public void setScheduledDepartureTime(Map<String, String> scheduledDepartureTime) {
            time = DateUtils.parseApiDate(scheduledDepartureTime.get("value"));
        }
    }

    public static class ItineraryLegStop implements Serializable {
        private ItineraryLegStopSituations situations;
        private String stopLabel;

        public void setSituations(ItineraryLegStopSituations situations) {
            this.situations = situations;
        }

        public void setStopLabel(String stopLabel) {
            this.stopLabel = stopLabel;
        }

        public String getStopLabel() {
            return stopLabel;
        }

        public ItineraryLegStopSituations getSituations() {
            return situations;
        }
    }

    /**
     * Situation ids attached to a stop, which setFilteredDisruptions matches against
     * Situation.getSituationId.
     */
    public static class ItineraryLegStopSituations implements Serializable {
        private String[] situation;

        public void setSituation(String[] situation) {
            this.situation = situation;
        }

        public String[] getSituation() {
            return situation;
        }
    }

    // Constants
    public static enum TransportMode {
        @JsonProperty("walk") Walk,
        @JsonProperty("bus") Bus,
        @JsonProperty("tram") Tram;

        public boolean isVehicle() {
            // Only Bus and Tram count; Itinerary relies on this to skip walk legs when counting
            // changes and checking wheelchair access.
            return this == Bus || this == Tram;
        }

        public Integer getTransportModeIconResId() {
            if (this == Walk) { return R.drawable.plan_icon_walk; }
            if (this == Bus) { return R.drawable.plan_icon_bus; }
            if (this == Tram) { return R.drawable.plan_icon_tram; }
            return null;
        }

        // Pattern: Transport [service num] to [destination]
        public Integer getTransportModeDestinationTextResId() {
            // Walk falls through to null here and in the number and search getters, so callers
            // must handle null.
            if (this == Bus) { return R.string.bus_x_to_y; }
            if (this == Tram) { return R.string.tram_x_to_y; }
            return null;
        }

        // Pattern: Service num
        public Integer getTransportModeTextForNumberResId() {
            if (this == Bus) { return R.string.Bus_x; }
            if (this == Tram) { return R.string.Tram_x; }
            return null;
        }

        public Integer getTransportModeSearchIconResId() {
            if (this == Bus) { return R.drawable.search_icon_bus; }
            if (this == Tram) { return R.drawable.search_icon_tram; }
            return null;
        }
    }
}
