/*
 * Loads the rlm-android-jni library on class initialization and exposes its native methods for
 * configuring, saving and restoring a Realm.
 */
package com.syrovik.jnirealm;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class RealmConfigurationHelperClass {
    static {
        System.loadLibrary("rlm-android-jni");
    }

    public native void setRealmConfiguration(Context context, Object key, long schemaVersion);
    public native void saveRealm(Context context);
    public native void restoreRealm(Context context);
}
