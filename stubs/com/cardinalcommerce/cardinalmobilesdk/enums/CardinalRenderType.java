package com.cardinalcommerce.cardinalmobilesdk.enums;

/**
 * Stand-in for the Cardinal Mobile SDK's CardinalRenderType (not served by any registry): the EMV 3-D
 * Secure challenge render types.
 */
public final class CardinalRenderType {
    public static final String OTP = "01";
    public static final String SINGLE_SELECT = "02";
    public static final String MULTI_SELECT = "03";
    public static final String OOB = "04";
    public static final String HTML = "05";

    private CardinalRenderType() {
    }
}
