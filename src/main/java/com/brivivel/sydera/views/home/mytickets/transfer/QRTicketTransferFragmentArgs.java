/*
 * Holds the QR transfer screen's two optional navigation arguments, title and orderId, in a
 * string-keyed map and converts them to and from an Android Bundle. fromBundle fills each missing
 * argument with an empty string and rejects a key explicitly mapped to null, so every instance it
 * makes holds both keys. toBundle writes the same defaults for absent keys. The nested Builder
 * sets either argument with a null check and build() copies its map into a new instance, while
 * equals and hashCode compare the values key by key.
 */
package com.brivivel.sydera.views.home.mytickets.transfer;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class QRTicketTransferFragmentArgs implements NavArgs {
    private final HashMap values;

    private QRTicketTransferFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the Builder's map so later setter calls do not reach built instances.
     */
    private QRTicketTransferFragmentArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.values = copy;
        copy.putAll(hashMap);
    }

    @NonNull
    public static QRTicketTransferFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QRTicketTransferFragmentArgs qRTicketTransferFragmentArgs = new QRTicketTransferFragmentArgs();
        bundle.setClassLoader(QRTicketTransferFragmentArgs.class.getClassLoader());
        // Each argument is optional and an absent key takes the empty default. A present key
        // mapped to null throws, and so does a non-String value, since getString then yields null.
        if (bundle.containsKey("title")) {
            String title = bundle.getString("title");
            if (title != null) {
                qRTicketTransferFragmentArgs.values.put("title", title);
            } else {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            qRTicketTransferFragmentArgs.values.put("title", "");
        }
        if (bundle.containsKey("orderId")) {
            String orderId = bundle.getString("orderId");
            if (orderId != null) {
                qRTicketTransferFragmentArgs.values.put("orderId", orderId);
            } else {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
        } else {
            qRTicketTransferFragmentArgs.values.put("orderId", "");
        }
        return qRTicketTransferFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QRTicketTransferFragmentArgs qRTicketTransferFragmentArgs = (QRTicketTransferFragmentArgs) obj;
        // Key presence is compared before value, so an instance built without setting title
        // differs from one holding the default, even though toBundle writes the same Bundle for
        // both.
        if (this.values.containsKey("title") != qRTicketTransferFragmentArgs.values.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? qRTicketTransferFragmentArgs.getTitle() != null : !getTitle().equals(qRTicketTransferFragmentArgs.getTitle())) {
            return false;
        }
        if (this.values.containsKey("orderId") != qRTicketTransferFragmentArgs.values.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() == null ? qRTicketTransferFragmentArgs.getOrderId() == null : getOrderId().equals(qRTicketTransferFragmentArgs.getOrderId())) {
            return true;
        }
        return false;
    }

    @NonNull
    public String getOrderId() {
        return (String) this.values.get("orderId");
    }

    @NonNull
    public String getTitle() {
        return (String) this.values.get("title");
    }

    /**
     * Null counts as 0. For title "a" (hash 97) and orderId "b" (hash 98): (97+31)*31 = 3968, +98
     * = 4066.
     */
    @Override
    public int hashCode() {
        return (((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getOrderId() != null ? getOrderId().hashCode() : 0);
    }

    /**
     * Always writes both keys, substituting the empty default for any absent one, so fromBundle on
     * the result never takes its default branches.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("title")) {
            bundle.putString("title", (String) this.values.get("title"));
        } else {
            bundle.putString("title", "");
        }
        if (this.values.containsKey("orderId")) {
            bundle.putString("orderId", (String) this.values.get("orderId"));
        } else {
            bundle.putString("orderId", "");
        }
        return bundle;
    }

    @Override
    public String toString() {
        return "QRTicketTransferFragmentArgs{title=" + getTitle() + ", orderId=" + getOrderId() + "}";
    }

    public static final class Builder {

        private final HashMap values;

        /**
         * Starts with no keys, so build() without any setter calls yields an instance whose
         * getters return null.
         */
        public Builder() {
            this.values = new HashMap();
        }

        @NonNull
        public QRTicketTransferFragmentArgs build() {
            return new QRTicketTransferFragmentArgs(this.values);
        }

        @NonNull
        public String getOrderId() {
            return (String) this.values.get("orderId");
        }

        @NonNull
        public String getTitle() {
            return (String) this.values.get("title");
        }

        @NonNull
        public Builder setOrderId(@NonNull String orderId) {
            if (orderId != null) {
                this.values.put("orderId", orderId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setTitle(@NonNull String title) {
            if (title != null) {
                this.values.put("title", title);
                return this;
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }

        /**
         * Copies the source's map, so calling build() right away gives an instance equal to the
         * source.
         */
        public Builder(@NonNull QRTicketTransferFragmentArgs qRTicketTransferFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.putAll(qRTicketTransferFragmentArgs.values);
        }
    }
}
