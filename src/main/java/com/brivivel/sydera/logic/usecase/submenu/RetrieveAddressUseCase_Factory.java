/*
 * Builds RetrieveAddressUseCase around a LoqateRepository, which is read from the stored provider
 * each time Dagger calls get().
 */
package com.brivivel.sydera.logic.usecase.submenu;

import com.brivivel.sydera.logic.LoqateRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RetrieveAddressUseCase_Factory implements Factory {
    private Provider loqateRepositoryProvider;

    public RetrieveAddressUseCase_Factory(Provider loqateRepositoryProvider) {
        this.loqateRepositoryProvider = loqateRepositoryProvider;
    }

    public static RetrieveAddressUseCase createUseCase(LoqateRepository loqateRepository) {
        return new RetrieveAddressUseCase(loqateRepository);
    }

    @Override
    public RetrieveAddressUseCase get() {
        // No instance is cached here, so two get() calls give two distinct use cases, even if the
        // provider returns the same repository.
        return createUseCase((LoqateRepository) this.loqateRepositoryProvider.get());
    }
}
