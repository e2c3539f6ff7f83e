/*
 * Produces the opco code as a Single: an empty string when the user has no area code, otherwise
 * the code resolved by the location manager.
 */
package com.brivivel.sydera.logic.usecase.submenu

import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single
import javax.inject.Inject

class GetOpcoCodeUseCase @Inject constructor(
    private val secureUserInfoManager: SecureUserInfoManager,
    private val myLocationManager: MyLocationManager,
) : UseCaseSingle<String, Boolean>() {

    /**
     * The Boolean parameter is passed on as useCache.
     */
    override fun buildSingle(params: Boolean): Single<String> {
        return getOpcoCode(params)
    }

    fun getOpcoCode(useCache: Boolean = false): Single<String> {
        // This is read when getOpcoCode is called, not at subscription; only the resolve call is
        // deferred.
        val useCode = secureUserInfoManager.properAreaCode
        return if (useCode.isNullOrEmpty()) {
            Single.just("")
        } else {
            Single.fromCallable {
                myLocationManager.resolveAreaCode(useCache, useCode)
            }
        }
    }
}
