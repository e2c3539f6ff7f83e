/*
 * Holds the outcome of a nearby-stops lookup: a result type, the stop models, a cache id and an
 * error. Every field except the type may be null. Instances come either from the fluent builder or
 * from the no-arg constructor, whose public @JvmField fields GetNearbyStopsResults$$Parcelable
 * fills one by one when reading from a Parcel.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import com.brivivel.sydera.views.busstop.detail.StopUIModel
import org.parceler.Parcel
import java.io.Serializable

@Parcel
class GetNearbyStopsResults(
    @property:ResultType @JvmField var ressultType: Int,
    @JvmField var stopUIModels: List<StopUIModel>?,
    @JvmField var cacheId: Serializable?,
    @JvmField var error: Throwable?
) {
    /**
     * Starts with type 0 and all fields null, the same defaults the builder uses. The Parcelable
     * reader creates the object this way and then assigns each field.
     */
    constructor() : this(0, null, null, null)

    override fun toString(): String {
        return "GetNearbyStopsResults(ressultType=$ressultType, stopUIModels=$stopUIModels, cacheId=$cacheId, error=$error)"
    }

    companion object {

        fun newBuilder(): GetNearbyStopsResultsBuilder {
            return GetNearbyStopsResultsBuilder()
        }
    }

    class GetNearbyStopsResultsBuilder {
        private var resultType: Int = 0
        private var stopUIModels: List<StopUIModel>? = null
        private var cacheId: Serializable? = null
        private var error: Throwable? = null

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several results.
         */
        fun build(): GetNearbyStopsResults {
            return GetNearbyStopsResults(resultType, stopUIModels, cacheId, error)
        }

        fun setCacheId(cacheId: Serializable?): GetNearbyStopsResultsBuilder {
            this.cacheId = cacheId
            return this
        }

        fun setError(error: Throwable?): GetNearbyStopsResultsBuilder {
            this.error = error
            return this
        }

        fun setResultType(@ResultType resultType: Int): GetNearbyStopsResultsBuilder {
            this.resultType = resultType
            return this
        }

        fun setStopUIModels(stopUIModels: List<StopUIModel>?): GetNearbyStopsResultsBuilder {
            this.stopUIModels = stopUIModels
            return this
        }

        override fun toString(): String {
            return "GetNearbyStopsResults.GetNearbyStopsResultsBuilder(ressultType=$resultType, stopUIModels=$stopUIModels, cacheId=$cacheId, error=$error)"
        }
    }
}
