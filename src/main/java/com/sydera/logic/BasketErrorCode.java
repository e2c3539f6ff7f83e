/*
 * Maps the error codes a basket call reports to enum constants. Each code is stored in upper case.
 * Lookup from text ignores case and falls back to UNKNOWN. Codes with the MBD prefix form a
 * discount-error group.
 */
package com.sydera.logic;

import java.io.Serializable;

public enum BasketErrorCode implements Serializable {

    OK("OK"),
    MB1("MB1"),
    MB2("MB2"),
    MB3("MB3"),
    MB4("MB4"),
    MB7("MB7"),
    MB8("MB8"),
    MB9("MB9"),
    MB10("MB10"),
    MB11("MB11"),
    MB12("MB12"),
    MB13("MB13"),
    MB14("MB14"),
    MB15("MB15"),
    MBD2("MBD2"),
    MBD3("MBD3"),
    MBD4("MBD4"),
    MBD5("MBD5"),
    MBD6("MBD6"),
    MBD7("MBD7"),
    MBD8("MBD8"),
    MBD9("MBD9"),
    MBD10("MBD10"),
    MBD13("MBD13"),
    /**
     * Stored as "NOINTERNET" because the constructor upper-cases its argument, so
     * fromString("NoInternet") still finds it.
     */
    NO_INTERNET("NoInternet"),
    UNKNOWN("UNKNOWN");

    public String getMBaseError() {
        return mBaseError;
    }

    private String mBaseError;


    BasketErrorCode(String baseError) {
        mBaseError = baseError.toUpperCase();
    }

    /**
     * Compares the stored upper-case codes exactly. This is an overload taking the enum type, not
     * an override of Object.equals.
     */
    public boolean equals(BasketErrorCode it) {
        if (mBaseError != null) {
            return mBaseError.equals(it.mBaseError);
        } else {
            return false;
        }
    }

    /**
     * Ignores case, so NO_INTERNET.equals("nointernet") is true.
     */
    public boolean equals(String baseError) {
        if (mBaseError != null) {
            return mBaseError.equalsIgnoreCase(baseError);
        } else {
            return false;
        }
    }

    /**
     * True only for the MBD constants, for example MBD4. MB10 gives false.
     */
    public boolean isDiscountTypeError() {
        return (mBaseError != null) && mBaseError.startsWith("MBD");
    }

    /**
     * Scans values() in declaration order and ignores case: "mbd13" gives MBD13. Null or unmatched
     * text gives UNKNOWN rather than null.
     */
    public static BasketErrorCode fromString(String error) {
        if (error != null) {
            for (BasketErrorCode b : BasketErrorCode.values()) {
                if (error.equalsIgnoreCase(b.mBaseError)) {
                    return b;
                }
            }
        }
        return BasketErrorCode.UNKNOWN;
    }

}
