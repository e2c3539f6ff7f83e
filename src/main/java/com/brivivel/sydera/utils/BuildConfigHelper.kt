/*
 * Reports the debug flag as a constant false.
 */
package com.brivivel.sydera.utils

class BuildConfigHelper {
    fun isDebug(): Boolean = false
}
