package com.cardinalcommerce.cardinalmobilesdk.enums;

/** Stand-in for the Cardinal Mobile SDK's CardinalEnvironment (not served by any registry). */
public enum CardinalEnvironment {
    STAGING,
    PRODUCTION
}
