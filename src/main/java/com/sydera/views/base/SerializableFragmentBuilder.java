/*
 * Holds a builder's class and its argument Bundle, the two fields the Parcelable wrapper copies,
 * so the same builder can be recreated after a parcel round trip.
 */
package com.sydera.views.base;

import android.os.Bundle;
import android.util.Log;

import org.a.a.a.c;

public class SerializableFragmentBuilder {

    private static final String TAG = SerializableFragmentBuilder.class.getCanonicalName();

    Class<? extends c> fragmentClass;
    Bundle arguments;

    public SerializableFragmentBuilder() {}

    public SerializableFragmentBuilder(c<?,? extends BaseFragmentWithTopBar> fragment) {
        this.fragmentClass = fragment.getClass();
        this.arguments = fragment.c();
    }

    public BaseFragmentWithTopBar build() {
        // newInstance needs a public no-argument constructor; any exception, including a null
        // class or a failed cast, is logged and returns null, so callers must check the result.
        try {
            c<?,?> builder = fragmentClass.newInstance();
            builder.a(arguments);

            return (BaseFragmentWithTopBar) builder.b();
        } catch (Exception e) {
            Log.e(TAG, "Can't instantiate builder!", e);
            return null;
        }
    }
}
