package com.brivivel.bps.network.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import serialization.WireName;

/**
 * Each constant is written on the wire under its WireName string, so renaming a Java constant
 * leaves the wire format unchanged.
 */
public enum PaymentType {
    @WireName("newPayment")
    NEW_PAYMENT,
    @WireName("existingPayment")
    EXISTING_PAYMENT,
    @WireName("nonceDigitalPayment")
    NONCE_DIGITAL_PAYMENT,
    @WireName("zeroPayment")
    ZERO_PAYMENT;

    /**
     * Built once from values(); getEntries always returns this same instance in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
