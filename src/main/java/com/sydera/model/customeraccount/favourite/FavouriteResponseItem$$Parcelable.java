/*
 * Moves a FavouriteResponseItem across an Android Parcel by writing its five persisted fields in a
 * fixed order and reading them back in that same order. createFromParcel and writeToParcel each
 * start a fresh a_2, pass it to readItem or writeItem, and check it against the leading int. The
 * parsed favourite data is not written, so an item read from a parcel parses favouriteDataJson
 * again on its first getFavouriteData call.
 */
package com.sydera.model.customeraccount.favourite;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydera.model.customeraccount.FavouriteTag;

import java.util.Date;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;

public class FavouriteResponseItem$$Parcelable
    implements Parcelable, ParcelWrapper<FavouriteResponseItem>
{

    private FavouriteResponseItem item;
    public final static Parcelable.Creator<FavouriteResponseItem$$Parcelable> CREATOR = new Parcelable.Creator<FavouriteResponseItem$$Parcelable>() {

        @Override
        public FavouriteResponseItem$$Parcelable createFromParcel(Parcel parcel) {
            return new FavouriteResponseItem$$Parcelable(FavouriteResponseItem$$Parcelable.readItem(parcel, new a_2()));
        }

        @Override
        public FavouriteResponseItem$$Parcelable[] newArray(int size) {
            return new FavouriteResponseItem$$Parcelable[size] ;
        }

    }
    ;

    public FavouriteResponseItem$$Parcelable(FavouriteResponseItem item) {
        this.item = item;
    }

    @Override
    public FavouriteResponseItem getParcel() {
        return item;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        writeItem(item, parcel, flags, new a_2());
    }

    /**
     * The leading int is written in both branches and read first by readItem. The fields after it
     * must keep the same order and types as the reads below, or every later field is misread.
     */
    public static void writeItem(FavouriteResponseItem item, Parcel parcel, int i, a_2 identityMap) {
        int identity = identityMap.b(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.a(item));
            parcel.writeString(item.favouriteDataJson);
            FavouriteTag tag = item.favouriteTag;
            // The tag travels as its constant name, or null for no tag. readItem maps it back
            // through Enum.valueOf, which throws IllegalArgumentException for a name FavouriteTag
            // no longer has.
            parcel.writeString(tag == null ? null : tag.name());
            // The boolean is stored as 1 or 0, and readItem reads it back as true only for 1.
            parcel.writeInt((item.sendAlerts)?1:0);
            parcel.writeSerializable(item.favouriteDateUpdated);
            parcel.writeString(item.favouriteUuid);
        }
    }

    public static FavouriteResponseItem readItem(Parcel parcel, a_2 identityMap) {
        FavouriteResponseItem item;
        int index = parcel.readInt();
        if (identityMap.a(index)) {
            if (!identityMap.b(index)) {
                return (FavouriteResponseItem)(identityMap.c(index));
            } else {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        }

        int id = identityMap.a();
        item = new FavouriteResponseItem();
        identityMap.a(id, item);
        item.favouriteDataJson = parcel.readString();
        String tagName = parcel.readString();
        item.favouriteTag = tagName == null ? null : Enum.valueOf(FavouriteTag.class, tagName);
        item.sendAlerts = parcel.readInt()==1;
        item.favouriteDateUpdated = (Date)parcel.readSerializable();
        item.favouriteUuid=parcel.readString();
        identityMap.a(index, item);
        return  item;
    }

}
