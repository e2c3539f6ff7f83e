/*
 * Reads an optional TicketDeepLinkParams from a navigation Bundle into a private map and exposes
 * it through one getter, with equals, hashCode and toString built on that single value. A missing
 * key never throws here; fromBundle stores null instead. The nested Builder starts either empty or
 * from a copy of an existing instance's map.
 */
package com.brivivel.sydera.views.buytickets;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.sydera.model.deeplinking.TicketDeepLinkParams;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BuyTicketFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @NonNull
    public static BuyTicketFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BuyTicketFragmentArgs buyTicketFragmentArgs = new BuyTicketFragmentArgs();
        bundle.setClassLoader(BuyTicketFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ticketDeepLinkParam")) {
            // Class-level check, constant for every call; the cast below throws ClassCastException
            // if the Bundle holds another type under this key.
            if (Parcelable.class.isAssignableFrom(TicketDeepLinkParams.class) || Serializable.class.isAssignableFrom(TicketDeepLinkParams.class)) {
                buyTicketFragmentArgs.arguments.put("ticketDeepLinkParam", (TicketDeepLinkParams) bundle.get("ticketDeepLinkParam"));
            } else {
                throw new UnsupportedOperationException(TicketDeepLinkParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The absent key is stored as an explicit null, so every instance from fromBundle
            // holds the key and getTicketDeepLinkParam returns null.
            buyTicketFragmentArgs.arguments.put("ticketDeepLinkParam", null);
        }
        return buyTicketFragmentArgs;
    }

    public TicketDeepLinkParams getTicketDeepLinkParam() {
        return (TicketDeepLinkParams) arguments.get("ticketDeepLinkParam");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BuyTicketFragmentArgs buyTicketFragmentArgs = (BuyTicketFragmentArgs) obj;
        if (arguments.containsKey("ticketDeepLinkParam") != buyTicketFragmentArgs.arguments.containsKey("ticketDeepLinkParam")) {
            return false;
        }
        if (getTicketDeepLinkParam() == null ? buyTicketFragmentArgs.getTicketDeepLinkParam() != null : !getTicketDeepLinkParam().equals(buyTicketFragmentArgs.getTicketDeepLinkParam())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals (31 * 1) plus the value's hash, with null counted as 0: a null parameter hashes
        // to 31, and a value with hash 10 gives 41.
        return 31 + (getTicketDeepLinkParam() != null ? getTicketDeepLinkParam().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BuyTicketFragmentArgs{ticketDeepLinkParam=" + getTicketDeepLinkParam() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            // Starts with no entries, so getTicketDeepLinkParam on this builder returns null.
            this.arguments = new HashMap();
        }

        public Builder(@NonNull BuyTicketFragmentArgs buyTicketFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(buyTicketFragmentArgs.arguments);
        }

        public TicketDeepLinkParams getTicketDeepLinkParam() {
            return (TicketDeepLinkParams) this.arguments.get("ticketDeepLinkParam");
        }
    }

    private BuyTicketFragmentArgs() {
    }
}
