/*
 * Builds GetDynamicSettingsUseCase objects for Dagger from an Android Context and a
 * SecureApiServiceRepository, both read from their providers at the moment get() is called.
 */
package com.brivivel.sydera.logic.usecase.dynamicsettings;

import android.content.Context;

import com.brivivel.sydera.logic.SecureApiServiceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetDynamicSettingsUseCase_Factory implements Factory<GetDynamicSettingsUseCase> {
    private Provider<Context> contextProvider;
    private Provider<SecureApiServiceRepository> repositoryProvider;

    public GetDynamicSettingsUseCase_Factory(Provider<Context> contextProvider, Provider<SecureApiServiceRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The order is context then repository, matching the use case constructor; the factory's own
     * constructor takes its providers in the same order, so keep the two aligned.
     */
    public static GetDynamicSettingsUseCase newInstance(Context context, SecureApiServiceRepository secureApiServiceRepository) {
        return new GetDynamicSettingsUseCase(context, secureApiServiceRepository);
    }

    @Override
    public GetDynamicSettingsUseCase get() {
        return newInstance(this.contextProvider.get(), this.repositoryProvider.get());
    }
}
