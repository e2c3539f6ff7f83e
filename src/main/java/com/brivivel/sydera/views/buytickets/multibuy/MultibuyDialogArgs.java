/*
 * Carries the single ticket argument for a navigation destination, stored under the key "ticket"
 * in a private map. fromBundle reads it from an incoming Bundle, toBundle writes it back, and
 * Builder creates or copies instances. Equality and hashing depend only on the ticket, so two
 * instances holding equal tickets compare equal.
 */
package com.brivivel.sydera.views.buytickets.multibuy;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.core.model.tickets.Ticket;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MultibuyDialogArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  private MultibuyDialogArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later builder changes do not
   * reach an already-built instance.
   */
  private MultibuyDialogArgs(HashMap argumentsMap) {
    values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MultibuyDialogArgs fromBundle(@NonNull Bundle bundle) {
    MultibuyDialogArgs __result = new MultibuyDialogArgs();
    // Set before reading so that a Parcelable or Serializable Ticket can be unmarshalled with this
    // class's loader.
    bundle.setClassLoader(MultibuyDialogArgs.class.getClassLoader());
    if (bundle.containsKey("ticket")) {
      // The check is made on the Ticket class, not on the value; a present key whose value is null
      // is accepted and stored as null.
      if (Parcelable.class.isAssignableFrom(Ticket.class) || Serializable.class.isAssignableFrom(Ticket.class)) {
        Ticket ticket  =
            (Ticket)bundle.get("ticket");
        __result.values.put("ticket", ticket);
      } else {
        throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("ticket")) {
      Ticket ticket = (Ticket) values.get("ticket");
      // A null ticket is still written as a null Parcelable, so the output bundle holds the key
      // and fromBundle reads it back as null.
      if (ticket == null) {
        Parcelable aParcelable = Parcelable.class.cast(ticket);
        __result.putParcelable("ticket", aParcelable);
      } else {
        // Parcelable is tried first, so a Ticket that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(Ticket.class)) {
          __result.putParcelable("ticket", Parcelable.class.cast(ticket));
        } else if (Serializable.class.isAssignableFrom(Ticket.class)) {
          __result.putSerializable("ticket", Serializable.class.cast(ticket));
        } else {
          throw new UnsupportedOperationException(Ticket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Ticket getTicket() {
    return (Ticket) values.get("ticket");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MultibuyDialogArgs that = (MultibuyDialogArgs) object;
    // An instance whose key maps to null differs from one that lacks the key, even though
    // getTicket returns null for both.
    if (values.containsKey("ticket") != that.values.containsKey("ticket")) {
      return false;
    }
    if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Example: a null ticket gives 31 * 1 + 0 = 31.
    __result = 31 * __result + (getTicket() != null ? getTicket().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "MultibuyDialogArgs{"
        + "ticket=" + getTicket()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap values = new HashMap();

    public Builder(@NonNull MultibuyDialogArgs original) {
      values.putAll(original.values);
    }

    /**
     * Accepts null, which matches the nullable getter.
     */
    public Builder(@Nullable Ticket ticket) {
      values.put("ticket", ticket);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MultibuyDialogArgs build() {
      MultibuyDialogArgs result = new MultibuyDialogArgs(values);
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Ticket getTicket() {
      return (Ticket) values.get("ticket");
    }
  }
}
