/*
 * Lets a BusTimelineViewState travel in an Android Parcel as an identity number followed by its
 * stopIndex and distance, read back in the same order. When identity.b gives a value other than
 * -1, only that number is written. On reading, identity.a on the number decides whether a stored
 * instance is returned or a new one is built.
 */
package com.sydera.views.busstop.busroute.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;

public class BusTimelineViewState$$Parcelable implements Parcelable, ParcelWrapper<BusTimelineViewState> {
  private BusTimelineViewState timelineState;

  public BusTimelineViewState$$Parcelable(BusTimelineViewState timelineState) {
    this.timelineState = timelineState;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(timelineState, parcel, flags, new a_2());
  }

  /**
   * read must take the values in exactly this order: identity int, stopIndex int, then distance
   * double. A new field has to be added at the same place in both methods.
   */
  public static void write(BusTimelineViewState object, Parcel parcel, int flags, a_2 identity) {
    int identityHash = identity.b(object);
    if (identityHash != -1) {
       parcel.writeInt(identityHash);
    } else {
       parcel.writeInt(identity.a(object));
      parcel.writeInt(object.stopIndex);
      parcel.writeDouble(object.distance);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BusTimelineViewState getParcel() {
    return timelineState;
  }

  /**
   * Android finds this field by the name CREATOR when unparcelling, and each top-level read starts
   * with a new a_2.
   */
  public static final Creator<BusTimelineViewState$$Parcelable> CREATOR = new Creator<BusTimelineViewState$$Parcelable>() {
    @Override
    public BusTimelineViewState$$Parcelable createFromParcel(Parcel parcel) {
      return new BusTimelineViewState$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public BusTimelineViewState$$Parcelable[] newArray(int size) {
      return new BusTimelineViewState$$Parcelable[size];
    }
  };

  public static BusTimelineViewState read(Parcel parcel, a_2 identity) {
    int identityHash = parcel.readInt();
    if(identity.a(identityHash)) {
      if(identity.b(identityHash)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (BusTimelineViewState)identity.c(identityHash);
      }
    } else {
      // The new instance is registered under identity.a() before its fields are read, and again
      // afterwards under the number from the parcel.
      BusTimelineViewState timelineState = new BusTimelineViewState();
      int realHash = identity.a();
      identity.a(realHash, timelineState);
      timelineState.stopIndex = parcel.readInt();
      timelineState.distance = parcel.readDouble();
      identity.a(identityHash, timelineState);
      return timelineState;
    }
  }
}
