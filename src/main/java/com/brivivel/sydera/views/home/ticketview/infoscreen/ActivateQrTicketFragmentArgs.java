/*
 * Carries the arguments for one navigation destination: a Ticket, a PurchasedTicketStamp and an
 * isCarnetActivated flag, all held in one untyped map keyed by string. fromBundle rebuilds an
 * instance from a Bundle, and toBundle writes one back under the same keys. Builder assembles or
 * copies a set of values, and build hands a copy of its map to the private constructor. The
 * getters, equals, hashCode and toString all read through that map, so its three keys are the
 * contract shared by every member.
 */
package com.brivivel.sydera.views.home.ticketview.infoscreen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class ActivateQrTicketFragmentArgs implements NavArgs {
    /**
     * Keys are "ticket", "ticketStamp" and "isCarnetActivated". A key may be present with a null
     * value, and equals treats that differently from an absent key.
     */
    private final HashMap arguments = new HashMap();

    private ActivateQrTicketFragmentArgs() {

    }

    /**
     * Copies the entries with putAll, so later changes to the Builder's map do not reach an
     * instance already built.
     */
    private ActivateQrTicketFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ActivateQrTicketFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ActivateQrTicketFragmentArgs __result = new ActivateQrTicketFragmentArgs();
        // The class loader is set before any read so the Bundle can unmarshal the app's own
        // Parcelable classes such as Ticket; without it, reading a custom Parcelable can fail.
        bundle.setClassLoader(ActivateQrTicketFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ticket")) {
            // The check is made on the declared class, not on the stored value, so it gives the
            // same answer on every call. A Ticket that is neither Parcelable nor Serializable
            // would make every bundle carrying this key throw.
            if (Parcelable.class.isAssignableFrom(Ticket.class) || Serializable.class
                    .isAssignableFrom(Ticket.class)) {
                Ticket ticket = (Ticket) bundle.get("ticket");
                __result.arguments.put("ticket", ticket);
            } else {
                throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key still stores an explicit null, so an instance from fromBundle always
            // holds all three keys. Because equals compares key presence, such an instance differs
            // from a built one that never set the ticket.
            __result.arguments.put("ticket", null);
        }
        if (bundle.containsKey("ticketStamp")) {
            if (Parcelable.class.isAssignableFrom(PurchasedTicketStamp.class) || Serializable.class
                    .isAssignableFrom(PurchasedTicketStamp.class)) {
                PurchasedTicketStamp ticketStamp = (PurchasedTicketStamp) bundle.get("ticketStamp");
                __result.arguments.put("ticketStamp", ticketStamp);
            } else {
                throw new UnsupportedOperationException(PurchasedTicketStamp.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("ticketStamp", null);
        }
        if (bundle.containsKey("isCarnetActivated")) {
            boolean isCarnetActivated = bundle.getBoolean("isCarnetActivated");
            __result.arguments.put("isCarnetActivated", isCarnetActivated);
        } else {
            // A missing flag defaults to false, so getIsCarnetActivated never unboxes null on an
            // instance made by fromBundle.
            __result.arguments.put("isCarnetActivated", false);
        }
        return __result;
    }

    /**
     * Unboxing the stored Boolean throws NullPointerException if the key is absent, which happens
     * for an instance built without setIsCarnetActivated; instances from fromBundle always have
     * it.
     */
    public boolean getIsCarnetActivated() {
        return (boolean) arguments.get("isCarnetActivated");
    }

    public Ticket getTicket() {
        return (Ticket) arguments.get("ticket");
    }

    public PurchasedTicketStamp getTicketStamp() {
        return (PurchasedTicketStamp) arguments.get("ticketStamp");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActivateQrTicketFragmentArgs that = (ActivateQrTicketFragmentArgs) object;
        // Key presence is compared before values, so an instance holding "ticket" mapped to null
        // is not equal to one with no "ticket" key, even though both getters return null.
        if (arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
            return false;
        }
        // Null-aware comparison: two nulls match, null against non-null fails, and otherwise
        // Ticket.equals decides.
        if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
            return false;
        }
        if (arguments.containsKey("ticketStamp") != that.arguments.containsKey("ticketStamp")) {
            return false;
        }
        if (getTicketStamp() != null ? !getTicketStamp().equals(that.getTicketStamp()) : that.getTicketStamp() != null) {
            return false;
        }
        if (arguments.containsKey("isCarnetActivated") != that.arguments.containsKey("isCarnetActivated")) {
            return false;
        }
        if (getIsCarnetActivated() != that.getIsCarnetActivated()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses only values, not key presence, so instances that differ only in an absent versus
        // null key share a hash, which equals allows. With ticket and stamp null and the flag
        // true: 31*1+0=31, then 31*31+0=961, then 961*31+1=29792.
        result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
        result = 31 * result + (getTicketStamp() != null ? getTicketStamp().hashCode() : 0);
        result = 31 * result + (getIsCarnetActivated() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ActivateQrTicketFragmentArgs{"
                + "ticket=" + getTicket()
                + ", ticketStamp=" + getTicketStamp()
                + ", isCarnetActivated=" + getIsCarnetActivated()
                + "}";
    }

    @SuppressWarnings("unused")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ticket")) {
            Ticket ticket = (Ticket) arguments.get("ticket");
            // A null value takes the putParcelable branch whatever Ticket's type, since casting
            // null to Parcelable always succeeds. A non-null value goes through Parcelable first
            // and Serializable second.
            if (Parcelable.class.isAssignableFrom(Ticket.class) || ticket == null) {
                __result.putParcelable("ticket", Parcelable.class.cast(ticket));
            } else if (Serializable.class.isAssignableFrom(Ticket.class)) {
                __result.putSerializable("ticket", Serializable.class.cast(ticket));
            } else {
                throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key is still written, as a null entry, so fromBundle on the result sees
            // the key present and reads null back.
            __result.putSerializable("ticket", null);
        }
        if (arguments.containsKey("ticketStamp")) {
            PurchasedTicketStamp ticketStamp = (PurchasedTicketStamp) arguments.get("ticketStamp");
            if (Parcelable.class.isAssignableFrom(PurchasedTicketStamp.class) || ticketStamp == null) {
                __result.putParcelable("ticketStamp", Parcelable.class.cast(ticketStamp));
            } else if (Serializable.class.isAssignableFrom(PurchasedTicketStamp.class)) {
                __result.putSerializable("ticketStamp", Serializable.class.cast(ticketStamp));
            } else {
                throw new UnsupportedOperationException(PurchasedTicketStamp.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("ticketStamp", null);
        }
        if (arguments.containsKey("isCarnetActivated")) {
            boolean isCarnetActivated = (boolean) arguments.get("isCarnetActivated");
            __result.putBoolean("isCarnetActivated", isCarnetActivated);
        } else {
            // A missing flag is written as false, matching the default that fromBundle applies.
            __result.putBoolean("isCarnetActivated", false);
        }
        return __result;
    }

    /**
     * Collects values in its own map. The copying constructor starts from another instance's
     * entries, and build passes the map to the private constructor, which copies it, so one
     * Builder can build several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull ActivateQrTicketFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {

        }

        @NonNull
        public ActivateQrTicketFragmentArgs build() {
            ActivateQrTicketFragmentArgs result = new ActivateQrTicketFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setIsCarnetActivated(boolean isCarnetActivated) {
            // Storing the boxed flag keeps getIsCarnetActivated, both here and on the built
            // instance, from unboxing a missing value.
            this.arguments.put("isCarnetActivated", isCarnetActivated);
            return this;
        }

        @NonNull
        public Builder setTicket(Ticket ticket) {
            // Setters return this so calls can be chained. A null argument is stored as a present
            // key with a null value.
            this.arguments.put("ticket", ticket);
            return this;
        }

        @NonNull
        public Builder setTicketStamp(PurchasedTicketStamp ticketStamp) {
            this.arguments.put("ticketStamp", ticketStamp);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsCarnetActivated() {
            // Throws NullPointerException when the flag was neither set nor copied in, because the
            // null from the map is unboxed.
            return (boolean) arguments.get("isCarnetActivated");
        }

        @SuppressWarnings("unchecked")
        public Ticket getTicket() {
            return (Ticket) arguments.get("ticket");
        }

        @SuppressWarnings("unchecked")
        public PurchasedTicketStamp getTicketStamp() {
            return (PurchasedTicketStamp) arguments.get("ticketStamp");
        }
    }
}
