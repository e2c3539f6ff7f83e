/*
 * Describes a passenger category with its code and optional age range. It maps codes to JSON names
 * and to localised plural descriptions. Code carries the JSON names, fromString reads them back,
 * and jsonCodeName writes them. getPluralDescription picks a plural resource per code and lets
 * Android choose the form for the quantity.
 */
package com.sydera.model.tickets;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.R;

import java.io.Serializable;

public class PassengerClass implements Serializable {
    private Code code;
    private int startAgeRange;
    private int endAgeRange;

    public static enum Code implements Serializable {
        @JsonProperty("ADULT")
        Adult,
        @JsonProperty("CHILD")
        Child,
        @JsonProperty("CONCESSION")
        Concession,
        @JsonProperty("STUDENT")
        Student,
        @JsonProperty("YOUNG_PERSON")
        YoungPerson,
        @JsonProperty("GROUP")
        Group,
        /**
         * InvalidType has no JSON name and fromString never returns it; jsonCodeName gives
         * "INVALIDTYPE" for it.
         */
        InvalidType;

        /**
         * Matches the exact upper-case JSON names only; any other text, including null or lower
         * case, returns null rather than InvalidType.
         */
        public static Code fromString(String passengerClassId) {
            if ("ADULT".equals(passengerClassId)) {
                return Adult;
            } else if ("CHILD".equals(passengerClassId)) {
                return Child;
            } else if ("CONCESSION".equals(passengerClassId)) {
                return Concession;
            } else if ("STUDENT".equals(passengerClassId)) {
                return Student;
            } else if ("YOUNG_PERSON".equals(passengerClassId)) {
                return YoungPerson;
            } else if ("GROUP".equals(passengerClassId)) {
                return Group;
            } else {
                return null;
            }
        }

        /**
         * Gives the same names as JSON and fromString, "YOUNG_PERSON" for YoungPerson.
         */
        public static String jsonCodeName(Code code) {
            // For single-word names the upper-cased constant name is the JSON name, so Adult gives
            // "ADULT"; a null code gives null.
            return code == YoungPerson ? "YOUNG_PERSON" : code != null ? code.name().toUpperCase() : null;
        }
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public void setEndAgeRange(int endAgeRange) {
        this.endAgeRange = endAgeRange;
    }

    public void setStartAgeRange(int startAgeRange) {
        this.startAgeRange = startAgeRange;
    }

    public Code getCode() {
        return code;
    }

    public int getStartAgeRange() {
        return startAgeRange;
    }

    public int getEndAgeRange() {
        return endAgeRange;
    }

    /**
     * Generate (and return) the age-range suffix for this passenger class (if any)
     */
    public String getRangeString() {
        // Both ends must be positive: 5 and 15 give " (5-15)", while 0 at either end gives an
        // empty string. The leading space lets the result be appended straight after a label.
        return (startAgeRange > 0 && endAgeRange > 0) ? " (" + startAgeRange + "-" + endAgeRange + ")" : "";
    }

    /**
     * Return a standard description of this passenger type and quantity
     */
    @JsonIgnore
    public static String getPluralDescription(Context context, Code passengerClassCode, int quantity) {
        // Group, InvalidType and null all fall through to the generic passengers resource.
        int quantitySelectorId;
        if (passengerClassCode == Code.Adult) {
            quantitySelectorId = R.plurals.passenger_desc_adults;
        } else if (passengerClassCode == Code.Child) {
            quantitySelectorId = R.plurals.passenger_desc_children;
        } else if (passengerClassCode == Code.YoungPerson) {
            quantitySelectorId = R.plurals.passenger_desc_young_person;
        } else if (passengerClassCode == Code.Student) {
            quantitySelectorId = R.plurals.passenger_desc_students;
        } else if (passengerClassCode == Code.Concession) {
            quantitySelectorId = R.plurals.passenger_desc_concessions;
        } else {
            // Consider this an edge case, but return something.
            quantitySelectorId = R.plurals.passenger_desc_passengers;
        }

        // quantity is passed twice, once to pick the plural form and once as the format argument,
        // so a %d in the chosen string is filled with the number.
        return context.getResources().getQuantityString(quantitySelectorId, quantity, quantity);
    }
}
