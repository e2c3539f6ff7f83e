/*
 * Holds one PCAPredictManager_ built on the application context. On the first getInstance call it
 * injects the shared SCServiceFactory_, so the inherited lookup methods have a service factory to
 * read.
 */
package com.sydera.logic;

import android.content.Context;

import org.a.a.c.c;

public final class PCAPredictManager_
    extends PCAPredictManager
{

    private static PCAPredictManager_ instance_;
    private Context context;

    private PCAPredictManager_(Context context) {
        this.context = context;
    }

    public static PCAPredictManager_ getInstance(Context context) {
        if (instance_ == null) {
            // The value returned here is handed back to c.a only after injection has run.
            org.a.a.c.c contextAwareHolder = org.a.a.c.c.a(null);
            instance_ = new PCAPredictManager_(context.getApplicationContext());
            instance_.injectDependencies();
            org.a.a.c.c.a(contextAwareHolder);
        }
        return instance_;
    }

    private void injectDependencies() {
        serviceFactory = com.sydera.logic.SCServiceFactory_.getInstance(context);
    }
}
