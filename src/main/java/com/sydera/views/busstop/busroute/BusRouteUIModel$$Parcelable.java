/*
 * Writes a BusRouteUIModel to a Parcel and rebuilds it from one, keeping a fixed field order. Each
 * model starts with an identity integer, followed by serviceNumber, service, the transport mode
 * name, towards, serviceId, kmlUrl, lastUpdateTime, a row count and the rows. writeToParcel and
 * the CREATOR each start a fresh IdentityCollection, and that collection is passed down to the row
 * wrapper, so a repeated object in one pass is written as its identity alone. readModel must
 * consume values in exactly the order writeModel produces them.
 */
package com.sydera.views.busstop.busroute;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydera.model.itinerary.ItineraryLeg;
import com.sydera.model.itinerary.Service;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BusRouteUIModel$$Parcelable
  implements Parcelable, ParcelWrapper<BusRouteUIModel>
{
  private BusRouteUIModel model;
  public static final Parcelable.Creator<BusRouteUIModel$$Parcelable> CREATOR = new Parcelable.Creator()
  {
    @Override
    public BusRouteUIModel$$Parcelable createFromParcel(Parcel parcel)
    {
      return new BusRouteUIModel$$Parcelable(BusRouteUIModel$$Parcelable.readModel(parcel, new IdentityCollection()));
    }

    @Override
    public BusRouteUIModel$$Parcelable[] newArray(int size)
    {
      return new BusRouteUIModel$$Parcelable[size];
    }
  };

  public BusRouteUIModel$$Parcelable(BusRouteUIModel model)
  {
    this.model = model;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public BusRouteUIModel getParcel()
  {
    return this.model;
  }

  public static BusRouteUIModel readModel(Parcel parcel, IdentityCollection identityMap)
  {
    ArrayList<BusRouteRowUIModel> routeRows = null;
    int identity = parcel.readInt();
    if (identityMap.a(identity))
    {
      if (identityMap.b(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BusRouteUIModel)identityMap.c(identity);
    }
    BusRouteUIModel model = new BusRouteUIModel();
    // The new model is stored under a reserved entry before any field is read.
    int reservation = identityMap.reserve();
    identityMap.put(reservation, model);
    model.serviceNumber = parcel.readString();
    model.service = ((Service)parcel.readSerializable());
    String transportModeName = parcel.readString();
    // A null name gives a null mode. A name that matches no TransportMode constant makes
    // Enum.valueOf throw IllegalArgumentException.
    model.transportMode = transportModeName == null ? null : Enum.valueOf(ItineraryLeg.TransportMode.class, transportModeName);
    model.towards = parcel.readString();
    model.serviceId = parcel.readString();
    model.kmlUrl = parcel.readString();
    model.lastUpdateTime = ((Date)parcel.readSerializable());
    int rowCount = parcel.readInt();
    // A count of -1, written for a null list, leaves routeRows null, while 0 yields an empty list.
    if (rowCount >= 0)
    {
      routeRows = new ArrayList<>(rowCount);
      for (int index = 0; index < rowCount; index++)
        routeRows.add(BusRouteRowUIModel$$Parcelable.readModel(parcel, identityMap));
    }
    model.routeRows = routeRows;
    // Storing the model under the identity read from the parcel lets later references to that
    // identity return this same instance.
    identityMap.put(identity, model);
    return model;
  }

  public static void writeModel(BusRouteUIModel model, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.b(model);
    // When the lookup returns anything but -1, only that integer is written and no fields follow,
    // which matches the early-return branch in readModel.
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.a(model));
    parcel.writeString(model.serviceNumber);
    parcel.writeSerializable(model.service);
    ItineraryLeg.TransportMode transportMode = model.transportMode;
    String transportModeName = null;
    if (transportMode != null) {
      transportModeName = transportMode.name();
    }
    parcel.writeString(transportModeName);
    parcel.writeString(model.towards);
    parcel.writeString(model.serviceId);
    parcel.writeString(model.kmlUrl);
    parcel.writeSerializable(model.lastUpdateTime);
    // Returns after -1 because nothing else is written for a model without rows.
    if (model.routeRows == null)
    {
      parcel.writeInt(-1);
      return;
    }
    parcel.writeInt(model.routeRows.size());
    for (BusRouteRowUIModel routeRow : model.routeRows)
    {
      // Rows share identityMap, so a row object that appears twice in the list is written in full
      // only once.
      BusRouteRowUIModel$$Parcelable.writeModel(routeRow, parcel, flags, identityMap);
    }
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    writeModel(this.model, parcel, flags, new IdentityCollection());
  }
}
