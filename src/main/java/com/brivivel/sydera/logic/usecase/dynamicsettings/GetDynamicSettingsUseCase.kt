/*
 * Applies dynamic settings through SecureApiServiceRepository, using the application context, and
 * exposes the Boolean result as a Single for the UseCaseSingle base.
 */
package com.brivivel.sydera.logic.usecase.dynamicsettings

import android.content.Context
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single

class GetDynamicSettingsUseCase(
    @ApplicationContext private val context: Context,
    val secureApiServiceRepository: SecureApiServiceRepository
) : UseCaseSingle<Boolean, Unit>() {

    /**
     * fromCallable defers the call until subscription and turns any thrown exception into an error
     * signal.
     */
    override fun buildSingle(params: Unit): Single<Boolean> =
        Single.fromCallable { secureApiServiceRepository.applyDynamicSettings(context) }
}
