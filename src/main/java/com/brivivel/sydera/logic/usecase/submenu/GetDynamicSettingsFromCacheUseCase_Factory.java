package com.brivivel.sydera.logic.usecase.submenu;

import com.brivivel.sydera.logic.DatabaseProvider;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetDynamicSettingsFromCacheUseCase_Factory implements e_2 {
    private j_2 databaseProviderProvider;

    public static GetDynamicSettingsFromCacheUseCase createUseCase(DatabaseProvider databaseProvider) {
        return new GetDynamicSettingsFromCacheUseCase(databaseProvider);
    }

    @Override
    public GetDynamicSettingsFromCacheUseCase get() {
        // Each call builds a new use case and reads the database provider afresh.
        return createUseCase((DatabaseProvider) this.databaseProviderProvider.get());
    }
}
