/*
 * Holds a serializable snapshot of a chosen location: operator codes, a display name and a
 * GeoCode, all nullable. Instances are made directly or through builder(), whose fluent setters
 * each return the same builder so calls can be chained before build().
 */
package com.brivivel.sydera.logic.location

import com.brivivel.sydera.model.common.GeoCode
import java.io.Serializable

class MyLocation(
    @JvmField val operatorCodes: List<String>?,
    @JvmField val displayName: String?,
    @JvmField val geoCode: GeoCode?
) : Serializable {

    class MyLocationBuilder {
        private var operatorCodes: List<String>? = null
        private var displayName: String? = null
        private var geoCode: GeoCode? = null

        fun operatorCodes(operatorCodes: List<String>?): MyLocationBuilder {
            this.operatorCodes = operatorCodes
            return this
        }

        fun displayName(displayName: String?): MyLocationBuilder {
            this.displayName = displayName
            return this
        }

        fun geoCode(geoCode: GeoCode?): MyLocationBuilder {
            this.geoCode = geoCode
            return this
        }

        /**
         * Fields that were never set stay null, so builder().build() gives a location with all
         * three values null.
         */
        fun build(): MyLocation {
            return MyLocation(this.operatorCodes, this.displayName, this.geoCode)
        }

        override fun toString(): String {
            return "MyLocation.MyLocationBuilder(operatorCodes=" + this.operatorCodes + ", displayName=" + this.displayName + ", geoCode=" + this.geoCode + ")"
        }
    }

    companion object {
        fun builder(): MyLocationBuilder {
            return MyLocationBuilder()
        }
    }
}
