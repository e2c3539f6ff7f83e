/*
 * Reads the cached dynamic settings from the database provider as a Single for the UseCaseSingle
 * base, taking no parameters.
 */
package com.brivivel.sydera.logic.usecase.submenu

import com.brivivel.core.model.secureapi.DynamicSettingsResponse
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single
import javax.inject.Inject

class GetDynamicSettingsFromCacheUseCase @Inject constructor(private val databaseProvider: DatabaseProvider) : UseCaseSingle<DynamicSettingsResponse?, Unit>() {

    override fun buildSingle(params: Unit): Single<DynamicSettingsResponse?> {
        // fromCallable defers the synchronous read until subscription, instead of running it when
        // buildSingle is called.
        return Single.fromCallable {
            databaseProvider.getDynamicSettingsFromCacheSync()
        }
    }
}
