/*
 * Lazily creates one process-wide KmlManager that uses the application context and sets its
 * service factory.
 */
package com.sydera.logic;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KmlManager_
    extends KmlManager
{

    private static KmlManager_ instance_;
    private Context context;

    private KmlManager_(Context context) {
        this.context = context;
    }

    /**
     * The first call builds and initializes the instance; later calls return the same one.
     */
    public static KmlManager_ getInstance(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new KmlManager_(context.getApplicationContext());
            instance_.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init() {
        // The only dependency KmlManager needs; fetchKml fails with null until this is set.
        serviceFactory = SCServiceFactory_.getInstance_(context);
    }
}
