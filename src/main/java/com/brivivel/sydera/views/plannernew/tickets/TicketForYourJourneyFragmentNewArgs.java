/*
 * Carries a single int navigation argument, the itinerary index, in a string-keyed map and
 * converts it to and from an Android Bundle. Instances come from fromBundle, which throws when the
 * key is absent, or from Builder.build. Equality, hashing and toString all read the same
 * "itineraryIndex" entry.
 */
package com.brivivel.sydera.views.plannernew.tickets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TicketForYourJourneyFragmentNewArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private TicketForYourJourneyFragmentNewArgs() {
  }

  private TicketForYourJourneyFragmentNewArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TicketForYourJourneyFragmentNewArgs fromBundle(@NonNull Bundle bundle) {
    TicketForYourJourneyFragmentNewArgs __result = new TicketForYourJourneyFragmentNewArgs();
    // Set before the first read so the Bundle unparcels its contents with this class's loader.
    bundle.setClassLoader(TicketForYourJourneyFragmentNewArgs.class.getClassLoader());
    if (bundle.containsKey("itineraryIndex")) {
      int itineraryIndex;
      // Any int is accepted, negative ones included; nothing here checks the index against the
      // itineraries that exist.
      itineraryIndex = bundle.getInt("itineraryIndex");
      __result.arguments.put("itineraryIndex", itineraryIndex);
    } else {
      // No default is defined, so a Bundle without the index cannot produce args at all.
      throw new IllegalArgumentException("Required argument \"itineraryIndex\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getItineraryIndex() {
    // Unboxes the stored Integer; both construction paths put the key, so the lookup finds a
    // value.
    return (int) arguments.get("itineraryIndex");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("itineraryIndex")) {
      int itineraryIndex = (int) arguments.get("itineraryIndex");
      __result.putInt("itineraryIndex", itineraryIndex);
    }
    return __result;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // The hash is 31 plus the index: for index 4 it is 31*1+4 = 35, so distinct indexes always
    // give distinct hashes.
    __result = 31 * __result + getItineraryIndex();
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TicketForYourJourneyFragmentNewArgs that = (TicketForYourJourneyFragmentNewArgs) object;
    // Key presence is compared first and the values second, so equal args hold the same index.
    if (arguments.containsKey("itineraryIndex") != that.arguments.containsKey("itineraryIndex")) {
      return false;
    }
    if (getItineraryIndex() != that.getItineraryIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "TicketForYourJourneyFragmentNewArgs{"
        + "itineraryIndex=" + getItineraryIndex()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TicketForYourJourneyFragmentNewArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int itineraryIndex) {
      this.arguments.put("itineraryIndex", itineraryIndex);
    }

    @NonNull
    public TicketForYourJourneyFragmentNewArgs build() {
      // The private constructor copies the builder's map into the instance's own map.
      TicketForYourJourneyFragmentNewArgs result = new TicketForYourJourneyFragmentNewArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getItineraryIndex() {
      return (int) arguments.get("itineraryIndex");
    }
  }
}
