/*
 * Lists three outcome values: SUCCESS, FAIL and AUTH_REQUIRED. None has @SerializedName, so Gson
 * maps each by its constant name. getEntries returns them as a fixed EnumEntries list.
 */
package com.brivivel.bps.network.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentStatus {
    SUCCESS,
    FAIL,
    AUTH_REQUIRED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
