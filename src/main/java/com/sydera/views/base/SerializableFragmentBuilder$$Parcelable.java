/*
 * Writes a SerializableFragmentBuilder to an Android Parcel and reads it back, so the builder can
 * travel in Intent extras. The instance side wraps one builder and hands it to the static write,
 * and CREATOR hands incoming parcels to the static read; each top-level call starts from a new
 * IdentityCollection. write emits an int, then the argument Bundle, then the class as a
 * Serializable, and read consumes them in that same order, so the two methods must change
 * together.
 */
package com.sydera.views.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SerializableFragmentBuilder$$Parcelable implements Parcelable, ParcelWrapper<SerializableFragmentBuilder> {
  private SerializableFragmentBuilder builder;

  /**
   * Android looks up this static CREATOR by name when it unparcels; createFromParcel reads the
   * builder and wraps it in a new instance.
   */
  public static final android.os.Parcelable.Creator<SerializableFragmentBuilder$$Parcelable> CREATOR = new Creator<SerializableFragmentBuilder$$Parcelable>() {

    @Override
    public SerializableFragmentBuilder$$Parcelable createFromParcel(Parcel parcel) {
      return new SerializableFragmentBuilder$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SerializableFragmentBuilder$$Parcelable[] newArray(int size) {
      return new SerializableFragmentBuilder$$Parcelable[size];
    }

  };

  public SerializableFragmentBuilder$$Parcelable(SerializableFragmentBuilder builder) {
    this.builder = builder;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(builder, parcel, flags, new IdentityCollection());
  }

  public static void write(SerializableFragmentBuilder object, Parcel parcel, int flags, IdentityCollection identity) {
    // When the returned value is not -1, only that int is written and both fields are skipped;
    // otherwise a fresh int from identity.a goes first, followed by the Bundle and the class.
    int identityHashCode = identity.b(object);
    if (identityHashCode != -1) {
      parcel.writeInt(identityHashCode);
    } else {
      parcel.writeInt(identity.a(object));
      parcel.writeBundle(object.arguments);

        parcel.writeSerializable(object.fragmentClass);
    }
  }

  @Override
  public SerializableFragmentBuilder getParcel() {
    return builder;
  }

  public static SerializableFragmentBuilder read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    SerializableFragmentBuilder object;
    // When these checks on the id pass, the object comes from the collection and nothing more is
    // read from the parcel, which matches the int-only branch in write.
    if (identity.a(id)) {
       if (identity.b(id)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
       object = (SerializableFragmentBuilder) identity.c(id);
       return object;
    }

    // The new object is put under a reserved key before its fields are read, and put again under
    // the id from the parcel only after both reads finish.
    int key = identity.reserve();

    object = new SerializableFragmentBuilder();
    identity.put(key, object);
    object.arguments = parcel.readBundle(SerializableFragmentBuilder$$Parcelable.class.getClassLoader());
    object.fragmentClass = (Class) parcel.readSerializable();
    identity.put(id, object);
    return object;
  }
}
