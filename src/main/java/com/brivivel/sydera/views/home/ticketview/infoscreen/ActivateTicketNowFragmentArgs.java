/*
 * Holds the arguments for one navigation destination, a Ticket and a PurchasedTicketStamp, in a
 * string-keyed map. fromBundle reads them out of a Bundle, and toBundle writes them back under the
 * same two keys. The nested Builder assembles or copies values before build passes a copy of its
 * map to the private constructor. The getters, equals, hashCode and toString all read that map, so
 * the two keys are the contract shared by every member.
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
public class ActivateTicketNowFragmentArgs implements NavArgs {
    /**
     * Holds "ticket" and "ticketStamp". Either may be present with a null value, which equals
     * distinguishes from an absent key.
     */
    private final HashMap arguments = new HashMap();

    private ActivateTicketNowFragmentArgs() {

    }

    /**
     * putAll copies the Builder's entries, so the Builder can keep changing without touching this
     * instance.
     */
    private ActivateTicketNowFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ActivateTicketNowFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ActivateTicketNowFragmentArgs __result = new ActivateTicketNowFragmentArgs();
        // Set before reading so the Bundle can unmarshal app-defined Parcelable classes like
        // Ticket and PurchasedTicketStamp.
        bundle.setClassLoader(ActivateTicketNowFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ticket")) {
            // The check is on the declared class, so its result is fixed. The throwing branch is
            // reached only if Ticket is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(Ticket.class) || Serializable.class
                    .isAssignableFrom(Ticket.class)) {
                Ticket ticket = (Ticket) bundle.get("ticket");
                __result.arguments.put("ticket", ticket);
            } else {
                throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Stores an explicit null for a missing key, so every instance from fromBundle
            // contains both keys.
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
        return __result;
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
        ActivateTicketNowFragmentArgs that = (ActivateTicketNowFragmentArgs) object;
        // Presence is compared first: an instance with "ticket" set to null differs from one
        // without the key, although getTicket returns null for both.
        if (arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
            return false;
        }
        if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
            return false;
        }
        if (arguments.containsKey("ticketStamp") != that.arguments.containsKey("ticketStamp")) {
            return false;
        }
        // Same null-aware pattern as for the ticket: two nulls match, a single null fails, and
        // otherwise PurchasedTicketStamp.equals decides.
        if (getTicketStamp() != null ? !getTicketStamp().equals(that.getTicketStamp()) : that.getTicketStamp() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash ignores key presence, so the absent and null cases above collide, as equals
        // permits. With both values null: 31*1+0=31, then 31*31+0=961.
        result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
        result = 31 * result + (getTicketStamp() != null ? getTicketStamp().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ActivateTicketNowFragmentArgs{"
                + "ticket=" + getTicket()
                + ", ticketStamp=" + getTicketStamp()
                + "}";
    }

    @SuppressWarnings("unused")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ticket")) {
            Ticket ticket = (Ticket) arguments.get("ticket");
            // Null goes to putParcelable regardless of Ticket's type, because casting null to
            // Parcelable cannot fail. Non-null values use Parcelable first, then Serializable.
            if (Parcelable.class.isAssignableFrom(Ticket.class) || ticket == null) {
                __result.putParcelable("ticket", Parcelable.class.cast(ticket));
            } else if (Serializable.class.isAssignableFrom(Ticket.class)) {
                __result.putSerializable("ticket", Serializable.class.cast(ticket));
            } else {
                throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key is still written as null, so a round trip through fromBundle yields
            // the key present with a null value rather than missing.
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
        return __result;
    }

    /**
     * Builds instances from its own map, and the copy constructor seeds it from an existing
     * instance. Because build copies the map again, each built instance is independent of later
     * setter calls.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull ActivateTicketNowFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {

        }

        @NonNull
        public ActivateTicketNowFragmentArgs build() {
            ActivateTicketNowFragmentArgs result = new ActivateTicketNowFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTicket(Ticket ticket) {
            // Passing null stores the key with a null value, which counts as present in equals and
            // in toBundle.
            this.arguments.put("ticket", ticket);
            return this;
        }

        @NonNull
        public Builder setTicketStamp(PurchasedTicketStamp ticketStamp) {
            this.arguments.put("ticketStamp", ticketStamp);
            return this;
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
