package com.cardinalcommerce.cardinalmobilesdk.enums;

/** Stand-in for the Cardinal Mobile SDK's CardinalUiType (not served by any registry). */
public enum CardinalUiType {
    NATIVE,
    HTML,
    BOTH
}
