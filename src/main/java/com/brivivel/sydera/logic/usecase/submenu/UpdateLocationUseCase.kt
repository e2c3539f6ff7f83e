/*
 * Runs the location manager's update for the given location lazily on subscription, passing false,
 * and emits the String it returns.
 */
package com.brivivel.sydera.logic.usecase.submenu

import com.brivivel.sydera.logic.location.MyLocationManager
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.common.SCLocation
import io.reactivex.Single

class UpdateLocationUseCase(
    private val myLocationManager: MyLocationManager
) : UseCaseSingle<String, SCLocation>() {

    override fun buildSingle(scLocation: SCLocation): Single<String> {
        return Single.fromCallable { myLocationManager.updateLocationFromScLocation(scLocation, false) }
    }
}
