/*
 * Yields a boolean from ApiModule.provideFlag, using a Context read from the given provider on
 * each get().
 */
package di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Provides the flag from {@link ApiModule}.
 */
public final class FlagFactory implements Factory {
    private final ApiModule module;
    private final Provider contextProvider;

    public FlagFactory(ApiModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static FlagFactory create(ApiModule module, Provider contextProvider) {
        return new FlagFactory(module, contextProvider);
    }

    /**
     * No null check is needed because the module returns a primitive boolean.
     */
    public static boolean provideFlag(ApiModule apiModule, Context context) {
        return apiModule.provideFlag(context);
    }

    @Override
    public Boolean get() {
        // The primitive result is autoboxed to fit the Boolean return type.
        return provideFlag(module, (Context) contextProvider.get());
    }
}
