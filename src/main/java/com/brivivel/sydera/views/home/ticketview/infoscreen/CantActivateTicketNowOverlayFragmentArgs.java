/*
 * Carries a single Ticket argument for a navigation destination in a string-keyed map. fromBundle
 * reads it from a Bundle, and toBundle writes it back under the key "ticket". The Builder sets or
 * copies the value before build hands a copy of its map to the private constructor. equals,
 * hashCode and toString all go through getTicket.
 */
package com.brivivel.sydera.views.home.ticketview.infoscreen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brivivel.core.model.tickets.Ticket;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class CantActivateTicketNowOverlayFragmentArgs implements NavArgs {
    /**
     * The only key is "ticket". A key present with a null value is kept apart from an absent key,
     * and equals tells the two apart.
     */
    private final HashMap arguments = new HashMap();

    private CantActivateTicketNowOverlayFragmentArgs() {

    }

    private CantActivateTicketNowOverlayFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CantActivateTicketNowOverlayFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CantActivateTicketNowOverlayFragmentArgs __result = new CantActivateTicketNowOverlayFragmentArgs();
        // Lets the Bundle resolve Ticket through this class's loader when unmarshalling a
        // Parcelable value.
        bundle.setClassLoader(CantActivateTicketNowOverlayFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ticket")) {
            // The test is on the declared Ticket class, so it passes or fails the same way every
            // time, independent of the stored value.
            if (Parcelable.class.isAssignableFrom(Ticket.class) || Serializable.class
                    .isAssignableFrom(Ticket.class)) {
                Ticket ticket = (Ticket) bundle.get("ticket");
                __result.arguments.put("ticket", ticket);
            } else {
                throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key becomes an explicit null entry, so instances from fromBundle always
            // contain the key.
            __result.arguments.put("ticket", null);
        }
        return __result;
    }

    public Ticket getTicket() {
        return (Ticket) arguments.get("ticket");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CantActivateTicketNowOverlayFragmentArgs that = (CantActivateTicketNowOverlayFragmentArgs) object;
        // An instance whose map holds "ticket" as null is not equal to one lacking the key, though
        // getTicket returns null for both.
        if (arguments.containsKey("ticket") != that.arguments.containsKey("ticket")) {
            return false;
        }
        if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null ticket gives 31*1+0=31; otherwise the result is 31 plus Ticket's hash. Key
        // presence is ignored, which equals allows.
        result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "CantActivateTicketNowOverlayFragmentArgs{"
                + "ticket=" + getTicket()
                + "}";
    }

    @SuppressWarnings("unused")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ticket")) {
            Ticket ticket = (Ticket) arguments.get("ticket");
            // Null takes the putParcelable path, since the cast of null always succeeds. Non-null
            // values use Parcelable if Ticket implements it, else Serializable.
            if (Parcelable.class.isAssignableFrom(Ticket.class) || ticket == null) {
                __result.putParcelable("ticket", Parcelable.class.cast(ticket));
            } else if (Serializable.class.isAssignableFrom(Ticket.class)) {
                __result.putSerializable("ticket", Serializable.class.cast(ticket));
            } else {
                throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Writes a null entry so the key exists in the Bundle and fromBundle reads it back as
            // null.
            __result.putSerializable("ticket", null);
        }
        return __result;
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull CantActivateTicketNowOverlayFragmentArgs original) {
            // Starts from the original's entries, including a present null ticket, so build
            // returns an instance equal to the original until setTicket is called.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {

        }

        @NonNull
        public CantActivateTicketNowOverlayFragmentArgs build() {
            CantActivateTicketNowOverlayFragmentArgs result = new CantActivateTicketNowOverlayFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTicket(Ticket ticket) {
            // A null argument stores the key with a null value, which equals and toBundle treat as
            // present.
            this.arguments.put("ticket", ticket);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Ticket getTicket() {
            return (Ticket) arguments.get("ticket");
        }
    }
}
