package com.brivivel.sydera.logic.usecase.submenu;

import com.brivivel.sydera.logic.SecureApiServiceRepository;

import dagger.internal.Factory;

import ee.a_2;

/**
 * Each get() call creates a new use case around whatever repository the provider supplies at that
 * moment.
 */
public final class GetFaqUseCase_Factory implements Factory<GetFaqUseCase> {
    private final a_2<SecureApiServiceRepository> repositoryProvider;

    public GetFaqUseCase_Factory(a_2<SecureApiServiceRepository> repositoryProvider) {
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
