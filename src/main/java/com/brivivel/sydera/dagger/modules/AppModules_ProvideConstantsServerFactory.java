package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.ConstantsServer;

import pb.d_2;
import pb.g_2;

/**
 * Stateless factory: every call to get() delegates to the static provider, so a single shared
 * instance is enough.
 */
public final class AppModules_ProvideConstantsServerFactory implements d_2<ConstantsServer> {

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
        // The module's result is passed through g_2.d before being returned to the graph.
        return g_2.d(AppModules.provideConstantsServer());
    }

}
