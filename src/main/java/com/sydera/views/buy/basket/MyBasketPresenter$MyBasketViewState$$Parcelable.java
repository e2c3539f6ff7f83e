/*
 * Converts a MyBasketViewState to and from an Android Parcel, carrying its two boolean flags.
 * writeState and read both pass an identity map through the call, so an instance already seen in
 * the same pass is written as a single int instead of its fields. writeToParcel and CREATOR each
 * start a new a_2 per parcel. Reading must mirror writing exactly: first the identity int, then
 * loginPending, then loggedIn.
 */
package com.sydera.views.buy.basket;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;
import org.parceler.d;

@SuppressWarnings("unchecked")
public class MyBasketPresenter$MyBasketViewState$$Parcelable implements Parcelable, d<MyBasketPresenter.MyBasketViewState> {

    /**
     * The wrapped state; getParcel hands back this same reference.
     */
    private MyBasketPresenter.MyBasketViewState viewState;

    public static final Parcelable.Creator<MyBasketPresenter$MyBasketViewState$$Parcelable> CREATOR = new Creator<MyBasketPresenter$MyBasketViewState$$Parcelable>() {

        @Override
        public MyBasketPresenter$MyBasketViewState$$Parcelable createFromParcel(Parcel parcel) {
            // A new a_2 is created for every read, matching the new one that writeToParcel creates
            // for every write.
            return new MyBasketPresenter$MyBasketViewState$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public MyBasketPresenter$MyBasketViewState$$Parcelable[] newArray(int size) {
            return new MyBasketPresenter$MyBasketViewState$$Parcelable[size];
        }
    };

    public MyBasketPresenter$MyBasketViewState$$Parcelable(MyBasketPresenter.MyBasketViewState viewState) {
        this.viewState = viewState;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeState(viewState, parcel, flags, new a_2());
    }

    public static void writeState(MyBasketPresenter.MyBasketViewState viewState, Parcel parcel, int flags, a_2 identityMap) {
        // An already written instance is stored only by its identity
        int identity = identityMap.b(viewState);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.a(viewState));
            // Booleans travel as ints, 1 for true and 0 for false; for example loginPending true
            // and loggedIn false writes the identity followed by 1 and 0.
            parcel.writeInt(viewState.loginPending ? 1 : 0);
            parcel.writeInt(viewState.loggedIn ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MyBasketPresenter.MyBasketViewState getParcel() {
        return viewState;
    }

    public static MyBasketPresenter.MyBasketViewState read(Parcel parcel, a_2 identityMap) {
        // The first int is always the identity that writeState wrote, whether alone or followed by
        // the flags.
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.b(identity)) {
                // Throwing aborts the whole read; no partial state is returned.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MyBasketPresenter.MyBasketViewState) identityMap.c(identity);
        } else {
            // The new instance is registered under the reserved slot before its fields are read,
            // and again under the parcel's identity once both flags are set.
            int reservation = identityMap.a();
            MyBasketPresenter.MyBasketViewState myBasketViewState = new MyBasketPresenter.MyBasketViewState();
            identityMap.a(reservation, myBasketViewState);
            // Any stored value other than exactly 1 reads back as false.
            boolean loginPending = parcel.readInt() == 1;
            myBasketViewState.loginPending = loginPending;
            boolean loggedIn = parcel.readInt() == 1;
            myBasketViewState.loggedIn = loggedIn;
            identityMap.a(identity, myBasketViewState);
            return myBasketViewState;
        }
    }
}
