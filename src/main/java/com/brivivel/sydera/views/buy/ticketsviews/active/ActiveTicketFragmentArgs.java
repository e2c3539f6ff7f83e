/*
 * Converts two navigation arguments, a non-null ticket UUID string and an int position, between a
 * Bundle and typed getters backed by a private map. A missing key becomes the default "" or -1 in
 * fromBundle, in the no-arg Builder and in toBundle, so every construction path leaves both keys
 * in the map. The Builder copies its map into each built instance and can set only the position;
 * the UUID comes from a copied original or stays at its default.
 */
package com.brivivel.sydera.views.buy.ticketsviews.active;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ActiveTicketFragmentArgs implements NavArgs {
  private final HashMap values;

  private ActiveTicketFragmentArgs() {
    this.values = new HashMap<>();
  }

  private ActiveTicketFragmentArgs(HashMap variables) {
    this.values = new HashMap<>();
    values.putAll(variables);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActiveTicketFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ActiveTicketFragmentArgs __result = new ActiveTicketFragmentArgs();
    bundle.setClassLoader(ActiveTicketFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ticketToActivateUuid")) {
      String ticketToActivateUuid;
      ticketToActivateUuid = bundle.getString("ticketToActivateUuid");
      // A key present but holding null is rejected, while a missing key falls back to the empty
      // string below.
      if (ticketToActivateUuid == null) {
        throw new IllegalArgumentException("Argument \"ticketToActivateUuid\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("ticketToActivateUuid", ticketToActivateUuid);
    } else {
      __result.values.put("ticketToActivateUuid", "");
    }
    if (bundle.containsKey("ticketPosition")) {
      int ticketPosition;
      // Bundle.getInt returns 0 when the stored value isn't an int, so a wrongly typed entry reads
      // as 0, not -1.
      ticketPosition = bundle.getInt("ticketPosition");
      __result.values.put("ticketPosition", ticketPosition);
    } else {
      __result.values.put("ticketPosition", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("ticketToActivateUuid")) {
      // Every construction path stores a non-null string, so the value written here is never null.
      String ticketToActivateUuid = (String) values.get("ticketToActivateUuid");
      __result.putString("ticketToActivateUuid", ticketToActivateUuid);
    } else {
      __result.putString("ticketToActivateUuid", "");
    }
    if (values.containsKey("ticketPosition")) {
      // Unboxes the stored Integer back to the int the Bundle needs.
      int ticketPosition = (Integer) values.get("ticketPosition");
      __result.putInt("ticketPosition", ticketPosition);
    } else {
      __result.putInt("ticketPosition", -1);
    }
    return __result;
  }

  @NonNull
  public String getTicketToActivateUuid() {
    return (String) values.get("ticketToActivateUuid");
  }

  public int getTicketPosition() {
    // An empty Builder stores the default -1, so the key is always present and unboxes safely.
    return (Integer) values.get("ticketPosition");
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
    ActiveTicketFragmentArgs that = (ActiveTicketFragmentArgs) object;
    if (values.containsKey("ticketToActivateUuid") != that.values.containsKey("ticketToActivateUuid")) {
      return false;
    }
    if (getTicketToActivateUuid() != null ? !getTicketToActivateUuid().equals(that.getTicketToActivateUuid()) : that.getTicketToActivateUuid() != null) {
      return false;
    }
    if (values.containsKey("ticketPosition") != that.values.containsKey("ticketPosition")) {
      return false;
    }
    // Compares the unboxed ints, so two equal positions match even if held by different Integer
    // objects.
    if (getTicketPosition() != that.getTicketPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTicketToActivateUuid() != null ? getTicketToActivateUuid().hashCode() : 0);
    // Example: for a UUID whose hashCode is h and position 5, the result is 31 * (31 + h) + 5 =
    // 966 + 31h, with int overflow wrapping.
    result = 31 * result + getTicketPosition();
    return result;
  }

  @Override
  public String toString() {
    return "ActiveTicketFragmentArgs{"
        + "ticketToActivateUuid=" + getTicketToActivateUuid()
        + ", ticketPosition=" + getTicketPosition()
        + "}";
  }

  /**
   * A fresh Builder seeds the same defaults as fromBundle on an empty Bundle, so building it
   * straight away gives args equal to that result.
   */
  public static final class Builder {
    private final HashMap values;

    public Builder(@NonNull ActiveTicketFragmentArgs original) {
      this.values = new HashMap<>();
      values.putAll(original.values);
    }

    public Builder() {
      this.values = new HashMap<>();
      this.values.put("ticketToActivateUuid", "");
      this.values.put("ticketPosition", -1);
    }

    public ActiveTicketFragmentArgs build() {
      ActiveTicketFragmentArgs result = new ActiveTicketFragmentArgs(values);
      return result;
    }

    /**
     * No range check: any int, including -1, is stored as given and replaces the default or copied
     * value.
     */
    public Builder setTicketPosition(int ticketPosition) {
      this.values.put("ticketPosition", ticketPosition);
      return this;
    }

    @NonNull
    public String getTicketToActivateUuid() {
      return (String) values.get("ticketToActivateUuid");
    }

    public int getTicketPosition() {
      // Defaults to -1 unless a position was set or copied from an original.
      return (Integer) values.get("ticketPosition");
    }
  }
}
