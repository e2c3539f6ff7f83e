/*
 * Holds one journey plan read from JSON: an ordered list of legs, the situations that apply to it,
 * a KML string and two lowest ticket prices. The setters that take maps unwrap the lists stored
 * under "Leg" and "Situation". While storing legs, setLegs gives facilities to legs that continue
 * the previous vehicle and hands each leg its share of service disruptions, so situations must
 * already be set. The other methods derive display values by walking the legs in order.
 */
package com.sydera.model.itinerary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.utils.CollectionUtils;
import com.sydera.utils.DateUtils;
import com.sydera.utils.cache.Cacheable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;

public class Itinerary implements Cacheable, Serializable {
    private String itineraryId;
    @JsonProperty("KML")
    private String KML;

    private float ticketLowestPrice;

    private float ticketMobileLowestPrice;
    private List<ItineraryLeg> legs;
    private List<Situation> situations;

    // Mutators
    public void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public void setKML(String KML) {
        this.KML = KML;
    }

    public void setTicketLowestPrice(float v) {
        this.ticketLowestPrice = v;
    }

    public void setTicketMobileLowestPrice(float v) {
        this.ticketMobileLowestPrice = v;
    }

    // Accessors
    public String getItineraryId() {
        return itineraryId;
    }

    public String getKML() {
        return KML;
    }

    public List<ItineraryLeg> getLegs() {
        return legs;
    }

    public List<Situation> getSituations() {
        return situations;
    }

    public float getTicketLowestPrice() {
        return ticketLowestPrice;
    }

    public float getTicketMobileLowestPrice() {
        return ticketMobileLowestPrice;
    }

    // Property specific setters
    public void setLegs(Map<String, List<ItineraryLeg>> legs) {
        // A missing "Leg" key leaves legs null, and each derived method below treats that as
        // having no legs.
        this.legs = legs.get("Leg");

        if(this.legs != null) {
            ItineraryLeg previousLeg = null;
            for (ItineraryLeg leg : this.legs) {
                // A leg flagged as staying on the previous leg's vehicle, with no facilities of
                // its own, takes the facility list returned by the previous leg's service.
                if (leg.isSameVehicleAsPreviousLeg() && CollectionUtils.isEmpty(leg.getTrip().getService().getFacilities())) {
                    leg.getTrip().getService().facilities = previousLeg.getTrip().getService().getFacilities();
                }

                // getDisruptions reads situations as they are at this moment, so setSituations
                // must run before setLegs for the legs to receive any disruptions.
                leg.setFilteredDisruptions(getDisruptions());
                previousLeg = leg;
            }
        }
    }

    public void setSituations(Map<String, List<Situation>> situationsMap) {
        situations = situationsMap.get("Situation");
    }

    public List<Situation> getDisruptions() {
        return CollectionUtils.filter(situations, new CollectionUtils.Predicate<Situation>() {
            @Override
            public boolean test(Situation situation) {
                return (situation.getCategory() == Situation.SituationCategory.ServiceDisruption);
            }
        });
    }

    /**
     * Milliseconds from the first leg's boarding time to the last leg's alighting time, or 0 if
     * either is missing; a 10:00 board and a 10:45 alight give 2,700,000.
     */
    public long getTotalTripTime() {
        if(legs != null && getTripStart() != null && getTripEnd() != null) {
            return getTripEnd().getTime() - getTripStart().getTime();
        } else {
            return 0;
        }
    }

    public Date getTripStart() {
        Date start = null;
        if(legs != null && legs.size() > 0 && legs.get(0).getLegBoard() != null) {
            start = legs.get(0).getLegBoard().getTime();
        }
        return start;
    }

    public Date getTripEnd() {
        Date end = null;
        if(legs != null && legs.size() > 0 && legs.get(legs.size() - 1).getLegAlight() != null) {
            end = legs.get(legs.size() - 1).getLegAlight().getTime();
        }
        return end;
    }

    /**
     * Counts distinct vehicles, treating a vehicle leg flagged as the same vehicle as a
     * continuation, then subtracts one. Bus, walk, tram gives two vehicles and one change; a bus
     * followed by the same bus gives one vehicle and zero changes.
     */
    public int getNumberOfChanges() {
        int changes = 0;
        int vehicles = 0;
        if (legs != null) {
            for (ItineraryLeg leg : legs) {
                if (leg.getTransportMode().isVehicle() && !leg.isSameVehicleAsPreviousLeg()) {
                    vehicles++;
                }
            }
        }
        if (vehicles > 1) {
            changes = vehicles - 1;
        }
        return changes;
    }

    /**
     * Adds the previous leg when the current leg is a walk, or when the current leg is not flagged
     * as the same vehicle and the previous leg is not a walk; a final vehicle leg is added too.
     * For bus, walk, tram: index 1 adds the bus, index 2 adds nothing because its previous leg is
     * a walk, and the last-leg check adds the tram, giving [bus, tram].
     */
    public List<ItineraryLeg> getLegsWithAlight() {
        List<ItineraryLeg> vehicleLegs = new ArrayList<ItineraryLeg>();
        if (legs != null) {
            for (int i = 0; i < legs.size(); i++) {
                ItineraryLeg leg = legs.get(i);
                ItineraryLeg prevLeg = (i > 0) ? legs.get(i - 1) : null;
                if ((leg.getTransportMode()
                        == ItineraryLeg.TransportMode.Walk ||
                        (!leg.isSameVehicleAsPreviousLeg() &&
                                prevLeg != null &&
                                prevLeg.getTransportMode()
                                        != ItineraryLeg.TransportMode.Walk)) &&
                        prevLeg != null) {
                    vehicleLegs.add(prevLeg);
                }
                if (i
                        == legs.size() - 1 &&
                        leg.getTransportMode().isVehicle()) {
                    vehicleLegs.add(leg);
                }
            }
        }
        return vehicleLegs;
    }

    public List<TripSegmentDescription> getTripDescription() {
        List<TripSegmentDescription> ret = new ArrayList<TripSegmentDescription>();

        if (legs != null) {
            for (ItineraryLeg leg : legs) {
                if (leg.getTransportMode().isVehicle()) {
                    ret.add(new TripSegmentDescription(leg.getTransportMode(),
                                                       leg.getTrip().getService().getServiceNumber(),
                                                       leg.isSameVehicleAsPreviousLeg()));
                } else if (leg.getTransportMode() == ItineraryLeg.TransportMode.Walk) {
                    ret.add(new TripSegmentDescription(leg.getTransportMode(), null, false));
                }
            }
        }

        return ret;
    }

    /**
     * Stays true with no legs or only walk legs; it turns false at the first vehicle leg whose
     * service lacks WHEELCHAIR_ACCESS.
     */
    public boolean hasWheelchairAccess() {
        boolean hasWheelchairAccess = true;

        if(legs != null) {
            for(ItineraryLeg leg : legs) {
                if(leg.getTransportMode().isVehicle()) {
                    if(!leg.getTrip().getService().getFacilities().contains(Facility.WHEELCHAIR_ACCESS)) {
                        hasWheelchairAccess = false;
                        break;
                    }
                }
            }
        }
        return hasWheelchairAccess;
    }

    public String getDateInMonthYearFormat() {

        String dateInMonthYearFormat = "";

        if(getTripStart() != null) {
            dateInMonthYearFormat = DateUtils.formatDate("EEE d MMM yy", getTripStart());
        }

        return dateInMonthYearFormat;
    }

    /**
     * Two units per leg, a constant 1 and one per situation: three legs and two situations give
     * 2*3 + 1 + 2 = 9.
     */
    @Override
    public int estimatedSizeClass() {
        return 2 * (legs == null ? 0 : legs.size()) + 1        +
                (situations != null ? situations.size() : 0);
    }

    /**
     * This sums rather than takes a maximum: each leg counts 2 for board and alight plus its
     * trip's stop list size. Legs with 3 and 0 trip stops give 5 + 2 = 7, and a null leg still
     * counts 2.
     */
    public int getMaximumLegStopsCount() {
        int maxStops = 0;

        if(legs != null) {
            for(ItineraryLeg leg : legs) {
                int legStopsCount = 2; // Board, Alight
                if(leg != null && leg.getTrip() != null && leg.getTrip().getTripStops() != null) {
                    legStopsCount += leg.getTrip().getTripStops().size();
                }
                maxStops += legStopsCount;
            }
        }

        return maxStops;
    }


    @Data
    public static final class TripSegmentDescription {
        private final ItineraryLeg.TransportMode transportMode;
        private final String serviceNumber;
        private final boolean sameVehicleAsPrevious;
    }
}
