/*
 * Defines a single enum constant, GOOGLE, which Gson writes and reads as the JSON string "google";
 * getEntries returns the constants as a Kotlin EnumEntries list built once from values().
 */
package com.brivivel.bps.network.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public enum DigitalProvider {
    @SerializedName("google")
    GOOGLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
