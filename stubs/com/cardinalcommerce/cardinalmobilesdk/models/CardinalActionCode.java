package com.cardinalcommerce.cardinalmobilesdk.models;

/**
 * Stand-in for the Cardinal Mobile SDK's CardinalActionCode (not served by any registry).
 */
public enum CardinalActionCode {
    SUCCESS("SUCCESS"),
    NOACTION("NOACTION"),
    FAILURE("FAILURE"),
    ERROR("ERROR"),
    CANCEL("CANCEL"),
    TIMEOUT("TIMEOUT");

    private final String string;

    CardinalActionCode(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
