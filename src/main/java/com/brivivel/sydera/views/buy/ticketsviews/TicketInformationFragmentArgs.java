/*
 * Converts three optional navigation arguments, a Ticket, a TicketGroup and a
 * PurchasedTicketStamp, between a Bundle and typed getters backed by a private map. fromBundle
 * copies each key into the map and stores null when a key is absent. toBundle writes every key
 * back, choosing putParcelable or putSerializable by the declared class. The Builder fills its own
 * map, and build copies that map into each new instance. equals compares both which keys are
 * present and their values, while hashCode uses only the values.
 */
package com.brivivel.sydera.views.buy.ticketsviews;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp;
import com.brivivel.sydera.model.tickets.TicketGroup;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TicketInformationFragmentArgs implements NavArgs {
  /**
   * Keyed by "ticket", "ticketGroup" and "ticketStamp"; values may be null, and a key is absent
   * only when the instance came from a Builder whose setter for it was never called.
   */
  private final HashMap values;

  private TicketInformationFragmentArgs() {
    this.values = new HashMap<>();
  }

  private TicketInformationFragmentArgs(HashMap variables) {
    this.values = new HashMap<>();
    // Copies the entries so later Builder setter calls don't change this instance; the Ticket
    // objects themselves are shared, not copied.
    values.putAll(variables);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TicketInformationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TicketInformationFragmentArgs __result = new TicketInformationFragmentArgs();
    // Lets the Bundle unparcel this app's classes such as Ticket when bundle.get reads them, so it
    // must come before the first get.
    bundle.setClassLoader(TicketInformationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ticket")) {
      Ticket ticket;
      // The test is on the declared class, not the stored value, so it gives the same answer on
      // every call; the cast on the next line throws ClassCastException if the key holds some
      // other type, and passes null through.
      if (Parcelable.class.isAssignableFrom(Ticket.class) ||
        Serializable.class.isAssignableFrom(Ticket.class)) {
        ticket = (Ticket) bundle.get("ticket");
      } else {
        throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.values.put("ticket", ticket);
    } else {
      // A missing key still gets a null entry, so instances from fromBundle always hold all three
      // keys, which equals compares.
      __result.values.put("ticket", null);
    }
    if (bundle.containsKey("ticketGroup")) {
      TicketGroup ticketGroup;
      if (Parcelable.class.isAssignableFrom(TicketGroup.class) ||
        Serializable.class.isAssignableFrom(TicketGroup.class)) {
        ticketGroup = (TicketGroup) bundle.get("ticketGroup");
      } else {
        throw new UnsupportedOperationException(TicketGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.values.put("ticketGroup", ticketGroup);
    } else {
      __result.values.put("ticketGroup", null);
    }
    if (bundle.containsKey("ticketStamp")) {
      PurchasedTicketStamp ticketStamp;
      if (Parcelable.class.isAssignableFrom(PurchasedTicketStamp.class) ||
        Serializable.class.isAssignableFrom(PurchasedTicketStamp.class)) {
        ticketStamp = (PurchasedTicketStamp) bundle.get("ticketStamp");
      } else {
        throw new UnsupportedOperationException(PurchasedTicketStamp.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.values.put("ticketStamp", ticketStamp);
    } else {
      __result.values.put("ticketStamp", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("ticket")) {
      Ticket ticket = (Ticket) values.get("ticket");
      // A null value always takes this branch, since Parcelable.class.cast(null) returns null
      // without a type check, even for a type that is only Serializable.
      if (Parcelable.class.isAssignableFrom(Ticket.class) || ticket == null) {
        __result.putParcelable("ticket", Parcelable.class.cast(ticket));
      } else if (Serializable.class.isAssignableFrom(Ticket.class)) {
        __result.putSerializable("ticket", Serializable.class.cast(ticket));
      } else {
        throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A key absent from the map is still written, as null, so the Bundle carries all three keys
      // and reading it back with fromBundle stores null for each.
      __result.putSerializable("ticket", null);
    }
    if (values.containsKey("ticketGroup")) {
      TicketGroup ticketGroup = (TicketGroup) values.get("ticketGroup");
      if (Parcelable.class.isAssignableFrom(TicketGroup.class) || ticketGroup == null) {
        __result.putParcelable("ticketGroup", Parcelable.class.cast(ticketGroup));
      } else if (Serializable.class.isAssignableFrom(TicketGroup.class)) {
        __result.putSerializable("ticketGroup", Serializable.class.cast(ticketGroup));
      } else {
        throw new UnsupportedOperationException(TicketGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("ticketGroup", null);
    }
    if (values.containsKey("ticketStamp")) {
      PurchasedTicketStamp ticketStamp = (PurchasedTicketStamp) values.get("ticketStamp");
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
   * Returns null both for a stored null and for a key a Builder never set.
   */
  public Ticket getTicket() {
    return (Ticket) values.get("ticket");
  }

  public TicketGroup getTicketGroup() {
    return (TicketGroup) values.get("ticketGroup");
  }

  public PurchasedTicketStamp getTicketStamp() {
    return (PurchasedTicketStamp) values.get("ticketStamp");
  }

  @SuppressWarnings("rawtypes")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TicketInformationFragmentArgs that = (TicketInformationFragmentArgs) object;
    // Key presence is compared before the values, so args from an empty Builder (no keys) don't
    // equal args from an empty Bundle (three null entries), though their hash codes match.
    if (values.containsKey("ticket") != that.values.containsKey("ticket")) {
      return false;
    }
    if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
      return false;
    }
    if (values.containsKey("ticketGroup") != that.values.containsKey("ticketGroup")) {
      return false;
    }
    if (getTicketGroup() != null ? !getTicketGroup().equals(that.getTicketGroup()) : that.getTicketGroup() != null) {
      return false;
    }
    if (values.containsKey("ticketStamp") != that.values.containsKey("ticketStamp")) {
      return false;
    }
    if (getTicketStamp() != null ? !getTicketStamp().equals(that.getTicketStamp()) : that.getTicketStamp() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Ignores key presence; with all three values null the result is 31 * 31 * 31 = 29791.
    result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
    result = 31 * result + (getTicketGroup() != null ? getTicketGroup().hashCode() : 0);
    result = 31 * result + (getTicketStamp() != null ? getTicketStamp().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketInformationFragmentArgs{"
        + "ticket=" + getTicket()
        + ", ticketGroup=" + getTicketGroup()
        + ", ticketStamp=" + getTicketStamp()
        + "}";
  }

  /**
   * Starts with no keys, unlike the Bundle path, or with a copy of an existing instance's map;
   * each setter may store null and returns this for chaining.
   */
  public static final class Builder {
    private final HashMap values;

    public Builder(@NonNull TicketInformationFragmentArgs original) {
      this.values = new HashMap<>();
      values.putAll(original.values);
    }

    public Builder() {
      this.values = new HashMap<>();
    }

    public TicketInformationFragmentArgs build() {
      // Each build copies the current map, so one Builder can produce several independent
      // instances and can keep being changed afterwards.
      TicketInformationFragmentArgs result = new TicketInformationFragmentArgs(values);
      return result;
    }

    public Builder setTicket(Ticket ticket) {
      this.values.put("ticket", ticket);
      return this;
    }

    public Builder setTicketGroup(TicketGroup ticketGroup) {
      this.values.put("ticketGroup", ticketGroup);
      return this;
    }

    public Builder setTicketStamp(PurchasedTicketStamp ticketStamp) {
      this.values.put("ticketStamp", ticketStamp);
      return this;
    }

    /**
     * Returns null for a value that was never set, since this Builder seeds no defaults.
     */
    @SuppressWarnings("unchecked")
    public Ticket getTicket() {
      return (Ticket) values.get("ticket");
    }

    @SuppressWarnings("unchecked")
    public TicketGroup getTicketGroup() {
      return (TicketGroup) values.get("ticketGroup");
    }

    @SuppressWarnings("unchecked")
    public PurchasedTicketStamp getTicketStamp() {
      return (PurchasedTicketStamp) values.get("ticketStamp");
    }
  }
}
