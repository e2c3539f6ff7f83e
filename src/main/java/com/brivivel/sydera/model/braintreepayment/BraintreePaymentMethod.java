/*
 * Payment method constants, each bound to a fixed lowercase string held in value. getEntries
 * returns the Kotlin EnumEntries list, built once from values() when the class loads.
 */
package com.brivivel.sydera.model.braintreepayment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BraintreePaymentMethod {

    CARD("card"),
    PAYPAL("paypal"),
    /**
     * Here the string differs from the constant name, and getValue returns the string, not the
     * name.
     */
    GOOGLE_PAY("androidpay"),
    NONE("none");

    private static final EnumEntries<BraintreePaymentMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    BraintreePaymentMethod(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<BraintreePaymentMethod> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
