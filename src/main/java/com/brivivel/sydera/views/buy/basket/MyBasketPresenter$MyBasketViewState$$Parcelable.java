/*
 * Wraps a basket view state so Android can carry it in a Parcel, saving its two boolean flags as
 * the ints 1 and 0. The write method registers each instance in an IdentityCollection and writes
 * its id first. An instance that was already registered is written as its id alone. The read
 * method mirrors this: an id it has seen returns the instance it built before, and otherwise it
 * builds a new state and reads the flags in the order write emitted them.
 */
package com.brivivel.sydera.views.buy.basket;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class MyBasketPresenter$MyBasketViewState$$Parcelable implements Parcelable, ParcelWrapper {

	private MyBasketPresenter.MyBasketViewState myBasketViewState$$0;

	public static final Parcelable.Creator<MyBasketPresenter$MyBasketViewState$$Parcelable> CREATOR = new Parcelable.Creator<MyBasketPresenter$MyBasketViewState$$Parcelable>() {
		@Override
		public MyBasketPresenter$MyBasketViewState$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level unparcel starts a fresh IdentityCollection, so ids are only matched
			// within one parcel.
			return new MyBasketPresenter$MyBasketViewState$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public MyBasketPresenter$MyBasketViewState$$Parcelable[] newArray(int size) {
			return new MyBasketPresenter$MyBasketViewState$$Parcelable[size];
		}
	};

	/**
	 * The state may be null here; it is stored as given and returned unchanged by getParcel.
	 */
	public MyBasketPresenter$MyBasketViewState$$Parcelable(MyBasketPresenter.MyBasketViewState myBasketViewState$$2) {
		myBasketViewState$$0 = myBasketViewState$$2;
	}

	@Override
	public MyBasketPresenter.MyBasketViewState getParcel() {
		return myBasketViewState$$0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Like createFromParcel, each write uses a new IdentityCollection, so ids are unique only
		// within this parcel.
		write(myBasketViewState$$0, parcel, flags, new IdentityCollection());
	}

	public static MyBasketPresenter.MyBasketViewState read(Parcel parcel, IdentityCollection map) {
		int id = parcel.readInt();
		// A known id means this instance was already read earlier in the same parcel. A reserved
		// but unfilled id means it is still being built, which is treated as a loop.
		if (map.containsKey(id)) {
			if (map.isReserved(id)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (MyBasketPresenter.MyBasketViewState) map.get(id);
		}
		// The slot is reserved before the fields are read, so a nested reference to the same id
		// during construction hits the isReserved check instead of recursing.
		int realId$$3 = map.reserve();

		MyBasketPresenter.MyBasketViewState myBasketViewState;
		myBasketViewState = new MyBasketPresenter.MyBasketViewState();
		map.put(realId$$3, myBasketViewState);
		// Reads must follow write exactly: the id, then the checkout flag, then the login flag.
		// Any value other than 1 reads as false.
		myBasketViewState.wasProceedToSecureCheckoutClickedForUnlogedUser = parcel.readInt() == 1;
		myBasketViewState.isLoggedIn = parcel.readInt() == 1;
		map.put(id, myBasketViewState);
		return myBasketViewState;
	}

	public static void write(MyBasketPresenter.MyBasketViewState myBasketViewState, Parcel parcel, int flags, IdentityCollection map) {
			// getKey returns -1 for an instance not yet registered. In that case put assigns a new
			// id, which is written before the fields.
			int id = map.getKey(myBasketViewState);
			if (id != -1) {
				parcel.writeInt(id);
				return;
			}
			parcel.writeInt(map.put(myBasketViewState));
			parcel.writeInt(myBasketViewState.wasProceedToSecureCheckoutClickedForUnlogedUser ? 1 : 0);
			parcel.writeInt(myBasketViewState.isLoggedIn ? 1 : 0);
	}
}
