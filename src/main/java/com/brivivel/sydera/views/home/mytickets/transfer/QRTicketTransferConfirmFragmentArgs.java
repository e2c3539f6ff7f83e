/*
 * Reads the transfer-confirmation screen's navigation arguments from an Android Bundle into a
 * string-keyed map and exposes them through getters. fromBundle requires a non-null email and
 * fills navigationResult from the Bundle or from a default. equals and hashCode compare both
 * values key by key. The nested Builder can only be seeded from an email or from an existing
 * instance and read back; it has no setters or build method.
 */
package com.brivivel.sydera.views.home.mytickets.transfer;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class QRTicketTransferConfirmFragmentArgs implements NavArgs {

    /**
     * Raw map from argument name to value. Every instance made by fromBundle holds both keys.
     */
    private final HashMap values = new HashMap();

    /**
     * Only fromBundle creates instances, so every instance has passed its checks.
     */
    private QRTicketTransferConfirmFragmentArgs() {
    }

    @NonNull
    public static QRTicketTransferConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QRTicketTransferConfirmFragmentArgs qRTicketTransferConfirmFragmentArgs = new QRTicketTransferConfirmFragmentArgs();
        bundle.setClassLoader(QRTicketTransferConfirmFragmentArgs.class.getClassLoader());
        // A missing email and an email mapped to null are both rejected, with different messages.
        if (bundle.containsKey("email")) {
            String email = bundle.getString("email");
            if (email != null) {
                qRTicketTransferConfirmFragmentArgs.values.put("email", email);
                if (bundle.containsKey("navigationResult")) {
                    // getString yields null if the stored value is null or not a String, and that
                    // null is kept.
                    qRTicketTransferConfirmFragmentArgs.values.put("navigationResult", bundle.getString("navigationResult"));
                } else {
                    // The default is the four-character text "null", not a null reference. When
                    // the key was absent, getNavigationResult returns a non-null String equal to
                    // "null".
                    qRTicketTransferConfirmFragmentArgs.values.put("navigationResult", "null");
                }
                return qRTicketTransferConfirmFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QRTicketTransferConfirmFragmentArgs qRTicketTransferConfirmFragmentArgs = (QRTicketTransferConfirmFragmentArgs) obj;
        // Compares presence and then value for each key. A null value matches only another null.
        if (this.values.containsKey("email") != qRTicketTransferConfirmFragmentArgs.values.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? qRTicketTransferConfirmFragmentArgs.getEmail() != null : !getEmail().equals(qRTicketTransferConfirmFragmentArgs.getEmail())) {
            return false;
        }
        if (this.values.containsKey("navigationResult") != qRTicketTransferConfirmFragmentArgs.values.containsKey("navigationResult")) {
            return false;
        }
        if (getNavigationResult() == null ? qRTicketTransferConfirmFragmentArgs.getNavigationResult() == null : getNavigationResult().equals(qRTicketTransferConfirmFragmentArgs.getNavigationResult())) {
            return true;
        }
        return false;
    }

    @NonNull
    public String getEmail() {
        return (String) this.values.get("email");
    }

    public String getNavigationResult() {
        return (String) this.values.get("navigationResult");
    }

    /**
     * Treats null as 0 and adds 31 to the email hash before multiplying. For email "a" (hash 97)
     * and the default navigationResult "null" (hash 3392903): (97+31)*31 = 3968, +3392903 =
     * 3396871.
     */
    @Override
    public int hashCode() {
        return (((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31) + (getNavigationResult() != null ? getNavigationResult().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "QRTicketTransferConfirmFragmentArgs{email=" + getEmail() + ", navigationResult=" + getNavigationResult() + "}";
    }

    public static final class Builder {

        private final HashMap values = new HashMap();

        /**
         * Copies the source's map, so the Builder holds navigationResult if the source did.
         */
        public Builder(@NonNull QRTicketTransferConfirmFragmentArgs qRTicketTransferConfirmFragmentArgs) {
            this.values.putAll(qRTicketTransferConfirmFragmentArgs.values);
        }

        /**
         * Starts with only email. navigationResult stays absent, so getNavigationResult returns
         * null.
         */
        public Builder(@NonNull String email) {
            if (email != null) {
                this.values.put("email", email);
                return;
            }
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getEmail() {
            return (String) this.values.get("email");
        }

        public String getNavigationResult() {
            return (String) this.values.get("navigationResult");
        }
    }
}
