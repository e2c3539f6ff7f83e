/*
 * Turns one vehicle leg of an itinerary into a service description for a fare request. The
 * description holds the service number, the operator, the upper-cased direction, whether the
 * vehicle is the same as on the previous leg, the boarding and alighting fare stages, and the
 * departure time. fromItineraryLeg holds all of this logic; the rest is plain accessors used in
 * serialization.
 */
package com.sydera.model.tickets;

import com.sydera.model.itinerary.ItineraryLeg;
import com.sydera.utils.DateUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ItineraryService implements Serializable {

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }
    public void setSameVehicleAsPreviousLeg(Boolean sameVehicleAsPreviousLeg) {
        this.sameVehicleAsPreviousLeg = sameVehicleAsPreviousLeg;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setTravelDirection(String travelDirection) {
        this.travelDirection = travelDirection;
    }

    public void setTravelStages(Map<String, String> travelStages) {
        this.travelStages = travelStages;
    }

    public void setTravelTime(Map<String, String> travelTime) {
        this.travelTime = travelTime;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getTravelDirection() {
        return travelDirection;
    }

    public Boolean getSameVehicleAsPreviousLeg() {
        return sameVehicleAsPreviousLeg;
    }

    public Map<String, String> getTravelStages() {
        return travelStages;
    }

    public Map<String, String> getTravelTime() {
        return travelTime;
    }

    private String operatorCode;
    private String travelDirection;
    private String serviceNumber;

    private Map<String, String> travelStages;
    private Map<String, String> travelTime;


    private Boolean sameVehicleAsPreviousLeg;

    /**
     * Returns null when either fare stage number is 0. If the trip is null, the result carries
     * only the service number. leg.getLegBoard() and leg.getLegAlight() must not be null.
     */
    public static ItineraryService fromItineraryLeg(ItineraryLeg leg) {
        ItineraryService itineraryService = new ItineraryService();
        itineraryService.setServiceNumber(leg.getServiceNumber());

        if (leg.getLegBoard().getFareStageNumber() != 0 && leg.getLegAlight().getFareStageNumber() != 0) {

            if (leg.getTrip() != null) {
                if (leg.getTrip().getService() != null) {
                    itineraryService.setOperatorCode(leg.getTrip().getService().getOperatorCode());
                    // When the service is present, getDirection() must be non-null, because its
                    // string form is upper-cased here.
                    itineraryService.setTravelDirection(leg.getTrip().getService().getDirection().toString().toUpperCase());
                }

                itineraryService.setSameVehicleAsPreviousLeg(leg.isSameVehicleAsPreviousLeg());

                // With a boarding stage of 3 and an alighting stage of 7, this gives
                // {"originFarestage": "3", "destinationFarestage": "7"}.
                itineraryService.setTravelStages(new HashMap<String,String>());
                itineraryService.getTravelStages().put("originFarestage", Integer.toString(leg.getLegBoard().getFareStageNumber()));
                itineraryService.getTravelStages().put("destinationFarestage", Integer.toString(leg.getLegAlight().getFareStageNumber()));

                itineraryService.setTravelTime(new HashMap<String,String>());
                itineraryService.getTravelTime().put("originFarestage", Integer.toString(leg.getLegBoard().getFareStageNumber()));
                itineraryService.getTravelTime().put("destinationFarestage", Integer.toString(leg.getLegAlight().getFareStageNumber()));

                // Because a fresh map is set at this point, the resulting travelTime holds only
                // departureTime. It is the boarding time, formatted with the pattern
                // yyyy-MM-dd'T'HH:mm:ss.SSS'Z', in which T and Z are literal characters.
                itineraryService.setTravelTime(new HashMap<String,String>());
                itineraryService.getTravelTime().put("departureTime", DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(leg.getLegBoard().getTime()));
            }

        } else {
            itineraryService = null;
        }

        return itineraryService;
    }
}
