/*
 * Keeps one OrderManager_ for the process, built on the application context. The first getInstance
 * call creates it and then runs injectDependencies, which fills the parent's service factory,
 * secure user info manager, network manager and context. These fields stay null until that step
 * finishes.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.logic.network.NetworkManager_;

import org.a.a.c.c;

public final class OrderManager_
    extends OrderManager
{

    private static OrderManager_ instance_;
    private Context context10;

    private OrderManager_(Context context) {
        context10 = context;
    }

    public static OrderManager_ getInstance(Context context) {
        if (instance_ == null) {
            org.a.a.c.c contextAwareHolder = org.a.a.c.c.a(null);
            instance_ = new OrderManager_(context.getApplicationContext());
            instance_.injectDependencies();
            org.a.a.c.c.a(contextAwareHolder);
        }
        return instance_;
    }

    private void injectDependencies() {
        serviceFactory = com.sydera.logic.SCServiceFactory_.getInstance(context10);
        secureUserInfoManager = com.sydera.logic.SecureUserInfoManager_.getInstance(context10);
        networkManager = com.sydera.logic.network.NetworkManager_.getInstance(context10);
        // context10 is this subclass's own field, so the parent's context is set only by this
        // assignment.
        context = context10;
    }
}
