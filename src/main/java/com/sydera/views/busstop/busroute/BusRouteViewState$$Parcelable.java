/*
 * Writes a BusRouteViewState to a Parcel and rebuilds it from one: an identity integer, then
 * hasError and isLoading as 1 or 0. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection. readState reads the two flags in the same order writeState writes them,
 * after the identity.
 */
package com.sydera.views.busstop.busroute;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BusRouteViewState$$Parcelable
  implements Parcelable, ParcelWrapper<BusRouteViewState>
{
  private BusRouteViewState state;
  public static final Parcelable.Creator<BusRouteViewState$$Parcelable> CREATOR = new Parcelable.Creator()
  {
    @Override
    public BusRouteViewState$$Parcelable createFromParcel(Parcel parcel)
    {
      return new BusRouteViewState$$Parcelable(BusRouteViewState$$Parcelable.readState(parcel, new IdentityCollection()));
    }

    @Override
    public BusRouteViewState$$Parcelable[] newArray(int size)
    {
      return new BusRouteViewState$$Parcelable[size];
    }
  };

  public BusRouteViewState$$Parcelable(BusRouteViewState state)
  {
    this.state = state;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public BusRouteViewState getParcel()
  {
    return this.state;
  }

  public static BusRouteViewState readState(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.a(identity))
    {
      if (identityMap.b(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BusRouteViewState)identityMap.c(identity);
    }
    BusRouteViewState state = new BusRouteViewState();
    int reservation = identityMap.reserve();
    identityMap.put(reservation, state);
    // Any value other than 1 reads back as false.
    state.hasError = (parcel.readInt() == 1);
    state.isLoading = (parcel.readInt() == 1);
    identityMap.put(identity, state);
    return state;
  }

  public static void writeState(BusRouteViewState state, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // When this returns anything but -1, only that integer is written and neither flag follows.
    // readState then takes its early-return branch instead of reading flags.
    int identity = identityMap.b(state);
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.a(state));
    parcel.writeInt(state.hasError ? 1 : 0);
    parcel.writeInt(state.isLoading ? 1 : 0);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    writeState(this.state, parcel, flags, new IdentityCollection());
  }
}
