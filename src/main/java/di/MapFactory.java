/*
 * Supplies the Map from ApiModule.provideMap, calling the module with no inputs on every get() and
 * caching nothing.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Provides the map from {@link ApiModule}.
 */
public final class MapFactory implements Factory {
    private final ApiModule module;

    public MapFactory(ApiModule module) {
        this.module = module;
    }

    public static MapFactory create(ApiModule module) {
        return new MapFactory(module);
    }

    public static Map provideMap(ApiModule apiModule) {
        // A null map from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(apiModule.provideMap());
    }

    @Override
    public Map get() {
        return provideMap(module);
    }
}
