/*
 * Supplies DefaultSchedulerProvider objects to Dagger without dependencies. create() always
 * returns the one factory held by InstanceHolder, but get() and newInstance() construct a new
 * scheduler provider on each call.
 */
package com.brivivel.sydera.utils.reactive;

import dagger.internal.Factory;

public final class DefaultSchedulerProvider_Factory implements Factory<DefaultSchedulerProvider> {

    @Override
    public DefaultSchedulerProvider get() {
        return newInstance();
    }

    public static DefaultSchedulerProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultSchedulerProvider newInstance() {
        return new DefaultSchedulerProvider();
    }

    private static final class InstanceHolder {
        static final DefaultSchedulerProvider_Factory INSTANCE = new DefaultSchedulerProvider_Factory();
    }
}
