/*
 * Holds the arguments of the basket note screen. fromBundle reads them from a navigation Bundle
 * into a string-keyed map, and the getters, equals, hashCode and toString all read that map.
 * fromBundle fills all five keys or throws, so every getter finds an entry after it returns:
 * ticketType and the two booleans are required, and the two title strings fall back to null. The
 * keys written by MyBasketFragmentDirections.ToBasketNoteFragment.getArguments are the ones read
 * here, which is how the values move between the two screens. Builder copies or seeds the same
 * kind of map but exposes only getters.
 */
package com.brivivel.sydera.views.buy.basket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BasketNoteFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the getters cast its entries back to int, boolean or String.
   */
  private final HashMap values = new HashMap();

  /**
   * Private, so fromBundle is the only way to get an instance, and fromBundle puts every key.
   */
  private BasketNoteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BasketNoteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BasketNoteFragmentArgs __result = new BasketNoteFragmentArgs();
    // Set before any read so that values unparceled from the bundle resolve against this app's
    // class loader.
    bundle.setClassLoader(BasketNoteFragmentArgs.class.getClassLoader());
    // Required argument: a missing key aborts with IllegalArgumentException instead of defaulting
    // to 0.
    if (bundle.containsKey("ticketType")) {
      int ticketType;
      ticketType = bundle.getInt("ticketType");
      __result.values.put("ticketType", ticketType);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketType\" is missing and does not have an android:defaultValue");
    }
    // Optional argument: when the key is absent, null is stored anyway, so the map still holds the
    // key and equals sees the same key set on every instance.
    if (bundle.containsKey("qrTicketTitles")) {
      String qrTicketTitles;
      qrTicketTitles = bundle.getString("qrTicketTitles");
      __result.values.put("qrTicketTitles", qrTicketTitles);
    } else {
      __result.values.put("qrTicketTitles", null);
    }
    if (bundle.containsKey("nonQrTicketTitles")) {
      String nonQrTicketTitles;
      nonQrTicketTitles = bundle.getString("nonQrTicketTitles");
      __result.values.put("nonQrTicketTitles", nonQrTicketTitles);
    } else {
      __result.values.put("nonQrTicketTitles", null);
    }
    if (bundle.containsKey("multipleQrTicket")) {
      boolean multipleQrTicket;
      multipleQrTicket = bundle.getBoolean("multipleQrTicket");
      __result.values.put("multipleQrTicket", multipleQrTicket);
    } else {
      throw new IllegalArgumentException("Required argument \"multipleQrTicket\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("multipleNonQrTicket")) {
      boolean multipleNonQrTicket;
      multipleNonQrTicket = bundle.getBoolean("multipleNonQrTicket");
      __result.values.put("multipleNonQrTicket", multipleNonQrTicket);
    } else {
      throw new IllegalArgumentException("Required argument \"multipleNonQrTicket\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTicketType() {
    // Unboxing cast; it would throw NullPointerException if the key were missing, which fromBundle
    // rules out.
    return (int) values.get("ticketType");
  }

  @SuppressWarnings("unchecked")
  public String getQrTicketTitles() {
    return (String) values.get("qrTicketTitles");
  }

  @SuppressWarnings("unchecked")
  public String getNonQrTicketTitles() {
    return (String) values.get("nonQrTicketTitles");
  }

  @SuppressWarnings("unchecked")
  public boolean getMultipleQrTicket() {
    return (boolean) values.get("multipleQrTicket");
  }

  @SuppressWarnings("unchecked")
  public boolean getMultipleNonQrTicket() {
    return (boolean) values.get("multipleNonQrTicket");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BasketNoteFragmentArgs that = (BasketNoteFragmentArgs) object;
    // Each argument is compared in two steps, first presence of the key and then the value, with
    // null-safe equals for the strings and == for the primitives.
    if (values.containsKey("ticketType") != that.values.containsKey("ticketType")) {
      return false;
    }
    if (getTicketType() != that.getTicketType()) {
      return false;
    }
    if (values.containsKey("qrTicketTitles") != that.values.containsKey("qrTicketTitles")) {
      return false;
    }
    if (getQrTicketTitles() != null ? !getQrTicketTitles().equals(that.getQrTicketTitles()) : that.getQrTicketTitles() != null) {
      return false;
    }
    if (values.containsKey("nonQrTicketTitles") != that.values.containsKey("nonQrTicketTitles")) {
      return false;
    }
    if (getNonQrTicketTitles() != null ? !getNonQrTicketTitles().equals(that.getNonQrTicketTitles()) : that.getNonQrTicketTitles() != null) {
      return false;
    }
    if (values.containsKey("multipleQrTicket") != that.values.containsKey("multipleQrTicket")) {
      return false;
    }
    if (getMultipleQrTicket() != that.getMultipleQrTicket()) {
      return false;
    }
    if (values.containsKey("multipleNonQrTicket") != that.values.containsKey("multipleNonQrTicket")) {
      return false;
    }
    if (getMultipleNonQrTicket() != that.getMultipleNonQrTicket()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A 31-multiplier fold in field order, where int overflow wraps. For example, ticketType 2,
    // both titles null, multipleQrTicket true and multipleNonQrTicket false step through 1, 33,
    // 1023, 31713, 983104 and 30476224.
    result = 31 * result + getTicketType();
    result = 31 * result + (getQrTicketTitles() != null ? getQrTicketTitles().hashCode() : 0);
    result = 31 * result + (getNonQrTicketTitles() != null ? getNonQrTicketTitles().hashCode() : 0);
    result = 31 * result + (getMultipleQrTicket() ? 1 : 0);
    result = 31 * result + (getMultipleNonQrTicket() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BasketNoteFragmentArgs{"
        + "ticketType=" + getTicketType()
        + ", qrTicketTitles=" + getQrTicketTitles()
        + ", nonQrTicketTitles=" + getNonQrTicketTitles()
        + ", multipleQrTicket=" + getMultipleQrTicket()
        + ", multipleNonQrTicket=" + getMultipleNonQrTicket()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BasketNoteFragmentArgs original) {
      // Copies the original's entries into this builder's own map, so later puts here leave the
      // original's map unchanged.
      this.values.putAll(original.values);
    }

    /**
     * Seeds only the three required arguments; the title keys stay absent, so their getters return
     * null.
     */
    public Builder(int ticketType, boolean multipleQrTicket, boolean multipleNonQrTicket) {
      this.values.put("ticketType", ticketType);
      this.values.put("multipleQrTicket", multipleQrTicket);
      this.values.put("multipleNonQrTicket", multipleNonQrTicket);
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getTicketType() {
      // Unboxes like the outer getter; both constructors put the required keys, so the entry
      // exists.
      return (int) values.get("ticketType");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getQrTicketTitles() {
      return (String) values.get("qrTicketTitles");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getNonQrTicketTitles() {
      return (String) values.get("nonQrTicketTitles");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getMultipleQrTicket() {
      return (boolean) values.get("multipleQrTicket");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getMultipleNonQrTicket() {
      return (boolean) values.get("multipleNonQrTicket");
    }
  }
}
