/*
 * Response that indexes the returned passenger classes by their code for lookup.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassengerClassesForLocationResponse extends TicketsResponse {
    @JsonProperty("passengerClasses")
    Map<PassengerClass.Code, PassengerClass> passengerClasses = new HashMap<>();

    /**
     * Expects a passengerClass list in the payload's map; each entry is stored under its code, a
     * later duplicate replaces an earlier one, and a missing list throws NullPointerException.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void setPassengerClasses(Map<String, List<PassengerClass>> passengerClasses) {
        for(PassengerClass pc : passengerClasses.get("passengerClass")) {
            this.passengerClasses.put(pc.getCode(), pc);
        }
    }

    public PassengerClass getPassengerClass(PassengerClass.Code code) {
        return passengerClasses.get(code);
    }
}
