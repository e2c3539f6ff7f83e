/*
 * Turns a navigation Bundle into a typed holder of a required Ticket and an optional TicketGroup,
 * kept in one private map under the same keys the Bundle uses. fromBundle is the only way to
 * create an instance. The getters, equals, hashCode and toString all read that map, and the nested
 * Builder starts either from a Ticket alone or from a copy of an existing instance's map.
 */
package com.brivivel.sydera.views.buy.ticketsviews.terms;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.sydera.model.tickets.TicketGroup;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TicketsTermsAndConditionsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @NonNull
    public static TicketsTermsAndConditionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TicketsTermsAndConditionsFragmentArgs ticketsTermsAndConditionsFragmentArgs = new TicketsTermsAndConditionsFragmentArgs();
        // Set before any read so that Parcelable values of app classes such as Ticket can be
        // unparcelled from the Bundle.
        bundle.setClassLoader(TicketsTermsAndConditionsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ticket")) {
            // The check depends only on the declared class, so it gives the same answer on every
            // call; the cast below throws ClassCastException if the Bundle holds another type
            // under this key.
            if (Parcelable.class.isAssignableFrom(Ticket.class) || Serializable.class.isAssignableFrom(Ticket.class)) {
                ticketsTermsAndConditionsFragmentArgs.arguments.put("ticket", (Ticket) bundle.get("ticket"));
                if (bundle.containsKey("ticketGroup")) {
                    if (Parcelable.class.isAssignableFrom(TicketGroup.class) || Serializable.class.isAssignableFrom(TicketGroup.class)) {
                        ticketsTermsAndConditionsFragmentArgs.arguments.put("ticketGroup", (TicketGroup) bundle.get("ticketGroup"));
                    } else {
                        throw new UnsupportedOperationException(TicketGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    // A missing ticketGroup is stored as an explicit null, so after fromBundle the
                    // map always holds both keys.
                    ticketsTermsAndConditionsFragmentArgs.arguments.put("ticketGroup", null);
                }
                return ticketsTermsAndConditionsFragmentArgs;
            }
            throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Reached only when the key is absent; a "ticket" key mapped to null passes the check and
        // yields a null ticket.
        throw new IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue");
    }

    public Ticket getTicket() {
        return (Ticket) arguments.get("ticket");
    }

    public TicketGroup getTicketGroup() {
        return (TicketGroup) arguments.get("ticketGroup");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TicketsTermsAndConditionsFragmentArgs ticketsTermsAndConditionsFragmentArgs = (TicketsTermsAndConditionsFragmentArgs) obj;
        // Key presence is compared before values, so a key mapped to null differs from a missing
        // key even though both getters return null.
        if (arguments.containsKey("ticket") != ticketsTermsAndConditionsFragmentArgs.arguments.containsKey("ticket")) {
            return false;
        }
        if (getTicket() == null ? ticketsTermsAndConditionsFragmentArgs.getTicket() != null : !getTicket().equals(ticketsTermsAndConditionsFragmentArgs.getTicket())) {
            return false;
        }
        if (arguments.containsKey("ticketGroup") != ticketsTermsAndConditionsFragmentArgs.arguments.containsKey("ticketGroup")) {
            return false;
        }
        if (getTicketGroup() == null ? ticketsTermsAndConditionsFragmentArgs.getTicketGroup() != null : !getTicketGroup().equals(ticketsTermsAndConditionsFragmentArgs.getTicketGroup())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null counts as 0: with both values null the result is (31 + 0) * 31 + 0 = 961, and with
        // only a ticket of hash 5 it is (31 + 5) * 31 = 1116; int overflow wraps silently.
        return (((31 * 1) + (getTicket() != null ? getTicket().hashCode() : 0)) * 31) + (getTicketGroup() != null ? getTicketGroup().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TicketsTermsAndConditionsFragmentArgs{ticket=" + getTicket() + ", ticketGroup=" + getTicketGroup() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(Ticket ticket) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("ticket", ticket);
        }

        /**
         * Copies the entry references into a fresh map; the Ticket and TicketGroup objects
         * themselves are shared with the source instance.
         */
        public Builder(@NonNull TicketsTermsAndConditionsFragmentArgs ticketsTermsAndConditionsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(ticketsTermsAndConditionsFragmentArgs.arguments);
        }

        public Ticket getTicket() {
            return (Ticket) this.arguments.get("ticket");
        }

        public TicketGroup getTicketGroup() {
            return (TicketGroup) this.arguments.get("ticketGroup");
        }
    }

    private TicketsTermsAndConditionsFragmentArgs() {
    }
}
