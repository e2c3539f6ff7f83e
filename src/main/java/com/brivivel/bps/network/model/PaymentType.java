/*
 * Lists four kinds of payment whose JSON form under Gson is the camel-case string in
 * @SerializedName rather than the constant name; for example, NEW_PAYMENT reads and writes as
 * "newPayment". getEntries returns all four in declaration order.
 */
package com.brivivel.bps.network.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public enum PaymentType {
    @SerializedName("newPayment")
    NEW_PAYMENT,
    @SerializedName("existingPayment")
    EXISTING_PAYMENT,
    @SerializedName("nonceDigitalPayment")
    NONCE_DIGITAL_PAYMENT,
    @SerializedName("zeroPayment")
    ZERO_PAYMENT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
