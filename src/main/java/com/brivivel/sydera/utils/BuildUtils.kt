/*
 * Exposes build constants: a version string with the caller's expression between a fixed prefix
 * and version number, and two values read from resources when the object is first loaded.
 */
package com.brivivel.sydera.utils

import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication

object BuildUtils {
    @JvmStatic
    fun getAppVersion(expression: String): String = "UKB" + expression + "4.44.0.695"

    const val IS_OXFORD_TUBE_APP = false

    @JvmField
    val RETAIL_OPERATION: String =
        SCApplication.getInstance().getString(R.string.backend_toolkit_operation)

    @JvmField
    val MAX_PASSENGERS_QUANTITY = SCApplication.getInstance().resources.getInteger(R.integer.passengerLimit)
}
