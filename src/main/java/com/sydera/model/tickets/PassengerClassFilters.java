/*
 * Holds how many tickets are wanted per passenger class, as a map from class code to count, and
 * turns it into a localized summary and a JSON list. Callers fill counts with set and read them
 * with get, which treats an absent class as zero. When Jackson serializes it, the map itself is
 * skipped and getTicketsPerPassengerClass supplies the ticketsPerPassengerClass entries, one per
 * stored code.
 */
package com.sydera.model.tickets;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PassengerClassFilters implements Serializable {

    /**
     * Skipped by Jackson; its contents reach JSON only through getTicketsPerPassengerClass.
     */
    @JsonIgnore
    Map<PassengerClass.Code, Integer> map = new HashMap<>();

    /**
     * Overwrites any earlier count for the code; a stored zero still counts as a map entry and
     * still appears in the JSON list.
     */
    public void set(PassengerClass.Code code, int quantity) {
        map.put(code, quantity);
    }

    public int get(PassengerClass.Code code) {
        return map.containsKey(code) ? map.get(code) : 0;
    }

    /**
     * Both branches use the same plural resource, passing the count as both quantity and format
     * argument; with one class that count is its own, otherwise the sum, so Adult 2 and Child 1
     * give 3 and an empty map gives 0.
     */
    public String getDescription(Context context) {
        Set<PassengerClass.Code> codes = map.keySet();
        if (codes.size() == 1) {
            PassengerClass.Code code = codes.iterator().next();
            int quantity = map.get(code);
            return context.getResources().getQuantityString(R.plurals.passenger_desc_passengers, quantity, quantity);
        } else {
            int total = getTotalQuantity();
            return context.getResources().getQuantityString(R.plurals.passenger_desc_passengers, total, total);
        }
    }

    @JsonIgnore
    public int getTotalQuantity() {
        int qty = 0;
        for (PassengerClass.Code code : map.keySet()) {
            qty += map.get(code);
        }
        return qty;
    }

    /**
     * A fresh filter asking for one adult ticket.
     */
    public static PassengerClassFilters getDefault() {
        PassengerClassFilters filters = new PassengerClassFilters();
        filters.map.put(PassengerClass.Code.Adult, 1);
        return filters;
    }

    @JsonProperty("ticketsPerPassengerClass")
    public List<PassengerClassFilter> getTicketsPerPassengerClass() {
        List<PassengerClassFilter> list = new ArrayList<>();
        for (PassengerClass.Code code : map.keySet()) {
            list.add(new PassengerClassFilter(code, map.get(code)));
        }
        return list;
    }

    public static class PassengerClassFilter implements Serializable {
        PassengerClass.Code passengerClass;
        int ticketsQuantity;

        public PassengerClassFilter(PassengerClass.Code passengerClass, int ticketsQuantity) {
            this.passengerClass = passengerClass;
            this.ticketsQuantity = ticketsQuantity;
        }

        public PassengerClass.Code getPassengerClass() {
            return passengerClass;
        }

        public int getTicketsQuantity() {
            return ticketsQuantity;
        }
    }

    /**
     * Compares only the Adult, Child, YoungPerson, Student and Concession counts, with a missing
     * code equal to zero, so a map holding Adult 0 matches an empty one; null gives false.
     */
    public boolean equals(PassengerClassFilters other) {
        if (other != null) {
            return get(PassengerClass.Code.Adult) == other.get(PassengerClass.Code.Adult) &&
                    get(PassengerClass.Code.Child) == other.get(PassengerClass.Code.Child) &&
                    get(PassengerClass.Code.YoungPerson) == other.get(PassengerClass.Code.YoungPerson) &&
                    get(PassengerClass.Code.Student) == other.get(PassengerClass.Code.Student) &&
                    get(PassengerClass.Code.Concession) == other.get(PassengerClass.Code.Concession);
        }
        return false;
    }
}
