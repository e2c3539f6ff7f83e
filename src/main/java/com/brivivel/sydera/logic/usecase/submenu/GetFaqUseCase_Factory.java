/*
 * Factory that builds a GetFaqUseCase from a SecureApiServiceRepository. Each get() asks the
 * provider for the repository and passes it to newInstance, which constructs a fresh use case;
 * callers holding a repository can call newInstance directly.
 */
package com.brivivel.sydera.logic.usecase.submenu;

import com.brivivel.sydera.logic.SecureApiServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFaqUseCase_Factory implements Factory<GetFaqUseCase> {
    private final Provider<SecureApiServiceRepository> repositoryProvider;

    public GetFaqUseCase_Factory(Provider<SecureApiServiceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetFaqUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetFaqUseCase newInstance(SecureApiServiceRepository repository) {
        return new GetFaqUseCase(repository);
    }
}
