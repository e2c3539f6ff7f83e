package com.brivivel.sydera.logic.usecase.submenu;

import com.brivivel.sydera.logic.LoqateRepository;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RetrieveAddressUseCase_Factory implements e_2 {
    private j_2 loqateRepositoryProvider;

    public static RetrieveAddressUseCase createUseCase(LoqateRepository loqateRepository) {
        return new RetrieveAddressUseCase(loqateRepository);
    }

    @Override
    public RetrieveAddressUseCase get() {
        // Each get() returns a new instance and never caches it.
        return createUseCase((LoqateRepository) this.loqateRepositoryProvider.get());
    }
}
