/*
 * Supplies SecurityUtils objects to Dagger with no dependencies. create() returns the shared
 * factory kept in InstanceHolder, and get() builds a fresh SecurityUtils on each call.
 */
package com.brivivel.sydera.utils;

import dagger.internal.Factory;

public final class SecurityUtils_Factory implements Factory<SecurityUtils> {
    @Override
    public SecurityUtils get() {
        return newInstance();
    }

    public static SecurityUtils_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SecurityUtils newInstance() {
        return new SecurityUtils();
    }

    private static final class InstanceHolder {
        static final SecurityUtils_Factory INSTANCE = new SecurityUtils_Factory();
    }
}
