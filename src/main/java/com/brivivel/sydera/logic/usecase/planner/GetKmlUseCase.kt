/*
 * Fetches a KML document from a URL through KmlRepository, subscribing on the io scheduler and
 * delivering the result on the Android main thread.
 */
package com.brivivel.sydera.logic.usecase.planner

import com.brivivel.sydera.logic.KmlRepository
import com.brivivel.sydera.model.sckml.Kml
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetKmlUseCase(
    private val kmlRepository: KmlRepository
) {

    fun fetchKml(kmlUrl: String): Single<Kml> {
        return kmlRepository.fetchKmlFromUrl(kmlUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
