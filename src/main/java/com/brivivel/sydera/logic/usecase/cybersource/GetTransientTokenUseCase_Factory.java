/*
 * Supplies GetTransientTokenUseCase objects, each wrapping a CybersourceRepository. The
 * constructor is private, so a factory can only be obtained through the static create() method.
 */
package com.brivivel.sydera.logic.usecase.cybersource;

import com.brivivel.sydera.logic.CybersourceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetTransientTokenUseCase_Factory implements Factory<GetTransientTokenUseCase> {
    /**
     * Final, so the factory keeps the same repository provider for its whole life.
     */
    private final Provider<CybersourceRepository> repositoryProvider;

    private GetTransientTokenUseCase_Factory(Provider<CybersourceRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static GetTransientTokenUseCase_Factory create(Provider<CybersourceRepository> provider) {
        return new GetTransientTokenUseCase_Factory(provider);
    }

    public static GetTransientTokenUseCase newInstance(CybersourceRepository cybersourceRepository) {
        return new GetTransientTokenUseCase(cybersourceRepository);
    }

    @Override
    public GetTransientTokenUseCase get() {
        // Resolves the repository on each call and returns a new use case built on it.
        return newInstance(this.repositoryProvider.get());
    }
}
