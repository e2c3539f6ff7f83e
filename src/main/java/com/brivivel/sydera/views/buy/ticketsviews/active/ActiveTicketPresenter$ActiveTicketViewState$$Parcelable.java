/*
 * Serializes an ActiveTicketViewState into an Android Parcel and rebuilds it from one. Parceler's
 * IdentityCollection lets an instance that is written twice be stored once and read back as a
 * single object. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection
 * and delegate to the static writeState and readState, which take a map from the caller. Each
 * record is an identity int, followed only on first sight by the flag int.
 */
package com.brivivel.sydera.views.buy.ticketsviews.active;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parceler wrapper that writes and reads ActiveTicketViewState. The only field stored is
 * firstOpen, written as an int, 1 or 0.
 */
public class ActiveTicketPresenter$ActiveTicketViewState$$Parcelable implements Parcelable, ParcelWrapper<ActiveTicketPresenter.ActiveTicketViewState> {
    private ActiveTicketPresenter.ActiveTicketViewState state;
    public static final Parcelable.Creator<ActiveTicketPresenter$ActiveTicketViewState$$Parcelable> CREATOR = new Parcelable.Creator<ActiveTicketPresenter$ActiveTicketViewState$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public ActiveTicketPresenter$ActiveTicketViewState$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A new IdentityCollection per read means identities are only resolved within this one
            // parcel.
            return new ActiveTicketPresenter$ActiveTicketViewState$$Parcelable(ActiveTicketPresenter$ActiveTicketViewState$$Parcelable.readState(parcel, new IdentityCollection()));
        }

        @SuppressWarnings("unchecked")
        public ActiveTicketPresenter$ActiveTicketViewState$$Parcelable[] newArray(int size) {
            return new ActiveTicketPresenter$ActiveTicketViewState$$Parcelable[size];
        }
    };

    public ActiveTicketPresenter$ActiveTicketViewState$$Parcelable(com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter.ActiveTicketViewState state) {
        this.state = state;
    }

    @Override
    public com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter.ActiveTicketViewState getParcel() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        writeState(state, parcel, flags, new IdentityCollection());
    }

    /**
     * If inst already has a key in identityMap, only that key is written, and readState will
     * return the earlier instance for it. Otherwise the key returned by put is written first and
     * then the flag, for example key then 1 when firstOpen is true.
     */
    public static void writeState(com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter.ActiveTicketViewState inst, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(inst);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            parcel.writeInt(identityMap.put(inst));
            parcel.writeInt(inst.firstOpen ? 1 : 0);
        }
    }

    /**
     * The read order mirrors writeState: the identity comes first, and the flag follows only for
     * an instance not seen before.
     */
    public static com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter.ActiveTicketViewState readState(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an instance that is still being built, so reaching it
            // again means a reference cycle, and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            else {
                return (com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter.ActiveTicketViewState) identityMap.get(identity);
            }
        }
        else {
            // The slot is reserved before construction so that a nested reference to the same
            // identity is caught as a loop above.
            int key = identityMap.reserve();
            com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter.ActiveTicketViewState entityInst = new com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketPresenter.ActiveTicketViewState();
            identityMap.put(key, entityInst);
            // Any stored value other than 1 reads as false.
            entityInst.firstOpen = parcel.readInt() == 1;
            // The instance is also stored under the identity read from the stream, so later
            // references to that key return this same object.
            identityMap.put(identity, entityInst);
            return entityInst;
        }
    }
}
