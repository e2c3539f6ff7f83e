/*
 * Dagger factory that supplies ConstantsServer to the graph from
 * AppModules.provideConstantsServer. create() hands out one shared factory, and each get() calls
 * the module method again rather than keeping a result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.ConstantsServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideConstantsServerFactory implements Factory<ConstantsServer> {

    /**
     * Holder idiom: the JVM creates INSTANCE only when create() first touches this class, and
     * class initialisation makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final AppModules_ProvideConstantsServerFactory INSTANCE = new AppModules_ProvideConstantsServerFactory();
    }

    @Override
    public ConstantsServer get() {
        return provideConstantsServer();
    }


    public static AppModules_ProvideConstantsServerFactory create() {
        return InstanceHolder.INSTANCE;
    }


    public static ConstantsServer provideConstantsServer() {
        // The module's result is passed through Preconditions.checkNotNullFromProvides before being returned to the graph.
        return Preconditions.checkNotNullFromProvides(AppModules.provideConstantsServer());
    }

}
